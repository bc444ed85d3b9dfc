package hu.gallaren.idokep.data.repository.advert

import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import com.google.android.exoplayer2.extractor.g
import com.google.android.gms.measurement.internal.x
import com.google.android.material.bottomsheet.c
import com.google.android.material.snackbar.d
import com.google.android.play.core.hsdp.service.q
import hu.gallaren.idokep.common.advert.AdvertType
import hu.gallaren.idokep.common.location.SelectedLocationHandler
import hu.gallaren.idokep.data.local.database.advert.AdvertRuleDao_Impl
import hu.gallaren.idokep.data.local.database.advert.SuspendDispatchLambda
import hu.gallaren.idokep.data.local.database.advert.entity.AdvertEntity
import hu.gallaren.idokep.data.local.database.advert.entity.AdvertRuleEntity
import hu.gallaren.idokep.data.local.database.advert.entity.AdvertWithRules
import hu.gallaren.idokep.data.local.database.cache.model.CacheItemEntity
import hu.gallaren.idokep.data.local.database.cache.model.CacheType
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherWithAlert
import hu.gallaren.idokep.data.remote.data.advert.AdvertApi
import hu.gallaren.idokep.data.remote.data.advert.model.AdvertResponse
import hu.gallaren.idokep.data.repository.NetworkUsage
import hu.gallaren.idokep.data.repository.advert.domain.Advert
import hu.gallaren.idokep.data.repository.advert.domain.ClothesAdvert
import hu.gallaren.idokep.data.repository.advert.domain.DefaultAdvert
import hu.gallaren.idokep.data.repository.advert.domain.ZoomAdvert
import hu.gallaren.idokep.data.repository.advert.mapper.AdvertMapper2
import hu.gallaren.idokep.data.repository.advert.mapper.AdvertSelectLambda
import hu.gallaren.idokep.data.repository.advert.mapper.ResponseMappingLambda
import hu.gallaren.idokep.data.repository.util.CacheDuration
import hu.gallaren.idokepv3.databinding.ActivityBinding
import hu.gallaren.idokepv3.utils.ErrorReporter
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * cacheDuration, appIdMigrator, cacheStore and errorReporter only reach BaseAdvertRepository;
 * advertCleaner is passed up and also kept, and selectedLocationHandler is used only while init
 * builds the flow.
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
) : BaseAdvertRepository(cacheDuration, advertCleaner, appIdMigrator, cacheStore, errorReporter) {

    override fun getCacheDao() = NetworkUsage.EVERY_NETWORK

    override fun buildCacheKey() = CacheType.ADVERT

    // Emits again whenever the stored adverts or the selected location change; the last value is
    // replayed and the upstream is kept alive for one minute after the last subscriber leaves.
    val advertFlow: SharedFlow<List<Advert>>

    /**
     * Nothing is queried at construction: createFlow and combine are cold, and WhileSubscribed
     * starts the upstream only when advertFlow gets its first collector.
     */
    init {
        val advertDao = database2.b_3 as AdvertRuleDao_Impl
        // A committed write to the advertRule or advert table re-runs the passed block and emits
        // its new result.
        val storedAdverts = createFlow(
            advertDao.database,
            true,
            arrayOf("advertRule", "advert"),
            androidx.compose.ui.scrollcapture.d(advertDao, 21)
        )
        // The selected location's local weather is a second source, so a location or sky change
        // re-emits even when the stored adverts stay the same.
        val skyCodeFlow = selectedLocationHandler.getSelectedLocation().transformLatest<_, Any?> { location ->
            emitAll(sheet.j(location.mCityName, binding.getLanguage()))
        }
        // combine emits only after both sources have emitted once, so no adverts appear until the
        // weather flow yields a value; a null weather row or null localWeather gives a null
        // skyCode.
        advertFlow = combine(storedAdverts, skyCodeFlow) { adverts, weather ->
            toDomainAdverts(adverts as List<AdvertWithRules>, (weather as LocalWeatherWithAlert?)?.localWeather?.skyCode)
        }.shareIn(GlobalScope, SharingStarted.WhileSubscribed(1.minutes.inWholeMilliseconds), 1)
    }

    /**
     * Returns null when the read yields no AdvertEntity rows; otherwise only the first row's
     * cacheId is used and any other rows are ignored. key is unused.
     */
    suspend fun loadLocalAdverts(key: Nothing?): Any? {
        val advertDao = database2.b_3 as AdvertRuleDao_Impl
        val adverts =
            performSuspending(advertDao.database, true, false, androidx.work.impl.model.h(advertDao, 8)) as List<AdvertEntity>
        if (adverts.isEmpty()) {
            return null
        }
        val entity = adverts.first()
        return advertCleaner.j(entity.cacheId)
    }

    /**
     * data is ignored; a non-null result of another type would throw ClassCastException on this
     * cast.
     */
    override suspend fun fetchResponse(data: Any?) = loadLocalAdverts(null) as CacheItemEntity?

    override suspend fun requestRemote(data: Any?, forceRefresh: Boolean): Response<AdvertResponse> =
        (remoteService.b_3 as AdvertApi).fetchAdvert()

    /**
     * entityId is passed on as the cacheId given to the response mapping; a requestResult that is
     * not an AdvertResponse throws on the cast.
     */
    override suspend fun onCacheUpdated(
        requestResult: Any,
        data: Any?,
        entityId: Long
    ) = storeAdvertResponse(requestResult as AdvertResponse, null, entityId)

    /**
     * Mapping runs on Dispatchers.Default, and only then is the DAO write done in one transaction,
     * so the Room flow sees the whole set change at once.
     */
    suspend fun storeAdvertResponse(
        response: AdvertResponse?,
        key: Nothing?,
        cacheId: Long
    ) {
        val advertEntities = withContext(Dispatchers.Default, ResponseMappingLambda(responseMapper, response, cacheId, 0))
        val advertDao = database2.b_3 as AdvertRuleDao_Impl
        performInTransactionSuspending(advertDao.database, SuspendDispatchLambda(advertDao, advertEntities, 0))
    }

    // Clothing, zoom and interstitial adverts get their own domain types; the slider map picks its weather
    // targeted variant by the sky code; every other type is a plain image advert.
    private suspend fun toDomainAdverts(adverts: List<AdvertWithRules>, skyCode: String?): List<Advert> = adverts.map { bundle ->
        val advert = bundle.advert
        val rules = AdvertMapper2.toDomainAdverts(advert.type, bundle.rules as List<AdvertRuleEntity>)
        when (advert.type) {
            // A null measureEnabled counts as false.
            AdvertType.CLOTHING -> ClothesAdvert(advert.av, advert.av2, advert.ct, rules, advert.measureEnabled ?: false)
            // Shared fields come from the generic mapping; null position or zoom values become 0f.
            AdvertType.ZOOM -> with(advertMapper.toDomainAdvert(advert, rules)) {
                ZoomAdvert(av, av2, ct, rules, isEnabled, imageNormal, imageLarge, imageHuge, advertUrl,
                    advert.xPosition ?: 0f, advert.yPosition ?: 0f, advert.zoomLevel ?: 0f)
            }
            // The interstitial: click url ct, image picked by size, shown for length seconds.
            AdvertType.INTERTISTIAL -> with(advertMapper.toDomainAdvert(advert, rules)) {
                // A null interval or length falls back to 0.
                DefaultAdvert(av, av2, ct, rules, isEnabled, imageNormal, imageLarge, imageHuge, advertUrl,
                    advert.interval ?: 0, advert.length ?: 0)
            }
            // Each SLIDER_MAP entry gets every SLIDER_MAP_WEATHER_DEPENDENT advert of the whole
            // list, and those rows are also mapped on their own by the else branch. Example: one
            // SLIDER_MAP and two weather dependent rows give three results, the first being what
            // AdvertSelectLambda returns for the sky code.
            AdvertType.SLIDER_MAP -> AdvertSelectLambda(ArrayList(adverts.map { it.advert }
                .filter { it.type == AdvertType.SLIDER_MAP_WEATHER_DEPENDENT }), advertMapper, bundle, skyCode).invoke()
            else -> advertMapper.toDomainAdvert(advert, rules)
        }
    }

}
