/*
 * Stores one snow resort's location and depth, both as text, for the weather record given by
 * weatherId.
 */
package hu.gallaren.idokep.data.local.database.weather.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = DatabaseConstants.WEATHER_SNOW_RESORT_TABLE)
data class WeatherSnowResortEntity(
        @PrimaryKey(autoGenerate = true)
        val id: Long,

        val weatherId: Long,

        val location: String,
        val depth: String
)
