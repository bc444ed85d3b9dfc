/*
 * Keeps live radar rows in Room, where the city column acts as the key for deletion and
 * replacement.
 */
package hu.gallaren.idokep.data.local.database.liveradar.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import hu.gallaren.idokep.data.local.database.liveradar.model.LiveRadarEntity

@Dao
interface LiveRadarDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: LiveRadarEntity)

    /**
     * The delete and insert share one transaction, so if the insert fails the delete is rolled
     * back and the city keeps its old rows.
     */
    @Transaction
    suspend fun replaceByKey(item: LiveRadarEntity, key: String) {
        deleteWhere(key)
        insert(item)
    }

    @Query("delete from live_radar_entity where city = :city")
    suspend fun deleteWhere(city: String)
}
