/*
 * Maps one timestamped reading of a station to a row of weather_station_data, which is linked to
 * its station through the user_id column that WeatherStationWithData joins on.
 */
package hu.gallaren.idokep.data.local.database.weatherStation.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every measurement is nullable, so a reading may lack any of them, and an id of 0 lets Room
 * generate the key on insert.
 */
@Entity(tableName = "weather_station_data")
data class WeatherStationDataEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo("_id")
    val id: Long,

    @ColumnInfo("user_id")
    val userId: String,

    @ColumnInfo("timestamp")
    val timestamp: Long,

    @ColumnInfo("temperature")
    val temperature: Float?,

    @ColumnInfo("air_pressure")
    val airPressure: Float?,

    @ColumnInfo("wind_direction")
    val windDirection: Float?,

    @ColumnInfo("wind_speed")
    val windSpeed: Float?,

    @ColumnInfo("relative_humidity")
    val relativeHumidity: Float?,

    @ColumnInfo("rain_intensity")
    val rainIntensity: Float?,

    @ColumnInfo("daily_rain")
    val dailyRain: Float?
)
