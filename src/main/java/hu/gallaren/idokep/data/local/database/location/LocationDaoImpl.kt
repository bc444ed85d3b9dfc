/*
 * Implements LocationDao over the Room database: deleteAll runs a raw DELETE and insert binds a
 * LocationEntity through a prepared insert adapter, each inside performSuspending as a write
 * transaction. LocationSource is stored as its enum name text, and the companion turns stored text
 * back into the enum.
 */
package hu.gallaren.idokep.data.local.database.location

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import hu.gallaren.idokep.common.location.LocationSource
import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase_Impl
import hu.gallaren.idokep.data.local.database.location.entity.LocationEntity

public class LocationDaoImpl(
  __db: IdokepRoomDatabase_Impl,
) : LocationDao {
  val __db: RoomDatabase

  private val __insertAdapterOfLocationEntity: EntityInsertAdapter<LocationEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfLocationEntity = object : EntityInsertAdapter<LocationEntity>() {
      // OR ABORT makes a constraint conflict fail this insert rather than replace an existing row.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `location` (`lat`,`lon`,`city`,`source`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LocationEntity) {
        // Indexes 1 to 4 must follow the column order of the query above.
        statement.bindDouble(1, entity.latitude.toDouble())
        statement.bindDouble(2, entity.longitude.toDouble())
        statement.bindText(3, entity.city)
        val _tmp: String = __LocationSource_enumToString(entity.source)
        statement.bindText(4, _tmp)
      }
    }
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM location"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun insert(location: LocationEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfLocationEntity.insert(_connection, location)
  }

  private fun __LocationSource_enumToString(_value: LocationSource): String = when (_value) {
    LocationSource.PRESET -> "PRESET"
    LocationSource.BY_LOCATION -> "BY_LOCATION"
  }

  public companion object {
    /**
     * Inverse of the enum-to-string mapping; any other stored text throws
     * IllegalArgumentException.
     */
    public fun __LocationSource_stringToEnum(_value: String): LocationSource = when (_value) {
      "PRESET" -> LocationSource.PRESET
      "BY_LOCATION" -> LocationSource.BY_LOCATION
      else -> {
        throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
      }
    }
  }
}
