/*
 * One repository class serves three cached data sources (live radar, local weather and maps), and
 * the constructor used decides which one through `kind`. Each override switches on `kind`.
 * `fetchResponse` looks up the stored row in Room and resolves its cache item by `cacheId`.
 * `requestRemote` calls the matching remote API, and `onCacheUpdated` maps the response on
 * `Dispatchers.Default` and writes it in one Room transaction. The shared duration, cache, cache
 * dao, manager and error reporter go to the `CachedRepository` base. The same `Any` fields hold
 * different objects per kind, so every read casts them back.
 */
@file:Suppress("UNCHECKED_CAST")

package hu.gallaren.idokep.data.repository.liveradar

import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

import com.google.android.exoplayer2.extractor.g
import com.google.android.gms.measurement.internal.x
import com.google.android.play.core.hsdp.service.q

import hu.gallaren.idokep.common.location.SelectedLocationHandler
import hu.gallaren.idokep.data.local.database.cache.model.CacheItemEntity
import hu.gallaren.idokep.data.local.database.cache.model.CacheType
import hu.gallaren.idokep.data.local.database.liveradar.dao.LiveRadarDaoImpl
import hu.gallaren.idokep.data.local.database.liveradar.model.LiveRadarEntity
import hu.gallaren.idokep.data.local.database.localWeather.dao.LocalWeatherDaoImpl
import hu.gallaren.idokep.data.local.database.localWeather.dao.WeatherCacheQuery
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherEntity
import hu.gallaren.idokep.data.local.database.maps.dao.MapRegionRelationDaoImpl
import hu.gallaren.idokep.data.local.database.maps.entity.MapEntity
import hu.gallaren.idokep.data.local.database.maps.entity.MapWithRegions
import hu.gallaren.idokep.data.remote.data.liveradar.LiveRadarService
import hu.gallaren.idokep.data.remote.data.liveradar.model.LiveRadarResponse
import hu.gallaren.idokep.data.remote.data.liveradar.model.RadarResponse
import hu.gallaren.idokep.data.remote.data.localWeather.LocalWeatherApi
import hu.gallaren.idokep.data.remote.data.localWeather.model.AlertWrapperResponse
import hu.gallaren.idokep.data.remote.data.localWeather.model.LocalWeatherResponse
import hu.gallaren.idokep.data.remote.data.maps.MapsCache
import hu.gallaren.idokep.data.remote.data.maps.model.MapsResponse
import hu.gallaren.idokep.data.repository.CachedRepository
import hu.gallaren.idokep.data.repository.NetworkUsage
import hu.gallaren.idokep.data.repository.advert.mapper.ResponseMappingLambda
import hu.gallaren.idokep.data.repository.camera.ChoiceFlow
import hu.gallaren.idokep.data.repository.likedGallery.repository.LikedGalleryFilterLambda
import hu.gallaren.idokep.data.repository.localWeather.domain.LocalWeather
import hu.gallaren.idokep.data.repository.localWeather.mapper.LocalWeatherAlertMapper
import hu.gallaren.idokep.data.repository.localWeather.mapper.WeatherResponseMapper
import hu.gallaren.idokep.data.repository.maps.converter.MapEntityConverter
import hu.gallaren.idokep.data.repository.maps.domain.MapDescriptor
import hu.gallaren.idokep.data.repository.util.CacheDuration
import hu.gallaren.idokepv3.databinding.ActivityBinding
import hu.gallaren.idokepv3.utils.ErrorReporter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * A field may only be cast in the branch matching the constructor that filled it; otherwise the
 * cast throws `ClassCastException`.
 */
class CachedSourceRepository : CachedRepository {
	// 0: live radar, 1: local weather, 2: maps
	val kind: Byte
	/**
	 * Holds a `SelectedLocationHandler` for kinds 0 and 1, and a `MapsCache` for kind 2.
	 */
	val locationHandler: Any
	/**
	 * Holds a `q` for kind 0, the local weather dao holder (`bottomsheet.c`) for kind 1, and the
	 * maps dao holder for kind 2.
	 */
	val liveRadarCache: Any
	val cache: g
	/**
	 * Holds the radar dao holder for kind 0, the `ActivityBinding` whose `getLanguage()` supplies
	 * the unit for kind 1, and the `MapEntityConverter` for kind 2.
	 */
	val liveRadarDao: Any
	/**
	 * Holds the radar x for kind 0, the LocalWeatherAlertMapper for kind 1, and the map item mapper
	 * for kind 2.
	 */
	val liveRadarApi: Any
	/**
	 * Holds `NetworkUsage.EVERY_NETWORK` for kinds 0 and 2. For kind 1 it holds the local weather
	 * API holder, which is why `getCacheDao` does not cast it in that case.
	 */
	val networkUsage: Any

