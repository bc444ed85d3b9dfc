/*
 * Stores one day of a weather record's multi-day forecast, matched by weatherId, with sky,
 * temperature range, sun times and optional warning and ad fields.
 */
package hu.gallaren.idokep.data.local.database.weather.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.ZonedDateTime

/**
 * Room can store the ZonedDateTime columns only through a registered type converter; both
 * temperatures are kept as text.
 */
@Entity(tableName = DatabaseConstants.WEATHER_FORECAST_DAILY_TABLE)
data class WeatherForecastDailyEntity(

        @PrimaryKey(autoGenerate = true)
        val id: Long,

        val weatherId: Long,

        val day: String,
        val time: ZonedDateTime,
        val weekday: String,
        val dayTitle: String,

        val sky: String,
        val skyTitle: String,

        val tempMax: String,
        val tempMin: String,

        val sunrise: ZonedDateTime,
        val sunset: ZonedDateTime,
        val warnIcon: String?,
        val warnText: String?,
        val holiday: Boolean,
        val adIcon: String?,
        val adAvUrl: String?,
        val adCtUrl: String?
)
