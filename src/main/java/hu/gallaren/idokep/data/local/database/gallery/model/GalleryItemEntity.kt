/*
 * Defines a local_gallery row for Room, keyed by a string id, with user, path, optional title and
 * like count.
 */
package hu.gallaren.idokep.data.local.database.gallery.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "local_gallery")
data class GalleryItemEntity(
    @PrimaryKey val id: String,
    val order: Int,
    val cacheId: Long,
    val user: String,
    val path: String,
    val title: String?,
    val likeNumber: Int)