	/**
	 * Fixed per instance, so entries for different cities share one key; the city is told apart
	 * only inside the DAO queries.
	 */
	val cacheType: CacheType

	/**
	 * Sets up kind 0 (live radar); `cacheDao` and `cacheManager` go only to the base class.
	 */
	constructor(
		cacheDuration: CacheDuration,
		cache: g,
		cacheDao: com.google.android.material.snackbar.d,
		cacheManager: q,
		locationHandler: SelectedLocationHandler,
		liveRadarCache: q,
		liveRadarDao: com.google.android.material.snackbar.d,
		liveRadarApi: x,
		errorReporter: ErrorReporter
	) : super(cacheDuration, cache, cacheDao, cacheManager, errorReporter) {
		this.kind = 0
		this.cache = cache
		this.locationHandler = locationHandler
		this.liveRadarCache = liveRadarCache
		this.liveRadarDao = liveRadarDao
		this.liveRadarApi = liveRadarApi
		this.networkUsage = NetworkUsage.EVERY_NETWORK
		this.cacheType = CacheType.LIVE_RADAR
	}

	/**
	 * Sets up kind 2 (maps), storing the maps objects in the fields named for radar.
	 */
	constructor(
		cacheDuration: CacheDuration,
		cache: g,
		cacheDao: com.google.android.material.snackbar.d,
		cacheManager: q,
		mapsRemoteDataSource: MapsCache,
		mapsDao: com.google.android.material.snackbar.d,
		mapEntityConverter: MapEntityConverter,
		mapItemMapper: com.google.android.material.bottomnavigation.c,
		errorReporter: ErrorReporter
	) : super(cacheDuration, cache, cacheDao, cacheManager, errorReporter) {
		this.kind = 2
		this.cache = cache
		this.locationHandler = mapsRemoteDataSource
		this.liveRadarCache = mapsDao
		this.liveRadarDao = mapEntityConverter
		this.liveRadarApi = mapItemMapper
		this.cacheType = CacheType.MAPS
		this.networkUsage = NetworkUsage.EVERY_NETWORK
	}

	/**
	 * Sets up kind 1 (local weather); its parameter order differs from the other two constructors.
	 */
	constructor(
		locationHandler: SelectedLocationHandler,
		localWeatherDao: com.google.android.material.bottomsheet.c,
		cache: g,
		activityBinding: ActivityBinding,
		localWeatherMapper: LocalWeatherAlertMapper,
		localWeatherApi: com.google.android.material.snackbar.d,
		cacheDao: com.google.android.material.snackbar.d,
		cacheDuration: CacheDuration,
		cacheManager: q,
		errorReporter: ErrorReporter
	) : super(cacheDuration, cache, cacheDao, cacheManager, errorReporter) {
		this.kind = 1
		this.locationHandler = locationHandler
		this.liveRadarCache = localWeatherDao
		this.cache = cache
		this.liveRadarDao = activityBinding
		this.liveRadarApi = localWeatherMapper
		this.networkUsage = localWeatherApi
		this.cacheType = CacheType.LOCAL_WEATHER
	}

	override fun buildCacheKey(): CacheType = cacheType

	/**
	 * For kind 1 this returns the constant directly, because casting that field to `NetworkUsage`
	 * would fail.
	 */
	override fun getCacheDao(): NetworkUsage = when (kind.toInt()) {
		0 -> networkUsage as NetworkUsage
		1 -> NetworkUsage.EVERY_NETWORK
		else -> networkUsage as NetworkUsage
	}

