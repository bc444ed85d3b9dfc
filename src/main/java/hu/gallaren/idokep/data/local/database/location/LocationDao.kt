package hu.gallaren.idokep.data.local.database.location

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import hu.gallaren.idokep.data.local.database.location.entity.LocationEntity

@Dao
interface LocationDao {

    /**
     * Removes every row, so replace() leaves at most the one new location.
     */
    @Query("DELETE FROM location")
    suspend fun deleteAll()

    /**
     * A conflicting row aborts the insert instead of overwriting it.
     */
    @Insert
    suspend fun insert(location: LocationEntity)

    // Keeps a single stored location: clears the table, then inserts the new one
    suspend fun replace(location: LocationEntity) {
        deleteAll()
        insert(location)
    }
}
