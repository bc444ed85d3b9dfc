/*
 * Enum of twelve advert kinds, with a Kotlin EnumEntries list built from values() in declaration
 * order.
 */
package hu.gallaren.idokep.common.advert;

public enum AdvertType {
    SPLASH,
    SLIDER_MAP,
    SLIDER_MAP_WEATHER_DEPENDENT,
    PR_NEWS,
    INTERTISTIAL,
    SLIDER_DASH,
    BILLBOARD,
    CLOTHING,
    ZOOM,
    GYROSCOPE,
    WEBCAM_FULLSCREEN,
    SLIDER_MAP_GOOGLE;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
