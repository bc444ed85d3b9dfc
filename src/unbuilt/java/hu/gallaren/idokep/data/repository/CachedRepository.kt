package hu.gallaren.idokep.data.repository

import com.google.android.exoplayer2.extractor.g
import com.google.android.material.snackbar.d
import com.google.android.play.core.hsdp.service.q
import hu.gallaren.idokep.common.crashlytics.CrashlyticsLogger
import hu.gallaren.idokep.data.local.database.cache.model.CacheItemEntity
import hu.gallaren.idokep.data.local.database.cache.model.CacheType
import hu.gallaren.idokep.data.repository.util.CacheDuration
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

abstract class CachedRepository(
    private val cacheTimeUtils: CacheDuration,
    private val database: g,
    private val settings: d,
    private val clock: q,
    private val crashReporter: CrashlyticsLogger
) {

    companion object {
        const val CACHE_CONTROL_HEADER = "Cache-Control"
    }

    /**
     * Refreshes only when the cache is missing, expired or forced, and the restriction check
     * allows it. Otherwise it returns without touching the cache.
     */
    suspend fun loadCachedResponse(forceRefresh: Boolean = false, data: Any? = null) {
        val cachedResponse = fetchResponse(data)
        val invalidCache = cachedResponse == null ||
                !cachedResponse.validityTime.isAfter(ZonedDateTime.now()) || forceRefresh

        // A background check may tell to skip the remote refresh
        if (invalidCache && !withContext(Dispatchers.Default) { getCacheDao().isRestricted() }) {
            // Only IllegalArgumentException is reported before being rethrown. Other failures
            // propagate unreported, and nothing is saved in either case.
            val response = try {
                requestRemote(data, forceRefresh)
            } catch (e: IllegalArgumentException) {
                crashReporter.report(e)
                throw e
            }
            // Validity counts from when the response arrived. A header of "max-age=3600" gives
            // 3600 seconds, while "no-cache" or "max-age=60, private" fail to parse and fall back
            // to the default.
            val remoteTimestamp = ZonedDateTime.now()
            val remoteData = checkNotNull(response.body())
            // Seconds taken from the Cache-Control header, or the default duration
            val validUntil = response.headers()[CACHE_CONTROL_HEADER]
                ?.split("=")
                ?.lastOrNull()
                ?.toLongOrNull()
                ?: CacheDuration.DEFAULT_DURATION_MINUTE

            // Reuses the existing entry's id, or 0 when nothing was cached.
            val cacheItemEntity = CacheItemEntity(
                id = cachedResponse?.id ?: 0L,
                type = buildCacheKey(),
                timestamp = remoteTimestamp,
                validityTime = remoteTimestamp.plusSeconds(validUntil)
            )
            val insertedId = database.b_3.save(cacheItemEntity)
            database.e(50)
            onCacheUpdated(remoteData, data, insertedId)
        }
    }

    abstract fun buildCacheKey(): CacheType

    abstract fun getCacheDao(): NetworkUsage

    abstract suspend fun fetchResponse(data: Any?): CacheItemEntity?

    abstract suspend fun requestRemote(data: Any?, forceRefresh: Boolean): Response<*>

    abstract suspend fun onCacheUpdated(requestResult: Any, data: Any?, entityId: Long)
}
