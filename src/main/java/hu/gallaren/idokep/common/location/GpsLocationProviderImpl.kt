/*
 * Implements the location provider on Google Play services' fused location client, running each
 * call on the IO dispatcher and blocking there on the returned Task. Each method gets a new client
 * from the context rather than keeping one. Both availability methods first check that Play
 * services are usable, and connectToTheLocationClient also confirms the fused location API itself.
 */
package hu.gallaren.idokep.common.location

import android.content.Context
import android.location.Location

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority.PRIORITY_BALANCED_POWER_ACCURACY
import com.google.android.gms.tasks.Tasks

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GpsLocationProviderImpl(
    private val context: Context
) : GpsLocationProvider {

    // Returns null when the location client is available, otherwise the error describing why not.
    override suspend fun connectToTheLocationClient(): LocationError? = withContext(Dispatchers.IO) {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val availabilityCheck = googleApiAvailability.isGooglePlayServicesAvailable(context)
        if (availabilityCheck == ConnectionResult.SUCCESS) {
            val fusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(context)
            try {
                val availability = GoogleApiAvailability
                    .getInstance()
                    .checkApiAvailability(fusedLocationProviderClient)
                // If the availability task fails, Tasks.await throws and the catch below turns it
                // into code 0 with the exception's message, or an empty one.
                Tasks.await(availability)
                return@withContext null
            } catch (exception: Exception) {
                return@withContext LocationError(
                    errorCode = 0,
                    errorMessage = exception.message ?: ""
                )
            }
        } else {
            // The Play services result code, such as SERVICE_MISSING, is passed on unchanged as
            // the error code.
            return@withContext LocationError(
                errorCode = availabilityCheck,
                errorMessage = "Google services error"
            )
        }
    }

    override suspend fun getCurrentLocation(): Location? = withContext(Dispatchers.IO) {
        val fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(context)
        // The null cancellation token means the request cannot be cancelled from here.
        val locationResult = fusedLocationProviderClient.getCurrentLocation(PRIORITY_BALANCED_POWER_ACCURACY, null)
        // Waits at most one minute. A timeout or a failed task throws out of this method, while a
        // task that finds no fix returns null.
        Tasks.await(locationResult, 1, TimeUnit.MINUTES)
    }

    override suspend fun getLastLocation(): Location? = withContext(Dispatchers.IO) {
        val fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(context)
        val locationResult = fusedLocationProviderClient.lastLocation
        // lastLocation yields null when no fix is cached, and is subject to the same one-minute
        // limit.
        Tasks.await(locationResult, 1, TimeUnit.MINUTES)
    }

    override suspend fun isLocationServiceAvailable(): Boolean = withContext(Dispatchers.IO) {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val availabilityCheck = googleApiAvailability.isGooglePlayServicesAvailable(context)
        return@withContext (availabilityCheck == ConnectionResult.SUCCESS)
    }
}
