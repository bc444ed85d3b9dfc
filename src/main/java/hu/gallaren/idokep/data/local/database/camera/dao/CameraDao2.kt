/*
 * Room DAO that swaps the whole camera table for a new list inside one transaction.
 */
package hu.gallaren.idokep.data.local.database.camera.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import hu.gallaren.idokep.data.local.database.camera.model.CameraEntity

@Dao
interface CameraDao2 {
    // Clears the stored cameras, then stores the given list.
    @Transaction
    suspend fun replaceCameras(cameras: List<CameraEntity>) {
        // Deleting camera rows also removes their camera_detail rows through that table's
        // cascading foreign key.
        deleteAll2()
        insertAll2(cameras)
    }

    @Query("DELETE FROM camera")
    suspend fun deleteAll2()

    /**
     * With REPLACE, a repeated id keeps the later row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll2(cameras: List<CameraEntity>)
}
