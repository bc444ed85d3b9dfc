/*
 * Builds a table from each NetworkUsage ordinal to a 1-based case number for switching on that
 * enum: EVERY_NETWORK 1, ONLY_WIFI 2, NEVER 3. Slots that are never set stay 0.
 */
package hu.gallaren.idokepv3.settings;

import hu.gallaren.idokep.data.repository.NetworkUsage;

public abstract class NetworkModeLookupMap {
    public static final int[] $SwitchMap$hu$gallaren$idokep$data$repository$NetworkMode;

    static {
        int[] switchMap = new int[NetworkUsage.values().length];
        // Each try catches NoSuchFieldError, so a missing enum constant leaves its slot at 0
        // instead of breaking class initialization.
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
