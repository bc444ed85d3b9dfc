package hu.gallaren.idokep.data.local.database.location

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.work.impl.model.h
import hu.gallaren.idokep.common.location.LocationSource
import hu.gallaren.idokep.data.local.database.advert.DatabaseInsertAdapter
import hu.gallaren.idokep.data.local.database.location.entity.LocationEntity
import hu.gallaren.idokep.data.local.database.location.entity.UserCurrentPositionEntity
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

class LocationRepository(
    private val dataSource: LocationDao,
    val preferences: IdokepPreferences
) {
    private val db get() = (dataSource as LocationDaoImpl).__db

    // Falls back to the location kept in the preferences when the database has none
    suspend fun getLocation() =
        LocationFlow(flowOf(performSuspending(db, true, false, h(18))), this, 0).first() as LocationEntity

    /**
     * Same fallback order: database first, then the last user location from preferences.
     */
    suspend fun getCoordinates() =
        LocationFlow(flowOf(performSuspending(db, true, false, h(19))), this, 1).first() as UserCurrentPositionEntity

    // Keeps a single selected location: clears the table, then inserts the new one
    suspend fun insertLocation(metrics: LocationEntity) = performSuspending(db, false, true) {
        h(20).invoke(it)
        DatabaseInsertAdapter(12.toByte()).insert(it, metrics)
    }

    suspend fun insertCoordinates(latitude: Float, longitude: Float) = performSuspending(db, false, true) {
        DatabaseInsertAdapter(13.toByte()).insert(it, UserCurrentPositionEntity(latitude, longitude))
    }

    fun observeLocation(): Flow<Any?> =
        LocationFlow(createFlow(db, false, arrayOf("selected_location"), h(22)), this, 0)

    companion object {
        val defaultSource = LocationSource.BY_LOCATION
    }
}
