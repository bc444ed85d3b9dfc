package hu.gallaren.idokep.data.repository.advert

import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import com.google.android.exoplayer2.extractor.g
import com.google.android.gms.measurement.internal.x
import com.google.android.material.bottomsheet.c
import com.google.android.material.snackbar.d
import com.google.android.play.core.hsdp.service.q
import com.google.firebase.sessions.j1
import hu.gallaren.idokep.common.location.SelectedLocationHandler
import hu.gallaren.idokep.data.local.database.advert.AdvertRuleDao_Impl
import hu.gallaren.idokep.data.local.database.advert.SuspendDispatchLambda
import hu.gallaren.idokep.data.local.database.advert.entity.AdvertEntity
import hu.gallaren.idokep.data.local.database.cache.model.CacheType
import hu.gallaren.idokep.data.remote.data.advert.AdvertApi
import hu.gallaren.idokep.data.remote.data.advert.model.AdvertResponse
import hu.gallaren.idokep.data.repository.NetworkUsage
import hu.gallaren.idokep.data.repository.advert.mapper.AdvertMapper2
import hu.gallaren.idokep.data.repository.advert.mapper.ResponseMappingLambda
import hu.gallaren.idokep.data.repository.camera.CameraLocationFlow
import hu.gallaren.idokep.data.repository.util.CacheDuration
import hu.gallaren.idokepv3.databinding.ActivityBinding
import hu.gallaren.idokepv3.utils.ErrorReporter
import kotlin.collections.t
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.z
import kotlinx.coroutines.s0
import kotlinx.coroutines.withContext

/**
 * Advert repository whose cache entries are stored under CacheType.ADVERT; fetched responses are
 * mapped into advert rows, and reads go through those rows.
 */
class AdvertRepositoryImpl(
    cacheDuration: CacheDuration,
    val advertCleaner: g,
    appIdMigrator: d,
    cacheStore: q,
    val binding: ActivityBinding,
    val advertMapper: AdvertMapper2,
    val responseMapper: q,
    selectedLocationHandler: SelectedLocationHandler,
    val database2: x,
    val sheet: c,
    val remoteService: x,
    errorReporter: ErrorReporter,
) : BaseAdvertRepository<Nothing?, AdvertResponse>(cacheDuration, advertCleaner, appIdMigrator, cacheStore, errorReporter) {

    override val fetchPolicy = NetworkUsage.EVERY_NETWORK

    override val cacheType = CacheType.ADVERT

    // Emits again whenever the stored adverts or the selected location change; the last value is
    // replayed and the upstream is kept alive for one minute after the last subscriber leaves.
    val advertFlow: SharedFlow<*>

    init {
        val advertDao = database2.b_3 as AdvertRuleDao_Impl
        // Re-runs the query inside a transaction whenever either the advertRule or the advert
        // table changes, so rule edits also trigger a new emission.
        val advertsFlow = createFlow(
            advertDao.db,
            true,
            arrayOf("advertRule", "advert"),
            androidx.compose.ui.scrollcapture.d(advertDao, 21)
        )
        // The selected location is a second source, so a location change re-emits even when the
        // stored adverts stay the same.
        val locationFlow = LocationChangeFlow(z.a(selectedLocationHandler.selectedLocation, j1(null, this, 1)), 0)
        advertFlow = CameraLocationFlow(advertsFlow, locationFlow, AdvertCombiner(this, null), 1)
            .shareIn(GlobalScope, SharingStarted.WhileSubscribed(1.minutes.inWholeMilliseconds), 1)
    }

    suspend fun loadLocalAdverts(key: Nothing?): Any? {
        val advertDao = database2.b_3 as AdvertRuleDao_Impl
        val adverts: List<AdvertEntity> =
            performSuspending(advertDao.db, true, false, androidx.work.impl.model.h(advertDao, 8))
        // An empty table returns null, meaning there is no local response yet.
        if (adverts.isEmpty()) {
            return null
        }
        // The cached response is looked up by the cacheId of the row picked here, so all rows are
        // expected to share one cacheId.
        val entity = t.i0(adverts) as AdvertEntity
        return advertCleaner.j(entity.cacheId)
    }

    override suspend fun fetchResponse(key: Nothing?) = loadLocalAdverts(key)

    override suspend fun requestRemote(key: Nothing?, useDefault: Boolean) =
        (remoteService.b_3 as AdvertApi).fetchAdvert()

    override suspend fun onCacheUpdated(
        response: AdvertResponse?,
        key: Nothing?,
        cacheId: Long
    ) = storeAdvertResponse(response, key, cacheId)

    suspend fun storeAdvertResponse(
        response: AdvertResponse?,
        key: Nothing?,
        cacheId: Long
    ) {
        // Mapping runs before the transaction, so the transaction covers only the database write.
        val advertEntities = withContext(s0.a, ResponseMappingLambda(responseMapper, response, cacheId, null, 0))
        val advertDao = database2.b_3 as AdvertRuleDao_Impl
        // The write happens in one transaction, so advertFlow sees the new set only after it
        // commits, never a partial one.
        performInTransactionSuspending(advertDao.db, SuspendDispatchLambda(advertDao, advertEntities, null, 0))
    }

}
