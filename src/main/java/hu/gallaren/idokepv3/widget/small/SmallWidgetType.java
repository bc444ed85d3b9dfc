/*
 * Names the five kinds of small widget. getEntries returns them in declaration order as a Kotlin
 * EnumEntries list.
 */
package hu.gallaren.idokepv3.widget.small;

public enum SmallWidgetType {
    BALATON,
    FORECAST_36,
    FORECAST,
    SNOW_TRUCK,
    FISH;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
