/*
 * Fills, once at class initialization, an int array indexed by AdvertType ordinal with case
 * numbers 1 to 12 in the order listed, so is[ZOOM.ordinal()] is 9 whatever ZOOM's own ordinal is.
 */
package hu.gallaren.idokep.data.repository.advert.mapper;

import hu.gallaren.idokep.common.advert.AdvertType;

/**
 * Ordinal lookup table for switches over AdvertType.
 */
public abstract class AdvertTypeIndexMap {
    public static final int[] $SwitchMap$hu$gallaren$idokep$common$advert$AdvertType;

    static {
        // Sized by values() at run time, so every constant has a slot; any constant not stored
        // below reads 0.
        int[] is = new int[AdvertType.values().length];
        // Each store sits in its own try, so a NoSuchFieldError for one missing constant leaves
        // that slot 0 and the rest still filled.
        try {
            is[AdvertType.SPLASH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdvertType.SLIDER_MAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdvertType.SLIDER_MAP_WEATHER_DEPENDENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdvertType.PR_NEWS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdvertType.INTERTISTIAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdvertType.SLIDER_DASH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdvertType.BILLBOARD.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdvertType.CLOTHING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdvertType.ZOOM.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdvertType.GYROSCOPE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdvertType.WEBCAM_FULLSCREEN.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdvertType.SLIDER_MAP_GOOGLE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        // Published only after all twelve stores; the numbers differ from AdvertTypeIndexMapAlt,
        // where SLIDER_MAP_WEATHER_DEPENDENT is 12 rather than 3.
        $SwitchMap$hu$gallaren$idokep$common$advert$AdvertType = is;
    }
}
