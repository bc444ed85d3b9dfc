/*
 * Builds a lookup from AdvertType ordinals to fixed case numbers 1 to 12. advertTypeToString
 * switches on these numbers to pick each stored name.
 */
package hu.gallaren.idokep.data.local.database.advert;

import hu.gallaren.idokep.common.advert.AdvertType;

public abstract class AdvertTypeSwitchMap {
    /**
     * Sized to the number of enum constants. Any slot not assigned below keeps Java's default of
     * 0, which sends advertTypeToString to its default branch.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[AdvertType.values().length];
        // Each assignment sits in its own try block. If a named constant is missing from the
        // AdvertType class loaded at run time, the resulting NoSuchFieldError leaves only that
        // slot at 0 and does not stop class initialization.
        try {
            iArr[AdvertType.SPLASH.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AdvertType.SLIDER_MAP.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[AdvertType.SLIDER_MAP_WEATHER_DEPENDENT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[AdvertType.PR_NEWS.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[AdvertType.INTERTISTIAL.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[AdvertType.SLIDER_DASH.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[AdvertType.BILLBOARD.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[AdvertType.CLOTHING.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[AdvertType.ZOOM.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr[AdvertType.GYROSCOPE.ordinal()] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr[AdvertType.WEBCAM_FULLSCREEN.ordinal()] = 11;
        } catch (NoSuchFieldError unused11) {
        }
        // The numbers follow this listing order, not the enum's ordinals, so reordering the enum
        // keeps the mapping; SLIDER_MAP_GOOGLE gets 12 wherever it sits.
        try {
            iArr[AdvertType.SLIDER_MAP_GOOGLE.ordinal()] = 12;
        } catch (NoSuchFieldError unused12) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
