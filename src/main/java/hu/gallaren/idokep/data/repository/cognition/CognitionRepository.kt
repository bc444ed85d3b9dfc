/*
 * Serves the cognition list through a cache-backed base repository. The base calls requestRemote
 * to send the key to the cognition API, then onCacheUpdated to map and store the reply, and
 * fetchResponse to read back what is stored. Stored entries are found by the user name in the
 * preferences, not by the request key, so a missing user name means no cached item.
 */
package hu.gallaren.idokep.data.repository.cognition

import androidx.room.util.performSuspending
import com.google.android.exoplayer2.extractor.g
import com.google.android.gms.measurement.internal.x
import com.google.android.material.bottomsheet.c
import com.google.android.material.snackbar.d
import com.google.android.play.core.hsdp.service.q
import hu.gallaren.idokep.data.remote.data.cognition.CognitionApi
import hu.gallaren.idokep.data.remote.data.cognition.model.CognitionListRequest
import hu.gallaren.idokep.data.remote.data.cognition.model.CognitionListResponse
import hu.gallaren.idokep.data.local.database.cache.model.CacheType
import hu.gallaren.idokep.data.local.database.cache.model.CacheItemEntity
import hu.gallaren.idokep.data.local.database.cognition.dao.CognitionDaoImpl
import hu.gallaren.idokep.data.local.database.cognition.entity.CognitionEntity
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.repository.util.CacheDuration
import hu.gallaren.idokep.data.repository.NetworkUsage
import hu.gallaren.idokepv3.utils.ErrorReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class CognitionRepository(
    cacheTimeUtils: CacheDuration,
    private val cleaner: g,
    settings: d,
    crashReporter: q,
    val localStore: d,
    private val remoteService: x,
    val cognitionMapper: g,
    val preferences: IdokepPreferences,
    private val scheduler: c,
    errorReporter: ErrorReporter
) : CognitionRepositoryBase(cacheTimeUtils, cleaner, settings, crashReporter, errorReporter) {

    override fun getCacheDao() = NetworkUsage.EVERY_NETWORK
    override fun buildCacheKey() = CacheType.COGNITION

    override suspend fun fetchResponse(data: Any?): CacheItemEntity? {
        return refreshCognition(data as String?)
    }

    override suspend fun requestRemote(data: Any?, forceRefresh: Boolean): Response<*> {
        val key = checkNotNull(data as String?)
        // When forceRefresh is true, "no-cache" is passed as the first argument; otherwise null is
        // passed.
        return (remoteService.b_3 as CognitionApi).fetchList(if (forceRefresh) "no-cache" else null, CognitionListRequest(key))
    }

    override suspend fun onCacheUpdated(requestResult: Any, data: Any?, entityId: Long) {
        storeResponse(requestResult as CognitionListResponse, data as String?, entityId)
    }

    // The cached list is looked up by the stored user id, not by the request key.
    suspend fun refreshCognition(request: String?): CacheItemEntity? {
        // With no stored user name there is nothing to look up, so the cache is treated as empty.
        val userId = preferences.userName ?: return null
        val dao = localStore.a_2 as CognitionDaoImpl
        val items = performSuspending(dao.database, true, false, androidx.work.impl.model.k(userId, dao, 6)) as List<CognitionEntity>
        if (items.isEmpty()) {
            return null
        }
        val first = items.first()
        // Only the first matching entity's cacheId is used; any further matches are ignored.
        return cleaner.j(first.cacheId)
    }

    suspend fun storeResponse(response: CognitionListResponse, request: String?, time: Long) {
        // Items for which the mapper returns null are left out of the stored list.
        val list = response.items.mapNotNull { item ->
            val key = checkNotNull(request)
            withContext(Dispatchers.Default) { cognitionMapper.a(key, item, time) }
        }
        // The latest item time plus one week goes to the scheduler; an empty list gives null, so
        // nothing is scheduled.
        val lastUpdate = list.maxOfOrNull { it.time }?.plusWeeks(1)
        lastUpdate?.let { scheduler.f(it) }
        // The request key must be non-null here even when the response has no items, or
        // checkNotNull throws IllegalStateException.
        localStore.k(list, checkNotNull(request))
    }
}
