/*
 * Supplies weather for the currently selected city as a CachedRepository. Its hooks read the
 * stored forecast row, fetch a new answer from WeatherApi by city name, and save the mapped answer
 * into the Room database inside a transaction. Reads for display go through weatherDataSource,
 * either as a flow that follows location changes or as a single first value mapped on the Default
 * dispatcher. requestedCities carries the city from requestRemoteWeather to saveWeatherResponse,
 * so the body returned by the first should reach the second as the same object. Otherwise the
 * answer is saved under whichever city is selected at save time.
 */
package hu.gallaren.idokep.data.repository.weather

import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import hu.gallaren.idokep.common.location.SelectedLocationHandler
import hu.gallaren.idokep.data.local.database.cache.model.CacheItemEntity
import hu.gallaren.idokep.data.local.database.cache.model.CacheType
import hu.gallaren.idokep.data.local.database.localWeather.dao.WeatherCacheQuery
import hu.gallaren.idokep.data.local.database.storedLocation.StoredLocationFlow
import hu.gallaren.idokep.data.local.database.weather.dao.WeatherDaoImpl
import hu.gallaren.idokep.data.local.database.weather.model.FullWeatherEntity
import hu.gallaren.idokep.data.local.database.weather.model.WeatherEntity
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.remote.data.wether.WeatherTaskHandler
import hu.gallaren.idokep.data.remote.data.wether.model.WeatherApiResponse
import hu.gallaren.idokep.data.repository.CachedRepository
import hu.gallaren.idokep.data.repository.NetworkUsage
import hu.gallaren.idokep.data.repository.camera.ChoiceFlow
import hu.gallaren.idokep.data.repository.util.CacheDuration
import hu.gallaren.idokep.data.repository.weather.domain.Weather
import hu.gallaren.idokep.data.repository.localWeather.mapper.WeatherResponseMapper
import hu.gallaren.idokep.data.repository.weather.mapper.ForecastMapper
import hu.gallaren.idokep.data.repository.weather.mapper.mapForecast
import hu.gallaren.idokepv3.databinding.ActivityBinding
import hu.gallaren.idokepv3.utils.ErrorReporter
import hu.gallaren.idokep.data.remote.data.wether.WeatherApi
import java.time.ZonedDateTime
import retrofit2.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext

