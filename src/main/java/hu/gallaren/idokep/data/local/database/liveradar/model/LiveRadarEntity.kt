/*
 * Defines the Room table live_radar_entity, one row per stored item, with nullable text, URL,
 * image size, corner coordinates, projection, video and mercator fields.
 */
package hu.gallaren.idokep.data.local.database.liveradar.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "live_radar_entity")
data class LiveRadarEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val cacheId: Long,
    val city: String,
    val enabled: Boolean,
    val text: String?,
    val url: String?,
    val urls: String?,
    val isRadar: Boolean,
    val imageX: Int?,
    val imageY: Int?,
    val topLeftLatitude: Float?,
    val topLeftLongitude: Float?,
    val bottomRightLatitude: Float?,
    val bottomRightLongitude: Float?,
    val projection: String?,
    val videoWebm: String?,
    val videoMp4: String?,
    val hdVideoWebm: String?,
    val hdVideoMp4: String?,
    val mercatorLeft: Int?,
    val mercatorRight: Int?,
    val mercatorTop: Int?,
    val mercatorBottom: Int?,
    val mercatorZoom: Int?,
)
