/*
 * Holds fetched transparent images in memory per URL and refetches through MapsApi once an entry
 * is older than fifteen minutes. A failed refetch keeps serving the old entry, but a failed first
 * fetch throws to the caller.
 */
package hu.gallaren.idokep.data.remote.data.maps

import hu.gallaren.idokep.data.remote.data.maps.model.TransparentImageApiResponse
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration.Companion.minutes

class MapsCache(
    val api: MapsApi
) {

    /**
     * Each value pairs a response with its fetch time in epoch milliseconds.
     */
    private val cache = mutableMapOf<String, Pair<TransparentImageApiResponse, Long>>()

    suspend fun loadImage(url: String): TransparentImageApiResponse {
        val cached = cache[url]
        val now = System.currentTimeMillis()
        if (cached != null) {
            val age = now - cached.second
            // Only entries strictly older than the limit refresh: stored at 0 and read at 16
            // minutes, the age is 960000, which exceeds 900000.
            if (age > CACHE_TTL_MILLIS) {
                // Fall back to the stale entry if refreshing fails
                return try {
                    val response = api.getTransparentImage(url)
                    cache[url] = Pair(response, System.currentTimeMillis())
                    response
                } catch (error: Exception) {
                    // Rethrown so that coroutine cancellation is not treated as a failed fetch.
                    if (error is CancellationException) throw error
                    cached.first
                }
            }
            return cached.first
        } else {
            val response = api.getTransparentImage(url)
            cache[url] = Pair(response, System.currentTimeMillis())
            return response
        }
    }

    private companion object {
        private val CACHE_TTL_MILLIS = 15.minutes.inWholeMilliseconds
    }

}
