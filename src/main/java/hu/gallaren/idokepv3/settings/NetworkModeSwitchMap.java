/*
 * Fills a NetworkUsage ordinal table with the same numbering as NetworkModeLookupMap:
 * EVERY_NETWORK 1, ONLY_WIFI 2, NEVER 3.
 */
package hu.gallaren.idokepv3.settings;

import hu.gallaren.idokep.data.repository.NetworkUsage;

public abstract class NetworkModeSwitchMap {
    public static final int[] $SwitchMap$hu$gallaren$idokep$data$repository$NetworkMode;

    static {
        // The array is sized by values().length, so every ordinal has a slot even if a constant
        // gets no case number.
        int[] switchMap = new int[NetworkUsage.values().length];
        try {
            switchMap[NetworkUsage.EVERY_NETWORK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[NetworkUsage.ONLY_WIFI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[NetworkUsage.NEVER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$hu$gallaren$idokep$data$repository$NetworkMode = switchMap;
    }
}