class WeatherRepository(
    cacheDuration: CacheDuration,
    private val weatherDatabase: com.google.android.exoplayer2.extractor.g,
    cacheRepository: com.google.android.material.snackbar.d,
    private val weatherDataSource: com.google.android.gms.measurement.internal.x,
    private val weatherApi: WeatherTaskHandler,
    private val locationRepository: SelectedLocationHandler,
    private val weatherDao: ActivityBinding,
    val weatherMapper: ForecastMapper,
    private val responseMapper: com.google.android.material.snackbar.d,
    private val sharedPreferences: IdokepPreferences,
    cacheManager: com.google.android.play.core.hsdp.service.q,
    errorReporter: ErrorReporter
) : CachedRepository(cacheDuration, weatherDatabase, cacheRepository, cacheManager, errorReporter) {

    // The city that each answer was requested for: the answer is stored under it, not under the place selected when it
    // arrives (the user may have chosen another place meanwhile, and the old place's forecast would become the new one's).
    private val requestedCities = java.util.Collections.synchronizedMap(java.util.IdentityHashMap<WeatherApiResponse, String>())

    override fun getCacheDao(): NetworkUsage = NetworkUsage.EVERY_NETWORK

    override fun buildCacheKey(): CacheType = CacheType.WEATHER

    /**
     * Yields the insertion time of the cached entry for the selected city and current language, or
     * null when there is no such row.
     */
    suspend fun fetchTemperature(): ZonedDateTime? {
        return loadWeatherCache()?.insertionTime
    }

    fun weatherFlow(): ChoiceFlow {
        // transformLatest cancels the previous city's inner flow when a new location arrives, so
        // only the newest selection's stored weather is emitted, and the language is read again
        // for each location.
        val locationFlow = locationRepository.getSelectedLocation().transformLatest { location ->
            emitAll(weatherDataSource.x(location.mCityName, weatherDao.getLanguage()))
        }
        // The trailing numbers select the variant of the shared flow classes
        return ChoiceFlow(StoredLocationFlow(locationFlow, 6), this, 18)
    }

    suspend fun getWeatherForSelectedLocation(): Weather? {
        // The location is read once, so a later change of selection does not affect this call.
        val location = locationRepository.getSelectedLocationSync()
        // A null first emission yields null without mapping; otherwise mapping runs on the
        // Default dispatcher.
        val weatherResponse = weatherDataSource.x(location.mCityName, weatherDao.getLanguage()).first()
        return weatherResponse?.let { withContext(Dispatchers.Default) { weatherMapper.mapForecast(it as FullWeatherEntity) } }
    }

    /**
     * The argument is ignored, and the lookup always uses the location selected at call time.
     */
    override suspend fun fetchResponse(data: Any?): CacheItemEntity? {
        return loadWeatherCache()
    }

    /**
     * entityId is passed to the mapper as cacheId, the same field that loadWeatherCache later
     * reads from the stored row.
     */
    override suspend fun onCacheUpdated(requestResult: Any, data: Any?, entityId: Long) {
       return saveWeatherResponse(requestResult as WeatherApiResponse, entityId)
    }

    /**
     * Both arguments are ignored, and each call goes to the network for the selected city.
     */
    override suspend fun requestRemote(data: Any?, forceRefresh: Boolean): Response<WeatherApiResponse> {
       return requestRemoteWeather()
    }

    private suspend fun loadWeatherCache(): CacheItemEntity? {
        val location = locationRepository.getSelectedLocationSync()
        val cityName = location.mCityName
        val language = weatherDao.getLanguage()
        val weatherDaoImpl = weatherDataSource.b_3 as WeatherDaoImpl
        // Read-only query for the stored weather of the city and language
        val weatherResponse = performSuspending(
            weatherDaoImpl.db,
            true,
            false,
            WeatherCacheQuery(cityName, language, 4)
        ) as WeatherEntity? ?: return null
        // The row's cacheId is handed to weatherDatabase.j, and its result is returned as the
        // cache item.
        return weatherDatabase.j(weatherResponse.cacheId)
    }

    private suspend fun requestRemoteWeather(): Response<WeatherApiResponse> {
        val location = locationRepository.getSelectedLocationSync()
        val response = (weatherApi.delegate as WeatherApi).getWeather(location.mCityName)
        // Only a non-null body is recorded. The IdentityHashMap matches that exact object whatever
        // its equals says, and the synchronized wrapper lets calls on different threads share the
        // map.
        response.body()?.let { requestedCities[it] = location.mCityName }
        return response
    }

    private suspend fun saveWeatherResponse(response: WeatherApiResponse, cacheId: Long) {
        // When the sdk part carries the flag, 0 turns the preference off and any other value turns
        // it on. A missing value leaves the preference unchanged.
        response.sdk?.ixdatraAndroid?.let { sdk ->
            sharedPreferences.setIxdatraEnabled(sdk.toInt() != 0)
        }
        val location = locationRepository.getSelectedLocationSync()
        // remove drops the entry so it does not outlive the save. For example, a request for city
        // A answered after the user picked city B is still stored under A, while an unrecorded
        // response falls back to B.
        val cityName = requestedCities.remove(response) ?: location.mCityName
        // The mapping runs on the Default dispatcher, which keeps the conversion off the caller's
        // thread.
        val entity = withContext(Dispatchers.Default) {
            WeatherResponseMapper(responseMapper, response, cacheId, cityName)() as FullWeatherEntity
        }
        val weatherDaoImpl = weatherDataSource.b_3 as WeatherDaoImpl
        // The insert runs in a Room transaction so the full entity is written as one unit.
        performInTransactionSuspending(weatherDaoImpl.db) {
            weatherDaoImpl.insertWeatherForecast(entity)
        }
    }
}
