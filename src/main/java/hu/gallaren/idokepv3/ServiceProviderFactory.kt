/*
 * Builds, on demand, each object the application graph hands out, chosen by the group and index
 * stored at construction. Group 0 creates services such as shared preferences, the Room database,
 * the Retrofit instance, several repositories and the DomainStore, while any other group value
 * creates one of four view models. Most branches do not build their dependencies themselves but
 * fetch them from the container's providers or factory methods, so the container decides whether a
 * dependency is shared or fresh. An index with no matching branch ends in an AssertionError
 * carrying that index.
 */
package hu.gallaren.idokepv3

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager

import androidx.room.Room

import hu.gallaren.idokep.common.classifier.LowEndDeviceChecker
import hu.gallaren.idokep.common.image.ImageStorage
import hu.gallaren.idokep.common.location.SelectedLocationHandler
import hu.gallaren.idokep.common.network.speed.NetworkSpeedMonitor
import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase
import hu.gallaren.idokep.data.local.database.location.LocationDao
import hu.gallaren.idokep.data.local.database.location.LocationRepository
import hu.gallaren.idokep.data.local.database.storedLocation.dao.StoredLocationDaoLambda
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.remote.data.advert.AdvertApi
import hu.gallaren.idokep.data.remote.data.image.ImageLoaderHolder
import hu.gallaren.idokep.data.remote.data.maps.MapsApi
import hu.gallaren.idokep.data.remote.data.maps.MapsCache
import hu.gallaren.idokep.data.remote.data.user.UserApi
import hu.gallaren.idokep.data.remote.data.weatherStation.WeatherStationApi
import hu.gallaren.idokep.data.remote.data.weatherStation.WeatherStationRepository
import hu.gallaren.idokep.data.repository.advert.BaseAdvertRepository
import hu.gallaren.idokep.data.repository.advert.AdvertRepositoryImpl
import hu.gallaren.idokep.data.repository.advert.mapper.AdvertMapper2
import hu.gallaren.idokep.data.repository.camera.SourceRepository
import hu.gallaren.idokep.data.repository.cognition.PhotoCapture
import hu.gallaren.idokep.data.repository.image.ImageRepository
import hu.gallaren.idokep.data.repository.location.LocationRepositoryImpl
import hu.gallaren.idokep.data.repository.maps.converter.MapConverter
import hu.gallaren.idokep.data.repository.maps.converter.MapConverterUtil
import hu.gallaren.idokep.data.repository.user.UserRepository
import hu.gallaren.idokep.data.repository.user.UserRepositoryImpl
import hu.gallaren.idokep.data.repository.util.CacheDuration
import hu.gallaren.idokep.data.repository.weatherStation.mapper.WeatherStationValueMapper
import hu.gallaren.idokep.feature.clothes.ClothesViewModel
import hu.gallaren.idokep.feature.story.ui.StoryPlayerViewModel
import hu.gallaren.idokep.feature.story.ui.StoryViewModel
import hu.gallaren.idokepv3.advert.AdvertDecisionChain
import hu.gallaren.idokepv3.domainstore.DomainStore
import hu.gallaren.idokepv3.utils.ErrorReporter
import hu.gallaren.idokepv3.utils.ValueHolder
import hu.gallaren.idokepv3.utils.SelectedLocationProvider
import hu.gallaren.idokepv3.wizard.pages.DataDownloadViewModel

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import kotlin.time.toJavaDuration
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Switching provider: group 0 builds singleton bindings, any other group builds view models,
 * both selected by [index].
 */
