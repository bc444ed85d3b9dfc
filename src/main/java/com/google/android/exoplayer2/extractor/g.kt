package com.google.android.exoplayer2.extractor

import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import hu.gallaren.idokep.data.local.database.cache.dao.CacheDaoImpl
import hu.gallaren.idokep.data.local.database.cache.model.CacheItemEntity
import hu.gallaren.idokep.data.local.database.cognition.entity.CognitionEntity
import hu.gallaren.idokep.data.remote.data.cognition.model.CognitionItemResponse
import hu.gallaren.idokep.data.repository.city.CityRepository
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * R8-merged holder; kind selects the job. b_3 holds what the kind wraps, c_2 a second value:
 * 26 the cache bookkeeping store (CacheDao, with the cache clearer), 27 the cognition item
 * converter (CityRepository, Context), 28 and 29 view bindings (root view, bound view).
 */
class g(@JvmField val b_3: Any?, @JvmField val c_2: Any?, @JvmField val kind: Byte) {

    constructor(b_3: Any?, kind: Byte) : this(b_3, null, kind)

    /** Kind 26: the cache row with the id, or null. */
    suspend fun j(cacheId: Long): CacheItemEntity? {
        val dao = b_3 as CacheDaoImpl
        return performSuspending(dao.database, true, false) { connection: SQLiteConnection ->
            val statement = connection.prepare("SELECT id, type, insertionTime, validityTime FROM cache WHERE id = ?")
            try {
                statement.bindLong(1, cacheId)
                if (statement.step()) {
                    CacheItemEntity(
                        statement.getLong(0), CacheDaoImpl.parseCacheType(statement.getText(1)),
                        ZonedDateTime.parse(statement.getText(2)), ZonedDateTime.parse(statement.getText(3))
                    )
                } else null
            } finally {
                statement.close()
            }
        }
    }

    /** Kind 26: stores the cache row (insert or replace) and gives its row id. */
    suspend fun save(entity: CacheItemEntity): Long {
        val dao = b_3 as CacheDaoImpl
        return performSuspending(dao.database, false, true) { connection: SQLiteConnection ->
            dao.advertDataSource.insertAndReturnId(connection, entity)
        }
    }

    /**
     * Kind 26, after each save: keeps the newest [limit] cache rows; the rows cached under the
     * older ones go with them (their cacheId keys cascade on delete).
     */
    suspend fun e(limit: Int) {
        val dao = b_3 as CacheDaoImpl
        performSuspending(dao.database, false, true) { connection: SQLiteConnection ->
            val statement = connection.prepare("DELETE FROM cache WHERE id NOT IN (SELECT id FROM cache ORDER BY insertionTime DESC LIMIT ?)")
            try {
                statement.bindLong(1, limit.toLong())
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Kind 27: the stored form of a cognition item of userName under cacheId; an item without id is
     * dropped. Without coordinates the position of its city is looked up.
     */
    suspend fun a(userName: String, item: CognitionItemResponse, cacheId: Long): CognitionEntity? {
        val id = item.id ?: return null
        val position = if (item.lat == null || item.lon == null) item.city?.let { (b_3 as CityRepository).findLocation(it) } else null
        return CognitionEntity(
            id, cacheId, userName, item.city, item.skyCode,
            Instant.ofEpochSecond(item.time).atZone(ZoneId.systemDefault()),
            item.image, item.comment, item.sourceDevice, item.temperature?.toInt(),
            item.lat ?: position?.latitude, item.lon ?: position?.longitude
        )
    }
}
