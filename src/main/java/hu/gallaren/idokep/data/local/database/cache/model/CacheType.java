/*
 * Enumerates the categories of cached content, one constant per app data area such as weather,
 * news, cameras, maps, gallery and adverts.
 */
package hu.gallaren.idokep.data.local.database.cache.model;

public enum CacheType {
    LOCAL_WEATHER,
    TEMPERATURE_STATION,
    NOW_CAST,
    WEATHER,
    NEWS,
    LIVE_RADAR,
    CAMERA_LIST,
    CAMERA_DETAIL,
    COGNITION,
    MAPS,
    INTERNATIONAL_MAPS,
    GALLERY,
    WEATHER_STATION,
    ADVERT,
    STORY
}
