/*
 * Defines the Room rows for camera_detail, one per camera and shots pair, each tied to a camera
 * row and removed with it.
 */
package hu.gallaren.idokep.data.local.database.camera.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The pair (camera_id, shots) is the key, so inserting the same pair twice conflicts.
 */
@Entity(
    tableName = "camera_detail", primaryKeys = ["camera_id", "shots"],
    indices = [
        Index(value = ["camera_id", "shots"])
    ],
    foreignKeys = [
        ForeignKey(
            entity = CameraEntity::class,
            parentColumns = ["id"],
            childColumns = ["camera_id"],
            onDelete = ForeignKey.CASCADE
        ),
    ]
)
/**
 * Property id maps to column camera_id, which must match an existing camera id or the foreign key
 * check fails.
 */
data class CameraDetailEntity(
    @ColumnInfo(name = "camera_id")
    val id: String,
    val cacheId: Long,
    val hiResUrl: String?,
    val baseUrl: String,
    val shots: String
)
