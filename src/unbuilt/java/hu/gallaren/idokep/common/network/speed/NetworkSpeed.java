package hu.gallaren.idokep.common.network.speed;

/**
 * Ordered slowest first; DEFAULT is the monitor's starting value.
 */
public enum NetworkSpeed {
    SLOWEST,
    SLOW,
    DEFAULT;

    private static final kotlin.enums.a $ENTRIES = new kotlin.enums.b(values());

    public static kotlin.enums.a getEntries() {
        return $ENTRIES;
    }
}
