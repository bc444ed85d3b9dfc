/*
 * Serves camera, international map, now-cast, temperature-station and weather-station data from
 * one CachedRepository subclass. The constructor used to build an instance fixes which kind it
 * serves. Each constructor puts its collaborators into four untyped slots whose meaning depends on
 * the variant, and every override and helper switches on the variant and casts the slots back.
 * requestRemote fetches a response, onCacheUpdated turns it into entities and stores them, and
 * fetchResponse finds the cache entry for what is stored. In the now-cast variant, fetchNowCast
 * records the coordinates it fetched for, and a later saveNowCast on the same instance reuses
 * them.
 */
@file:Suppress("UNCHECKED_CAST")

package hu.gallaren.idokep.data.repository.camera

import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.h
import androidx.work.impl.model.k
import com.google.android.gms.measurement.internal.x
import hu.gallaren.idokep.common.location.SelectedLocationHandler
import hu.gallaren.idokep.data.local.database.cache.model.CacheItemEntity
import hu.gallaren.idokep.data.local.database.cache.model.CacheType
import hu.gallaren.idokep.data.local.database.camera.dao.CameraDetailDaoImpl
import hu.gallaren.idokep.data.local.database.camera.model.CameraEntity
import hu.gallaren.idokep.data.local.database.maps.dao.MapRegionDaoImpl
import hu.gallaren.idokep.data.local.database.maps.entity.InternationalMapEntity
import hu.gallaren.idokep.data.local.database.nowcast.dao.NowCastDaoImpl
import hu.gallaren.idokep.data.local.database.nowcast.dao.NowCastLookup
import hu.gallaren.idokep.data.local.database.nowcast.model.NowCastEntity
import hu.gallaren.idokep.data.local.database.nowcast.model.NowCastProbabilityEntity
import hu.gallaren.idokep.data.local.database.temperatureStation.dao.TemperatureStationDaoImpl
import hu.gallaren.idokep.data.local.database.temperatureStation.model.TemperatureStationEntity
import hu.gallaren.idokep.data.local.database.temperatureStation.model.TemperatureStationDataEntity
import hu.gallaren.idokep.data.local.database.weatherStation.dao.WeatherStationDaoImpl
import hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationEntity
import hu.gallaren.idokep.data.remote.data.camera.CameraService
import hu.gallaren.idokep.data.remote.data.camera.model.CameraListResponse
import hu.gallaren.idokep.data.remote.data.camera.model.CameraResponse
import hu.gallaren.idokep.data.remote.data.maps.MapsCache
import hu.gallaren.idokep.data.remote.data.maps.model.InternationalMapsResponse
import hu.gallaren.idokep.data.remote.data.nowcast.NowCastRemoteDataSourceImpl
import hu.gallaren.idokep.data.remote.data.nowcast.model.NowCastApiRequest
import hu.gallaren.idokep.data.remote.data.temperatureStation.TemperatureStationApi
import hu.gallaren.idokep.data.remote.data.temperatureStation.model.TemperatureStationRequest
import hu.gallaren.idokep.data.remote.data.temperatureStation.model.TemperatureStationResponse
import hu.gallaren.idokep.data.remote.data.weatherStation.WeatherStationRepository
import hu.gallaren.idokep.data.remote.data.weatherStation.data.WeatherStationResponse
import hu.gallaren.idokep.data.repository.CachedRepository
import hu.gallaren.idokep.data.repository.NetworkUsage
import hu.gallaren.idokep.data.repository.camera.domain.Camera2
import hu.gallaren.idokep.data.repository.camera.mapper.CameraDomainMapper
import hu.gallaren.idokep.data.repository.maps.converter.MapConverterUtil
import hu.gallaren.idokep.data.repository.util.CacheDuration
import hu.gallaren.idokep.data.repository.weatherStation.mapper.WeatherStationMapper
import hu.gallaren.idokep.data.repository.weatherStation.mapper.WeatherStationValueMapper
import hu.gallaren.idokepv3.utils.ErrorReporter
import androidx.compose.foundation.gestures.buildTemperatureStation
import java.time.ZonedDateTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Cached repository serving one of five data sources, selected by [variant]:
 * 0 = camera list, 1 = international maps, 2 = now cast,
 * 3 = temperature station, 4 = weather station.
 */
