package hu.gallaren.idokep.data.local.database.location

import hu.gallaren.idokep.common.location.LocationSource
import hu.gallaren.idokep.data.local.database.location.entity.LocationEntity
import hu.gallaren.idokep.data.local.database.location.entity.UserCurrentPositionEntity
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocationRepository(
    private val dataSource: LocationDao,
    private val preferences: IdokepPreferences
) {

    // Falls back to the location kept in the preferences when the database has none
    suspend fun getLocation() = dataSource.getLocation() ?: withContext(Dispatchers.IO) {
        // If no last known source is stored, or its branch finds no city, the selected city is
        // used instead.
        preferences.getLastKnownLocationSource()?.let { lastKnownLocation ->
            when(lastKnownLocation) {
                // Any source other than BY_USER reads the GPS city and is stored as BY_LOCATION.
                // Missing coordinates become 0f, so the city is kept.
                LocationSource.BY_USER -> preferences.getSelectedCity()?.let { city ->
                    LocationEntity(city.geoLat ?: 0f, city.geoLng ?: 0f, city.name, LocationSource.BY_USER)
                }
                else -> preferences.getGpsCity()?.let { city ->
                    LocationEntity(city.geoLat ?: 0f, city.geoLng ?: 0f, city.name, LocationSource.BY_LOCATION)
                }
            }
        } ?: preferences.getSelectedCity()?.let { city ->
            LocationEntity(city.geoLat ?: 0f, city.geoLng ?: 0f, city.name, LocationSource.BY_USER)
        }
    }

    /**
     * Same fallback order: database first, then the last user location from preferences; null when
     * neither exists.
     */
    suspend fun getCoordinates() = dataSource.getCoordinates() ?: withContext(Dispatchers.IO) {
        preferences.getLastUserLocation()?.let {
            UserCurrentPositionEntity(it.geoLat ?: 0f, it.geoLng ?: 0f)
        }
    }

    suspend fun insertLocation(metrics: LocationEntity) {
        dataSource.insertLocation(metrics)
    }

    suspend fun insertCoordinates(latitude: Float, longitude: Float) {
        dataSource.insert(UserCurrentPositionEntity(latitude, longitude))
    }

    private companion object {
        private val DefaultSource = LocationSource.BY_LOCATION
    }
}
