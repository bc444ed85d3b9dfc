/*
 * Keeps a short list of stored locations in a local database and exposes it as flows of
 * IdokepLocation. Writes go through the DAO taken from the database. Updating upserts one entry,
 * saving the selected location replaces the whole list with it, and storing either refreshes an
 * entry matched by city name or merges in the new one and trims the list. Entities are built on
 * the IO dispatcher with cognitionMapper before each write.
 */
package hu.gallaren.idokep.data.repository.storedLocation

import com.google.android.material.snackbar.d
import com.google.android.play.core.hsdp.service.q
import hu.gallaren.idokep.common.location.IdokepLocation
import hu.gallaren.idokep.common.location.LocationSource
import hu.gallaren.idokep.common.location.SelectedLocationHandler
import hu.gallaren.idokep.data.local.database.storedLocation.StoredLocationFlow
import hu.gallaren.idokep.data.local.database.storedLocation.dao.StoredLocationDaoImpl
import hu.gallaren.idokep.data.local.database.storedLocation.model.StoredLocationEntity
import hu.gallaren.idokep.data.repository.camera.ChoiceFlow
import hu.gallaren.idokep.data.repository.cognition.mapper.toIdokepLocation
import hu.gallaren.idokep.data.repository.cognition.mapper.toStoredLocationEntity
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class StoredLocationRepository @Inject constructor(
    val selectedLocationHandler: SelectedLocationHandler,
    val database: d,
    val cognitionMapper: q,
    secondaryMapper: q,
) : StoredLocationSource {
    private companion object {
        /**
         * storeLocation trims the merged list to this many entries.
         */
        const val STORED_LOCATION_LIMIT = 3
    }

    /**
     * Re-read on every access; the cast throws ClassCastException if a_2 holds another type.
     */
    private val dao get() = database.a_2 as StoredLocationDaoImpl

    /**
     * Each emission from the DAO is converted entity by entity, so count and order match what the
     * DAO emits.
     */
    val locations: Flow<List<IdokepLocation>>
        get() = dao
            .observeStoredLocations()
            .map { it.map { entity -> entity.toIdokepLocation() } }

    /** As [locations], but with nothing stored the selected location is stored (ripple g kind 9). */
    @Suppress("UNCHECKED_CAST")
    fun observeStoredLocations(): Flow<List<IdokepLocation>> =
        ChoiceFlow(StoredLocationFlow(dao.observeStoredLocations(), 6), this, 14) as Flow<List<IdokepLocation>>

    suspend fun updateLocation(location: IdokepLocation) {
        val mapped = withContext(Dispatchers.IO) {
            location.toStoredLocationEntity(false, cognitionMapper)
        }
        // Upsert touches only this entry, so unlike the other writes it neither clears the list
        // nor trims it to STORED_LOCATION_LIMIT.
        dao.upsertSync(mapped)
    }

    suspend fun saveSelectedLocation(): IdokepLocation {
        val location = selectedLocationHandler.getSelectedLocationSync()
        // True only for PRESET sources; any other source stores false.
        val isAutoDetected = location.mSource == LocationSource.PRESET
        val mapped = withContext(Dispatchers.IO) {
            location.toStoredLocationEntity(isAutoDetected, cognitionMapper)
        }

        // Replaces every stored entry, so afterwards only the selected location remains.
        dao.replaceAll(listOf(mapped))

        return location
    }

    suspend fun storeLocation(location: IdokepLocation) {
        @Suppress("UNCHECKED_CAST")
        val stored = database.c() as List<StoredLocationEntity>

        // Matching is by city name alone, so two locations sharing a name count as one entry.
        val sameLocation = stored.find { it.cityName == location.mCityName }
        if (sameLocation != null) {
            // Re-inserting the existing row with a fresh insertionTime moves it to the front of
            // the recency order, and this path skips trimming.
            dao.insertAll(
                listOf(sameLocation.copy(insertionTime = ZonedDateTime.now()))
            )
            return
        }

        val mapped = withContext(Dispatchers.IO) {
            location.toStoredLocationEntity(true, cognitionMapper)
        }

        // Keep only a limited number of stored locations
        val trimmed = (stored + mapped)
            .sortedByDescending { it.insertionTime }
            .take(STORED_LOCATION_LIMIT)

        // The latest used sort first, so the new entry is kept. With three stored plus one new,
        // the least recently used is dropped.
        dao.replaceAll(trimmed)
    }
}
