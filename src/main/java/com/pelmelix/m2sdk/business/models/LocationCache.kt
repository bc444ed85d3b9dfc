package com.pelmelix.m2sdk.business.models

import android.location.Location

/**
 * Last location cache. This struct is designed to store a cached location along with the
 * time that we last check the location. Currently, this is using a window of 1000ms for the
 * cache.
 *
 */
class LocationCache(val location: Location) {
    /**
     * Set on construction; callers may reset it to extend validity.
     */
    var cachedTime: Long = System.currentTimeMillis()

    companion object {
        const val NETWORK = "NETWORK"
        const val GPS = "GPS"
        const val FUSED = "FUSED"
        const val LISTENER = "LISTENER"
        const val LISTENER_FUSED = "LISTENER_FUSED"
        const val GOOGLE = "GOOGLE"
        /**
         * Check to see if the cache if still valid. If the last time we check was too long serve
         * up a new one.
         */
        fun isCacheValid(cache: LocationCache?): Boolean {
            // A missing cache is never valid.
            cache ?: return false
            val currentTime = System.currentTimeMillis()
            // Valid for under 1000 ms, e.g. cachedTime 5000 stays valid through 5999.
            if (currentTime - cache.cachedTime < 1000) {
                return true
            }
            return false
        }
    }
}
