package hu.gallaren.idokep.data.local.database.storedLocation.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import hu.gallaren.idokep.data.local.database.storedLocation.model.StoredLocationEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface StoredLocationDao {

    @Query("DELETE FROM storedLocation")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<StoredLocationEntity>)

    @Query("DELETE FROM storedLocation WHERE isAutoDetected = 1")
    suspend fun deleteAutoDetected()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAutoDetected(location: StoredLocationEntity)

    /** The place's row, matched by city name as storeLocation matches, takes [item]'s values; a place with none gets a row. */
    suspend fun upsertSync(item: StoredLocationEntity)

    /** Every stored row, used last first, read again whenever the table changes. */
    fun observeStoredLocations(): Flow<List<StoredLocationEntity>>

    @Transaction
    suspend fun replaceAll(items: List<StoredLocationEntity>) {
        // Clearing first means rows missing from items do not survive, including auto-detected
        // ones. An empty list leaves the table empty.
        deleteAll()
        insertAll(items)
    }

    suspend fun replaceAutoDetected(location: StoredLocationEntity) {
        // Earlier auto-detected rows are dropped first. If location is flagged auto-detected, it
        // ends up the only such row.
        deleteAutoDetected()
        insertAutoDetected(location)
    }
}
