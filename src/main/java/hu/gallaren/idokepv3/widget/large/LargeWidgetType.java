/*
 * Lists the five large-widget variants. getEntries returns a read-only EnumEntries list built once
 * from values().
 */
package hu.gallaren.idokepv3.widget.large;

public enum LargeWidgetType {
    BALATON,
    FORECAST,
    FORECAST_36,
    SNOW_TRUCK,
    FISH;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    LargeWidgetType() {
    }
}
