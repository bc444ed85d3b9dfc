/*
 * Declares suspending access to the device's location and to the location service's status and
 * connection.
 */
package hu.gallaren.idokep.common.location

import android.location.Location

import kotlinx.coroutines.runBlocking

interface GpsLocationProvider {
    suspend fun getCurrentLocation(): Location?
    suspend fun getLastLocation(): Location?
    suspend fun isLocationServiceAvailable(): Boolean
    /**
     * Blocks the calling thread until the suspending availability check returns, for callers
     * outside a coroutine.
     */
    fun isLocationServiceAvailableSync(): Boolean = runBlocking { isLocationServiceAvailable() }
    suspend fun connectToTheLocationClient(): LocationError?
}
