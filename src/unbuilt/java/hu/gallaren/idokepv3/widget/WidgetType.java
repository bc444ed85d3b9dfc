package hu.gallaren.idokepv3.widget;

/**
 * Constant order sets ordinals; the switch map gives them fixed case numbers.
 */
public enum WidgetType {
    SMALL,
    BIG,
    LARGE,
    RESIZABLE;

    private static final kotlin.enums.a $ENTRIES = new kotlin.enums.b(values());

    public static kotlin.enums.a getEntries() {
        return $ENTRIES;
    }

    WidgetType() {
    }
}
