/*
 * Room data access for the local_gallery table, which can clear it, bulk insert, or swap its
 * contents in one step.
 */
package hu.gallaren.idokep.data.local.database.gallery.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import hu.gallaren.idokep.data.local.database.gallery.model.GalleryItemEntity

@Dao
interface GalleryDao {

    @Query("DELETE FROM local_gallery")
    suspend fun deleteAll()

    @Insert
    suspend fun insertAll(galleryItems: List<GalleryItemEntity>)

    /**
     * Because the delete and insert run in one transaction, a failed insert such as a duplicate id
     * rolls the delete back.
     */
    @Transaction
    suspend fun replaceAll(list: List<GalleryItemEntity>) {
        deleteAll()
        insertAll(list)
    }
}
