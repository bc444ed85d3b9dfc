/*
 * Defines the Room row for the camera table, keyed by the id string, with position, image and
 * stream URLs and optional display settings.
 */
package hu.gallaren.idokep.data.local.database.camera.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Column is_default stores the userName string and is indexed alongside id.
 */
@Entity(tableName = "camera", indices = [Index(value = ["id"]), Index(value = ["is_default"])])
data class CameraEntity(
    @PrimaryKey
    val id: String,
    val cacheId: Long,
    @ColumnInfo(name = "is_default")
    val userName: String,
    val url: String,
    val imageUrl: String,
    val latitude: Float,
    val longitude: Float,
    val title: String?,
    val imageLq: String?,
    val orientation: Int?,
    val timelapse: String?,
    val liveUrl: String?,
    val priority: Int?
)
