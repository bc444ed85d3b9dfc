/*
 * Keeps the app's selected location in step with the device position or with a city picked by
 * name, and stores it in both the local location table and the stored-location repository.
 * getDeviceLocation is the common entry point: it checks the location client and permission, reads
 * a fix, saves its coordinates, and falls back to the last saved coordinates on any failure.
 * updateLocation, loadCityName and refreshLocation build on it and skip the closest-city lookup
 * when the new fix lies within LOCATION_DELTA of the stored place. Preset cities bypass the device
 * and are resolved through cityRepository.
 */
package hu.gallaren.idokep.data.repository.location

import android.location.Location
import androidx.navigation.internal.f
import com.google.android.material.bottomsheet.c
import hu.gallaren.idokep.common.crashlytics.callCatching
import hu.gallaren.idokep.common.location.GeoPosition
import hu.gallaren.idokep.common.location.GpsLocationProviderImpl
import hu.gallaren.idokep.common.location.IdokepLocation
import hu.gallaren.idokep.common.location.LocationSource
import hu.gallaren.idokep.data.local.database.location.LocationRepository
import hu.gallaren.idokep.data.local.database.location.entity.LocationEntity
import hu.gallaren.idokep.data.repository.city.CityRepository
import hu.gallaren.idokep.data.repository.storedLocation.StoredLocationRepository
import hu.gallaren.idokepv3.utils.ErrorReporter
import hu.gallaren.idokep.data.repository.location.model.LocationErrorReason
import hu.gallaren.idokep.data.repository.location.model.UserCurrentLocation
import hu.gallaren.idokep.data.repository.location.model.UserCurrentLocationError
import hu.gallaren.idokep.data.repository.location.model.UserCurrentLocationSuccess
import hu.gallaren.idokep.data.repository.location.model.UserLocationUpdateError
import hu.gallaren.idokep.data.remote.data.city.CityApi
import hu.gallaren.idokep.data.remote.data.city.model.ClosestCityRequest
import hu.gallaren.idokep.data.repository.location.model.UserCurrentLocationState
import hu.gallaren.idokep.data.repository.location.model.UserLocationUpdateSuccess
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The remote city source is reached by casting cityRemoteDataSource.b_3 to CityApi, so that field
 * must hold a CityApi for the closest-city lookups to work.
 */