class SourceRepository : CachedRepository {
    /**
     * Set once by a constructor to a value from 0 to 4. Every when below branches on it, and the
     * else branches take the highest variants (4, or 3 and 4), so each variant must reach the
     * branch whose casts match its slots.
     */
    val variant: Byte
    /**
     * Kept as well as passed to super, because the lookups below read cache entries from it with
     * j.
     */
    val cacheStore: com.google.android.exoplayer2.extractor.g
    /**
     * The four slots hold different types in each variant. Each cast in the methods must match
     * what the matching constructor stored, or it throws ClassCastException at run time, not at
     * compile time.
     */
    val firstDependency: Any
    val secondDependency: Any
    val thirdDependency: Any
    val fourthDependency: Any
    /**
     * Fixed per constructor, so two instances built with the same constructor return the same
     * cache key.
     */
    val storedCacheType: CacheType
    /**
     * Only fetchNowCast sets this, so it stays null in variants other than 2 and until the first
     * fetch.
     */
    private var nowCastEntityFactory: ((Long) -> NowCastEntity)? = null

    /**
     * Variant 0: first = cameraStore, second = mapperConfig, third = remoteHolder, fourth =
     * locationHandler. dataHolder is only handed to super.
     */
    constructor(
        repositoryUtil: CacheDuration,
        cacheStore: com.google.android.exoplayer2.extractor.g,
        dataHolder: com.google.android.material.snackbar.d,
        cameraStore: com.google.android.material.bottomsheet.c,
        mapperConfig: com.google.android.material.bottomnavigation.c,
        remoteHolder: com.google.android.material.snackbar.d,
        locationHandler: SelectedLocationHandler,
        coordinator: com.google.android.play.core.hsdp.service.q,
        appDispatcher: ErrorReporter
    ) : super(repositoryUtil, cacheStore, dataHolder, coordinator, appDispatcher) {
        variant = 0
        this.cacheStore = cacheStore
        firstDependency = cameraStore
        secondDependency = mapperConfig
        thirdDependency = remoteHolder
        fourthDependency = locationHandler
        storedCacheType = CacheType.CAMERA_LIST
    }

    /**
     * Variant 2: fourth holds the location handler, so the network usage goes into the third slot,
     * unlike the other variants.
     */
    constructor(
        repositoryUtil: CacheDuration,
        cacheStore: com.google.android.exoplayer2.extractor.g,
        dataHolder: com.google.android.material.snackbar.d,
        coordinator: com.google.android.play.core.hsdp.service.q,
        remoteDataSource: NowCastRemoteDataSourceImpl,
        nowCastStore: x,
        locationHandler: SelectedLocationHandler,
        mapperConfig: com.google.android.material.bottomnavigation.c,
        appDispatcher: ErrorReporter
    ) : super(repositoryUtil, cacheStore, dataHolder, coordinator, appDispatcher) {
        variant = 2
        this.cacheStore = cacheStore
        firstDependency = remoteDataSource
        secondDependency = nowCastStore
        fourthDependency = locationHandler
        thirdDependency = NetworkUsage.EVERY_NETWORK
        storedCacheType = CacheType.NOW_CAST
    }

