package hu.gallaren.idokepv3.widget.small;

public enum SmallWidgetType {
    BALATON,
    FORECAST_36,
    FORECAST,
    SNOW_TRUCK,
    FISH;

    private static final kotlin.enums.a $ENTRIES = new kotlin.enums.b(values());

    /**
     * Returns the same entries object, built once from values(), on every call.
     */
    public static kotlin.enums.a getEntries() {
        return $ENTRIES;
    }
}
