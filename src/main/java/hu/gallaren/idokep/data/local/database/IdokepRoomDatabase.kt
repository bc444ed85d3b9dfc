/*
 * Declares the app's local Room database as an abstract RoomDatabase subclass that exposes one
 * accessor for each DAO type. Callers go through this database object to reach each table group
 * rather than building DAOs themselves. The accessors have no bodies here, so a concrete subclass
 * must supply every one of them.
 */
package hu.gallaren.idokep.data.local.database

import androidx.room.RoomDatabase
import hu.gallaren.idokep.data.local.database.advert.AdvertDao
import hu.gallaren.idokep.data.local.database.cache.dao.CacheDao
import hu.gallaren.idokep.data.local.database.camera.dao.CameraDao
import hu.gallaren.idokep.data.local.database.camera.dao.CameraDetailDao
import hu.gallaren.idokep.data.local.database.city.dao.CityDao
import hu.gallaren.idokep.data.local.database.cognition.dao.CognitionDao
import hu.gallaren.idokep.data.local.database.gallery.dao.GalleryDao
import hu.gallaren.idokep.data.local.database.gallery.dao.LikedGalleryDao
import hu.gallaren.idokep.data.local.database.liveradar.dao.LiveRadarDao
import hu.gallaren.idokep.data.local.database.localWeather.dao.LocalWeatherDao
import hu.gallaren.idokep.data.local.database.location.LocationDao
import hu.gallaren.idokep.data.local.database.maps.dao.MapDao
import hu.gallaren.idokep.data.local.database.maps.dao.MapRegionDao
import hu.gallaren.idokep.data.local.database.news.dao.NewsDao
import hu.gallaren.idokep.data.local.database.nowcast.dao.NowcastDao
import hu.gallaren.idokep.data.local.database.storedLocation.dao.StoredLocationDao
import hu.gallaren.idokep.data.local.database.story.StoryDao
import hu.gallaren.idokep.data.local.database.story.StoryDao2
import hu.gallaren.idokep.data.local.database.temperatureStation.dao.TemperatureStationDao
import hu.gallaren.idokep.data.local.database.weather.dao.WeatherDao
import hu.gallaren.idokep.data.local.database.weatherStation.dao.WeatherStationDao

/**
 * Every member is an abstract accessor with no parameters that returns one DAO type, so no state
 * or call order is set here.
 */
abstract class IdokepRoomDatabase : RoomDatabase() {
    abstract fun advertDao(): AdvertDao
    /**
     * This accessor returns CameraDao, so callers should choose an accessor by its return type
     * rather than by its name.
     */
    abstract fun cameraDetailDao(): CameraDao
    /**
     * This accessor returns CameraDetailDao, the reverse of what the names of this pair suggest.
     */
    abstract fun cameraListDao(): CameraDetailDao
    abstract fun cognitionDao(): CognitionDao
    abstract fun galleryDao(): GalleryDao
    /**
     * Some accessors have a get prefix and some do not; the prefix does not change how any of them
     * behaves.
     */
    abstract fun getCacheItemDao(): CacheDao
    abstract fun getLikedGalleryDao(): LikedGalleryDao
    abstract fun getLiveRadarDao(): LiveRadarDao
    abstract fun getLocalWeatherDao(): LocalWeatherDao
    abstract fun getNewsDao(): NewsDao
    abstract fun getNowCastDao(): NowcastDao
    abstract fun getStoredLocationDao(): StoredLocationDao
    abstract fun getTemperatureStationDao(): TemperatureStationDao
    abstract fun getWeatherDao(): WeatherDao
    abstract fun internationalMapsDao(): MapRegionDao
    abstract fun locationDao(): LocationDao
    abstract fun mapsDao(): MapDao
    /**
     * This accessor returns StoryDao, while storyDao returns StoryDao2, so the two story DAOs are
     * separate types.
     */
    abstract fun openedStoryDao(): StoryDao
    abstract fun resolvedCityCoordinateDao(): CityDao
    /**
     * Callers that need StoryDao2 must use this accessor; openedStoryDao returns the other story
     * DAO type.
     */
    abstract fun storyDao(): StoryDao2
    abstract fun weatherStationDao(): WeatherStationDao
}