class ServiceProviderFactory(
    container: ApplicationComponentImpl2,
    index: Int,
    group: Byte,
) : dagger.internal.Provider<Any> {
    /**
     * Selects the branch family in get(): 0 means the service bindings, any other value the
     * view-model bindings.
     */
    @JvmField
    val group: Byte = group

    @JvmField
    val container: ApplicationComponentImpl2 = container

    /**
     * The constructor's Int index is narrowed to a Byte, so values outside -128..127 wrap: 300
     * becomes 44, which matches no branch and ends in AssertionError.
     */
    @JvmField
    val index: Byte = index.toByte()

    /**
     * Every call runs the selected branch again. This method keeps no cache of its own, so whether
     * a result is reused depends on whoever wraps this provider.
     */
    override fun get(): Any {
        val container = container
        when (group) {
            0.toByte() -> {
                when (index) {
                    0.toByte() -> {
                        // Indices 0, 5 and 7 do not build a service here; each returns a
                        // ComponentKey bound to this provider, with the values 0, 1 and 2
                        // respectively.
                        return ComponentKey(this, 0)
                    }
                    1.toByte() -> {
                        val context: Context = container.contextHolder.b
                        // Opens the default shared preferences file for the context; mode 0 is
                        // Context.MODE_PRIVATE.
                        return context.getSharedPreferences(android.preference.PreferenceManager.getDefaultSharedPreferencesName(context), 0)
                    }
                    2.toByte() -> {
                        // The database comes from the container's provider rather than being built
                        // here, so that provider controls whether one database instance is shared.
                        val database = container.databaseProvider.get() as IdokepRoomDatabase
                        val locationDao: LocationDao = database.locationDao()
                        // Dagger's check throws NullPointerException if the DAO came back null, so
                        // a broken binding fails here rather than later inside LocationRepository.
                        dagger.internal.Preconditions.checkNotNullFromProvides(locationDao)
                        val preferences = IdokepPreferences.INSTANCE
                        dagger.internal.Preconditions.checkNotNullFromProvides(preferences)
                        val localDataSource = LocationRepository(locationDao, preferences)
                        return SelectedLocationProvider(localDataSource)
                    }
                    3.toByte() -> {
                        // Room is given the application context, so the database does not keep a
                        // reference to a shorter-lived context.
                        val applicationContext: Context = container.contextHolder.b.getApplicationContext()
                        // When Room finds no migration for a schema version change,
                        // fallbackToDestructiveMigration makes it recreate the tables and discard
                        // their stored data instead of failing to open.
                        val database = Room.databaseBuilder(
                            applicationContext,
                            IdokepRoomDatabase::class.java,
                            "idokep_room_database",
                        ).fallbackToDestructiveMigration(true).build()
                        dagger.internal.Preconditions.checkNotNullFromProvides(database)
                        return database
                    }
                    4.toByte() -> {
                        // Every API created from this Retrofit goes through the container's
                        // OkHttpClient and whatever configuration that client carries.
                        val client: OkHttpClient = container.okHttpClient()
                        // The Json settings come from the builder lambda passed here, and this one
                        // instance serves as the converter for all APIs created from this
                        // Retrofit.
                        val json: Json = Json(builderAction = StoredLocationDaoLambda(5) as JsonBuilder.() -> Unit)
                        dagger.internal.Preconditions.checkNotNullFromProvides(json)
                        // The base URL can be overridden with the idokep.api.url system property,
                        // otherwise the built-in default applies. Retrofit rejects a base URL that
                        // does not end in a slash, so such an override throws here.
                        val builder = Retrofit.Builder()
                            .baseUrl(System.getProperty("idokep.api.url", "https://androidapi.weather.example/api/"))
                            .client(client)
                        val type: MediaType = "application/json".toMediaType()
                        // Request and response bodies are converted with kotlinx.serialization
                        // under the application/json media type.
                        return builder.addConverterFactory(
                            json.asConverterFactory(type),
                        ).build()
                    }
                    5.toByte() -> {
                        return ComponentKey(this, 1)
                    }
                    6.toByte() -> {
                        return LowEndDeviceChecker(container.contextHolder.b)
                    }
                    7.toByte() -> {
                        return ComponentKey(this, 2)
                    }
                    8.toByte() -> {
                        // Retrofit.create returns a new UserApi implementation on each call,
                        // backed by the Retrofit from the container's provider.
                        val userApi = (container.retrofitProvider.get() as Retrofit).create(UserApi::class.java)
                        val userDataSource = com.google.android.material.snackbar.d(userApi)
                        val preferences = IdokepPreferences.INSTANCE
                        dagger.internal.Preconditions.checkNotNullFromProvides(preferences)
                        val handler = container.locationHandlerProvider.get() as SelectedLocationHandler
                        val ratingRepository = container.ratingRepository()
                        // Two separate ErrorReporter instances are created and passed as distinct
                        // constructor arguments.
                        val dispatchers = ErrorReporter()
                        val secondDispatchers = ErrorReporter()
                        return UserRepositoryImpl(userDataSource, preferences, handler, ratingRepository, dispatchers, secondDispatchers)
                    }
                    9.toByte() -> {
                        // Provider results are typed Any, so each use casts, and a cast throws
                        // ClassCastException at that point if the bound type changes.
                        return AdvertDecisionChain(container.advertRepositoryProvider.get() as BaseAdvertRepository)
                    }
                    10.toByte() -> {
                        // The local names differ from the container methods they come from.
                        // AdvertRepositoryImpl receives everything positionally, so reordering the
                        // arguments below changes which object lands in which parameter.
                        val advertSettings = container.advertLocalDataSource()
                        val networkChecker = container.cacheRepository()
                        val errorMapper = container.connectivityHelper()
                        // CacheDuration and the parser are created fresh for this binding and are
                        // not shared with other branches.
                        val requestHandler = CacheDuration()
                        // A separate instance of the same class is created again further down and
                        // passed as the advert parser, so the two slots never share one object.
                        val responseParser = com.google.android.play.core.hsdp.service.q()
                        val bindingHelper = container.activityBinding()
                        val handler = container.locationHandlerProvider.get() as SelectedLocationHandler
                        val database = container.databaseProvider.get() as IdokepRoomDatabase
                        val localWeatherDao = database.getLocalWeatherDao()
                        dagger.internal.Preconditions.checkNotNullFromProvides(localWeatherDao)
                        val localWeatherSource = com.google.android.material.bottomsheet.c(localWeatherDao, 12)
                        val advertApi = (container.retrofitProvider.get() as Retrofit).create(AdvertApi::class.java)
                        val advertRemoteSource = com.google.android.gms.measurement.internal.x(advertApi, 25)
                        val advertParser = com.google.android.play.core.hsdp.service.q()
                        val context: Context = container.contextHolder.b
                        val advertMapper = AdvertMapper2(context)
                        val dispatchers = ErrorReporter()
                        // The argument order differs from the order in which the values were
                        // created, so check it against the AdvertRepositoryImpl constructor when
                        // editing.
                        return AdvertRepositoryImpl(
                            requestHandler,
                            networkChecker,
                            errorMapper,
                            responseParser,
                            bindingHelper,
                            advertMapper,
                            advertParser,
                            handler,
                            advertSettings,
                            localWeatherSource,
                            advertRemoteSource,
                            dispatchers,
                        )
                    }
                    11.toByte() -> {
                        // The literal "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
                        // The `as` cast throws if the system returns null or a different type.
                        val systemService = container.contextHolder.b.getSystemService("connectivity")
                        val manager = systemService as ConnectivityManager
                        return NetworkSpeedMonitor(manager)
                    }
                    12.toByte() -> {
                        // Builds the whole DomainStore graph. weatherRepository, liveRadarRepository,
                        // networkChecker, errorMapper and resources are each requested twice, so
                        // whether both uses get one instance depends on the container.
                        val localWeatherRepository = container.localWeatherRepository()
                        val nowcastRepository = container.nowCastRepository()
                        val weatherRepository = container.weatherRepository()
                        val newsRepository = container.newsRepository()
                        val liveRadarRepository = container.liveRadarRepository()
                        val cameraListRepository = container.cameraListRepository()
                        val cognitionRepository = container.cognitionRepository()
                        val mapWeatherRepository = container.weatherRepository()
                        val networkChecker = container.cacheRepository()
                        val errorMapper = container.connectivityHelper()
                        val requestHandler = CacheDuration()
                        val responseParser = com.google.android.play.core.hsdp.service.q()
                        val database = container.databaseProvider.get() as IdokepRoomDatabase
                        val internationalMapsDao = database.internationalMapsDao()
                        dagger.internal.Preconditions.checkNotNullFromProvides(internationalMapsDao)
                        val mapsLocalSource = com.google.android.gms.measurement.internal.x(internationalMapsDao, 22)
                        val mapsRemoteDataSource = container.mapsClientProvider.get() as MapsCache
                        // MapConverterUtil is created fresh here and used only by the maps
                        // SourceRepository.
                        val mapsConverter = MapConverterUtil()
                        val mapsDispatchers = ErrorReporter()
                        // SourceRepository is built twice in this branch. This one takes the maps
                        // local and remote sources, and the one further down takes the
                        // weather-station sources.
                        val mapsRepository = SourceRepository(
                            requestHandler,
                            networkChecker,
                            errorMapper,
                            responseParser,
                            mapsLocalSource,
                            mapsRemoteDataSource,
                            mapsConverter,
                            mapsDispatchers,
                        )
                        val mapRegionRepository = container.mapRepository()
                        val secondRadarRepository = container.liveRadarRepository()
                        // The speed monitor is read from the container's provider and cast, not
                        // constructed in this branch.
                        val networkSpeedChecker = container.networkSpeedMonitorProvider.get() as NetworkSpeedMonitor
                        val resources: Resources = container.localizedResources()
                        val mapImageConverter = MapConverter(networkSpeedChecker, resources)
                        val mapLayers = androidx.compose.runtime.internal.c(
                            mapRegionRepository,
                            mapsRepository,
                            secondRadarRepository,
                            mapWeatherRepository,
                            mapImageConverter,
                            14,
                        )
                        val likedGalleryRepository = container.likedGalleryRepository()
                        val selectedStation = container.valueHolderProvider.get() as ValueHolder
                        val stationNetworkChecker = container.cacheRepository()
                        val stationErrorMapper = container.connectivityHelper()
                        val stationRequestHandler = CacheDuration()
                        val stationResponseParser = com.google.android.play.core.hsdp.service.q()
                        val stationResources: Resources = container.localizedResources()
                        val weatherStationMapper = WeatherStationValueMapper(stationResources)
                        val stationDatabase = container.databaseProvider.get() as IdokepRoomDatabase
                        val weatherStationDao = stationDatabase.weatherStationDao()
                        dagger.internal.Preconditions.checkNotNullFromProvides(weatherStationDao)
                        val stationLocalSource = com.google.android.material.snackbar.d(weatherStationDao)
                        // The weather-station API comes from the same Retrofit, so it shares that
                        // Retrofit's base URL, client and JSON converter.
                        val weatherStationApi = (container.retrofitProvider.get() as Retrofit).create(WeatherStationApi::class.java)
                        val stationRemoteDataSource = WeatherStationRepository(weatherStationApi)
                        val stationDispatchers = ErrorReporter()
                        // The argument layout differs from the maps SourceRepository. Here the
                        // value mapper is fifth and the local source seventh, while the maps call
                        // passes the local source fifth and the converter seventh, so keep each
                        // order as it is.
                        val weatherStationRepository = SourceRepository(
                            stationRequestHandler,
                            stationNetworkChecker,
                            stationErrorMapper,
                            stationResponseParser,
                            weatherStationMapper,
                            stationRemoteDataSource,
                            stationLocalSource,
                            stationDispatchers,
                        )
                        // This value is cast to LocationRepositoryImpl in the DomainStore call, so
                        // that cast throws ClassCastException if locationRepository() returns
                        // another implementation.
                        val locationRepository = container.locationRepository()
                        val handler = container.locationHandlerProvider.get() as SelectedLocationHandler
                        val userRepository = container.userRepositoryProvider.get() as UserRepository
                        val storyRepository = container.storyRepository()
                        // The fifteen arguments are positional and must match the DomainStore
                        // constructor order exactly; mapLayers sits eighth and the weather-station
                        // SourceRepository eleventh.
                        return DomainStore(
                            localWeatherRepository,
                            nowcastRepository,
                            weatherRepository,
                            newsRepository,
                            liveRadarRepository,
                            cameraListRepository,
                            cognitionRepository,
                            mapLayers,
                            likedGalleryRepository,
                            selectedStation,
                            weatherStationRepository,
                            locationRepository as LocationRepositoryImpl,
                            handler,
                            userRepository,
                            storyRepository,
                        )
                    }
                    13.toByte() -> {
                        // The DomainStore branch reads mapsClientProvider and casts the result to
                        // MapsCache, so whatever that provider returns must be this type.
                        val mapsApi = (container.retrofitProvider.get() as Retrofit).create(MapsApi::class.java)
                        return MapsCache(mapsApi)
                    }
                    14.toByte() -> {
                        // The selected weather station id, one holder shared by DomainStore and
                        // the station screens.
                        return ValueHolder()
                    }
                    15.toByte() -> {
                        val context: Context = container.contextHolder.b
                        val imageProcessor = ImageStorage(context)
                        return PhotoCapture(imageProcessor, context)
                    }
                    16.toByte() -> {
                        val context: Context = container.contextHolder.b
                        // Glide.with ties the RequestManager to the lifecycle of the given
                        // context, so which lifecycle applies depends on the Context the holder
                        // supplies.
                        val requestManager: com.bumptech.glide.RequestManager = com.bumptech.glide.Glide.with(context)
                        val imageRemoteDataSource = ImageLoaderHolder(requestManager)
                        return ImageRepository(container.contextHolder.b, imageRemoteDataSource)
                    }
                    else -> throw AssertionError(index)
                }
            }
            else -> {
                // For any non-zero group, indices 0 to 3 each build a new view model on every
                // call. Their dependencies come from container methods, whose sharing the
                // container decides.
                when (index) {
                    0.toByte() -> {
                        // ClothesViewModel gets its OkHttpClient from container.okHttpClient(),
                        // the same source the Retrofit branch uses for its client.
                        return ClothesViewModel(container.weatherRepository(), container.contextHolder.b, container.okHttpClient())
                    }
                    1.toByte() -> {
                        return DataDownloadViewModel(
                            container.localWeatherRepository(),
                            container.nowCastRepository(),
                            container.weatherRepository(),
                            container.newsRepository(),
                            container.cameraListRepository(),
                            container.mapRepository(),
                        )
                    }
                    2.toByte() -> {
                        return StoryViewModel(container.storyRepository())
                    }
                    3.toByte() -> {
                        return StoryPlayerViewModel(
                            container.storyRepository(),
                            container.contextHolder.b,
                            container.okHttpClient(),
                            container.advertHelper(),
                        )
                    }
                    else -> throw AssertionError(index)
                }
            }
        }
    }
}

/** A kotlin Duration (held as a Long by Java callers) as java.time.Duration, for the OkHttp timeouts. */
@JvmName("javaDuration")
fun javaDuration(timeout: kotlin.time.Duration): java.time.Duration = timeout.toJavaDuration()
