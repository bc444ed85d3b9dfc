/*
 * Stores one map entry for a weather record: a required title, type and source, plus optional
 * mapId and ct.
 */
package hu.gallaren.idokep.data.local.database.weather.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = DatabaseConstants.WEATHER_MAP_TABLE)
data class WeatherMapEntity(
        @PrimaryKey(autoGenerate = true)
        val id: Long,

        val weatherId: Long,

        val mapId: String?,
        val ct: String?,
        val title: String,
        val type: String,
        val src: String
)
