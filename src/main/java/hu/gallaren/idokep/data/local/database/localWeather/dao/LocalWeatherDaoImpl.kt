/*
 * Implements LocalWeatherDao on Room's connection API, and the inherited insertWithAlerts calls
 * the two insert overloads in turn. Each insert hands its work to an insert adapter inside
 * performSuspending as a writable transaction. The relationship fetcher fills alert lists that the
 * caller supplies in a LongSparseArray keyed by local-weather id. It runs one IN query per batch
 * of keys and appends each row to the list already stored under its key, so the caller must put a
 * list under every id it wants filled.
 */
package hu.gallaren.idokep.data.local.database.localWeather.dao

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase_Impl
import hu.gallaren.idokep.data.local.database.advert.DatabaseInsertAdapter
import hu.gallaren.idokep.data.local.database.localWeather.model.AlertEntity
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherEntity
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherType
import kotlin.reflect.KClass

class LocalWeatherDaoImpl(
    __db: IdokepRoomDatabase_Impl,
) : LocalWeatherDao {
    val __db: RoomDatabase

    private val __insertAdapterOfLocalWeatherEntity: DatabaseInsertAdapter

    private val __insertAdapterOfAlertEntity: DatabaseInsertAdapter
    init {
        this.__db = __db
        this.__insertAdapterOfLocalWeatherEntity =
            DatabaseInsertAdapter(10.toByte())
        this.__insertAdapterOfAlertEntity =
            DatabaseInsertAdapter(this, 11.toByte())
    }

    /**
     * Returns the adapter's row id, which insertWithAlerts stamps onto every alert.
     */
    override suspend fun insert(item: LocalWeatherEntity): Long = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfLocalWeatherEntity.insertAndReturnId(_connection, item)
    }

    override suspend fun insert(item: List<AlertEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfAlertEntity.insert(_connection, item)
    }

    fun __fetchRelationshipalertAsAlertEntity(
        _connection: SQLiteConnection,
        _map: LongSparseArray<MutableList<AlertEntity>>,
    ) {
        // An empty map has no lists to fill, so no statement is prepared.
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are split into batches below the SQLite variable limit
        if (_map.size() > 999) {
            // Each smaller map re-enters this method under the limit and takes the single-query
            // path below.
            recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
                __fetchRelationshipalertAsAlertEntity(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder =
            StringBuilder("SELECT `id`,`localWeatherId`,`alertDurationType`,`level`,`type` FROM `alert` WHERE `localWeatherId` IN (")
        // For example, three keys give IN (?,?,?) once the closing parenthesis is appended.
        appendPlaceholders(_stringBuilder, _map.size())
        val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.append(")").toString())
        val _size: Int = _map.size()
        // SQLite parameters are 1-based, so the key at map position i binds to index i + 1.
        var _argIndex = 1
        for (i in 0 until _size) {
            _stmt.bindLong(_argIndex, _map.keyAt(i))
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "localWeatherId")
            // Without the localWeatherId column no row can be matched, so the lists stay
            // unchanged, and the finally block still closes the statement.
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: Long
                _tmpKey = _stmt.getLong(_itemKeyIndex)
                val _tmpRelation: MutableList<AlertEntity>? =
                    _map.get(_tmpKey)
                // Rows whose key has no list in the map are skipped.
                if (_tmpRelation != null) {
                    val _item_1: AlertEntity
                    val _tmpId: Long
                    // Indexes 0 to 4 follow the column order of the SELECT.
                    _tmpId = _stmt.getLong(0)
                    val _tmpLocalWeatherId: Long
                    _tmpLocalWeatherId = _stmt.getLong(1)
                    val _tmpAlertDurationType: LocalWeatherType
                    val _tmp: String
                    _tmp = _stmt.getText(2)
                    // Only the exact names TODAY and NOW are accepted. Any other stored text
                    // throws and ends the whole fetch, possibly with lists already partly filled.
                    _tmpAlertDurationType = when (_tmp) {
                        "TODAY" -> LocalWeatherType.TODAY
                        "NOW" -> LocalWeatherType.NOW
                        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp)
                    }
                    val _tmpLevel: Int
                    // The level is read as a 64-bit value and narrowed to Int, so values outside
                    // Int's range wrap.
                    _tmpLevel = _stmt.getLong(3).toInt()
                    val _tmpType: String
                    _tmpType = _stmt.getText(4)
                    _item_1 =
                        AlertEntity(_tmpId, _tmpLocalWeatherId, _tmpAlertDurationType, _tmpLevel, _tmpType)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
