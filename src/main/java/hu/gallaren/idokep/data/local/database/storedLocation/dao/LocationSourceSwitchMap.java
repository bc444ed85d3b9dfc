/*
 * Builds, once at class load, an int table indexed by LocationSource ordinal. PRESET maps to 1 and
 * BY_LOCATION to 2. Any other constant, or one missing at run time, keeps 0.
 */
package hu.gallaren.idokep.data.local.database.storedLocation.dao;

import hu.gallaren.idokep.common.location.LocationSource;

public abstract class LocationSourceSwitchMap {
    public static final int[] $SwitchMap$hu$gallaren$idokep$common$location$LocationSource;

    static {
        int[] is = new int[LocationSource.values().length];
        try {
            is[LocationSource.PRESET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LocationSource.BY_LOCATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$hu$gallaren$idokep$common$location$LocationSource = is;
    }
}
