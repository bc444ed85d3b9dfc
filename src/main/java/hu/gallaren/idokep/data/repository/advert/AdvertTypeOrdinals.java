/*
 * Built once at class initialization: SLIDER_MAP maps to 1, SLIDER_MAP_WEATHER_DEPENDENT to 2, all
 * other ordinals to 0.
 */
package hu.gallaren.idokep.data.repository.advert;

import hu.gallaren.idokep.common.advert.AdvertType;

/**
 * Ordinal lookup table for switches over AdvertType.
 */
public abstract class AdvertTypeOrdinals {
    public static final int[] $SwitchMap$hu$gallaren$idokep$common$advert$AdvertType;

    static {
        int[] is = new int[AdvertType.values().length];
        // Separate guards let a constant missing at run time leave just its own slot at 0.
        try {
            is[AdvertType.SLIDER_MAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdvertType.SLIDER_MAP_WEATHER_DEPENDENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$hu$gallaren$idokep$common$advert$AdvertType = is;
    }
}
