/*
 * Stores one hour of forecast for a weather record matched by weatherId; its ZonedDateTime time
 * column needs a Room type converter.
 */
package hu.gallaren.idokep.data.local.database.weather.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.ZonedDateTime

/**
 * Temperature, wind direction and wind speed are integers here, while both rain values stay text.
 */
@Entity(tableName = DatabaseConstants.WEATHER_FORECAST_HOURS_TABLE)
data class WeatherForecastHoursEntity(

        @PrimaryKey(autoGenerate = true)
        val id: Long,
        val time: ZonedDateTime,
        val weatherId: Long,

        val sky: String,
        val skyTitle: String,
        val temp: Int,
        val rain: String,
        val rainPercentage: String,
        val windDirection: Int,
        val windSpeed: Int
)