internal class LocationRepositoryImpl(
    private val gpsLocationProvider: GpsLocationProviderImpl,
    private val localSource: LocationRepository,
    private val dataStore: f,
    private val cityRepository: CityRepository,
    private val storedLocationRepository: StoredLocationRepository,
    val cityRemoteDataSource: c,
    private val errorReporter: ErrorReporter
) : LocationLoader {

    /**
     * Compares each axis on its own, so the test is a square box rather than a distance. For
     * example, with a stored latitude of 47.5000 and a fix at 47.5060, the difference is 0.006,
     * which is within 0.0075; a longitude difference of 0.008 still makes it not nearby.
     */
    private fun isNearby(loc1: GeoPosition, loc2: IdokepLocation): Boolean {
        val latDiff = abs(loc1.latitude - loc2.mLatitude)
        val lonDiff = abs(loc1.longitude - loc2.mLongitude)
        return latDiff <= LOCATION_DELTA && lonDiff <= LOCATION_DELTA
    }

    /**
     * Every entity built here gets id 0, the same value the preset paths below pass.
     */
    private fun IdokepLocation.toEntity(): LocationEntity =
        LocationEntity(
            id = 0,
            latitude = mLatitude,
            longitude = mLongitude,
            city = mCityName,
            source = mSource
        )

    /**
     * Replaces the stored location with the device position and its closest city, unless the
     * device has hardly moved. isOnce is passed on to getDeviceLocation, which uses it to choose
     * between a fresh fix and the last known one.
     */
    suspend fun updateLocation(isOnce: Boolean) {
        val stored = localSource.getLocation()
        val storedLocation = IdokepLocation(stored.latitude,stored.longitude,stored.city,stored.source)
        when (val current = getDeviceLocation(isOnce)) {
            is UserCurrentLocationError -> error("location update error")
            else -> {
                // Returning here leaves both stores untouched, so the stored city name survives
                // small movements.
                if (isNearby(current.geoPosition, storedLocation)) return
                val result =
                    callCatching(errorReporter) {
                        (cityRemoteDataSource.b_3 as CityApi).closestCity(ClosestCityRequest(current.geoPosition.latitude, current.geoPosition.longitude))
                    }
                    val location =
                        IdokepLocation(
                            current.geoPosition.latitude,
                            current.geoPosition.longitude,
                            result.city,
                            LocationSource.BY_LOCATION
                        )
                // Both stores get the same location, first the stored-location repository and then
                // the local table, which is what observeStoredLocation reads.
                storedLocationRepository.updateLocation(location)
                localSource.insertLocation(location.toEntity())
            }
        }
    }

    /** Makes a stored location (one picked from the recent cities) the selected one, as it is. */
    suspend fun selectLocation(location: IdokepLocation) {
        localSource.insertLocation(location.toEntity())
    }

    /**
     * Fails when cityRepository cannot resolve the name; otherwise it saves the city with source
     * PRESET, which is what makes refreshLocation re-resolve it instead of using the device.
     */
    suspend fun setLocationByCity(cityName: String) {
        val coordinate =
            cityRepository.findLocation(cityName) ?: error("City coordinate resolving problem")
        val storedLocation =
            IdokepLocation(
                coordinate.latitude,
                coordinate.longitude,
                cityName,
                LocationSource.PRESET
            )
        storedLocationRepository.storeLocation(storedLocation)
        localSource.insertLocation(
            LocationEntity(
                0,
                coordinate.latitude,
                coordinate.longitude,
                cityName,
                LocationSource.PRESET
            )
        )
    }

    /**
     * Always reads the last known fix (isOnce false), saves its coordinates, and returns the
     * closest city's name without changing the stored location. Any device error is thrown.
     */
    suspend fun loadCityName(): String? {
        val current = getDeviceLocation(false)
        if (current is UserCurrentLocationSuccess) {
            localSource.insertCoordinates(
                current.geoPosition.latitude,
                current.geoPosition.longitude
            )
            val result =
                callCatching(errorReporter) {
                    (cityRemoteDataSource.b_3 as CityApi).closestCity(ClosestCityRequest(current.geoPosition.latitude, current.geoPosition.longitude))
                }
            return result.city
        } else error("location update error")
    }

    /**
     * Returns an error carrying the last saved coordinates, rather than throwing, so callers
     * always get a position to fall back on.
     */
    internal suspend fun getDeviceLocation(isOnce: Boolean): UserCurrentLocation {
        // A null result means the location client connected; any other result has its errorCode
        // passed on with reason PLAY_SERVICES.
        when (val result = gpsLocationProvider.connectToTheLocationClient()) {
            null -> {}
            else -> {
                with(localSource.getCoordinates()) {
                    return UserCurrentLocationError(
                        GeoPosition(latitude, longitude),
                        LocationErrorReason.PLAY_SERVICES,
                        result.errorCode
                    )
                }
            }
        }
        // Permission is checked only after the client connects, so a client failure is reported as
        // PLAY_SERVICES even without permission.
        if (!withContext(Dispatchers.Default) { dataStore.hasLocationPermission() }) {
            return locationError(LocationErrorReason.PERMISSION_ERROR)
        }
        try {
            // true asks the provider for a current fix, false for its last known one.
            val resultLocation: Location? = when (isOnce) {
                true -> {
                    gpsLocationProvider.getCurrentLocation()
                }
                else -> {
                    gpsLocationProvider.getLastLocation()
                }
            }
            when {
                // A null fix or a NaN coordinate counts as a LOCATION_ERROR, so NaN is never
                // written to the saved coordinates.
                resultLocation == null || resultLocation.latitude.isNaN() || resultLocation.longitude.isNaN() ->
                    return locationError(LocationErrorReason.LOCATION_ERROR)
                else -> {
                    // Saving the fix here makes it the fallback position for later errors and the
                    // value getDeviceFlow emits.
                    localSource.insertCoordinates(
                        resultLocation.latitude.toFloat(),
                        resultLocation.longitude.toFloat()
                    )
                    return UserCurrentLocationSuccess(
                        GeoPosition(
                            resultLocation.latitude.toFloat(),
                            resultLocation.longitude.toFloat()
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception from the provider becomes a LOCATION_ERROR carrying the saved
            // coordinates.
            return locationError(LocationErrorReason.LOCATION_ERROR)
        }
    }

    /**
     * Uses -1 as the code because these errors have no location client code, unlike the
     * PLAY_SERVICES case.
     */
    private suspend fun locationError(reason: LocationErrorReason): UserCurrentLocation =
        withContext(Dispatchers.IO) {
            with(localSource.getCoordinates()) {
                UserCurrentLocationError(GeoPosition(latitude, longitude), reason, -1)
            }
        }

    /** The last saved device position (the fallback the location errors report). */
    fun getDeviceFlow(): Flow<GeoPosition> = flow {
        with(localSource.getCoordinates()) { emit(GeoPosition(latitude, longitude)) }
    }

    /**
     * Each entity emitted by the local table becomes an IdokepLocation carrying its coordinates,
     * city and source.
     */
    fun observeStoredLocation(): Flow<IdokepLocation> {
        return localSource.observeLocation()
            .map { (it as LocationEntity).let { IdokepLocation(it.latitude, it.longitude, it.city, it.source) } }
    }

    /**
     * Returns a result instead of throwing. Every error case reports the previously stored
     * location, so the caller can keep showing it.
     */
    suspend fun refreshLocation(): UserCurrentLocationState {
        val stored = localSource.getLocation()
        val storedLocation = IdokepLocation(stored.latitude,stored.longitude,stored.city,stored.source)
        val result: UserCurrentLocationState
        // A PRESET location has its city name resolved again; a failed lookup is reported as
        // NETWORK_ERROR.
        if (storedLocation.mSource == LocationSource.PRESET) {
            val cityName = storedLocation.mCityName
            val coordinate =
                cityRepository.findLocation(cityName) ?: return UserLocationUpdateError(
                    storedLocation, LocationErrorReason.NETWORK_ERROR, -1
                )
            val location =
                IdokepLocation(
                    coordinate.latitude,
                    coordinate.longitude,
                    cityName,
                    LocationSource.PRESET
                )
            storedLocationRepository.storeLocation(location)
            localSource.insertLocation(
                LocationEntity(
                    0,
                    coordinate.latitude,
                    coordinate.longitude,
                    cityName,
                    LocationSource.PRESET
                )
            )
            result = UserLocationUpdateSuccess(location)
        } else {
            // Any other source follows the device: errors are passed on with their reason and
            // client code.
            when (val current = getDeviceLocation(false)) {
                is UserCurrentLocationError -> {
                    result = UserLocationUpdateError(
                        storedLocation,
                        current.errorReason,
                        current.playServicesCode
                    )
                }
                else -> {
                    // A nearby fix counts as success with the stored location as it is, without a
                    // network call.
                    if (isNearby(current.geoPosition, storedLocation))
                        result = UserLocationUpdateSuccess(storedLocation)
                    else {
                        // Any Throwable from the lookup or the saves becomes a NETWORK_ERROR.
                        // Because the saves come after the lookup, a failed lookup leaves both
                        // stores as they were.
                        result = try {
                            val estimateCity = callCatching(errorReporter) {
                                (cityRemoteDataSource.b_3 as CityApi).closestCity(ClosestCityRequest(current.geoPosition.latitude, current.geoPosition.longitude))
                            }
                            val location =
                                IdokepLocation(
                                    current.geoPosition.latitude,
                                    current.geoPosition.longitude,
                                    estimateCity.city,
                                    LocationSource.BY_LOCATION
                                )
                            storedLocationRepository.updateLocation(location)
                            localSource.insertLocation(location.toEntity())
                            UserLocationUpdateSuccess(location)
                        } catch (e: Throwable) {
                            UserLocationUpdateError(storedLocation, LocationErrorReason.NETWORK_ERROR, -1)
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * LOCATION_DELTA is in degrees and is used by isNearby as the largest difference allowed on
     * each axis.
     */
    private companion object {
        // Largest coordinate difference still treated as the stored place
        const val LOCATION_DELTA = 0.0075f
    }
}
