package hu.gallaren.idokepv3.settings;

import hu.gallaren.idokep.data.repository.NetworkMode;

/**
 * Maps each NetworkMode ordinal to a 1-based case number. Any ordinal left unset keeps the value
 * 0.
 */
public abstract class NetworkModeSwitchMap {
    public static final int[] $SwitchMap$hu$gallaren$idokep$data$repository$NetworkMode;

    static {
        int[] switchMap = new int[NetworkMode.values().length];
        // Each NoSuchFieldError is swallowed, so a missing constant leaves only its own slot at 0.
        try {
            switchMap[NetworkMode.EVERY_NETWORK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[NetworkMode.ONLY_WIFI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[NetworkMode.NEVER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$hu$gallaren$idokep$data$repository$NetworkMode = switchMap;
    }
}
