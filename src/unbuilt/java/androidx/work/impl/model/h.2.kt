// Piece of androidx.work.impl.model.h (h.kt): selectors 0-7 (WorkManager's WorkSpec queries, datastore / firebase heartbeat
// and session-settings internals under R8 names) that nothing in this program builds, moved here unchanged.
package androidx.work.impl.model
import dramerex.g8
import android.os.Process
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.utils.PreferenceUtils
import hu.gallaren.idokep.data.local.database.advert.AdvertRuleDao_Impl
import hu.gallaren.idokep.data.local.database.advert.entity.AdvertEntity
import hu.gallaren.idokep.data.local.database.camera.model.CameraEntity
import hu.gallaren.idokep.data.local.database.gallery.model.GalleryItemEntity
import hu.gallaren.idokep.data.local.database.gallery.model.LikedGalleryItemEntity
import hu.gallaren.idokep.data.local.database.location.LocationDaoImpl
import hu.gallaren.idokep.data.local.database.location.entity.LocationEntity
import hu.gallaren.idokep.data.local.database.location.entity.UserCurrentPositionEntity
import hu.gallaren.idokep.data.local.database.maps.entity.InternationalMapEntity
import hu.gallaren.idokep.data.local.database.maps.entity.MapEntity
import hu.gallaren.idokep.data.local.database.news.model.NewsEntity
import java.util.Collections
import java.util.HashSet
import java.util.Objects
import kotlin.jvm.internal.l0
import kotlin.reflect.jvm.internal.types.q
    // from invoke():
        0 -> WorkSpecDao_Impl.x(connection as SQLiteConnection)
        1 -> WorkSpecDao_Impl.W(connection as SQLiteConnection)
        2 -> WorkSpecDao_Impl.t(connection as SQLiteConnection)
        3 -> WorkSpecDao_Impl.b(connection as SQLiteConnection)
        // Here the argument is a nullable Long, not a connection. A null value passes the cast and
        // is handed on as null.
        4 -> PreferenceUtils.a(connection as Long?)
        // The result of Process.myPid() is discarded. This branch always returns a new b built
        // with true.
        5 -> {
            l0.a.b(com.google.firebase.datastorage.b::class.java).t()
            Process.myPid()
            androidx.datastore.preferences.core.b(true)
        }
        6 -> run {
            val db = connection as androidx.datastore.preferences.core.b
            val key = com.google.firebase.heartbeatinfo.i.c
            var total = 0L
            val entries = db.a().entries.iterator()
            while (entries.hasNext()) {
                val e = entries.next()
                if (e.value is Set<*>) {
                    val k = e.key as androidx.datastore.preferences.core.e
                    val v = e.value as Set<*>
                    // The day value is recomputed from the clock for every entry, not once before
                    // the loop.
                    val day = com.google.firebase.heartbeatinfo.i.b(System.currentTimeMillis())
                    // An entry whose set lacks today's value is dropped entirely. An entry that
                    // has it is shrunk to a set holding only that value, so any older values in it
                    // are discarded.
                    if (!v.contains(day)) {
                        // db.b() is called right before each direct removal from preferencesMap,
                        // here and in the summary step below. Keep any new direct mutation paired
                        // the same way.
                        db.b()
                        db.preferencesMap.remove(k)
                    } else {
                        // Keep only the current day in the stored set
                        val elements = arrayOf<Any?>(day)
                        val set = HashSet<Any?>(1)
                        val element = elements[0]
                        // A null day value throws NullPointerException here rather than being
                        // stored in the set.
                        Objects.requireNonNull(element)
                        if (!set.add(element)) {
                            q.u(g8.n(element, "duplicate element: "))
                            return@run null
                        }
                        // The stored set is an unmodifiable view over a one-element set, so later
                        // readers cannot change it in place.
                        db.c(k, Collections.unmodifiableSet(set))
                        total++
                    }
                }
            }
            // The counter holds how many set-valued entries kept today's value. When none did, the
            // summary key is removed rather than stored as 0. For example, with three set-valued
            // entries of which two contain today's value, the key is stored as 2 and the third
            // entry is gone.
            if (total == 0L) {
                db.b()
                db.preferencesMap.remove(key)
            } else {
                // The count is stored as a Long under the key from i.c. It replaces any earlier
                // value under that key.
                db.c(key, total)
            }
            null
        }
        // Returns a fixed value and ignores the argument.
        7 -> com.google.firebase.sessions.settings.k.b
        // Column indexes are looked up once before stepping, and getColumnIndexOrThrow throws if
        // the table lacks a column. The database column "interval" fills intervalSeconds and
        // "length" fills size. Only type, cacheId, isEnabled and ct are read without a null check.
        // `use` closes the statement even when building an entity throws.
