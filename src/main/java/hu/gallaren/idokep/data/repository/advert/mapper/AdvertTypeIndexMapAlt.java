/*
 * Fills, once at class initialization, an int array indexed by AdvertType ordinal with 1 to 12 in
 * the order listed; here SLIDER_MAP_WEATHER_DEPENDENT comes last at 12 and PR_NEWS is 3.
 */
package hu.gallaren.idokep.data.repository.advert.mapper;

import hu.gallaren.idokep.common.advert.AdvertType;

/**
 * Ordinal lookup table for switches over AdvertType.
 */
public abstract class AdvertTypeIndexMapAlt {
    public static final int[] $SwitchMap$hu$gallaren$idokep$common$advert$AdvertType;

    static {
        // values() sizes the array to the constants present at run time; a constant left unset
        // reads 0.
        int[] is = new int[AdvertType.values().length];
        // Separate guards keep one missing constant, signalled by NoSuchFieldError, from stopping
        // the later stores.
        try {
            is[AdvertType.SPLASH.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            is[AdvertType.SLIDER_MAP.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            is[AdvertType.PR_NEWS.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        try {
            is[AdvertType.INTERTISTIAL.ordinal()] = 4;
        } catch (NoSuchFieldError e1) {}
        try {
            is[AdvertType.SLIDER_DASH.ordinal()] = 5;
        } catch (NoSuchFieldError e1) {}
        try {
            is[AdvertType.BILLBOARD.ordinal()] = 6;
        } catch (NoSuchFieldError e1) {}
        try {
            is[AdvertType.CLOTHING.ordinal()] = 7;
        } catch (NoSuchFieldError e1) {}
        try {
            is[AdvertType.ZOOM.ordinal()] = 8;
        } catch (NoSuchFieldError e1) {}
        try {
            is[AdvertType.GYROSCOPE.ordinal()] = 9;
        } catch (NoSuchFieldError e1) {}
        try {
            is[AdvertType.WEBCAM_FULLSCREEN.ordinal()] = 10;
        } catch (NoSuchFieldError e1) {}
        try {
            is[AdvertType.SLIDER_MAP_GOOGLE.ordinal()] = 11;
        } catch (NoSuchFieldError e1) {}
        try {
            is[AdvertType.SLIDER_MAP_WEATHER_DEPENDENT.ordinal()] = 12;
        } catch (NoSuchFieldError e1) {}
        // Case numbers are not shared with AdvertTypeIndexMap: 4 means INTERTISTIAL here but
        // PR_NEWS there, so a number read from one table names a different constant in the other.
        $SwitchMap$hu$gallaren$idokep$common$advert$AdvertType = is;
    }
}
