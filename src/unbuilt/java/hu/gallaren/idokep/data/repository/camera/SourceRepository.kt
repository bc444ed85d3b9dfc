package hu.gallaren.idokep.data.repository.camera

import com.google.android.gms.measurement.internal.x

import hu.gallaren.idokep.common.location.SelectedLocationHandler
import hu.gallaren.idokep.data.local.database.cache.model.CacheType
import hu.gallaren.idokep.data.local.database.camera.dao.CameraDao
import hu.gallaren.idokep.data.local.database.maps.dao.InternationalMapsDao
import hu.gallaren.idokep.data.local.database.nowcast.dao.NowCastDao
import hu.gallaren.idokep.data.local.database.temperatureStation.dao.TemperatureStationDao
import hu.gallaren.idokep.data.local.database.weatherStation.dao.WeatherStationDao
import hu.gallaren.idokep.data.remote.data.camera.CameraRemoteDataSource
import hu.gallaren.idokep.data.remote.data.camera.model.CameraListResponse
import hu.gallaren.idokep.data.remote.data.maps.InternationalMapsRemoteDataSource
import hu.gallaren.idokep.data.remote.data.maps.model.InternationalMapsResponse
import hu.gallaren.idokep.data.remote.data.nowcast.NowCastRemoteDataSource
import hu.gallaren.idokep.data.remote.data.nowcast.model.NowCastApiRequest
import hu.gallaren.idokep.data.remote.data.temperatureStation.TemperatureStationRemoteDataSource
import hu.gallaren.idokep.data.remote.data.temperatureStation.model.TemperatureStationRequest
import hu.gallaren.idokep.data.remote.data.temperatureStation.model.TemperatureStationResponse
import hu.gallaren.idokep.data.remote.data.weatherStation.WeatherStationRemoteDataSource
import hu.gallaren.idokep.data.remote.data.weatherStation.data.WeatherStationResponse
import hu.gallaren.idokep.data.repository.CachedRepository
import hu.gallaren.idokep.data.repository.NetworkUsage
import hu.gallaren.idokep.data.repository.camera.domain.Camera2
import hu.gallaren.idokep.data.repository.camera.mapper.toCameraEntities
import hu.gallaren.idokep.data.repository.camera.mapper.toDomainModel
import hu.gallaren.idokep.data.repository.maps.converter.InternationalMapsConverter
import hu.gallaren.idokep.data.repository.maps.converter.toMapEntities
import hu.gallaren.idokep.data.repository.nowcast.mapper.createNowCastEntity
import hu.gallaren.idokep.data.repository.nowcast.mapper.toNowCastEntities
import hu.gallaren.idokep.data.repository.temperatureStation.mapper.toEntity
import hu.gallaren.idokep.data.repository.util.RepositoryUtil
import hu.gallaren.idokep.data.repository.weatherStation.mapper.WeatherStationMapper
import hu.gallaren.idokepv3.utils.AppDispatcher

import kotlinx.coroutines.s0
import kotlinx.coroutines.withContext

/**
 * Cached repository serving one of five data sources, selected by [variant]:
 * 0 = camera list, 1 = international maps, 2 = now cast,
 * 3 = temperature station, 4 = weather station.
 */
class SourceRepository : CachedRepository<Any?, Any?> {
    val variant: Byte
    val cacheStore: com.google.android.exoplayer2.extractor.g
    /**
     * The four dependency slots have no fixed type. Each constructor decides what goes in which
     * slot, and every cast below relies on that layout. Moving a constructor argument to another
     * slot turns into a ClassCastException at run time, not a compile error.
     */
    val firstDependency: Any
    val secondDependency: Any
    val thirdDependency: Any
    val fourthDependency: Any
    val storedCacheType: CacheType

    constructor(
        repositoryUtil: RepositoryUtil,
        cacheStore: com.google.android.exoplayer2.extractor.g,
        dataHolder: com.google.android.material.snackbar.d,
        cameraStore: com.google.android.material.bottomsheet.c,
        mapperConfig: com.google.android.material.bottomnavigation.c,
        remoteHolder: com.google.android.material.snackbar.d,
        locationHandler: SelectedLocationHandler,
        coordinator: com.google.android.play.core.hsdp.service.q,
        appDispatcher: AppDispatcher
    ) : super(repositoryUtil, cacheStore, dataHolder, coordinator, appDispatcher) {
        variant = 0
        this.cacheStore = cacheStore
        firstDependency = cameraStore
        secondDependency = mapperConfig
        thirdDependency = remoteHolder
        fourthDependency = locationHandler
        storedCacheType = CacheType.CAMERA_LIST
    }

