/*
 * Computes the distance in meters between two fixed latitude/longitude points when the instance is
 * invoked.
 */
package hu.gallaren.idokep.common.distance

import android.location.Location

class DistanceCalculator(
    private val startLatitude: Double,
    private val startLongitude: Double,
    private val endLatitude: Double,
    private val endLongitude: Double,
) {
    operator fun invoke(): Float {
        // Only one slot is given, so distanceBetween writes the distance alone and no bearings.
        val results = FloatArray(1)
        Location.distanceBetween(
            startLatitude,
            startLongitude,
            endLatitude,
            endLongitude,
            results
        )
        return results[0]
    }
}
