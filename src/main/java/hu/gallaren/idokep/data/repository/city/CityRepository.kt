/*
 * Resolves a city name to a GeoPosition by reading the local resolved_city_coordinate table first
 * and, only when no row matches, asking the remote city API. findLocation drives the lookup,
 * findCityEntity does the database read, and fetchAndCacheCity does the network call plus the
 * insert. A name resolved once can therefore be served later from the database. Failures other
 * than coroutine cancellation become a null result instead of an exception.
 */
package hu.gallaren.idokep.data.repository.city

import android.content.Context
import androidx.room.util.performSuspending
import androidx.work.impl.model.j
import androidx.work.impl.model.k
import hu.gallaren.idokep.common.crashlytics.callCatching
import hu.gallaren.idokep.common.location.GeoPosition
import hu.gallaren.idokep.data.local.database.city.dao.CityDaoImpl
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.local.database.city.entity.ResolvedCityCoordinateEntity
import hu.gallaren.idokep.data.remote.data.city.CityApi
import hu.gallaren.idokep.data.remote.data.city.model.CityLocationResolverRequest
import hu.gallaren.idokepv3.utils.ErrorReporter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CityRepository(
    val database: com.google.android.gms.measurement.internal.x,
    val remoteApi: com.google.android.material.bottomsheet.c,
    val preferences: IdokepPreferences,
    val context: Context,
    val crashReporter: ErrorReporter
) {
    suspend fun refreshCities() {
        withContext(Dispatchers.IO) {
        }
    }

    /**
     * A database hit returns before any network request is made. Null comes back only when neither
     * the stored rows nor the remote call give coordinates.
     */
    suspend fun findLocation(cityName: String): GeoPosition? {
        refreshCities()

        val result = withContext(Dispatchers.Default) {
            findCityEntity(cityName)
        }
        if (result != null) {
            return result
        }

        val storedResult = findCityEntity(cityName)
        if (storedResult != null) {
            return storedResult
        }

        return fetchAndCacheCity(cityName)
    }

    suspend fun findCityEntity(cityName: String): GeoPosition? {
        val dao = database.b_3 as CityDaoImpl
        // Read-only, outside a transaction: one row of resolved_city_coordinate by city name.
        val cityEntity = performSuspending(dao.database, true, false, k(cityName, 5.toByte())) as ResolvedCityCoordinateEntity?
        if (cityEntity != null) {
            return GeoPosition(cityEntity.latitude, cityEntity.longitude)
        }
        return null
    }

    suspend fun fetchAndCacheCity(cityName: String): GeoPosition? {
        return try {
            val response = callCatching(crashReporter) { (remoteApi.b_3 as CityApi).resolveCity(CityLocationResolverRequest(cityName)) }
            val city = response.city

            // A null city in the response means the name could not be resolved, so nothing is
            // cached.
            if (city != null) {
                val cityEntity = ResolvedCityCoordinateEntity(
                    city = cityName,
                    latitude = city.latitude,
                    longitude = city.longitude
                )

                val dao = database.b_3 as CityDaoImpl
                // The row is keyed by the name as requested, not by anything the server returned,
                // so a later lookup with the same string finds it. This call runs as a write
                // inside a transaction.
                performSuspending(dao.database, false, true, j(dao, cityEntity, 8.toByte()))

                GeoPosition(city.latitude, city.longitude)
            } else {
                null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure, from the request or from the insert, yields null, the same result
            // as an unknown city.
            null
        }
    }

    private companion object
}