    constructor(
        repositoryUtil: RepositoryUtil,
        cacheStore: com.google.android.exoplayer2.extractor.g,
        dataHolder: com.google.android.material.snackbar.d,
        coordinator: com.google.android.play.core.hsdp.service.q,
        remoteDataSource: NowCastRemoteDataSource,
        nowCastStore: x,
        locationHandler: SelectedLocationHandler,
        mapperConfig: com.google.android.material.bottomnavigation.c,
        appDispatcher: AppDispatcher
    ) : super(repositoryUtil, cacheStore, dataHolder, coordinator, appDispatcher) {
        variant = 2
        this.cacheStore = cacheStore
        firstDependency = remoteDataSource
        secondDependency = nowCastStore
        fourthDependency = locationHandler
        // The now cast variant keeps its network usage in the third slot because its fourth slot
        // holds the location handler. networkUsage() reads it from there.
        thirdDependency = NetworkUsage.EVERY_NETWORK
        storedCacheType = CacheType.NOW_CAST
    }

    constructor(
        repositoryUtil: RepositoryUtil,
        cacheStore: com.google.android.exoplayer2.extractor.g,
        dataHolder: com.google.android.material.snackbar.d,
        coordinator: com.google.android.play.core.hsdp.service.q,
        mapsStore: x,
        remoteDataSource: InternationalMapsRemoteDataSource,
        converter: InternationalMapsConverter,
        appDispatcher: AppDispatcher
    ) : super(repositoryUtil, cacheStore, dataHolder, coordinator, appDispatcher) {
        variant = 1
        this.cacheStore = cacheStore
        firstDependency = mapsStore
        secondDependency = remoteDataSource
        thirdDependency = converter
        fourthDependency = NetworkUsage.EVERY_NETWORK
        storedCacheType = CacheType.INTERNATIONAL_MAPS
    }

    constructor(
        repositoryUtil: RepositoryUtil,
        cacheStore: com.google.android.exoplayer2.extractor.g,
        dataHolder: com.google.android.material.snackbar.d,
        coordinator: com.google.android.play.core.hsdp.service.q,
        mapper: WeatherStationMapper,
        remoteDataSource: WeatherStationRemoteDataSource,
        stationStore: com.google.android.material.snackbar.d,
        appDispatcher: AppDispatcher
    ) : super(repositoryUtil, cacheStore, dataHolder, coordinator, appDispatcher) {
        variant = 4
        this.cacheStore = cacheStore
        firstDependency = mapper
        secondDependency = remoteDataSource
        thirdDependency = stationStore
        fourthDependency = NetworkUsage.EVERY_NETWORK
        storedCacheType = CacheType.WEATHER_STATION
    }

    constructor(
        repositoryUtil: RepositoryUtil,
        cacheStore: com.google.android.exoplayer2.extractor.g,
        dataHolder: com.google.android.material.snackbar.d,
        coordinator: com.google.android.play.core.hsdp.service.q,
        mapper: com.google.android.exoplayer2.extractor.n,
        stationStore: com.google.android.material.bottomsheet.c,
        remoteHolder: x,
        appDispatcher: AppDispatcher
    ) : super(repositoryUtil, cacheStore, dataHolder, coordinator, appDispatcher) {
        variant = 3
        this.cacheStore = cacheStore
        firstDependency = mapper
        secondDependency = stationStore
        thirdDependency = remoteHolder
        fourthDependency = NetworkUsage.EVERY_NETWORK
        storedCacheType = CacheType.TEMPERATURE_STATION
    }

    override fun cacheType(): CacheType = storedCacheType

    override suspend fun getCacheEntry(param: Any?): Any? =
        when (variant.toInt()) {
            // Variants 0 to 2 take no parameter. The station variants take the station id as a
            // String.
            0, 1, 2 -> getLatestCacheEntry(param as Void?)
            else -> getStationCacheEntry(param as String?)
        }

