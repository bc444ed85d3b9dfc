/*
 * Asks the remote city API for the city closest to a user location, built from that location's
 * latitude and longitude. The mode byte only chooses how those coordinates are read before the
 * request is sent.
 */
package hu.gallaren.idokep.data.repository.location

import hu.gallaren.idokep.data.remote.data.city.CityApi
import hu.gallaren.idokep.data.remote.data.city.model.ClosestCityRequest
import hu.gallaren.idokep.data.repository.location.model.UserCurrentLocation
import hu.gallaren.idokep.data.repository.location.model.UserCurrentLocationSuccess

internal class ClosestCityLambda(
    private val repository: LocationRepositoryImpl,
    private val position: UserCurrentLocation,
    private val mode: Byte
) {
    suspend fun invoke(): Any? {
        val latitude: Float
        val longitude: Float
        // Mode 1 reads the position of a successful location result.
        if (mode == 1.toByte()) {
            // This cast throws ClassCastException if mode 1 is paired with a position that is not
            // a UserCurrentLocationSuccess.
            val success = position as UserCurrentLocationSuccess
            latitude = success.geoPosition.latitude
            longitude = success.geoPosition.longitude
        } else {
            // Every mode other than 1 reads the coordinates from the base type without a cast.
            latitude = position.geoPosition.latitude
            longitude = position.geoPosition.longitude
        }
        // The API result is returned as Any?, so callers must cast it themselves.
        return (repository.cityRemoteDataSource.b_3 as CityApi)
            .closestCity(ClosestCityRequest(latitude, longitude))
    }
}
