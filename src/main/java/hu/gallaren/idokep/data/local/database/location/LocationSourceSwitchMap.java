/*
 * Builds, once when the class loads, a table that gives each LocationSource ordinal a fixed case
 * number: PRESET gets 1 and BY_LOCATION gets 2.
 */
package hu.gallaren.idokep.data.local.database.location;

import hu.gallaren.idokep.common.location.LocationSource;

public abstract class LocationSourceSwitchMap {
    // Maps each LocationSource ordinal to its switch case index
    public static final int[] $SwitchMap$hu$gallaren$idokep$common$location$LocationSource;

    static {
        // The array is sized from values(), so ordinals not set below stay 0. Each assignment's
        // NoSuchFieldError catch lets loading finish if that constant is absent at run time.
        int[] mapping = new int[LocationSource.values().length];
        try {
            mapping[LocationSource.PRESET.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[LocationSource.BY_LOCATION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$hu$gallaren$idokep$common$location$LocationSource = mapping;
    }
}
