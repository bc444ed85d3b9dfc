/*
 * Three connection speed tiers, ordered slowest first; getEntries exposes the cached Kotlin
 * entries list.
 */
package hu.gallaren.idokep.common.network.speed;

public enum NetworkSpeed {
    SLOWEST,
    SLOW,
    DEFAULT;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
