/*
 * Holds one alert linked to a local weather row by localWeatherId; id 0 lets Room generate the
 * key.
 */
package hu.gallaren.idokep.data.local.database.localWeather.model

import androidx.room.PrimaryKey

data class AlertEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val localWeatherId: Long = 0,
    val alertDurationType: LocalWeatherType,
    val level: Int,
    val type: String
)
