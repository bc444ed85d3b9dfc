/*
 * Loads a station together with every weather_station_data row whose user_id equals the station's
 * user_id, which Room returns as a list.
 */
package hu.gallaren.idokep.data.local.database.weatherStation.entity

import androidx.room.Embedded
import androidx.room.Relation

data class WeatherStationWithData(
    @Embedded val weatherStation: WeatherStationEntity,
    @Relation(
        parentColumn = "user_id",
        entityColumn = "user_id"
    )
    val weatherStationData: List<WeatherStationDataEntity>
)