    /**
     * Variant 1: first = mapsStore, second = MapsCache, third = converter, fourth = network usage.
     */
    constructor(
        repositoryUtil: CacheDuration,
        cacheStore: com.google.android.exoplayer2.extractor.g,
        dataHolder: com.google.android.material.snackbar.d,
        coordinator: com.google.android.play.core.hsdp.service.q,
        mapsStore: x,
        remoteDataSource: MapsCache,
        converter: MapConverterUtil,
        appDispatcher: ErrorReporter
    ) : super(repositoryUtil, cacheStore, dataHolder, coordinator, appDispatcher) {
        variant = 1
        this.cacheStore = cacheStore
        firstDependency = mapsStore
        secondDependency = remoteDataSource
        thirdDependency = converter
        fourthDependency = NetworkUsage.EVERY_NETWORK
        storedCacheType = CacheType.INTERNATIONAL_MAPS
    }

    /**
     * Variant 4: stationStore has the same type as dataHolder, so swapping the two arguments would
     * still compile but give wrong behaviour. first = mapper, second = remote source, third =
     * stationStore.
     */
    constructor(
        repositoryUtil: CacheDuration,
        cacheStore: com.google.android.exoplayer2.extractor.g,
        dataHolder: com.google.android.material.snackbar.d,
        coordinator: com.google.android.play.core.hsdp.service.q,
        mapper: WeatherStationValueMapper,
        remoteDataSource: WeatherStationRepository,
        stationStore: com.google.android.material.snackbar.d,
        appDispatcher: ErrorReporter
    ) : super(repositoryUtil, cacheStore, dataHolder, coordinator, appDispatcher) {
        variant = 4
        this.cacheStore = cacheStore
        firstDependency = mapper
        secondDependency = remoteDataSource
        thirdDependency = stationStore
        fourthDependency = NetworkUsage.EVERY_NETWORK
        storedCacheType = CacheType.WEATHER_STATION
    }

    /**
     * Variant 3: first = mapper, second = stationStore, third = remoteHolder, fourth = network
     * usage.
     */
    constructor(
        repositoryUtil: CacheDuration,
        cacheStore: com.google.android.exoplayer2.extractor.g,
        dataHolder: com.google.android.material.snackbar.d,
        coordinator: com.google.android.play.core.hsdp.service.q,
        mapper: com.google.android.exoplayer2.extractor.n,
        stationStore: com.google.android.material.bottomsheet.c,
        remoteHolder: x,
        appDispatcher: ErrorReporter
    ) : super(repositoryUtil, cacheStore, dataHolder, coordinator, appDispatcher) {
        variant = 3
        this.cacheStore = cacheStore
        firstDependency = mapper
        secondDependency = stationStore
        thirdDependency = remoteHolder
        fourthDependency = NetworkUsage.EVERY_NETWORK
        storedCacheType = CacheType.TEMPERATURE_STATION
    }

    override fun buildCacheKey(): CacheType = storedCacheType

    override suspend fun fetchResponse(param: Any?): CacheItemEntity? =
        when (variant.toInt()) {
            // Variants 0 to 2 take no parameter, so param must be null; any non-null value fails
            // the cast to Void?. Variants 3 and 4 need the station id as a String.
            0, 1, 2 -> getLatestCacheEntry(param as Void?)
            else -> getStationCacheEntry(param as String?)
        }

    /**
     * The slot holding the NetworkUsage differs by variant. Variant 0 has no such slot, so it
     * returns the constant. Variant 2 reads the third slot and the rest read the fourth. Whichever
     * path is taken, the result is EVERY_NETWORK.
     */
    override fun getCacheDao(): NetworkUsage =
        when (variant.toInt()) {
            0 -> NetworkUsage.EVERY_NETWORK
            2 -> thirdDependency as NetworkUsage
            else -> fourthDependency as NetworkUsage
        }