    override fun networkUsage(): NetworkUsage =
        when (variant.toInt()) {
            // The camera variant keeps the location handler in the fourth slot, so its network
            // usage is returned directly instead of being cast from a slot.
            0 -> NetworkUsage.EVERY_NETWORK
            2 -> thirdDependency as NetworkUsage
            else -> fourthDependency as NetworkUsage
        }

    override suspend fun fetch(param: Any?, force: Boolean): Any? =
        when (variant.toInt()) {
            0 -> ((thirdDependency as com.google.android.material.snackbar.d).a_2 as CameraRemoteDataSource).getCameraList()
            1 -> (secondDependency as InternationalMapsRemoteDataSource).api.getInternationalMaps()
            2 -> fetchNowCast(param as Void?, force)
            3 -> {
                // A null station id fails here with IllegalStateException before any request is
                // made.
                val stationId = param as String?
                val remoteHolder = thirdDependency as x
                (remoteHolder.b_3 as TemperatureStationRemoteDataSource).getLatest(TemperatureStationRequest(checkNotNull(stationId)))
            }
            else -> {
                val stationId = param as String?
                val remoteDataSource = secondDependency as WeatherStationRemoteDataSource
                // A fixed comma-separated list of field names, sent unchanged with every request.
                val paramsToFetch = "hom,p,szelirany,szelero,szellokes,rh,csap1,csap24"
                remoteDataSource.api.getLatest(checkNotNull(stationId), paramsToFetch)
            }
        }

    @Suppress("UNCHECKED_CAST")
    override suspend fun save(response: Any?, param: Any?, timestamp: Long) {
        when (variant.toInt()) {
            0 -> saveCameraList(response as CameraListResponse, param as Void?, timestamp)
            1 -> saveInternationalMaps(response as InternationalMapsResponse, param as Void?, timestamp)
            // Because of type erasure, only the Map itself is checked at run time. Keys or values
            // of the wrong type fail later, when toNowCastEntities reads them.
            2 -> saveNowCast(response as Map<String, List<String>>, param as Void?, timestamp)
            3 -> saveTemperatureStation(response as TemperatureStationResponse, param as String?, timestamp)
            else -> saveWeatherStation(response as WeatherStationResponse, param as String?, timestamp)
        }
    }

    /** Loads the stored cameras mapped to domain models for the selected location. */
    suspend fun getCameras(): List<Camera2> {
        // The location is read once, so every camera is mapped against the same position even if
        // the selection changes during the loop.
        val location = (fourthDependency as SelectedLocationHandler).getSelectedLocationSync()
        val cameraStore = firstDependency as com.google.android.material.bottomsheet.c
        val camerasWithConditions = (cameraStore.b_3 as CameraDao).getAllWithWeatherConditions()
        val cameras = camerasWithConditions.map { entity ->
            val mapperConfig = secondDependency as com.google.android.material.bottomnavigation.c
            withContext(s0.a) { entity.toDomainModel(mapperConfig, location) }
        }
        // Sorting happens after mapping because distance only exists on the domain model. The
        // result is ascending, nearest first.
        return withContext(s0.a) { cameras.sortedBy { it.distance } }
    }

    /** Station variants: looks up the cache entry of the latest stored data of the given station. */
    suspend fun getStationCacheEntry(stationId: String?): Any? {
        when (variant.toInt()) {
            3 -> {
                val stationStore = secondDependency as com.google.android.material.bottomsheet.c
                // No stored row for this station yields null rather than an exception. A null
                // stationId still throws.
                val station = (stationStore.b_3 as TemperatureStationDao).getLatestById(checkNotNull(stationId))
                    ?: return null
                return cacheStore.j(station.cacheId)
            }
            else -> {
                val stationStore = thirdDependency as com.google.android.material.snackbar.d
                val weatherStation = (stationStore.a_2 as WeatherStationDao).getLatestById(checkNotNull(stationId))
                    ?: return null
                return cacheStore.j(weatherStation.cacheId)
            }
        }
    }