	/**
	 * Gives null when no stored row exists; kinds 0 and 2 delegate to `loadLiveRadarEntry`, which
	 * switches on `kind` again.
	 */
	override suspend fun fetchResponse(input: Any?): CacheItemEntity? = when (kind.toInt()) {
		0 -> loadLiveRadarEntry(input as Void?)
		1 -> {
			// The location is read on every call, so the lookup follows whichever city is selected
			// at that moment.
			val cityName = (locationHandler as SelectedLocationHandler).getSelectedLocationSync().mCityName
			// The same `getLanguage()` value is used when saving, so a row stored under one value
			// is not found under another.
			val temperatureUnit = (liveRadarDao as ActivityBinding).getLanguage()
			val localWeatherDao = liveRadarCache as com.google.android.material.bottomsheet.c
			// Runs the query read-only and outside a transaction.
			val weather = performSuspending(
				(localWeatherDao.b_3 as LocalWeatherDaoImpl).__db,
				true,
				false,
				WeatherCacheQuery(cityName, temperatureUnit, 0.toByte()) as (SQLiteConnection) -> Any?
			) as LocalWeatherEntity?
			if (weather == null) null else cache.j(weather.cacheId)
		}
		else -> loadLiveRadarEntry(input as Void?)
	}

	/**
	 * Kinds 0 and 1 query by the selected city, while the maps request takes no location.
	 */
	override suspend fun requestRemote(input: Any?, preferPartialContent: Boolean): Response<*> = when (kind.toInt()) {
		0 -> requestLiveRadar(input as Void?, preferPartialContent)
		1 -> {
			val cityName = (locationHandler as SelectedLocationHandler).getSelectedLocationSync().mCityName
			((networkUsage as com.google.android.material.snackbar.d).a_2 as LocalWeatherApi).getCurrentWeather(cityName)
		}
		else -> (locationHandler as MapsCache).api.getMaps()
	}

	override suspend fun onCacheUpdated(
		data: Any,
		input: Any?,
		cacheId: Long
	) {
		// `data` must be the response type of this kind; any other type fails the cast.
		when (kind.toInt()) {
			0 -> saveLiveRadarResponse(data as LiveRadarResponse, input as Void?, cacheId)
			1 -> saveLocalWeatherResponse(data as LocalWeatherResponse, input, cacheId)
			else -> saveMapsResponse(data as MapsResponse, input as Void?, cacheId)
		}
	}

	/**
	 * The radar branch looks up by city. The other branch takes the `cacheId` of the first
	 * `MapEntity` in the query result, and an empty result gives null.
	 */
	suspend fun loadLiveRadarEntry(input: Void?): CacheItemEntity? {
		when (kind.toInt()) {
			0 -> {
				val currentLocation = (locationHandler as SelectedLocationHandler).getSelectedLocationSync()
				val daoHolder = liveRadarDao as com.google.android.material.snackbar.d
				val cityName = currentLocation.mCityName
				val entity = performSuspending(
					(daoHolder.a_2 as LiveRadarDaoImpl).database,
					true,
					false,
					androidx.work.impl.model.k(cityName, 10.toByte()) as (SQLiteConnection) -> Any?
				) as LiveRadarEntity? ?: return null
				return cache.j(entity.cacheId)
			}
			else -> {
				val daoHolder = liveRadarCache as com.google.android.material.snackbar.d
				val maps = performSuspending(
					(daoHolder.a_2 as MapRegionRelationDaoImpl).database,
					true,
					false,
					androidx.work.impl.model.h(25.toByte())
				) as List<*>
				if (maps.isEmpty()) {
					return null
				}
				return cache.j((maps.first() as MapEntity).cacheId)
			}
		}
	}

	/**
	 * The radar service is called only with the selected city's name.
	 */
	suspend fun requestLiveRadar(input: Void?, preferPartialContent: Boolean): Response<*> {
		val api = liveRadarApi as x
		val currentLocation = (locationHandler as SelectedLocationHandler).getSelectedLocationSync()
		val cityName = currentLocation.mCityName
		return (api.b_3 as LiveRadarService).fetchLiveRadar(cityName)
	}