    override suspend fun requestRemote(param: Any?, force: Boolean): Response<*> =
        when (variant.toInt()) {
            // thirdDependency's a_2 must be a CameraService; otherwise the cast throws before any
            // request is made.
            0 -> ((thirdDependency as com.google.android.material.snackbar.d).a_2 as CameraService).fetchCameras()
            1 -> (secondDependency as MapsCache).api.getInternationalMaps()
            2 -> fetchNowCast(param as Void?, force)
            3 -> {
                // checkNotNull throws IllegalStateException for a null station id, so no request
                // is sent without one.
                val stationId = param as String?
                val remoteHolder = thirdDependency as x
                (remoteHolder.b_3 as TemperatureStationApi).submitMeasurement(TemperatureStationRequest(checkNotNull(stationId)))
            }
            else -> {
                val stationId = param as String?
                val remoteDataSource = secondDependency as WeatherStationRepository
                // Eight comma-separated field codes are sent as one string, in a single request.
                val paramsToFetch = "hom,p,szelirany,szelero,szellokes,rh,csap1,csap24"
                remoteDataSource.source.fetchStationMeasurements(checkNotNull(stationId), paramsToFetch)
            }
        }

    /**
     * Casts the response to the type that requestRemote of the same variant returned. For variants
     * 3 and 4, param carries the station id through to the save step.
     */
    override suspend fun onCacheUpdated(response: Any, param: Any?, timestamp: Long) {
        when (variant.toInt()) {
            // Each save receives the timestamp given here, which is stamped on the stored rows.
            0 -> saveCameraList(response as CameraListResponse, param as Void?, timestamp)
            1 -> saveInternationalMaps(response as InternationalMapsResponse, param as Void?, timestamp)
            // Because of type erasure, only the Map itself is checked at run time. Keys or values
            // of the wrong type fail later, when saveNowCast reads them.
            2 -> saveNowCast(response as Map<String, Int>, param as Void?, timestamp)
            // For the station variants, a null param fails in the save method's checkNotNull
            // before anything is written.
            3 -> saveTemperatureStation(response as TemperatureStationResponse, param as String?, timestamp)
            else -> saveWeatherStation(response as WeatherStationResponse, param as String?, timestamp)
        }
    }

    /** Loads the stored cameras mapped to domain models for the selected location. */
    suspend fun getCameras(): List<Camera2> {
        // The location is read once, so every camera's distance is measured from the same point,
        // even if the selection changes during mapping.
        val location = (fourthDependency as SelectedLocationHandler).getSelectedLocationSync()
        val cameraStore = firstDependency as com.google.android.material.bottomsheet.c
        val camerasWithConditions = loadCameraRows(cameraStore)
        // map is inline, so the suspending withContext inside it runs once per entity, in order.
        // This keeps the list order the same as the rows.
        val cameras = camerasWithConditions.map { entity ->
            val mapperConfig = secondDependency as com.google.android.material.bottomnavigation.c
            // Each mapping runs on the Default dispatcher, off the caller's thread.
            withContext(Dispatchers.Default) { CameraDomainMapper(entity, mapperConfig, location).map() }
        }
        // sortedBy returns a new list in ascending distance order. It is stable, so cameras at
        // equal distance keep their row order.
        return withContext(Dispatchers.Default) { cameras.sortedBy { it.distance } }
    }

    /**
     * The query runs read-only and outside a transaction. The unchecked cast assumes the block
     * yields camera rows.
     */
    private suspend fun loadCameraRows(cameraStore: com.google.android.material.bottomsheet.c): List<CameraEntity> =
        performSuspending((cameraStore.b_3 as CameraDetailDaoImpl).database, true, false, h(10.toByte())) as List<CameraEntity>

    /** Station variants: looks up the cache entry of the latest stored data of the given station. */
    suspend fun getStationCacheEntry(stationId: String?): CacheItemEntity? {
        // The else branch serves variant 4. A null station id fails checkNotNull in either branch
        // before any query.
        when (variant.toInt()) {
            3 -> {
                val stationStore = secondDependency as com.google.android.material.bottomsheet.c
                val dao = stationStore.b_3 as TemperatureStationDaoImpl
                // If no stored station matches the id, the function returns null without touching
                // the cache store.
                val station = performSuspending(dao.db, true, false, k(checkNotNull(stationId), 13.toByte()) as (SQLiteConnection) -> Any?)
                    as TemperatureStationEntity? ?: return null
                // The station row's cacheId ties the station to its cache entry, which is returned
                // as found.
                return cacheStore.j(station.cacheId)
            }
            else -> {
                val stationStore = thirdDependency as com.google.android.material.snackbar.d
                val dao = stationStore.a_2 as WeatherStationDaoImpl
                // Same pattern as the temperature branch, but using the weather-station DAO held
                // in the third slot.
                val weatherStation = performSuspending(dao.database, true, false, k(checkNotNull(stationId), 14.toByte()) as (SQLiteConnection) -> Any?)
                    as WeatherStationEntity? ?: return null
                return cacheStore.j(weatherStation.cacheId)
            }
        }
    }

