/*
 * Room data access that removes rows from the liked_gallery table by id.
 */
package hu.gallaren.idokep.data.local.database.gallery.dao

import androidx.room.Dao
import androidx.room.Query
import hu.gallaren.idokep.data.local.database.gallery.model.LikedGalleryItemEntity

@Dao
interface LikedGalleryDao {

    @Query("DELETE FROM liked_gallery WHERE id = :id")
    suspend fun deleteById(id: String)

    /**
     * Runs one delete query per item, not in a transaction, and silently skips ids with no row.
     */
    suspend fun deleteItems(items: ArrayList<LikedGalleryItemEntity>) {
        items.forEach { deleteById(it.id) }
    }
}
