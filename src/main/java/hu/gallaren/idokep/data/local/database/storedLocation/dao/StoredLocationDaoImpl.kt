/*
 * Implements the stored-location DAO on a Room database by running each operation as a suspending
 * block on a database connection. The deletes and the full-table read are StoredLocationDaoLambda
 * bodies chosen by id, and the inserts go through one shared insert adapter. replaceAll runs the
 * interface's own delete-then-insert body inside a transaction. observeStoredLocations re-runs its
 * query whenever the storedLocation table changes and sorts each result. parseSource turns the
 * stored source text back into a LocationSource for the row readers.
 */
package hu.gallaren.idokep.data.local.database.storedLocation.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import hu.gallaren.idokep.common.location.LocationSource
import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase_Impl
import hu.gallaren.idokep.data.local.database.advert.DatabaseInsertAdapter
import hu.gallaren.idokep.data.local.database.storedLocation.model.StoredLocationEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class StoredLocationDaoImpl(
    __db: IdokepRoomDatabase_Impl,
) : StoredLocationDao {
    /**
     * The database that every operation runs against; it is set once in init from the constructor
     * argument.
     */
    val __db: RoomDatabase

    private val __insertAdapterOfStoredLocationEntity: DatabaseInsertAdapter

    init {
        this.__db = __db
        this.__insertAdapterOfStoredLocationEntity = DatabaseInsertAdapter(this, 20)
    }

    override suspend fun deleteAll() {
        // Lambda 0 deletes every row; the two flags ask for a writable connection inside a
        // transaction.
        performSuspending(__db, false, true, StoredLocationDaoLambda(0))
    }

    override suspend fun insertAll(items: List<StoredLocationEntity>) {
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfStoredLocationEntity.insert(_connection, items)
        }
    }

    override suspend fun replaceAll(items: List<StoredLocationEntity>) {
        // Runs the interface's default body, deleteAll then insertAll, as one transaction, so an
        // insert that fails rolls back the delete.
        performInTransactionSuspending(__db) { super.replaceAll(items) }
    }

    override suspend fun deleteAutoDetected() {
        performSuspending(__db, false, true, StoredLocationDaoLambda(2))
    }

    override suspend fun insertAutoDetected(location: StoredLocationEntity) {
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfStoredLocationEntity.insert(_connection, location)
        }
    }

    override suspend fun upsertSync(item: StoredLocationEntity) {
        // In one transaction: the row of the same city keeps its id and is replaced; id 0 inserts a new row.
        performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare("SELECT id FROM storedLocation WHERE cityName = ?")
            // Only the first row the statement steps to is used if several rows share the
            // cityName.
            val _id = try {
                _stmt.bindText(1, item.cityName)
                // Example: a stored row with id 7 for the same city gives a copy with id 7, and no
                // match gives 0.
                if (_stmt.step()) _stmt.getLong(0) else 0L
            } finally {
                // The statement is closed even when binding or stepping throws.
                _stmt.close()
            }
            __insertAdapterOfStoredLocationEntity.insert(_connection, item.copy(id = _id))
        }
    }

    /**
     * Each time the table is written, lambda 3 reads the rows again, and every list it emits is
     * sorted before collectors receive it.
     */
    override fun observeStoredLocations(): Flow<List<StoredLocationEntity>> =
        createFlow(__db, false, arrayOf("storedLocation"), StoredLocationDaoLambda(3) as (androidx.sqlite.SQLiteConnection) -> List<StoredLocationEntity>)
            .map { it.sortedWith(androidx.constraintlayout.core.e(7.toByte())) }

    companion object {
        /**
         * Only the two exact enum names convert, so different case or any other text throws and
         * fails the whole row read.
         */
        @JvmStatic
        fun parseSource(_text: String): LocationSource = when (_text) {
            "PRESET" -> LocationSource.PRESET
            "BY_LOCATION" -> LocationSource.BY_LOCATION
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _text)
        }
    }
}
