/*
 * Decides whether a cached remote response must be refreshed and, if so, requests it again, saves
 * a new cache entry with a validity window and passes the result on. Subclasses supply the stored
 * entry, the network usage policy, the remote request, the cache key and the handling of new data.
 * loadCachedResponse calls them in that order.
 */
package hu.gallaren.idokep.data.repository

import android.net.ConnectivityManager
import com.google.android.exoplayer2.extractor.g
import com.google.android.material.snackbar.d
import com.google.android.play.core.hsdp.service.q
import hu.gallaren.idokep.data.local.database.cache.model.CacheItemEntity
import hu.gallaren.idokep.data.local.database.cache.model.CacheType
import hu.gallaren.idokep.data.repository.util.CacheDuration
import hu.gallaren.idokepv3.utils.ErrorReporter
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

abstract class CachedRepository(
    private val cacheTimeUtils: CacheDuration,
    private val database: g,
    private val settings: d,
    private val clock: q,
    private val crashReporter: ErrorReporter
) {

    companion object {
        const val CACHE_CONTROL_HEADER = "Cache-Control"
    }

    suspend fun loadCachedResponse(data: Any? = null, forceRefresh: Boolean = false) {
        val cachedResponse = fetchResponse(data)
        // A refresh is needed when there is no entry, when validityTime is not after now (equal
        // counts as expired), or when forceRefresh is set.
        val invalidCache = cachedResponse == null ||
                !cachedResponse.validityTime.isAfter(ZonedDateTime.now()) || forceRefresh

        // A background check may tell to skip the remote refresh
        if (invalidCache && !withContext(Dispatchers.Default) { isRestricted(getCacheDao()) }) {
            // Only IllegalArgumentException is reported before being rethrown; other exceptions
            // propagate unreported.
            val response = try {
                requestRemote(data, forceRefresh)
            } catch (e: IllegalArgumentException) {
                crashReporter.report(e)
                throw e
            }
            // The timestamp is taken after the request returns, so the validity window counts from
            // the response's arrival.
            val remoteTimestamp = ZonedDateTime.now()
            // A null body throws IllegalStateException before anything is saved.
            val remoteData = checkNotNull(response.body())
            // Seconds taken from the Cache-Control header, or the default duration
            val validUntil = response.headers()[CACHE_CONTROL_HEADER]
                ?.split("=")
                ?.lastOrNull()
                ?.toLongOrNull()
                ?: CacheDuration.REFRESH_INTERVAL

            // Reusing the old id lets the entry replace the existing one, and 0L is used when
            // there is none. For example, "max-age=600" yields validity 600 seconds after
            // remoteTimestamp, while "no-cache" parses to no number and falls back to
            // REFRESH_INTERVAL.
            val cacheItemEntity = CacheItemEntity(
                cachedResponse?.id ?: 0L,
                buildCacheKey(),
                remoteTimestamp,
                remoteTimestamp.plusSeconds(validUntil)
            )
            val insertedId = database.save(cacheItemEntity)
            database.e(50)
            // This receives the id returned by save, not the id passed in.
            onCacheUpdated(remoteData, data, insertedId)
        }
    }

    // EVERY_NETWORK always allows the refresh, ONLY_WIFI only on an unmetered network, NEVER never
    private fun isRestricted(usage: NetworkUsage): Boolean = when (usage) {
        NetworkUsage.EVERY_NETWORK -> false
        NetworkUsage.ONLY_WIFI -> (settings.a_2 as ConnectivityManager).isActiveNetworkMetered
        NetworkUsage.NEVER -> true
    }

    abstract fun buildCacheKey(): CacheType

    abstract fun getCacheDao(): NetworkUsage

    abstract suspend fun fetchResponse(data: Any?): CacheItemEntity?

    abstract suspend fun requestRemote(data: Any?, forceRefresh: Boolean): Response<*>

    abstract suspend fun onCacheUpdated(requestResult: Any, data: Any?, entityId: Long)
}
