/*
 * Lists the four widget kinds. getEntries returns a read-only EnumEntries list built once from
 * values().
 */
package hu.gallaren.idokepv3.widget;

public enum WidgetType {
    SMALL,
    BIG,
    LARGE,
    RESIZABLE;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    WidgetType() {
    }
}
