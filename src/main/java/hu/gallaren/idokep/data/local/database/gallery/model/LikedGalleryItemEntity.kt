/*
 * Defines a liked_gallery row for Room: an item id with its saveTime.
 */
package hu.gallaren.idokep.data.local.database.gallery.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.ZonedDateTime

@Entity(tableName = "liked_gallery")
data class LikedGalleryItemEntity(@PrimaryKey val id: String, val saveTime: ZonedDateTime)
