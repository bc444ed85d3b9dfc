/*
 * Runs on the phone as a Wear OS data-layer listener that answers requests from a paired watch and
 * receives the watch's text reports. When a data item changes, `onDataChanged` reads its path and
 * starts one IO coroutine, which replies by writing new data items. Replies hold the forecast
 * lists, current local weather, up to three map images as PNG assets, the user name, or the send
 * state of a report. `onCreate` must fill the `lateinit` repositories from the Hilt application
 * component before any handler runs. All handlers share one `SupervisorJob` scope that `onDestroy`
 * cancels.
 */
package hu.gallaren.idokepv3.service

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils

import com.google.android.gms.common.data.FreezableUtils
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Asset
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import com.google.android.gms.wearable.WearableListenerService

import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager

import hu.gallaren.idokep.common.location.SelectedLocationHandler
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.repository.cognition.CognitionRepository2
import hu.gallaren.idokep.data.repository.cognition.domain.SendCognitionData
import hu.gallaren.idokep.data.repository.liveradar.CachedSourceRepository
import hu.gallaren.idokep.data.repository.location.LocationRepositoryImpl
import hu.gallaren.idokep.data.repository.maps.domain.AnimatedRegion
import hu.gallaren.idokep.data.repository.maps.domain.SingleImageRegion
import hu.gallaren.idokep.data.repository.user.UserRepository
import hu.gallaren.idokep.data.repository.user.UserRepositoryImpl
import hu.gallaren.idokep.data.repository.user.model.LoggedIn
import hu.gallaren.idokep.data.repository.weather.WeatherRepository
import hu.gallaren.idokep.data.repository.weather.domain.forecast.daily.DailyForecastItem
import hu.gallaren.idokepv3.IdokepApplication
import hu.gallaren.idokepv3.ServiceInjector
import hu.gallaren.idokepv3.utils.ErrorReporter

import java.io.ByteArrayOutputStream
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
Küldendő adatok
- Forecast
- Local weather
- Radar (map)
- Temperature (map)
- Time (map)
- Cognition
 */

class WearDataLayerService : WearableListenerService(), GeneratedComponentManager<Any> {

    /**
     * A supervisor job keeps one failed handler coroutine from cancelling the scope, so later
     * events still get handled.
     */
    private val job = SupervisorJob()
    /**
     * IO dispatcher, because the handlers block in `Tasks.await` and `getSelectedLocationBlocking`
     * and load repository data.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)
    /**
     * These `lateinit` fields are only assigned in `onCreate`, so reading one earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var localWeatherRepository: CachedSourceRepository
    lateinit var selectedLocationHandler: SelectedLocationHandler
    lateinit var weatherRepository: WeatherRepository
    lateinit var analyticsLogger: ErrorReporter
    lateinit var adAvailabilityRepository: com.google.android.material.snackbar.d
    lateinit var sendCognitionRepository: CognitionRepository2
    lateinit var mapsRepository: CachedSourceRepository
    internal lateinit var locationRepository: LocationRepositoryImpl
    lateinit var userRepository: UserRepository

    /**
     * Guards `onCreate` so the dependency fields are assigned at most once per service instance.
     */
    private var initialized: Boolean = false
    /**
     * Volatile so another thread never sees a half-published manager in the double-checked locking
     * of `generatedComponent`.
     */
    @Volatile
    private var componentManager: ServiceComponentManager? = null
    private val lock = Any()