    /** Parameterless variants: looks up the cache entry of the latest stored data. */
    suspend fun getLatestCacheEntry(param: Void?): CacheItemEntity? {
        // The else branch serves variant 2.
        when (variant.toInt()) {
            0 -> {
                val cameraStore = firstDependency as com.google.android.material.bottomsheet.c
                // Only the first camera row is used to find the cache id. An empty table yields
                // null.
                val cacheId = loadCameraRows(cameraStore).firstOrNull()?.cacheId
                    ?: return null
                return cacheStore.j(cacheId)
            }
            1 -> {
                val mapsStore = firstDependency as x
                // Read-only query outside a transaction. A null list and an empty list are both
                // treated as having no cache.
                val maps = performSuspending((mapsStore.b_3 as MapRegionDaoImpl).database, true, false, h(23.toByte()))
                    as List<InternationalMapEntity>?
                if (maps.isNullOrEmpty()) return null
                return cacheStore.j(maps.first().cacheId)
            }
            else -> {
                // The now-cast lookup is keyed on the currently selected coordinates. A location
                // with no stored now cast yields null, which the caller treats as having no cache.
                val location = (fourthDependency as SelectedLocationHandler).getSelectedLocationSync()
                val nowCastStore = secondDependency as x
                // NowCastLookup matches on latitude and longitude, so data saved for another
                // location is not returned here.
                val nowCast = performSuspending((nowCastStore.b_3 as NowCastDaoImpl).database, true, false, NowCastLookup(location.mLatitude, location.mLongitude))
                    ?: return null
                return cacheStore.j(nowCast.cacheId)
            }
        }
    }

    /**
     * Called through requestRemote in variant 2. param is unused, and force does not change the
     * request.
     */
    suspend fun fetchNowCast(param: Void?, force: Boolean): Response<*> {
        // The coordinates read here are kept, so the save step stores the response under the
        // location it was fetched for even if the selection changes in between.
        val location = (fourthDependency as SelectedLocationHandler).getSelectedLocationSync()
        // Only a factory is stored, not an entity, so the timestamp known at save time can be
        // filled in later. Each call replaces it, so a save uses the coordinates of the most
        // recent fetch.
        nowCastEntityFactory = { timestamp -> NowCastEntity(0L, location.mLatitude, location.mLongitude, timestamp) }
        val nowCastSource = firstDependency as NowCastRemoteDataSourceImpl
        // The request uses the same coordinates captured in the factory, so the fetched data and
        // the stored location match.
        val request = NowCastApiRequest(location.mLatitude, location.mLongitude)
        return nowCastSource.nowCastService.fetchNowCast(request)
    }

    /**
     * Runs the mapping on the Default dispatcher, then stores the whole list, which may be empty,
     * in one call.
     */
    suspend fun saveCameraList(response: CameraListResponse, param: Void?, timestamp: Long) {
        val cameraStore = firstDependency as com.google.android.material.bottomsheet.c
        // Every entity is stamped with the same timestamp, the one the cache entry was saved with.
        // Items without an id cannot be stored and are dropped.
        val entities = withContext(Dispatchers.Default) {
            // mapNotNull together with the labelled return drops rows that have no id. Missing
            // user, url or image become empty strings, and missing coordinates become 0f.
            response.items.mapNotNull { element ->
                val item = element as CameraResponse
                CameraEntity(
                    item.id ?: return@mapNotNull null, timestamp, item.user.orEmpty(), item.url.orEmpty(),
                    item.image.orEmpty(), item.latitude ?: 0f, item.longitude ?: 0f, item.title, item.imageLq,
                    item.orientation, item.timelapse, item.liveUrl, item.priority
                )
            }
        }
        cameraStore.s(entities)
    }