    /** Parameterless variants: looks up the cache entry of the latest stored data. */
    suspend fun getLatestCacheEntry(param: Void?): Any? {
        when (variant.toInt()) {
            0 -> {
                val cameraStore = firstDependency as com.google.android.material.bottomsheet.c
                // The first row's cacheId stands in for the whole stored list. An empty table
                // yields null.
                val cacheId = (cameraStore.b_3 as CameraDao).getAllWithWeatherConditions().firstOrNull()?.cacheId
                    ?: return null
                return cacheStore.j(cacheId)
            }
            1 -> {
                val mapsStore = firstDependency as x
                val maps = (mapsStore.b_3 as InternationalMapsDao).getLatest()
                // Both a null result and an empty list count as having nothing cached.
                if (maps.isNullOrEmpty()) return null
                return cacheStore.j(maps.first().cacheId)
            }
            else -> {
                // The lookup is keyed by the currently selected coordinates. After the selection
                // changes, data saved for the old coordinates is not found here and null is
                // returned.
                val location = (fourthDependency as SelectedLocationHandler).getSelectedLocationSync()
                val nowCastStore = secondDependency as x
                val nowCast = (nowCastStore.b_3 as NowCastDao).getForLocation(location.mLatitude, location.mLongitude)
                    ?: return null
                return cacheStore.j(nowCast.cacheId)
            }
        }
    }

    suspend fun fetchNowCast(param: Void?, force: Boolean): Any? {
        // Fetch, save and cache lookup each read the selected location on their own. If it changes
        // between fetch and save, the response is stored under the newer coordinates.
        val location = (fourthDependency as SelectedLocationHandler).getSelectedLocationSync()
        val nowCastSource = firstDependency as NowCastRemoteDataSource
        val request = NowCastApiRequest(location.mLatitude, location.mLongitude)
        return nowCastSource.api.fetchNowcast(request)
    }

    suspend fun saveCameraList(response: CameraListResponse, param: Void?, timestamp: Long) {
        val cameraStore = firstDependency as com.google.android.material.bottomsheet.c
        // Every entity is stamped with the same timestamp, the one the cache entry was saved with.
        val entities = withContext(s0.a) { response.toCameraEntities(timestamp) }
        cameraStore.s(entities)
    }

    suspend fun saveInternationalMaps(response: InternationalMapsResponse, param: Void?, timestamp: Long) {
        val mapsStore = firstDependency as x
        val items = response.items
        val entities = withContext(s0.a) { items.toMapEntities(timestamp) }
        mapsStore.D(entities)
    }

    suspend fun saveTemperatureStation(response: TemperatureStationResponse, param: String?, timestamp: Long) {
        val temperatureStationMapper = firstDependency as com.google.android.exoplayer2.extractor.n
        // Save requires the station id that fetch used. A null id throws here before anything is
        // written.
        val requestId = checkNotNull(param)
        val newData = withContext(s0.a) {
            response.toEntity(requestId, temperatureStationMapper, timestamp)
        }
        // The station row and its data go to the DAO in one call, so the latest-by-id lookup finds
        // both.
        val stationStore = secondDependency as com.google.android.material.bottomsheet.c
        (stationStore.b_3 as TemperatureStationDao).saveLatest(newData.station, newData.data)
    }

    suspend fun saveWeatherStation(response: WeatherStationResponse, param: String?, timestamp: Long) {
        val weatherStationMapper = firstDependency as WeatherStationMapper
        val requestId = checkNotNull(param)
        val entity = withContext(s0.a) {
            weatherStationMapper.transformFrom(
                response = response,
                timestamp = timestamp,
                sourceStationId = requestId
            )
        }
        val stationStore = thirdDependency as com.google.android.material.snackbar.d
        (stationStore.a_2 as WeatherStationDao).saveWithData(entity)
    }

    suspend fun saveNowCast(response: Map<String, List<String>>, param: Void?, timestamp: Long) {
        val location = (fourthDependency as SelectedLocationHandler).getSelectedLocationSync()
        val latitude = location.mLatitude
        val longitude = location.mLongitude
        // The location row gets the same timestamp as the cache entry and is saved together with
        // the data. getLatestCacheEntry later finds it by these exact coordinates.
        val currentLocationEntity = withContext(s0.a) { createNowCastEntity(latitude, longitude, timestamp) }
        val data = withContext(s0.a) { response.toNowCastEntities() }
        val nowCastStore = secondDependency as x
        (nowCastStore.b_3 as NowCastDao).saveNowcast(location = currentLocationEntity, data = data)
    }
}
