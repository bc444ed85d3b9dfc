/*
 * Defines the Room table that caches a weather record for a city and language: today's summary and
 * clothing media, forecast texts, lake temperatures and a set of per-section enable values. The
 * daily forecast, hourly forecast, map, pollen station and snow resort tables each carry a
 * weatherId column. None of them declares a foreign key, so the schema neither checks these links
 * nor cascades deletes, and related rows must be removed explicitly.
 */
package hu.gallaren.idokep.data.local.database.weather.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The index on the city column is not unique, so more than one row may hold the same city. It only
 * speeds queries that filter or sort by city.
 */
@Entity(
        tableName = DatabaseConstants.WEATHER_TABLE,
        indices = [Index(DatabaseConstants.WEATHER_COLUMN_CITY)]
)
/**
 * Room generates id on insert only when it is 0, so a new row must be built with id 0; any other
 * value is inserted as given. cacheId is stored under the column named by WEATHER_COLUMN_MD5, so
 * raw queries must use that name. Every unannotated property is stored under its own property
 * name. The Enabled fields are Int columns, while isAbroad is a Boolean.
 */
data class WeatherEntity(

        @PrimaryKey(autoGenerate = true)
        val id: Long,
        @ColumnInfo(name = DatabaseConstants.WEATHER_COLUMN_CITY)
        val city: String,
        @ColumnInfo(name = DatabaseConstants.WEATHER_COLUMN_LANGUAGE)
        val language: String,
        @ColumnInfo(name = DatabaseConstants.WEATHER_COLUMN_MD5)
        val cacheId: Long,

        val todayCity: String?,
        val todayTitle: String?,
        val todayText: String?,
        val todayAuthor: String?,
        val todayUpdated: String?,
        val todayImage: String?,
        val todayDressImage: String?,
        val todayDressTitle: String?,
        val todayDressVideoDarkMp4: String?,
        val todayDressVideoLightMp4: String?,
        val todayDressVideoAutoPlayInMs: Int?,
        val todayDressVideoLoopNumber: Int?,
        val todayDressAv: String?,
        val todayDressCt: String?,

        val forecastFront: String,
        val forecastTitle: String,

        val forecastNextDays: String,
        val forecastThisWeek: String,

        val pollenTitle: String?,
        val pollenDescription: String?,

        val snowReportTitle: String?,
        val snowReportDescription: String?,

        val humanForecast: String,
        val drivingForecast: String,
        val balaton: String,
        val balatonTemp: Int,

        val fertotoTemp: Int,
        val velenceiTemp: Int,
        val tiszaToTemp: Int,

        val videoReceiverUrl: String?,

        val currentWeatherEnabled: Int,
        val frontEnabled: Int,
        val shortForecastEnabled: Int,
        val forecastBoxEnabled: Int,
        val mapsEnabled: Int,
        val longTermDaysEnabled: Int,
        val galleryEnabled: Int,
        val newsEnabled: Int,
        val webcamsEnabled: Int,

        val humanForecastEnabled: Int,
        val drivingForecastEnabled: Int,
        val snowReportEnabled: Int,
        val pollenEnabled: Int,
        val balatonEnabled: Int,
        val storiesEnabled: Int,
        
        val isAbroad: Boolean
)
