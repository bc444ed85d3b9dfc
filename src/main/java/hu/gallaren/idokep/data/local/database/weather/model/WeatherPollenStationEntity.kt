/*
 * Stores one pollen reading, a name and value pair kept as text, for the weather record given by
 * weatherId.
 */
package hu.gallaren.idokep.data.local.database.weather.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = DatabaseConstants.WEATHER_POLLEN_STATION_TABLE)
data class WeatherPollenStationEntity(
        @PrimaryKey(autoGenerate = true)
        val id: Long,

        val weatherId: Long,

        val pollenName: String,
        val pollenValue: String
)
