/*
 * Maps a station's descriptive record to a row of weather_stations keyed by user_id, which is
 * stored from userName and matched against the readings' user_id column.
 */
package hu.gallaren.idokep.data.local.database.weatherStation.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "weather_stations")
data class WeatherStationEntity(
    @PrimaryKey
    @ColumnInfo("user_id")
    val userName: String,

    @ColumnInfo("cache_id")
    val cacheId: Long,

    @ColumnInfo("location")
    val location: String,

    @ColumnInfo("webPage")
    val webPage: String?,

    @ColumnInfo("camera")
    val cameraPermission: Int?,

    @ColumnInfo("cam_id")
    val camId: String?
)
