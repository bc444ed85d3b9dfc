/*
 * Builds, once when the class loads, a table that gives each LocalWeatherType ordinal a fixed case
 * number: TODAY gets 1 and NOW gets 2.
 */
package hu.gallaren.idokep.data.local.database.localWeather.dao;

import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherType;

public abstract class LocalWeatherTypeSwitchMap {
    // Maps each LocalWeatherType ordinal to its switch case index
    public static final int[] $SwitchMap$hu$gallaren$idokep$data$local$database$localWeather$model$LocalWeatherType;

    static {
        // The array is sized from values(), so every ordinal has a slot and any constant not set
        // below stays 0. Catching NoSuchFieldError lets class loading finish even if a constant is
        // absent at run time.
        int[] mapping = new int[LocalWeatherType.values().length];
        try {
            mapping[LocalWeatherType.TODAY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[LocalWeatherType.NOW.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$hu$gallaren$idokep$data$local$database$localWeather$model$LocalWeatherType = mapping;
    }
}