    /**
     * Each map item becomes an entity stamped with the save timestamp. The list is built off the
     * caller's thread.
     */
    suspend fun saveInternationalMaps(response: InternationalMapsResponse, param: Void?, timestamp: Long) {
        val mapsStore = firstDependency as x
        val items = response.items
        val entities = withContext(Dispatchers.Default) {
            // The item id is converted with toLong to fit the entity's key type.
            items.map { InternationalMapEntity(it.id.toLong(), timestamp, it.type, it.name, it.feed, it.info, it.tiles, it.preview) }
        }
        mapsStore.D(entities)
    }

    /**
     * Builds the station and its readings from the response, then writes them together.
     */
    suspend fun saveTemperatureStation(response: TemperatureStationResponse, param: String?, timestamp: Long) {
        val temperatureStationMapper = firstDependency as com.google.android.exoplayer2.extractor.n
        // A null station id throws IllegalStateException before any mapping or database write.
        val requestId = checkNotNull(param)
        val newData = withContext(Dispatchers.Default) {
            buildTemperatureStation(response, requestId, temperatureStationMapper, timestamp)
        }
        val stationStore = secondDependency as com.google.android.material.bottomsheet.c
        val dao = stationStore.b_3 as TemperatureStationDaoImpl
        // Station and readings are written in one transaction, so a failure leaves neither half
        // stored.
        performInTransactionSuspending(dao.db) { dao.insertStationAndReadings(newData.station, newData.data as List<TemperatureStationDataEntity>) }
    }

    /**
     * Unlike the other save methods, the mapping here runs on the caller's dispatcher rather than
     * on Default.
     */
    suspend fun saveWeatherStation(response: WeatherStationResponse, param: String?, timestamp: Long) {
        val weatherStationMapper = firstDependency as WeatherStationValueMapper
        val requestId = checkNotNull(param)
        val entity = WeatherStationMapper(weatherStationMapper, response, timestamp, requestId).map()
        val stationStore = thirdDependency as com.google.android.material.snackbar.d
        val dao = stationStore.a_2 as WeatherStationDaoImpl
        // Station and data are saved in one transaction.
        performInTransactionSuspending(dao.database) { dao.saveWithData(entity) }
    }

    suspend fun saveNowCast(response: Map<String, Int>, param: Void?, timestamp: Long) {
        val location = (fourthDependency as SelectedLocationHandler).getSelectedLocationSync()
        val latitude = location.mLatitude
        val longitude = location.mLongitude
        // If no fetch has run on this instance, the factory is null and the coordinates read just
        // above are used instead.
        val currentLocationEntity = nowCastEntityFactory?.invoke(timestamp) ?: NowCastEntity(0L, latitude, longitude, timestamp)
        // The keys are the times of the forecast steps, the values their probabilities.
        val data = withContext(Dispatchers.Default) {
            // Each key must be an ISO-8601 zoned date-time text, or ZonedDateTime.parse throws
            // DateTimeParseException and nothing is saved. Entries come out in the map's own
            // iteration order.
            response.map { (time, probability) -> NowCastProbabilityEntity(0L, 0L, ZonedDateTime.parse(time), probability) }
        }
        val nowCastStore = secondDependency as x
        val dao = nowCastStore.b_3 as NowCastDaoImpl
        // The parent entity and its probabilities are passed together and written in one
        // transaction.
        performInTransactionSuspending(dao.database) { dao.saveNowcast(currentLocationEntity, data) }
    }
}
