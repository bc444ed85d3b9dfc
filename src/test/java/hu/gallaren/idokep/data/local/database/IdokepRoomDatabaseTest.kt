/*
 * Checks that the local-weather DAO files each call's alerts under the weather row it inserts in
 * that same call. The test builds an in-memory Room database and adds a cache row by raw SQL,
 * because localWeather rows refer to it. It then makes two insertWithAlerts calls and reads the
 * alerts back by joining them to their weather rows.
 */
package hu.gallaren.idokep.data.local.database

import android.content.Context
import androidx.room.Room
import androidx.room.util.performBlocking
import androidx.test.core.app.ApplicationProvider
import hu.gallaren.idokep.data.local.database.localWeather.model.AlertEntity
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherEntity
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IdokepRoomDatabaseTest {

    @Test
    fun localWeatherAlertsAreStoredUnderTheWeatherRowInsertedWithThem() = runBlocking {
        // An in-memory database starts empty for each run and is gone after close().
        // allowMainThreadQueries lets the DAO run on the thread that runBlocking uses.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), IdokepRoomDatabase::class.java)
            .allowMainThreadQueries().build()
        // the weather rows point at a cache entry
        val cacheId = performBlocking(db, false, true) { connection ->
            connection.prepare("INSERT INTO cache (type, insertionTime, validityTime) VALUES (?, ?, ?)").use {
                it.bindText(1, "LOCAL_WEATHER"); it.bindText(2, "2026-01-01T10:00Z"); it.bindText(3, "2026-01-01T10:10Z"); it.step()
            }
            // last_insert_rowid is kept per connection, so it has to run in the same block as the
            // INSERT to return that row's id.
            connection.prepare("SELECT last_insert_rowid()").use { it.step(); it.getLong(0) }
        }
        val dao = db.getLocalWeatherDao()
        // the alerts' own localWeatherId is overwritten with the id of the row inserted with them
        dao.insertWithAlerts(LocalWeatherEntity(0, "Budapest", "hu", cacheId, "1", 21, null, null, null),
            listOf(AlertEntity(localWeatherId = 99, alertDurationType = LocalWeatherType.TODAY, level = 2, type = "wind"),
                AlertEntity(localWeatherId = 99, alertDurationType = LocalWeatherType.TODAY, level = 1, type = "rain")))
        // This second call leaves localWeatherId at its default, which shows that its alert still
        // follows its own row and not the first call's.
        dao.insertWithAlerts(LocalWeatherEntity(0, "Szeged", "hu", cacheId, "3", 25, null, null, null),
            listOf(AlertEntity(alertDurationType = LocalWeatherType.TODAY, level = 3, type = "heat")))

        // The inner join only returns alerts whose localWeatherId matches a stored weather row.
        // The 99 given above would make those two alerts disappear from the result.
        val rows = performBlocking(db, true, false) { connection ->
            connection.prepare("SELECT l.city, a.type FROM alert a JOIN localWeather l ON a.localWeatherId = l.id ORDER BY a.id").use {
                buildList { while (it.step()) add(it.getText(0) to it.getText(1)) }
            }
        }
        // The alerts come back in insertion order because the query sorts on the alert id: wind
        // and rain from the first call, heat from the second.
        assertEquals(listOf("Budapest" to "wind", "Budapest" to "rain", "Szeged" to "heat"), rows)
        db.close()
    }
}