    override fun onDataChanged(items: DataEventBuffer) {
        super.onDataChanged(items)
        // The event buffer is only valid during this callback. Frozen copies let the coroutine
        // below read the items after the method has returned.
        val items = FreezableUtils.freezeIterable(items)

        scope.launch {
            for (item in items) {
                val event = item as DataEvent

                // Deleted items are ignored; only created or updated items are handled.
                if (event.type == DataEvent.TYPE_CHANGED) {
                    // Items in one batch are handled one after another in a single coroutine, in
                    // buffer order. Paths not listed here are skipped.
                    when (event.dataItem.uri.path) {
                        "/cognition_data" -> {
                            // Items written by this device itself are not reports from the watch;
                            // without the local node's id every item is taken as the watch's.
                            val localNodeId = runCatching {
                                // Blocks this IO thread for up to five seconds. A timeout or
                                // failure becomes null through `runCatching`.
                                Tasks.await(Wearable.getNodeClient(IdokepApplication.instance).localNode, 5, TimeUnit.SECONDS).id
                            }.getOrNull()
                            // The URI host is the id of the node that wrote the item.
                            // `putCognitionState` and `sendUsernameData` also write
                            // "/cognition_data" from this phone, and this check keeps those writes
                            // from being taken as new reports.
                            if (localNodeId == null || event.dataItem.uri.host != localNodeId) {
                                handleCognitionData(event)
                            }
                        }

                        "/send_forecast_data" -> {
                            sendForecastData()
                        }

                        "/send_localweather_data" -> {
                            sendLocalWeatherData()
                        }

                        "/send_maps_data" -> {
                            sendMapsData()
                        }

                        "/send_username" -> {
                            sendUsernameData()
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call stamps the current time, so repeating the same state still changes the item and
     * raises a change event on the watch.
     */
    private fun putCognitionState(state: Int) {
        // 0: idle, 1: failed, 2: sent
        val putDataMapRequest = PutDataMapRequest.create("/cognition_data").apply {
            dataMap.putInt("cognition_send_state", state)
            dataMap.putLong("timestamp", System.currentTimeMillis())
        }

        val putDataRequest = putDataMapRequest.asPutDataRequest()
        // The returned Task is not awaited, so the method returns before the write reaches the
        // data layer.
        Wearable.getDataClient(IdokepApplication.instance).putDataItem(putDataRequest)
    }

    internal suspend fun handleCognitionData(item: DataEvent) {
        val dataMapItem = DataMapItem.fromDataItem(item.dataItem)
        val dataMap = dataMapItem.dataMap

        // The caption is stored under a key equal to the path. If the key is missing, the comment
        // is sent as null.
        val caption = dataMap.getString("/cognition_data")

        // The location is requested inside the try block, so a failure here also writes state 1.
        try {
            val deviceLocation = locationRepository.getDeviceLocation(false)
            val geoPosition = deviceLocation.geoPosition
            val cognitionData = SendCognitionData(
                latitude = geoPosition.latitude,
                longitude = geoPosition.longitude,
                skyCode = null,
                image = null,
                comment = caption
            )
            sendCognitionRepository.sendCognition(cognitionData)
            // State 2 is written only after `sendCognition` returns without throwing.
            putCognitionState(2)

            (adAvailabilityRepository.a_2 as com.google.android.material.bottomsheet.c)
                .f(ZonedDateTime.now().plusWeeks(1))
        } catch (e: Exception) {
            putCognitionState(1)
        }
    }

    /**
     * Writes to the same "/cognition_data" path as `putCognitionState`, replacing that item's
     * whole map. This sends the user name and resets the state to 0.
     */
    internal suspend fun sendUsernameData() {

        val putDataMapRequest = PutDataMapRequest.create("/cognition_data").apply {
            // `first()` suspends until the user flow emits. Any value that is not `LoggedIn` gives
            // a null name, which is sent as an empty string.
            val userName = ((userRepository as UserRepositoryImpl).userFlow.first() as? LoggedIn)?.userName
            dataMap.putString("username", userName ?: "")
            dataMap.putInt("cognition_send_state", 0)
            dataMap.putLong("timestamp", System.currentTimeMillis())
        }

        val putDataRequest = putDataMapRequest.asPutDataRequest()
        Wearable.getDataClient(IdokepApplication.instance).putDataItem(putDataRequest)
    }

    internal suspend fun sendForecastData() {
        // The cached response is loaded first. If the later lookup returns null, nothing is
        // written and the watch gets no reply.
        weatherRepository.loadCachedResponse()

        var weather = weatherRepository.getWeatherForSelectedLocation()
        if (weather != null) {

            val putDataMapRequest = PutDataMapRequest.create("/forecast_data").apply {

                // The five lists run in parallel by index. For example, with 7 forecast days each
                // list holds 7 entries, and index 0 in every list describes the first day.
                val daysList = ArrayList<String>(weather.dailyForecast.size)
                val weekDaysList = ArrayList<String>(weather.dailyForecast.size)
                val skycodesList = ArrayList<String>(weather.dailyForecast.size)
                val minTempsList = ArrayList<Int>(weather.dailyForecast.size)
                val maxTempsList = ArrayList<Int>(weather.dailyForecast.size)

                // Each list is filled in its own pass over the same forecast, in the same order,
                // which keeps the indexes aligned.
                weather.dailyForecast.forEach { daysList.add((it as DailyForecastItem).day) }
                weather.dailyForecast.forEach { weekDaysList.add((it as DailyForecastItem).shortWeekDay) }
                weather.dailyForecast.forEach { skycodesList.add((it as DailyForecastItem).currentSkyCode) }
                weather.dailyForecast.forEach { minTempsList.add((it as DailyForecastItem).tempMin) }
                weather.dailyForecast.forEach { maxTempsList.add((it as DailyForecastItem).tempMax) }

                dataMap.putStringArrayList("days", daysList)
                dataMap.putStringArrayList("weekdays", weekDaysList)
                dataMap.putStringArrayList("skycodes", skycodesList)
                dataMap.putIntegerArrayList("min_temp", minTempsList)
                dataMap.putIntegerArrayList("max_temp", maxTempsList)

                dataMap.putLong("timestamp", System.currentTimeMillis())
            }

            val putDataRequest = putDataMapRequest.asPutDataRequest()
            Wearable.getDataClient(IdokepApplication.instance).putDataItem(putDataRequest)
        }
    }

    internal suspend fun sendLocalWeatherData() {
        localWeatherRepository.loadCachedResponse()

        var lw = localWeatherRepository.collectCityWeather()
        mapsRepository.loadCachedResponse()
        if (lw != null) {
            val putDataMapRequest = PutDataMapRequest.create("/localweather_data").apply {
                // The city name comes from the selected location, not from the weather object, and
                // is read with a blocking call on this IO thread.
                dataMap.putString("city", selectedLocationHandler.getSelectedLocationBlocking().mCityName)
                dataMap.putString("skycode", lw.currentSkyCode)
                dataMap.putInt("temperature", lw.temperature)

                dataMap.putLong("timestamp", System.currentTimeMillis())
            }

            val putDataRequest = putDataMapRequest.asPutDataRequest()
            Wearable.getDataClient(IdokepApplication.instance).putDataItem(putDataRequest)
        }
    }

    /**
     * One item is always written. It holds a timestamp plus only the image keys whose bitmap
     * loaded, so a watch must expect any of the three keys to be absent.
     */
    internal suspend fun sendMapsData() {
        mapsRepository.loadCachedResponse()
        val data = mapsRepository.loadMapRegions()

        val putDataMapRequest = PutDataMapRequest.create("/maps_data").apply {
            dataMap.putLong("timestamp", System.currentTimeMillis())
        }

        data.forEach { map ->
            when (map.id.toInt()) {
                MAP_ID_TEMPERATURE -> {
                    // A null bitmap leaves "temperature_map" out of the item and skips the screen
                    // log.
                    val imageBitmap = org.acra.util.a.r(map.preview)
                    if (imageBitmap != null) {
                        val asset = bitmapToAsset(imageBitmap)
                        putDataMapRequest.dataMap.putAsset("temperature_map", asset)
                        logScreenAction(MAP_ID_TEMPERATURE)
                    }
                }

                MAP_ID_RADAR -> {
                    // The radar image comes from the first region instead of the preview
                    val r = map.regions[0]
                    // A single-image region gives its one URL and an animated region gives its
                    // first frame. Any other region type passes null on.
                    val urlToLoad: String? = when (r) {
                        is SingleImageRegion -> r.url
                        is AnimatedRegion -> r.urls[0]
                        else -> null
                    }

                    val imageBitmap = org.acra.util.a.r(urlToLoad)
                    if (imageBitmap != null) {
                        val asset = bitmapToAsset(imageBitmap)
                        putDataMapRequest.dataMap.putAsset("radar_map", asset)
                        logScreenAction(MAP_ID_RADAR)
                    }
                }

                MAP_ID_TIME -> {
                    val imageBitmap = org.acra.util.a.r(map.preview)
                    if (imageBitmap != null) {
                        val asset = bitmapToAsset(imageBitmap)
                        putDataMapRequest.dataMap.putAsset("sky_map", asset)
                        logScreenAction(MAP_ID_TIME)
                    }
                }
            }
        }

        val putDataRequest = putDataMapRequest.asPutDataRequest()
        Wearable.getDataClient(IdokepApplication.instance).putDataItem(putDataRequest)
    }

    internal fun logScreenAction(mapId: Int) {
        // Ids 1, 2 and 4 match the map constants. Any id outside the six listed gives null.
        val mapName: String? = when (mapId) {
            MAP_ID_TEMPERATURE -> "Map - Temperature"
            MAP_ID_TIME -> "Map - Time"
            MAP_ID_RADAR -> "Map - Radar"
            5 -> "Cognition"
            6 -> "Forecast"
            7 -> "Local weather"

            else -> null
        }

        if (mapName != null && !TextUtils.isEmpty(mapName)) {
            val eventbundle = Bundle().apply {
                putString("wear_action", "show_screen")
                putString("screen", "label")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job stops running handlers at their next suspension point and rejects new
        // launches on this scope.
        job.cancel()
    }

    /**
     * The dependencies are assigned before `super.onCreate()`, ahead of any data event reaching
     * this instance.
     */
    override fun onCreate() {
        if (!initialized) {
            initialized = true

            // The generated component must implement `ServiceInjector`, otherwise this cast throws
            // and the service fails to start.
            val componentApp = (generatedComponent() as ServiceInjector).applicationComponent

            localWeatherRepository = componentApp.localWeatherRepository()
            selectedLocationHandler = componentApp.locationHandlerProvider.get() as SelectedLocationHandler
            weatherRepository = componentApp.weatherRepository()
            analyticsLogger = ErrorReporter()
            adAvailabilityRepository =
                componentApp.adAvailabilityRepository() as com.google.android.material.snackbar.d
            val cognitionApi = componentApp.cognitionRemoteDataSource()
            val _ds = IdokepPreferences.INSTANCE
            // The report repository is built here from component parts and the shared preferences
            // instance, rather than being taken whole from the component.
            sendCognitionRepository = CognitionRepository2(cognitionApi, _ds,
                componentApp.cognitionRepository(), componentApp.ratingRepository(), ErrorReporter())
            mapsRepository = componentApp.mapRepository()
            locationRepository = componentApp.locationRepository() as LocationRepositoryImpl
            userRepository = componentApp.userRepositoryProvider.get() as UserRepository
        }
        super.onCreate()
    }

    // Lazily creates the Hilt component manager with double-checked locking
    override fun generatedComponent(): Any {
        // The outer check skips locking once the manager exists. The inner check stops two threads
        // that both passed the outer check from each creating a manager.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        // Non-null here, because the blocks above assign it before this line is reached.
        return componentManager!!.generatedComponent()
    }

    companion object {
        /**
         * These values are compared against each region's id in `sendMapsData` and passed to
         * `logScreenAction`.
         */
        private const val MAP_ID_TIME = 1
        private const val MAP_ID_TEMPERATURE = 2
        private const val MAP_ID_RADAR = 4

        private fun bitmapToAsset(imageBitmap: Bitmap): Asset {
            val byteStream = ByteArrayOutputStream()
            // PNG is lossless, so Android ignores the quality argument of 100 for this format.
            imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream)
            // Wraps the PNG bytes as an asset, which the data layer sends together with the data
            // item it is put into.
            return Asset.createFromBytes(byteStream.toByteArray())
        }
    }
}