	/**
	 * Converts the response into a `LiveRadarEntity` on `Dispatchers.Default`, then calls
	 * `replaceByKey` with the entity and city inside one transaction.
	 */
	suspend fun saveLiveRadarResponse(
		response: LiveRadarResponse,
		input: Void?,
		cacheId: Long
	) {
		val currentLocation = (locationHandler as SelectedLocationHandler).getSelectedLocationSync()
		val cityName = currentLocation.mCityName
		val daoHolder = liveRadarDao as com.google.android.material.snackbar.d
		// `radar` is nullable and is passed to the mapping unchanged.
		val radar: RadarResponse? = response.radar
		val entity = withContext(
			Dispatchers.Default,
			ResponseMappingLambda(radar, cacheId, cityName, 3.toByte())
		) as LiveRadarEntity
		val dao = daoHolder.a_2 as LiveRadarDaoImpl
		performInTransactionSuspending(dao.database) { dao.replaceByKey(entity, cityName) }
	}

	/**
	 * The weather row and its alert entities are built separately on `Dispatchers.Default`, then
	 * inserted in one transaction so both are written or neither is.
	 */
	suspend fun saveLocalWeatherResponse(
		response: LocalWeatherResponse,
		input: Any?,
		cacheId: Long
	) {
		val currentLocation = (locationHandler as SelectedLocationHandler).getSelectedLocationSync()
		val city = currentLocation.mCityName
		val unit = (liveRadarDao as ActivityBinding).getLanguage()
		val weather = withContext(
			Dispatchers.Default,
			WeatherResponseMapper(response, city, unit, cacheId)
		) as LocalWeatherEntity
		// The alert wrapper's `today` and `now` lists are both turned into alert entities.
		val alertWrapperResponse: AlertWrapperResponse = response.alert
		val alerts = withContext(Dispatchers.Default) {
			LikedGalleryFilterLambda().toAlertEntities(alertWrapperResponse.today, alertWrapperResponse.now)
		}
		val localWeatherDao = liveRadarCache as com.google.android.material.bottomsheet.c
		val dao = localWeatherDao.b_3 as LocalWeatherDaoImpl
		performInTransactionSuspending(dao.__db) { dao.insertWithAlerts(weather, alerts) }
	}

	/**
	 * Each item is mapped in its own `withContext` call, one after another, and every result
	 * carries the same `cacheId`. All of them are then inserted in a single transaction.
	 */
	suspend fun saveMapsResponse(
		mapsResponse: MapsResponse,
		input: Void?,
		cacheId: Long
	) {
		val maps = mapsResponse.items.map { item ->
			val mapItemMapper = liveRadarApi as com.google.android.material.bottomnavigation.c
			withContext(
				Dispatchers.Default,
				ResponseMappingLambda(mapItemMapper, item, cacheId, 4.toByte())
			) as MapWithRegions
		}
		val dao = (liveRadarCache as com.google.android.material.snackbar.d).a_2 as MapRegionRelationDaoImpl
		performInTransactionSuspending(dao.database) { dao.insertEntities(maps) }
	}

	/**
	 * `createFlow` watches the `mapRegion` and `map` tables, but `first()` takes only the current
	 * snapshot. Conversions that give null are dropped by `mapNotNull`.
	 */
	suspend fun loadMapRegions(): List<MapDescriptor> {
		val dao = (liveRadarCache as com.google.android.material.snackbar.d).a_2 as MapRegionRelationDaoImpl
		val maps = createFlow(
			dao.database,
			true,
			arrayOf("mapRegion", "map"),
			androidx.compose.ui.scrollcapture.d(dao, 22.toByte()) as (SQLiteConnection) -> Any?
		).first() as Iterable<*>
		return maps.mapNotNull { map ->
			val mapEntityConverter = liveRadarDao as MapEntityConverter
			withContext(Dispatchers.Default) { mapEntityConverter.convert(map as MapWithRegions) }
		}
	}

	/**
	 * Gives the insertion time of the stored cache item for the current context, or null when none
	 * is stored.
	 */
	suspend fun loadCachedValue() = fetchResponse(null)?.insertionTime

	/**
	 * Builds the weather flow from the selected city and the `getLanguage()` value, then returns
	 * the first value emitted through `ChoiceFlow`, which may be null.
	 */
	suspend fun collectCityWeather(): LocalWeather? {
		val currentLocation = (locationHandler as SelectedLocationHandler).getSelectedLocationSync()
		val cityName = currentLocation.mCityName
		val weatherFlow = (liveRadarCache as com.google.android.material.bottomsheet.c)
			.j(cityName, (liveRadarDao as ActivityBinding).getLanguage())
		return ChoiceFlow(weatherFlow, this, 8.toByte()).first() as LocalWeather?
	}
}
