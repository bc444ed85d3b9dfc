/*
 * Acts as the application-wide Hilt component: it holds seventeen cached providers for long-lived
 * objects and exposes factory methods that assemble repositories, widget updaters, an HTTP client
 * and small helpers on demand. The constructor only wraps one ServiceProviderFactory per provider,
 * and nothing is built until a provider's get is first called. After that, each DoubleCheck
 * provider returns one shared instance, so the Room database, SharedPreferences, Retrofit and
 * SelectedLocationHandler are common to every method here. Nearly everything else is created anew
 * on each call, and higher-level methods compose lower ones: createWidgetComponent calls
 * weatherRepository and localWeatherRepository many times, and each of those calls
 * cacheRepository. The two builder methods at the end hand this component to the activity-retained
 * and service components they create.
 */
package hu.gallaren.idokepv3;

import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;

import com.google.common.collect.ImmutableSet;
import com.google.protobuf.j0;

import hu.gallaren.idokep.common.advert.UrlLimitWebViewClient;
import hu.gallaren.idokep.common.classifier.LowEndDeviceChecker;
import hu.gallaren.idokep.common.fishindex.FishIndex;
import hu.gallaren.idokep.common.location.GpsLocationProviderImpl;
import hu.gallaren.idokep.common.location.SelectedLocationHandler;
import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase;
import hu.gallaren.idokep.data.local.database.advert.AdvertDao;
import hu.gallaren.idokep.data.local.database.cache.clearer.CacheClearerImpl;
import hu.gallaren.idokep.data.local.database.cache.dao.CacheDao;
import hu.gallaren.idokep.data.local.database.camera.dao.CameraDao;
import hu.gallaren.idokep.data.local.database.camera.dao.CameraDetailDao;
import hu.gallaren.idokep.data.local.database.city.dao.CityDao;
import hu.gallaren.idokep.data.local.database.cognition.dao.CognitionDao;
import hu.gallaren.idokep.data.local.database.gallery.dao.GalleryDao;
import hu.gallaren.idokep.data.local.database.gallery.dao.LikedGalleryDao;
import hu.gallaren.idokep.data.local.database.liveradar.dao.LiveRadarDao;
import hu.gallaren.idokep.data.local.database.localWeather.dao.LocalWeatherDao;
import hu.gallaren.idokep.data.local.database.location.LocationDao;
import hu.gallaren.idokep.data.local.database.location.LocationRepository;
import hu.gallaren.idokep.data.local.database.maps.dao.MapRegionDao;
import hu.gallaren.idokep.data.local.database.maps.dao.MapDao;
import hu.gallaren.idokep.data.local.database.news.dao.NewsDao;
import hu.gallaren.idokep.data.local.database.nowcast.dao.NowcastDao;
import hu.gallaren.idokep.data.local.database.storedLocation.dao.StoredLocationDao;
import hu.gallaren.idokep.data.local.database.story.StoryDao;
import hu.gallaren.idokep.data.local.database.story.StoryDao2;
import hu.gallaren.idokep.data.local.database.temperatureStation.dao.TemperatureStationDao;
import hu.gallaren.idokep.data.local.database.weather.dao.WeatherDao;
import hu.gallaren.idokep.data.local.database.weatherStation.dao.WeatherStationDao;
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokep.data.remote.data.camera.CameraService;
import hu.gallaren.idokep.data.remote.data.city.CityApi;
import hu.gallaren.idokep.data.remote.data.cognition.CognitionApi;
import hu.gallaren.idokep.data.remote.data.gallery.GalleryApi;
import hu.gallaren.idokep.data.remote.data.liveradar.LiveRadarService;
import hu.gallaren.idokep.data.remote.data.localWeather.LocalWeatherApi;
import hu.gallaren.idokep.data.remote.data.mapOverlay.MapOverlayApi;
import hu.gallaren.idokep.data.remote.data.maps.MapsCache;
import hu.gallaren.idokep.data.remote.data.news.NewsApi;
import hu.gallaren.idokep.data.remote.data.nowcast.NowCastApi;
import hu.gallaren.idokep.data.remote.data.nowcast.NowCastRemoteDataSourceImpl;
import hu.gallaren.idokep.data.remote.data.story.StoryApi;
import hu.gallaren.idokep.data.remote.data.temperatureStation.TemperatureStationApi;
import hu.gallaren.idokep.data.remote.data.wether.WeatherApi;
import hu.gallaren.idokep.data.remote.data.wether.WeatherTaskHandler;
import hu.gallaren.idokep.data.remote.di.TimeoutConfig;
import hu.gallaren.idokep.data.remote.interceptor.LanguageInterceptor;
import hu.gallaren.idokep.data.remote.interceptor.UserAgentInterceptor;
import hu.gallaren.idokep.data.remote.interceptor.WebpInterceptor;
import hu.gallaren.idokep.data.repository.advertising.AdvertisingSource;
import hu.gallaren.idokep.data.repository.camera.CameraRepository;
import hu.gallaren.idokep.data.repository.camera.SourceRepository;
import hu.gallaren.idokep.data.repository.camera.mapper.CameraMapper;
import hu.gallaren.idokep.data.repository.city.CityRepository;
import hu.gallaren.idokep.data.repository.cognition.CognitionRepository;
import hu.gallaren.idokep.data.repository.likedGallery.repository.LikedGalleryRepository;
import hu.gallaren.idokep.data.repository.liveradar.CachedSourceRepository;
import hu.gallaren.idokep.data.repository.localWeather.mapper.LocalWeatherAlertMapper;
import hu.gallaren.idokep.data.repository.location.LocationLoader;
import hu.gallaren.idokep.data.repository.location.LocationRepositoryImpl;
import hu.gallaren.idokep.data.repository.mapOverlay.MapOverlayRenderer;
import hu.gallaren.idokep.data.repository.maps.converter.MapEntityConverter;
import hu.gallaren.idokep.data.repository.rating.RatingRepository;
import hu.gallaren.idokep.data.repository.storedLocation.StoredLocationRepository;
import hu.gallaren.idokep.data.repository.storedLocation.StoredLocationSource;
import hu.gallaren.idokep.data.repository.story.StoryRepository;
import hu.gallaren.idokep.data.repository.user.UserRepository;
import hu.gallaren.idokep.data.repository.util.CacheDuration;
import hu.gallaren.idokep.data.repository.weather.WeatherRepository;
import hu.gallaren.idokep.data.repository.weather.mapper.DayNameFormatter;
import hu.gallaren.idokep.data.repository.weather.mapper.ForecastMapper;
import hu.gallaren.idokepv3.adapter.card.CardActions;
import hu.gallaren.idokepv3.adapter.card.CardBinding;
import hu.gallaren.idokepv3.adapter.card.PublicCardMarker;
import hu.gallaren.idokepv3.adapter.card.CardContract;
import hu.gallaren.idokepv3.advert.HiltWrapper_AdvertDecisionChain_AdvertDecisionChainEntryPoint;
import hu.gallaren.idokepv3.advert.HiltWrapper_ConsentInfoManager_StaticMapHandlerEntryPoint;
import hu.gallaren.idokepv3.databinding.ActivityBinding;
import hu.gallaren.idokepv3.fragment.HCSettingsFragment;
import hu.gallaren.idokepv3.location.HiltWrapper_CityOnItemSelectedListener_CityOnItemSelectedListenerEntryPoint;
import hu.gallaren.idokepv3.notification.WeatherNotifier;
import hu.gallaren.idokepv3.utils.ErrorReporter;
import hu.gallaren.idokepv3.widget.WidgetUpdater;
import hu.gallaren.idokepv3.widget.analytics.WidgetAnalytics;
import hu.gallaren.idokepv3.widget.large.LargeWidgetContent2;
import hu.gallaren.idokepv3.widget.large.LargeWidgetUpdater;
import hu.gallaren.idokepv3.widget.large.LargeWidgetContent;
import hu.gallaren.idokepv3.widget.resizable.ResizableContentLoader;
import hu.gallaren.idokepv3.widget.resizable.ResizableWidgetUpdater;
import hu.gallaren.idokepv3.widget.resizable.itemhandlers.LocationTitleHandler;
import hu.gallaren.idokepv3.widget.resizable.itemhandlers.ModularItemHandler;
import hu.gallaren.idokepv3.widget.resizable.itemhandlers.SkyImageHandler;
import hu.gallaren.idokepv3.widget.resizable.itemhandlers.TemperatureWidgetUpdater;
import hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module1x1.Balaton1x1Handler;
import hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module1x1.FishingIndexItemHandler;
import hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module1x1.Snow1x1Handler;
import hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module1x1.WaterTemperatureItemHandler;
import hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module2x1.ThirtySixHoursForecastHandler;
import hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module2x1.ThreeDaysForecastHandler;
import hu.gallaren.idokepv3.widget.small.SmallFishSkitrackHandler;
import hu.gallaren.idokepv3.widget.small.SmallForecastHandler;
import hu.gallaren.idokepv3.widget.small.SmallWidgetItemHandler;

import java.time.Duration;
import java.util.Objects;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class ApplicationComponentImpl2 implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, ServiceEntryPoint, CardActions, CardBinding,
        PublicCardMarker, CardContract,
        hu.gallaren.idokepv3.adapter.card.gallery.GalleryCardEntryPoint,
        hu.gallaren.idokepv3.adapter.card.mainmap.MainMapCardEntryPoint,
        hu.gallaren.idokepv3.adapter.cognition.CognitionAdapterEntryPoint, hu.gallaren.idokepv3.ads.AdsEntryPoint,
        HiltWrapper_AdvertDecisionChain_AdvertDecisionChainEntryPoint,
        HiltWrapper_ConsentInfoManager_StaticMapHandlerEntryPoint, hu.gallaren.idokepv3.dialog.DialogEntryPoint,
        HCSettingsFragment.SettingsEntryPoint,
        HiltWrapper_CityOnItemSelectedListener_CityOnItemSelectedListenerEntryPoint,
        hu.gallaren.idokepv3.maps.MapsEntryPoint, hu.gallaren.idokepv3.maps.MapsStateEntryPoint,
        hu.gallaren.idokepv3.maps.MapsLayerEntryPoint, hu.gallaren.idokepv3.maps.MapsLegendEntryPoint,
        hu.gallaren.idokepv3.maps.overlay.OverlayEntryPoint, hu.gallaren.idokepv3.maps.socket.SocketEntryPoint,
        hu.gallaren.idokepv3.maps.strategy.StrategyEntryPoint,
        hu.gallaren.idokepv3.maps.strategy.StrategySelectorEntryPoint, hu.gallaren.idokepv3.rating.RatingEntryPoint,
        hu.gallaren.idokepv3.receiver.BootReceiverEntryPoint, hu.gallaren.idokepv3.receiver.AlarmReceiverEntryPoint,
        hu.gallaren.idokepv3.receiver.LocaleReceiverEntryPoint,
        hu.gallaren.idokepv3.receiver.NotificationReceiverEntryPoint,
        hu.gallaren.idokepv3.receiver.WidgetReceiverEntryPoint, hu.gallaren.idokepv3.fragment.SettingsEntryPoint,
        hu.gallaren.idokepv3.utils.LoggingEntryPoint, hu.gallaren.idokepv3.utils.LocaleUtilsEntryPoint,
        hu.gallaren.idokepv3.video.VideoEntryPoint, hu.gallaren.idokepv3.view.ViewEntryPoint,
        hu.gallaren.idokepv3.dialog.LocationSearchEntryPoint, hu.gallaren.idokepv3.settings.SettingsBase,
        hu.gallaren.idokepv3.ads.AdProvider, hu.gallaren.idokepv3.utils.ApiComponent, hu.gallaren.idokepv3.utils.UserComponent,
        hu.gallaren.idokepv3.rating.RatingBase, hu.gallaren.idokepv3.video.PlayerBase, hu.gallaren.idokepv3.receiver.ReceiverMarker,
        hu.gallaren.idokepv3.receiver.LargeWidgetReceiverMarker, hu.gallaren.idokepv3.receiver.ResizableWidgetReceiverMarker,
        hu.gallaren.idokepv3.receiver.SmallWidgetReceiverMarker, hu.gallaren.idokepv3.receiver.WidgetUpdaterReceiverMarker,
        hu.gallaren.idokepv3.adapter.cognition.CognitionEntryPoint, hu.gallaren.idokepv3.adapter.card.gallery.GalleryCardBase,
        hu.gallaren.idokepv3.adapter.card.mainmap.MapCardItemBase, hu.gallaren.idokepv3.adapter.card.CardsEntryPoint,
        hu.gallaren.idokepv3.adapter.card.CardAdapterEntryPoint, hu.gallaren.idokepv3.maps.overlay.LocationComponent,
        hu.gallaren.idokepv3.maps.MapExtension, hu.gallaren.idokepv3.maps.strategy.MapStrategy,
        hu.gallaren.idokepv3.maps.strategy.SkyImageMapStrategyEntryPoint, hu.gallaren.idokepv3.maps.socket.SocketTag {
    // Inside the anonymous builders in retainedComponentBuilder and serviceComponentBuilder, this
    // refers to the builder itself, so this field is what passes the outer component to the
    // components they build.
    public final ApplicationComponentImpl2 componentRef = this;
    // Set once by the constructor; every method reads its Context from contextHolder.b at call
    // time instead of keeping a Context field of its own.
    public final androidx.navigation.internal.f contextHolder;
    // Each get is cast to SharedPreferences; DoubleCheck makes every get return the same instance,
    // so all ActivityBinding objects and widget updaters read one preferences store.
    public final dagger.internal.Provider preferencesProvider;
    // Each get is cast to IdokepRoomDatabase. Because the provider caches its first result, the
    // fourteen gets in cacheRepository and the gets in other methods all return the same database
    // object, so every DAO fetched here comes from one database.
    public final dagger.internal.Provider databaseProvider;
    // Each get is cast to SelectedLocationHandler; every repository, widget updater and the
    // notifier that takes a handler receives this one cached instance.
    public final dagger.internal.Provider locationHandlerProvider;
    // Holds the single Retrofit instance; methods call create on it for each API interface they
    // need instead of keeping API proxies in fields.
    public final dagger.internal.Provider retrofitProvider;
    public final dagger.internal.Provider cacheProvider;
    // Cast to LowEndDeviceChecker in localWeatherRepository, which passes it to
    // LocalWeatherAlertMapper.
    public final dagger.internal.Provider classifierProvider;
    public final dagger.internal.Provider mapHandlerProvider;
    // Returned as is by userRepository, so callers share one UserRepository rather than building
    // one per call.
    public final dagger.internal.Provider userRepositoryProvider;
    public final dagger.internal.Provider liveRadarProvider;
    public final dagger.internal.Provider advertRepositoryProvider;
    public final dagger.internal.Provider advertDecisionChainProvider;
    public final dagger.internal.Provider networkSpeedMonitorProvider;
    // Cast to MapsCache; mapRepository reads it twice and gets the same object both times.
    public final dagger.internal.Provider mapsClientProvider;
    public final dagger.internal.Provider domainStoreProvider;
    public final dagger.internal.Provider temperatureProvider;
    public final dagger.internal.Provider imageRepositoryProvider;
    // The selected station id, shared by the weather station screens.
    public final dagger.internal.Provider valueHolderProvider;

    // The integer passed to each ServiceProviderFactory selects which binding it builds; the
    // seventeen fields use the ids 0 to 16, each exactly once. DoubleCheck.provider and
    // SingleCheck.provider only wrap the factory and run it on the first get, so no object is
    // created while the constructor runs. The order of assignment (ids 1, 3, 2, 4, 0 and so on)
    // therefore does not decide when anything is built.
    public ApplicationComponentImpl2(androidx.navigation.internal.f contextHolder) {
        this.contextHolder = contextHolder;
        preferencesProvider = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(this, 1, (byte) 0));
        databaseProvider = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(this, 3, (byte) 0));
        locationHandlerProvider = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(this, 2, (byte) 0));
        retrofitProvider = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(this, 4, (byte) 0));
        // SingleCheck caches too, but without locking: two threads racing on the first get may
        // each run factory id 0, and later calls return whichever result was stored. The same
        // applies to the providers with ids 5 and 7.
        cacheProvider = dagger.internal.SingleCheck.provider(new ServiceProviderFactory(this, 0, (byte) 0));
        classifierProvider = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(this, 6, (byte) 0));
        mapHandlerProvider = dagger.internal.SingleCheck.provider(new ServiceProviderFactory(this, 5, (byte) 0));
        userRepositoryProvider = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(this, 8, (byte) 0));
        liveRadarProvider = dagger.internal.SingleCheck.provider(new ServiceProviderFactory(this, 7, (byte) 0));
        advertRepositoryProvider = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(this, 10, (byte) 0));
        advertDecisionChainProvider = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(this, 9, (byte) 0));
        networkSpeedMonitorProvider = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(this, 11, (byte) 0));
        mapsClientProvider = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(this, 13, (byte) 0));
        domainStoreProvider = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(this, 12, (byte) 0));
        temperatureProvider = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(this, 15, (byte) 0));
        imageRepositoryProvider = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(this, 16, (byte) 0));
        valueHolderProvider = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(this, 14, (byte) 0));
    }

    // Builds a new WeatherRepository on each call. It shares only the database, Retrofit, location
    // handler, default preferences and IdokepPreferences.INSTANCE with earlier results; the cache
    // repository, connectivity helper, mappers and data-source wrappers are all new instances.
    public final WeatherRepository weatherRepository() {
        SelectedLocationHandler handler = (SelectedLocationHandler) locationHandlerProvider.get();
        IdokepRoomDatabase database = (IdokepRoomDatabase) databaseProvider.get();
        WeatherDao weatherDao = database.getWeatherDao();
        // checkNotNullFromProvides throws NullPointerException if the database returns a null DAO,
        // so a missing DAO fails here rather than later inside the repository.
        dagger.internal.Preconditions.checkNotNullFromProvides(weatherDao);
        com.google.android.gms.measurement.internal.x weatherLocalDataSource = new com.google.android.gms.measurement.internal.x(weatherDao,
                (byte) 24);
        // Retrofit.create returns a new proxy implementing WeatherApi on each call, configured by
        // whatever base URL and converters the shared Retrofit carries.
        WeatherApi weatherApi = (WeatherApi) ((Retrofit) retrofitProvider.get()).create(WeatherApi.class);
        WeatherTaskHandler weatherRemoteDataSource = new WeatherTaskHandler(weatherApi);
        CacheDuration cacheDuration = new CacheDuration();
        ActivityBinding settings = activityBinding();
        com.google.android.exoplayer2.extractor.g cache = cacheRepository();
        // A second activityBinding call gives a second, separate ActivityBinding over the same
        // SharedPreferences; the first goes to the repository directly and this one only inside
        // settingsWrapper.
        ActivityBinding wrappedSettings = activityBinding();
        com.google.android.material.snackbar.d settingsWrapper = new com.google.android.material.snackbar.d(wrappedSettings);
        Context context = contextHolder.b;
        // Each localizedResources call reads the application locales again, so both Resources
        // objects in this method reflect the per-app locale at the moment of the call.
        Resources resources = localizedResources();
        DayNameFormatter dayNameFormatter = new DayNameFormatter(context,
                resources);
        Resources mapperResources = localizedResources();
        IdokepPreferences preferences = IdokepPreferences.INSTANCE;
        dagger.internal.Preconditions.checkNotNullFromProvides(preferences);
        // The mapper receives the DayNameFormatter built just above along with a second Resources
        // object, so day names and other mapped text use the same localized resources.
        ForecastMapper forecastMapper = new ForecastMapper(dayNameFormatter,
                context, mapperResources, preferences);
        com.google.android.material.snackbar.d connectivity = connectivityHelper();
        com.google.android.play.core.hsdp.service.q timeUtils = new com.google.android.play.core.hsdp.service.q();
        ErrorReporter errorReporter = new ErrorReporter();
        return new WeatherRepository(cacheDuration, cache, connectivity, weatherLocalDataSource, weatherRemoteDataSource,
                handler, settings, forecastMapper, settingsWrapper, preferences, timeUtils, errorReporter);
    }

    // Builds a new advert helper with a new UrlLimitWebViewClient on every call.
    public final com.google.android.exoplayer2.h advertHelper() {
        Context context = contextHolder.b;
        UrlLimitWebViewClient advertSettings = new UrlLimitWebViewClient();
        return new com.google.android.exoplayer2.h(context, advertSettings, (byte) 28);
    }

    // Builds the WidgetUpdater together with the four updaters it drives (mediumWidget,
    // resizableWidget, largeWidget and smallWidget) and a WidgetAnalytics. Since every
    // weatherRepository and localWeatherRepository call constructs a fresh repository, one call of
    // this method creates 15 WeatherRepository and 12 local-weather CachedSourceRepository
    // instances, each with its own cache repository. Only the objects held by provider fields,
    // IdokepPreferences.INSTANCE and the Context are common to all of them.
    public final WidgetUpdater createWidgetComponent() {
        // Built first but used only by the WidgetUpdater constructor at the end.
        CachedSourceRepository updaterLocalWeather = localWeatherRepository();
        // Each array's length must equal the count passed alongside it to ImmutableSet.copyOf below: 5 small
        // handlers, 5 large handlers and 4 module handlers. Every slot is filled before its array
        // is passed on.
        Object[] smallHandlers = new Object[5];
        Object[] largeHandlers = new Object[5];
        Object[] moduleHandlers = new Object[4];
        Context context = contextHolder.b;
        // AppWidgetManager.getInstance is called again for each updater below (manager,
        // mediumManager, resizableManager, largeManager, smallManager, analyticsManager); this
        // component caches none of them.
        AppWidgetManager manager = appWidgetManager();
        IdokepPreferences preferences = IdokepPreferences.INSTANCE;
        dagger.internal.Preconditions.checkNotNullFromProvides(preferences);
        CachedSourceRepository mediumLocalWeather = localWeatherRepository();
        WeatherRepository mediumWeather = weatherRepository();
        // The local copy shadows the field only within this method; all four gets below still
        // return the same cached SelectedLocationHandler.
        javax.inject.Provider locationHandlerProvider = this.locationHandlerProvider;
        SelectedLocationHandler handler = (SelectedLocationHandler) locationHandlerProvider.get();
        AppWidgetManager mediumManager = appWidgetManager();
        Resources resources = localizedResources();
        androidx.appcompat.widget.y mediumWidget = new androidx.appcompat.widget.y(context, handler, mediumLocalWeather,
                mediumWeather, mediumManager, resources, (byte) 15);
        AppWidgetManager resizableManager = appWidgetManager();
        javax.inject.Provider preferencesProvider = this.preferencesProvider;
        SharedPreferences defaultPreferences = (SharedPreferences) preferencesProvider.get();
        CachedSourceRepository radarPreferenceLocalWeather = localWeatherRepository();
        // LocationTitleHandler is built twice in this method with different argument lists: here
        // from the default SharedPreferences and a local-weather repository, and later for the
        // resizable set from a local-weather repository and the location handler.
        LocationTitleHandler radarPreferenceHandler = new LocationTitleHandler(defaultPreferences,
                radarPreferenceLocalWeather);
        CachedSourceRepository radarLocalWeather = localWeatherRepository();
        // Two SkyImageHandler instances are made, this one with byte 0 and a later one with byte
        // 1. Each gets its own local-weather repository and takes its own place in the resizable
        // handler set.
        SkyImageHandler radarItemHandler = new SkyImageHandler(radarLocalWeather,
                (byte) 0);
        WeatherRepository balatonWeather = weatherRepository();
        // The module slots hold, in order, the Balaton, fishing index, snow and water temperature
        // handlers. This is the order in which they are handed to ImmutableSet.copyOf.
        moduleHandlers[0] = new Balaton1x1Handler(context, balatonWeather);
        CachedSourceRepository fishingLocalWeather = localWeatherRepository();
        moduleHandlers[1] = new FishingIndexItemHandler(context, fishingLocalWeather);
        WeatherRepository snowWeather = weatherRepository();
        moduleHandlers[2] = new Snow1x1Handler(context, snowWeather);
        WeatherRepository waterTemperatureWeather = weatherRepository();
        moduleHandlers[3] = new WaterTemperatureItemHandler(context, waterTemperatureWeather);
        // copyOf throws NullPointerException on a null element, so all four slots must be filled
        // first. It also drops any element equal to an earlier one, so the list keeps four entries
        // only while the handlers' equals tells them apart.
        ImmutableSet module1x1Set = ImmutableSet.copyOf(moduleHandlers);
        // The two ModularItemHandler groups differ only in their handler lists and the trailing
        // byte: 0 here for the four module handlers, 1 below for the two forecast handlers.
        ModularItemHandler module1x1Group = new ModularItemHandler(preferences,
                kotlin.collections.CollectionsKt.toList(module1x1Set), (byte) 0);
        WeatherRepository threeDaysWeather = weatherRepository();
        ThreeDaysForecastHandler threeDaysHandler = new ThreeDaysForecastHandler(context,
                threeDaysWeather);
        WeatherRepository thirtySixHoursWeather = weatherRepository();
        // ImmutableSet.of keeps insertion order, so toList yields the three-day handler first and
        // the thirty-six-hour handler second.
        ImmutableSet module2x1Set = ImmutableSet.of(threeDaysHandler, new ThirtySixHoursForecastHandler(context, thirtySixHoursWeather));
        ModularItemHandler module2x1Group = new ModularItemHandler(preferences,
                kotlin.collections.CollectionsKt.toList(module2x1Set), (byte) 1);
        CachedSourceRepository secondRadarLocalWeather = localWeatherRepository();
        SkyImageHandler secondRadarItemHandler = new SkyImageHandler(secondRadarLocalWeather,
                (byte) 1);
        CachedSourceRepository temperatureLocalWeather = localWeatherRepository();
        TemperatureWidgetUpdater temperatureHandler = new TemperatureWidgetUpdater(temperatureLocalWeather,
                preferences);
        CachedSourceRepository locationLocalWeather = localWeatherRepository();
        SelectedLocationHandler resizableHandler = (SelectedLocationHandler) locationHandlerProvider.get();
        // The resizable widget receives seven handlers: six passed directly and a seventh passed
        // through the trailing ResizableContentLoader array.
        ImmutableSet itemHandlerSet = ImmutableSet.of(radarPreferenceHandler, radarItemHandler, module1x1Group, module2x1Group,
                secondRadarItemHandler, temperatureHandler,
                new ResizableContentLoader[]{new LocationTitleHandler(locationLocalWeather,
                resizableHandler)});
        Resources resizableResources = localizedResources();
        // toList keeps the set's iteration order, so ResizableWidgetUpdater gets the seven
        // handlers in the order they were passed to ImmutableSet.of, ending with the
        // LocationTitleHandler from the trailing array.
        ResizableWidgetUpdater resizableWidget = new ResizableWidgetUpdater(context,
                kotlin.collections.CollectionsKt.toList(itemHandlerSet), resizableManager, resizableResources);
        // The large widget needs its own handler, preferences and local-weather repository for the
        // updater itself, in addition to the repositories given to each content handler.
        SelectedLocationHandler largeHandler = (SelectedLocationHandler) locationHandlerProvider.get();
        SharedPreferences largePreferences = (SharedPreferences) preferencesProvider.get();
        CachedSourceRepository largeLocalWeather = localWeatherRepository();
        AppWidgetManager largeManager = appWidgetManager();
        CachedSourceRepository largeContentLocalWeather = localWeatherRepository();
        // Slot 0 uses LargeWidgetContent with a local-weather repository, slot 1 uses
        // LargeWidgetContent2 with a WeatherRepository, and slots 2 to 4 use LargeWidgetContent
        // with a WeatherRepository and bytes 0, 1 and 2. The list reaches LargeWidgetUpdater in
        // this slot order.
        largeHandlers[0] = new LargeWidgetContent(context, largeContentLocalWeather);
        WeatherRepository largeForecastWeather = weatherRepository();
        largeHandlers[1] = new LargeWidgetContent2(context, largeForecastWeather);
        WeatherRepository firstLargeWeather = weatherRepository();
        largeHandlers[2] = new LargeWidgetContent(context, firstLargeWeather, (byte) 0);
        WeatherRepository secondLargeWeather = weatherRepository();
        largeHandlers[3] = new LargeWidgetContent(context, secondLargeWeather, (byte) 1);
        WeatherRepository thirdLargeWeather = weatherRepository();
        largeHandlers[4] = new LargeWidgetContent(context, thirdLargeWeather, (byte) 2);
        // The same copyOf rules apply as for the module set: a null slot throws, and an element
        // equal to an earlier one would be dropped.
        ImmutableSet largeSet = ImmutableSet.copyOf(largeHandlers);
        Resources largeResources = localizedResources();
        LargeWidgetUpdater largeWidget = new LargeWidgetUpdater(context, largeResources, largeManager, largePreferences,
                kotlin.collections.CollectionsKt.toList(largeSet), largeHandler, largeLocalWeather);
        SelectedLocationHandler smallHandler = (SelectedLocationHandler) locationHandlerProvider.get();
        CachedSourceRepository smallLocalWeather = localWeatherRepository();
        CachedSourceRepository smallFishLocalWeather = localWeatherRepository();
        // Slots 0 and 2 both hold a SmallFishSkitrackHandler, one built from a local-weather
        // CachedSourceRepository and one from a WeatherRepository. Slots 3 and 4 hold
        // SmallWidgetItemHandler with byte 1 and then byte 0, so the list keeps the byte-1 handler
        // first.
        smallHandlers[0] = new SmallFishSkitrackHandler(smallFishLocalWeather);
        WeatherRepository smallForecastWeather = weatherRepository();
        smallHandlers[1] = new SmallForecastHandler(context, smallForecastWeather);
        WeatherRepository smallFishWeather = weatherRepository();
        smallHandlers[2] = new SmallFishSkitrackHandler(smallFishWeather);
        WeatherRepository secondSmallWeather = weatherRepository();
        smallHandlers[3] = new SmallWidgetItemHandler(context, secondSmallWeather, (byte) 1);
        WeatherRepository firstSmallWeather = weatherRepository();
        smallHandlers[4] = new SmallWidgetItemHandler(context, firstSmallWeather, (byte) 0);
        ImmutableSet smallSet = ImmutableSet.copyOf(smallHandlers);
        SharedPreferences smallPreferences = (SharedPreferences) preferencesProvider.get();
        AppWidgetManager smallManager = appWidgetManager();
        // The small widget is built from the same class as mediumWidget but with a different
        // argument list: the handler list and SharedPreferences take the place of a
        // WeatherRepository and Resources.
        androidx.appcompat.widget.y smallWidget = new androidx.appcompat.widget.y(context, smallHandler, smallLocalWeather,
                kotlin.collections.CollectionsKt.toList(smallSet), smallPreferences, smallManager, (byte) 16);
        SharedPreferences analyticsPreferences = (SharedPreferences) preferencesProvider.get();
        AppWidgetManager analyticsManager = appWidgetManager();
        ErrorReporter errorReporter = new ErrorReporter();
        // WidgetAnalytics gets both preference sources, IdokepPreferences.INSTANCE and the default
        // SharedPreferences, together with its own AppWidgetManager and ErrorReporter.
        WidgetAnalytics widgetAnalytics = new WidgetAnalytics(context, preferences, analyticsPreferences,
                analyticsManager, errorReporter);
        WeatherRepository updaterWeather = weatherRepository();
        return new WidgetUpdater(updaterLocalWeather, context, manager, preferences, mediumWidget, updaterWeather,
                resizableWidget, largeWidget, smallWidget, widgetAnalytics);
    }

    // Wraps the database's AdvertDao in a new object on each call; cacheRepository calls it so the
    // cache clearer receives an advert source.
    public final com.google.android.gms.measurement.internal.x advertLocalDataSource() {
        IdokepRoomDatabase database = (IdokepRoomDatabase) databaseProvider.get();
        AdvertDao advertDao = database.advertDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(advertDao);
        return new com.google.android.gms.measurement.internal.x(advertDao, (byte) 19);
    }

    @Override
    public final AdvertisingSource adAvailabilityRepository() {
        IdokepPreferences preferences = IdokepPreferences.INSTANCE;
        dagger.internal.Preconditions.checkNotNullFromProvides(preferences);
        com.google.android.material.bottomsheet.c preferencesWrapper = new com.google.android.material.bottomsheet.c(preferences, (byte) 15);
        return new com.google.android.material.snackbar.d(preferencesWrapper);
    }

    @Override
    public final ErrorReporter analyticsLogger() {
        return new ErrorReporter();
    }

    // The platform returns the AppWidgetManager for the application context; the local variable
    // adds nothing, and no caching happens here.
    public final AppWidgetManager appWidgetManager() {
        AppWidgetManager instance = AppWidgetManager.getInstance(contextHolder.b);
        return instance;
    }

    // Builds a new CameraRepository from the DAO returned by cameraDetailDao(), whose declared
    // type is CameraDao, a CameraService proxy and new helpers. When changing DAOs, go by the
    // accessor name: cameraListRepository below uses cameraListDao(), which returns
    // CameraDetailDao.
    public final CameraRepository cameraDetailRepository() {
        IdokepRoomDatabase database = (IdokepRoomDatabase) databaseProvider.get();
        CameraDao cameraDetailDao = database.cameraDetailDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(cameraDetailDao);
        com.google.android.material.snackbar.d cameraDetailLocalDataSource = new com.google.android.material.snackbar.d(cameraDetailDao);
        CameraService cameraService = (CameraService) ((Retrofit) retrofitProvider.get()).create(CameraService.class);
        com.google.android.material.snackbar.d cameraRemoteDataSource = new com.google.android.material.snackbar.d(cameraService);
        com.google.android.exoplayer2.extractor.g cache = cacheRepository();
        CameraMapper cameraMapper = new CameraMapper();
        com.google.android.material.snackbar.d connectivity = connectivityHelper();
        CacheDuration cacheDuration = new CacheDuration();
        com.google.android.play.core.hsdp.service.q timeUtils = new com.google.android.play.core.hsdp.service.q();
        ErrorReporter errorReporter = new ErrorReporter();
        return new CameraRepository(cacheDuration, cache, connectivity, timeUtils, cameraDetailLocalDataSource,
                cameraRemoteDataSource, cameraMapper, errorReporter);
    }

    @Override
    public final ErrorReporter crashlyticsLogger() {
        return new ErrorReporter();
    }

    // Unlike cameraDetailRepository, the list repository also receives the shared location handler
    // and a new clock object, and its local source wraps the DAO with byte 10.
    public final SourceRepository cameraListRepository() {
        IdokepRoomDatabase database = (IdokepRoomDatabase) databaseProvider.get();
        CameraDetailDao cameraListDao = database.cameraListDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(cameraListDao);
        com.google.android.material.bottomsheet.c cameraListLocalDataSource = new com.google.android.material.bottomsheet.c(cameraListDao, (byte) 10);
        CameraService cameraService = (CameraService) ((Retrofit) retrofitProvider.get()).create(CameraService.class);
        com.google.android.material.snackbar.d cameraRemoteDataSource = new com.google.android.material.snackbar.d(cameraService);
        com.google.android.exoplayer2.extractor.g cache = cacheRepository();
        com.google.android.material.bottomnavigation.c clock = new com.google.android.material.bottomnavigation.c();
        com.google.android.material.snackbar.d connectivity = connectivityHelper();
        CacheDuration cacheDuration = new CacheDuration();
        com.google.android.play.core.hsdp.service.q timeUtils = new com.google.android.play.core.hsdp.service.q();
        SelectedLocationHandler handler = (SelectedLocationHandler) locationHandlerProvider.get();
        ErrorReporter errorReporter = new ErrorReporter();
        return new SourceRepository(cacheDuration, cache, connectivity, cameraListLocalDataSource, clock,
                cameraRemoteDataSource, handler, timeUtils, errorReporter);
    }

    @Override
    public final SharedPreferences defaultPreferences() {
        return (SharedPreferences) preferencesProvider.get();
    }

    // Builds a CityRepository from the DAO returned by resolvedCityCoordinateDao, a new remote
    // source and IdokepPreferences.INSTANCE. cognitionRepository and locationRepository each call
    // this, so each of them gets its own CityRepository.
    public final CityRepository cityRepository() {
        IdokepRoomDatabase database = (IdokepRoomDatabase) databaseProvider.get();
        CityDao cityDao = database.resolvedCityCoordinateDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(cityDao);
        com.google.android.gms.measurement.internal.x cityLocalDataSource = new com.google.android.gms.measurement.internal.x(cityDao,
                (byte) 20);
        com.google.android.material.bottomsheet.c cityRemote = cityRemoteDataSource();
        Context context = contextHolder.b;
        ErrorReporter errorReporter = new ErrorReporter();
        IdokepPreferences preferences = IdokepPreferences.INSTANCE;
        dagger.internal.Preconditions.checkNotNullFromProvides(preferences);
        return new CityRepository(cityLocalDataSource, cityRemote, preferences, context, errorReporter);
    }

    // Each call wraps a new CityApi proxy; cityRepository and locationRepository both call it, so
    // a LocationRepositoryImpl holds two separate remote sources, one directly and one inside its
    // CityRepository.
    public final com.google.android.material.bottomsheet.c cityRemoteDataSource() {
        CityApi cityApi = (CityApi) ((Retrofit) retrofitProvider.get()).create(CityApi.class);
        return new com.google.android.material.bottomsheet.c(cityApi, (byte) 16);
    }

    public final com.google.android.gms.measurement.internal.x cognitionRemoteDataSource() {
        CognitionApi cognitionApi = (CognitionApi) ((Retrofit) retrofitProvider.get()).create(CognitionApi.class);
        return new com.google.android.gms.measurement.internal.x(cognitionApi, (byte) 26);
    }

    // Besides its own DAO and API sources, the cognition repository receives a full
    // CityRepository, combined with the Context as cityResolver, and IdokepPreferences.INSTANCE
    // both directly and wrapped with byte 15. The second null check repeats the first on the same
    // object.
    public final CognitionRepository cognitionRepository() {
        IdokepRoomDatabase database = (IdokepRoomDatabase) databaseProvider.get();
        CognitionDao cognitionDao = database.cognitionDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(cognitionDao);
        com.google.android.material.snackbar.d cognitionLocalDataSource = new com.google.android.material.snackbar.d(cognitionDao);
        com.google.android.gms.measurement.internal.x cognitionRemote = cognitionRemoteDataSource();
        com.google.android.exoplayer2.extractor.g cache = cacheRepository();
        Context context = contextHolder.b;
        CityRepository cities = cityRepository();
        com.google.android.exoplayer2.extractor.g cityResolver = new com.google.android.exoplayer2.extractor.g(cities, context, (byte) 27);
        IdokepPreferences preferences = IdokepPreferences.INSTANCE;
        dagger.internal.Preconditions.checkNotNullFromProvides(preferences);
        com.google.android.material.snackbar.d connectivity = connectivityHelper();
        CacheDuration cacheDuration = new CacheDuration();
        com.google.android.play.core.hsdp.service.q timeUtils = new com.google.android.play.core.hsdp.service.q();
        dagger.internal.Preconditions.checkNotNullFromProvides(preferences);
        com.google.android.material.bottomsheet.c preferencesWrapper = new com.google.android.material.bottomsheet.c(preferences, (byte) 15);
        ErrorReporter errorReporter = new ErrorReporter();
        return new CognitionRepository(cacheDuration, cache, connectivity, timeUtils, cognitionLocalDataSource,
                cognitionRemote, cityResolver, preferences, preferencesWrapper, errorReporter);
    }

    // Wraps the shared SelectedLocationHandler in a new object with byte 18 on each call.
    public final com.google.android.gms.measurement.internal.x createLocationHandlerWrapper() {
        SelectedLocationHandler handler = (SelectedLocationHandler) locationHandlerProvider.get();
        return new com.google.android.gms.measurement.internal.x(handler, (byte) 18);
    }

    // The liked-gallery repository combines two local sources, the gallery DAO with byte 11 and
    // the liked-gallery DAO with its own time helper, plus a GalleryApi remote source. Both
    // database gets return the same cached database, and the three time-helper instances are
    // separate objects.
    public final LikedGalleryRepository likedGalleryRepository() {
        com.google.android.exoplayer2.extractor.g cache = cacheRepository();
        com.google.android.material.snackbar.d connectivity = connectivityHelper();
        CacheDuration cacheDuration = new CacheDuration();
        com.google.android.play.core.hsdp.service.q timeUtils = new com.google.android.play.core.hsdp.service.q();
        com.google.android.play.core.hsdp.service.q likedTimeUtils = new com.google.android.play.core.hsdp.service.q();
        IdokepPreferences preferences = IdokepPreferences.INSTANCE;
        dagger.internal.Preconditions.checkNotNullFromProvides(preferences);
        javax.inject.Provider databaseProvider = this.databaseProvider;
        IdokepRoomDatabase galleryDatabase = (IdokepRoomDatabase) databaseProvider.get();
        GalleryDao galleryDao = galleryDatabase.galleryDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(galleryDao);
        com.google.android.material.bottomsheet.c galleryLocalDataSource = new com.google.android.material.bottomsheet.c(galleryDao, (byte) 11);
        IdokepRoomDatabase likedGalleryDatabase = (IdokepRoomDatabase) databaseProvider.get();
        LikedGalleryDao likedGalleryDao = likedGalleryDatabase.getLikedGalleryDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(likedGalleryDao);
        com.google.android.play.core.hsdp.service.q likedGalleryTimeUtils = new com.google.android.play.core.hsdp.service.q();
        com.google.android.gms.measurement.internal.x likedGalleryLocalDataSource = new com.google.android.gms.measurement.internal.x(likedGalleryDao,
                likedGalleryTimeUtils, (byte) 21);
        GalleryApi galleryApi = (GalleryApi) ((Retrofit) retrofitProvider.get()).create(GalleryApi.class);
        com.google.android.material.bottomsheet.c galleryRemoteDataSource = new com.google.android.material.bottomsheet.c(galleryApi, (byte) 17);
        ErrorReporter errorReporter = new ErrorReporter();
        return new LikedGalleryRepository(cacheDuration, cache, connectivity, timeUtils, likedTimeUtils, preferences,
                galleryRemoteDataSource, galleryLocalDataSource, likedGalleryLocalDataSource, errorReporter);
    }

    // Returns a new ActivityBinding on each call; different instances still read and write the one
    // cached SharedPreferences, so per-call creation does not split stored settings.
    public final ActivityBinding activityBinding() {
        Context context = contextHolder.b;
        SharedPreferences preferences = (SharedPreferences) preferencesProvider.get();
        return new ActivityBinding(context, preferences);
    }

    // Returns the same CachedSourceRepository type as localWeatherRepository and mapRepository,
    // but with a different argument list: live-radar remote and local sources, two separate time
    // helpers and the shared location handler.
    public final CachedSourceRepository liveRadarRepository() {
        LiveRadarService liveRadarApi = (LiveRadarService) ((Retrofit) retrofitProvider.get()).create(LiveRadarService.class);
        com.google.android.gms.measurement.internal.x liveRadarRemoteDataSource = new com.google.android.gms.measurement.internal.x(liveRadarApi,
                (byte) 27);
        IdokepRoomDatabase database = (IdokepRoomDatabase) databaseProvider.get();
        LiveRadarDao liveRadarDao = database.getLiveRadarDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(liveRadarDao);
        com.google.android.material.snackbar.d liveRadarLocalDataSource = new com.google.android.material.snackbar.d(liveRadarDao);
        com.google.android.exoplayer2.extractor.g cache = cacheRepository();
        com.google.android.play.core.hsdp.service.q timeUtils = new com.google.android.play.core.hsdp.service.q();
        com.google.android.material.snackbar.d connectivity = connectivityHelper();
        CacheDuration cacheDuration = new CacheDuration();
        com.google.android.play.core.hsdp.service.q sourceTimeUtils = new com.google.android.play.core.hsdp.service.q();
        SelectedLocationHandler handler = (SelectedLocationHandler) locationHandlerProvider.get();
        ErrorReporter errorReporter = new ErrorReporter();
        return new CachedSourceRepository(cacheDuration, cache, connectivity, sourceTimeUtils, handler, timeUtils,
                liveRadarLocalDataSource, liveRadarRemoteDataSource, errorReporter);
    }

    @Override
    public final LocationLoader locationRepository() {
        androidx.navigation.internal.f contextHolder = this.contextHolder;
        Context context = contextHolder.b;
        GpsLocationProviderImpl gpsLocationProvider = new GpsLocationProviderImpl(context);
        Context locationContext = contextHolder.b;
        androidx.navigation.internal.f locationManager = new androidx.navigation.internal.f(locationContext, (byte) 9);
        IdokepRoomDatabase database = (IdokepRoomDatabase) databaseProvider.get();
        LocationDao locationDao = database.locationDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(locationDao);
        IdokepPreferences preferences = IdokepPreferences.INSTANCE;
        dagger.internal.Preconditions.checkNotNullFromProvides(preferences);
        LocationRepository locationLocalDataSource = new LocationRepository(locationDao, preferences);
        CityRepository cities = cityRepository();
        StoredLocationSource storedLocations = storedLocationRepository();
        ErrorReporter errorReporter = new ErrorReporter();
        com.google.android.material.bottomsheet.c cityRemote = cityRemoteDataSource();
        // The cast to StoredLocationRepository cannot fail, because storedLocationRepository
        // always constructs a StoredLocationRepository and only widens it to StoredLocationSource.
        return new LocationRepositoryImpl(gpsLocationProvider, locationLocalDataSource, locationManager, cities,
                (StoredLocationRepository) storedLocations, cityRemote, errorReporter);
    }

    // Builds the cache repository that most repositories here receive. It pairs the cache-item DAO
    // with a CacheClearerImpl that gets 15 sources: the local-weather and temperature-station DAOs
    // directly, and 13 local data-source wrappers. All fourteen database gets return the one
    // cached database, and every wrapper is new, separate from the wrappers the individual
    // repository methods build around the same DAOs. The clearer receives only the sources listed
    // in this method.
    public final com.google.android.exoplayer2.extractor.g cacheRepository() {
        javax.inject.Provider databaseProvider = this.databaseProvider;
        IdokepRoomDatabase cacheItemDatabase = (IdokepRoomDatabase) databaseProvider.get();
        CacheDao cacheItemDao = cacheItemDatabase.getCacheItemDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(cacheItemDao);
        IdokepRoomDatabase localWeatherDatabase = (IdokepRoomDatabase) databaseProvider.get();
        LocalWeatherDao localWeatherDao = localWeatherDatabase.getLocalWeatherDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(localWeatherDao);
        IdokepRoomDatabase temperatureStationDatabase = (IdokepRoomDatabase) databaseProvider.get();
        TemperatureStationDao temperatureStationDao = temperatureStationDatabase.getTemperatureStationDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(temperatureStationDao);
        IdokepRoomDatabase nowCastDatabase = (IdokepRoomDatabase) databaseProvider.get();
        NowcastDao nowCastDao = nowCastDatabase.getNowCastDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(nowCastDao);
        com.google.android.gms.measurement.internal.x nowCastLocalDataSource = new com.google.android.gms.measurement.internal.x(nowCastDao,
                (byte) 23);
        IdokepRoomDatabase weatherDatabase = (IdokepRoomDatabase) databaseProvider.get();
        WeatherDao weatherDao = weatherDatabase.getWeatherDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(weatherDao);
        com.google.android.gms.measurement.internal.x weatherLocalDataSource = new com.google.android.gms.measurement.internal.x(weatherDao,
                (byte) 24);
        IdokepRoomDatabase newsDatabase = (IdokepRoomDatabase) databaseProvider.get();
        NewsDao newsDao = newsDatabase.getNewsDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(newsDao);
        com.google.android.material.bottomsheet.c newsLocalDataSource = new com.google.android.material.bottomsheet.c(newsDao, (byte) 13);
        IdokepRoomDatabase liveRadarDatabase = (IdokepRoomDatabase) databaseProvider.get();
        LiveRadarDao liveRadarDao = liveRadarDatabase.getLiveRadarDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(liveRadarDao);
        com.google.android.material.snackbar.d liveRadarLocalDataSource = new com.google.android.material.snackbar.d(liveRadarDao);
        IdokepRoomDatabase cameraListDatabase = (IdokepRoomDatabase) databaseProvider.get();
        CameraDetailDao cameraListDao = cameraListDatabase.cameraListDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(cameraListDao);
        com.google.android.material.bottomsheet.c cameraListLocalDataSource = new com.google.android.material.bottomsheet.c(cameraListDao, (byte) 10);
        IdokepRoomDatabase cameraDetailDatabase = (IdokepRoomDatabase) databaseProvider.get();
        CameraDao cameraDetailDao = cameraDetailDatabase.cameraDetailDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(cameraDetailDao);
        com.google.android.material.snackbar.d cameraDetailLocalDataSource = new com.google.android.material.snackbar.d(cameraDetailDao);
        IdokepRoomDatabase cognitionDatabase = (IdokepRoomDatabase) databaseProvider.get();
        CognitionDao cognitionDao = cognitionDatabase.cognitionDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(cognitionDao);
        com.google.android.material.snackbar.d cognitionLocalDataSource = new com.google.android.material.snackbar.d(cognitionDao);
        IdokepRoomDatabase mapsDatabase = (IdokepRoomDatabase) databaseProvider.get();
        MapDao mapsDao = mapsDatabase.mapsDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(mapsDao);
        com.google.android.material.snackbar.d mapsLocalDataSource = new com.google.android.material.snackbar.d(mapsDao);
        IdokepRoomDatabase internationalMapsDatabase = (IdokepRoomDatabase) databaseProvider.get();
        MapRegionDao internationalMapsDao = internationalMapsDatabase.internationalMapsDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(internationalMapsDao);
        com.google.android.gms.measurement.internal.x internationalMapsLocalDataSource = new com.google.android.gms.measurement.internal.x(internationalMapsDao,
                (byte) 22);
        IdokepRoomDatabase galleryDatabase = (IdokepRoomDatabase) databaseProvider.get();
        GalleryDao galleryDao = galleryDatabase.galleryDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(galleryDao);
        com.google.android.material.bottomsheet.c galleryLocalDataSource = new com.google.android.material.bottomsheet.c(galleryDao, (byte) 11);
        IdokepRoomDatabase weatherStationDatabase = (IdokepRoomDatabase) databaseProvider.get();
        WeatherStationDao weatherStationDao = weatherStationDatabase.weatherStationDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(weatherStationDao);
        com.google.android.material.snackbar.d weatherStationLocalDataSource = new com.google.android.material.snackbar.d(weatherStationDao);
        // advertLocalDataSource and storyLocalDataSource make three more database gets, so one
        // call reaches the database seventeen times, always through the same cached instance.
        com.google.android.gms.measurement.internal.x advertLocalDataSource = advertLocalDataSource();
        com.google.android.exoplayer2.extractor.n storyLocalDataSource = storyLocalDataSource();
        CacheClearerImpl cacheClearer = new CacheClearerImpl(localWeatherDao,
                temperatureStationDao, nowCastLocalDataSource, weatherLocalDataSource, newsLocalDataSource,
                liveRadarLocalDataSource, cameraDetailLocalDataSource, cameraListLocalDataSource,
                cognitionLocalDataSource, internationalMapsLocalDataSource, mapsLocalDataSource,
                galleryLocalDataSource, weatherStationLocalDataSource, advertLocalDataSource, storyLocalDataSource);
        // The cache-item DAO, which is not part of the clearer's list, goes directly to the
        // returned object together with the clearer.
        return new com.google.android.exoplayer2.extractor.g(cacheItemDao, cacheClearer, (byte) 26);
    }

    // Builds a WeatherNotifier from the system NotificationManager, both preference sources, a new
    // local-weather repository (with its own cache repository) and the shared location handler.
    public final WeatherNotifier weatherNotifier() {
        Context context = contextHolder.b;
        IdokepPreferences preferences = IdokepPreferences.INSTANCE;
        dagger.internal.Preconditions.checkNotNullFromProvides(preferences);
        // "notification" is the value of Context.NOTIFICATION_SERVICE; the cast relies on the
        // platform returning a NotificationManager for that name.
        Object systemService = context.getSystemService("notification");
        NotificationManager notificationManager = (NotificationManager) systemService;
        SharedPreferences defaultPreferences = (SharedPreferences) preferencesProvider.get();
        CachedSourceRepository localWeather = localWeatherRepository();
        ErrorReporter errorReporter = new ErrorReporter();
        SelectedLocationHandler handler = (SelectedLocationHandler) locationHandlerProvider.get();
        return new WeatherNotifier(context, notificationManager, preferences, defaultPreferences, localWeather,
                errorReporter, handler);
    }

    // Builds the local-weather CachedSourceRepository. Its LocalWeatherAlertMapper combines a new
    // FishIndex, the cached LowEndDeviceChecker, IdokepPreferences.INSTANCE and localized
    // resources, so mapped alerts follow the per-app locale in effect when this method runs.
    public final CachedSourceRepository localWeatherRepository() {
        SelectedLocationHandler handler = (SelectedLocationHandler) locationHandlerProvider.get();
        IdokepRoomDatabase database = (IdokepRoomDatabase) databaseProvider.get();
        LocalWeatherDao localWeatherDao = database.getLocalWeatherDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(localWeatherDao);
        com.google.android.material.bottomsheet.c localWeatherLocalDataSource = new com.google.android.material.bottomsheet.c(localWeatherDao,
                (byte) 12);
        LocalWeatherApi localWeatherApi = (LocalWeatherApi) ((Retrofit) retrofitProvider.get()).create(LocalWeatherApi.class);
        com.google.android.material.snackbar.d localWeatherRemoteDataSource = new com.google.android.material.snackbar.d(localWeatherApi);
        CacheDuration cacheDuration = new CacheDuration();
        ActivityBinding settings = activityBinding();
        com.google.android.exoplayer2.extractor.g cache = cacheRepository();
        FishIndex fishIndex = new FishIndex();
        LowEndDeviceChecker classifier = (LowEndDeviceChecker) classifierProvider.get();
        IdokepPreferences preferences = IdokepPreferences.INSTANCE;
        dagger.internal.Preconditions.checkNotNullFromProvides(preferences);
        Resources resources = localizedResources();
        LocalWeatherAlertMapper localWeatherMapper = new LocalWeatherAlertMapper(fishIndex,
                classifier, preferences, resources);
        com.google.android.material.snackbar.d connectivity = connectivityHelper();
        com.google.android.play.core.hsdp.service.q timeUtils = new com.google.android.play.core.hsdp.service.q();
        ErrorReporter errorReporter = new ErrorReporter();
        return new CachedSourceRepository(handler, localWeatherLocalDataSource, cache, settings, localWeatherMapper,
                localWeatherRemoteDataSource, connectivity, cacheDuration, timeUtils, errorReporter);
    }

    // Each call builds a new object from a MapOverlayApi proxy wrapped with byte 18, a
    // MapOverlayRenderer on the current Context and a new ErrorReporter; nothing from an earlier
    // call is reused.
    public final j0 mapOverlayRepository() {
        MapOverlayApi mapOverlayApi = (MapOverlayApi) ((Retrofit) retrofitProvider.get()).create(MapOverlayApi.class);
        com.google.android.material.bottomsheet.c mapOverlayRemoteDataSource = new com.google.android.material.bottomsheet.c(mapOverlayApi, (byte) 18);
        Context context = contextHolder.b;
        MapOverlayRenderer mapOverlayRenderer = new MapOverlayRenderer(context);
        ErrorReporter errorReporter = new ErrorReporter();
        return new j0(mapOverlayRemoteDataSource, mapOverlayRenderer, errorReporter, (byte) 2);
    }

    @Override
    public final IdokepPreferences preferences() {
        IdokepPreferences preferences = IdokepPreferences.INSTANCE;
        dagger.internal.Preconditions.checkNotNullFromProvides(preferences);
        return preferences;
    }

    // Both gets on mapsClientProvider return the same cached MapsCache, so the repository and its
    // MapEntityConverter work with one client; the maps DAO wrapper and the helpers are new.
    public final CachedSourceRepository mapRepository() {
        com.google.android.exoplayer2.extractor.g cache = cacheRepository();
        com.google.android.material.snackbar.d connectivity = connectivityHelper();
        CacheDuration cacheDuration = new CacheDuration();
        com.google.android.play.core.hsdp.service.q timeUtils = new com.google.android.play.core.hsdp.service.q();
        IdokepRoomDatabase database = (IdokepRoomDatabase) databaseProvider.get();
        MapDao mapsDao = database.mapsDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(mapsDao);
        com.google.android.material.snackbar.d mapsLocalDataSource = new com.google.android.material.snackbar.d(mapsDao);
        javax.inject.Provider mapsClientProvider = this.mapsClientProvider;
        MapsCache mapsClient = (MapsCache) mapsClientProvider.get();
        MapsCache converterMapsClient = (MapsCache) mapsClientProvider.get();
        MapEntityConverter mapEntityConverter = new MapEntityConverter(converterMapsClient);
        com.google.android.material.bottomnavigation.c clock = new com.google.android.material.bottomnavigation.c();
        ErrorReporter errorReporter = new ErrorReporter();
        return new CachedSourceRepository(cacheDuration, cache, connectivity, timeUtils, mapsClient, mapsLocalDataSource,
                mapEntityConverter, clock, errorReporter);
    }

    // "connectivity" is the value of Context.CONNECTIVITY_SERVICE; a new wrapper is made on each
    // call around the ConnectivityManager the platform returns.
    public final com.google.android.material.snackbar.d connectivityHelper() {
        Object systemService = contextHolder.b.getSystemService("connectivity");
        ConnectivityManager manager = (ConnectivityManager) systemService;
        return new com.google.android.material.snackbar.d(manager);
    }

    // Returns a CameraRepository built from the news DAO and NewsApi sources. Its argument list
    // differs from cameraDetailRepository's: sourceTimeUtils comes fourth and timeUtils comes
    // after the remote source, so the two methods pick their constructor by these argument types.
    public final CameraRepository newsRepository() {
        IdokepRoomDatabase database = (IdokepRoomDatabase) databaseProvider.get();
        NewsDao newsDao = database.getNewsDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(newsDao);
        com.google.android.material.bottomsheet.c newsLocalDataSource = new com.google.android.material.bottomsheet.c(newsDao, (byte) 13);
        NewsApi newsApi = (NewsApi) ((Retrofit) retrofitProvider.get()).create(NewsApi.class);
        com.google.android.gms.measurement.internal.x newsRemoteDataSource = new com.google.android.gms.measurement.internal.x(newsApi,
                (byte) 28);
        CacheDuration cacheDuration = new CacheDuration();
        com.google.android.exoplayer2.extractor.g cache = cacheRepository();
        com.google.android.play.core.hsdp.service.q timeUtils = new com.google.android.play.core.hsdp.service.q();
        com.google.android.material.snackbar.d connectivity = connectivityHelper();
        com.google.android.play.core.hsdp.service.q sourceTimeUtils = new com.google.android.play.core.hsdp.service.q();
        ErrorReporter errorReporter = new ErrorReporter();
        return new CameraRepository(cacheDuration, cache, connectivity, sourceTimeUtils, newsRemoteDataSource, timeUtils,
                newsLocalDataSource, errorReporter);
    }

    @Override
    public final SelectedLocationHandler selectedLocationHandler() {
        return (SelectedLocationHandler) locationHandlerProvider.get();
    }

    @Override
    public final StoredLocationSource storedLocationRepository() {
        SelectedLocationHandler handler = (SelectedLocationHandler) locationHandlerProvider.get();
        IdokepRoomDatabase database = (IdokepRoomDatabase) databaseProvider.get();
        StoredLocationDao storedLocationDao = database.getStoredLocationDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(storedLocationDao);
        com.google.android.material.snackbar.d storedLocationLocalDataSource = new com.google.android.material.snackbar.d(storedLocationDao);
        com.google.android.play.core.hsdp.service.q timeUtils = new com.google.android.play.core.hsdp.service.q();
        com.google.android.play.core.hsdp.service.q secondTimeUtils = new com.google.android.play.core.hsdp.service.q();
        return new StoredLocationRepository(handler, storedLocationLocalDataSource, timeUtils, secondTimeUtils);
    }

    // The nowcast repository's remote side is NowCastRemoteDataSourceImpl over a NowCastApi proxy,
    // and its local side wraps the nowcast DAO with byte 23, the same wrapping cacheRepository
    // builds separately for the clearer.
    public final SourceRepository nowCastRepository() {
        NowCastApi nowCastApi = (NowCastApi) ((Retrofit) retrofitProvider.get()).create(NowCastApi.class);
        NowCastRemoteDataSourceImpl nowCastRemoteDataSource = new NowCastRemoteDataSourceImpl(nowCastApi);
        IdokepRoomDatabase database = (IdokepRoomDatabase) databaseProvider.get();
        NowcastDao nowCastDao = database.getNowCastDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(nowCastDao);
        com.google.android.gms.measurement.internal.x nowCastLocalDataSource = new com.google.android.gms.measurement.internal.x(nowCastDao,
                (byte) 23);
        com.google.android.exoplayer2.extractor.g cache = cacheRepository();
        com.google.android.material.bottomnavigation.c clock = new com.google.android.material.bottomnavigation.c();
        com.google.android.material.snackbar.d connectivity = connectivityHelper();
        CacheDuration cacheDuration = new CacheDuration();
        com.google.android.play.core.hsdp.service.q timeUtils = new com.google.android.play.core.hsdp.service.q();
        SelectedLocationHandler handler = (SelectedLocationHandler) locationHandlerProvider.get();
        ErrorReporter errorReporter = new ErrorReporter();
        return new SourceRepository(cacheDuration, cache, connectivity, timeUtils, nowCastRemoteDataSource,
                nowCastLocalDataSource, handler, clock, errorReporter);
    }

    // Builds a new OkHttpClient on each call with timeouts, a disk cache and four application
    // interceptors; this method keeps no copy.
    public final OkHttpClient okHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level.NONE makes the logging interceptor pass requests and responses through without
        // writing any log output.
        loggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
        com.google.android.play.core.hsdp.service.q timeUtils = new com.google.android.play.core.hsdp.service.q();
        UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor(timeUtils);
        ActivityBinding settings = activityBinding();
        LanguageInterceptor languageInterceptor = new LanguageInterceptor(settings);
        WebpInterceptor webpInterceptor = new WebpInterceptor();
        Context context = contextHolder.b;
        // 52428800 bytes is 50 × 1024 × 1024, a 50 MiB cap for the HTTP cache in the app's cache
        // directory. requireNonNull throws NullPointerException if getCacheDir returns null.
        Cache cache = new Cache(Objects.requireNonNull(context.getCacheDir()), 52428800L);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect and read timeouts are both derived from TimeoutConfig.connectTimeout in the same way.
        // The write timeout keeps the builder default.
        long timeout = TimeoutConfig.connectTimeout;
        Duration connectTimeout = ServiceProviderFactoryKt.javaDuration(timeout);
        OkHttpClient.Builder timeoutBuilder = builder.connectTimeout(connectTimeout);
        Duration readTimeout = ServiceProviderFactoryKt.javaDuration(timeout);
        // Application interceptors run in the order they are added, so the user-agent, language
        // and WebP interceptors act first and the logging interceptor, added last, sees the
        // request with their changes.
        OkHttpClient client = timeoutBuilder.readTimeout(readTimeout).cache(cache).addInterceptor(userAgentInterceptor)
                .addInterceptor(languageInterceptor).addInterceptor(webpInterceptor).addInterceptor(loggingInterceptor)
                .build();
        // build does not return null, so this check passes for any client built above.
        dagger.internal.Preconditions.checkNotNullFromProvides(client);
        return client;
    }

    @Override
    public final UserRepository userRepository() {
        return (UserRepository) userRepositoryProvider.get();
    }

    // Returns a new RatingRepository on each call, built from a new ErrorReporter and
    // IdokepPreferences.INSTANCE.
    public final RatingRepository ratingRepository() {
        ErrorReporter errorReporter = new ErrorReporter();
        IdokepPreferences preferences = IdokepPreferences.INSTANCE;
        dagger.internal.Preconditions.checkNotNullFromProvides(preferences);
        return new RatingRepository(errorReporter, preferences);
    }

    // Returns Resources that follow the per-app locale list from LocaleManagerCompat. Example:
    // with the app set to Hungarian on API 31, the list is non-empty, so the Resources come from a
    // configuration context carrying that locale. On API 33 the method returns
    // context.getResources() unchanged, and the same holds on any level when the list is empty,
    // which means no per-app locale is set.
    public final Resources localizedResources() {
        Context context = contextHolder.b;
        int sdkInt = Build.VERSION.SDK_INT;
        androidx.core.os.LocaleListCompat locales = androidx.core.app.LocaleManagerCompat.getApplicationLocales(context);
        // Before API 33 the app's own locales are applied through a configuration context
        if (sdkInt <= 32 && !locales.isEmpty()) {
            // The Configuration is copied first, so setLocales changes only the new context's
            // configuration and not the one shared by the original Context.
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocales((android.os.LocaleList) locales.unwrap());
            context = context.createConfigurationContext(configuration);
        }
        Resources resources = context.getResources();
        return resources;
    }

    // Combines two DAOs from the same cached database, storyDao and openedStoryDao, into a new
    // object with byte 25. It is used both by storyRepository and inside cacheRepository's
    // clearer, each getting its own instance.
    public final com.google.android.exoplayer2.extractor.n storyLocalDataSource() {
        javax.inject.Provider databaseProvider = this.databaseProvider;
        IdokepRoomDatabase storyDatabase = (IdokepRoomDatabase) databaseProvider.get();
        StoryDao2 storyDao = storyDatabase.storyDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(storyDao);
        IdokepRoomDatabase openedStoryDatabase = (IdokepRoomDatabase) databaseProvider.get();
        StoryDao openedStoryDao = openedStoryDatabase.openedStoryDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(openedStoryDao);
        return new com.google.android.exoplayer2.extractor.n(storyDao, openedStoryDao, (byte) 25);
    }

    // Builds a StoryRepository from a new story local source, a StoryApi proxy wrapped with byte
    // 19, the shared location handler and IdokepPreferences.INSTANCE. The WeatherTaskHandler here
    // is built from an ErrorReporter, unlike the one in weatherRepository, which takes a
    // WeatherApi.
    public final StoryRepository storyRepository() {
        com.google.android.exoplayer2.extractor.n storyLocal = storyLocalDataSource();
        com.google.android.exoplayer2.extractor.g cache = cacheRepository();
        com.google.android.material.snackbar.d connectivity = connectivityHelper();
        CacheDuration cacheDuration = new CacheDuration();
        com.google.android.play.core.hsdp.service.q timeUtils = new com.google.android.play.core.hsdp.service.q();
        SelectedLocationHandler handler = (SelectedLocationHandler) locationHandlerProvider.get();
        StoryApi storyApi = (StoryApi) ((Retrofit) retrofitProvider.get()).create(StoryApi.class);
        com.google.android.material.bottomsheet.c storyRemote = new com.google.android.material.bottomsheet.c(storyApi, (byte) 19);
        ErrorReporter taskErrorReporter = new ErrorReporter();
        WeatherTaskHandler weatherTaskHandler = new WeatherTaskHandler(taskErrorReporter);
        ErrorReporter errorReporter = new ErrorReporter();
        IdokepPreferences preferences = IdokepPreferences.INSTANCE;
        dagger.internal.Preconditions.checkNotNullFromProvides(preferences);
        return new StoryRepository(cacheDuration, cache, connectivity, timeUtils, errorReporter, storyRemote, storyLocal,
                weatherTaskHandler, preferences, handler);
    }

    // Builds a SourceRepository whose settings part combines IdokepPreferences.INSTANCE with a
    // byte-15 wrapper of the same object. The local and remote sources wrap the
    // temperature-station DAO and API; the second null check repeats the first.
    public final SourceRepository temperatureStationRepository() {
        TemperatureStationApi temperatureStationApi = (TemperatureStationApi) ((Retrofit) retrofitProvider.get()).create(TemperatureStationApi.class);
        com.google.android.gms.measurement.internal.x temperatureStationRemote = new com.google.android.gms.measurement.internal.x(temperatureStationApi,
                (byte) 29);
        IdokepRoomDatabase database = (IdokepRoomDatabase) databaseProvider.get();
        TemperatureStationDao temperatureStationDao = database.getTemperatureStationDao();
        dagger.internal.Preconditions.checkNotNullFromProvides(temperatureStationDao);
        com.google.android.material.bottomsheet.c temperatureStationLocal = new com.google.android.material.bottomsheet.c(temperatureStationDao,
                (byte) 14);
        com.google.android.exoplayer2.extractor.g cache = cacheRepository();
        IdokepPreferences preferences = IdokepPreferences.INSTANCE;
        dagger.internal.Preconditions.checkNotNullFromProvides(preferences);
        dagger.internal.Preconditions.checkNotNullFromProvides(preferences);
        com.google.android.material.bottomsheet.c preferencesWrapper = new com.google.android.material.bottomsheet.c(preferences, (byte) 15);
        com.google.android.exoplayer2.extractor.n temperatureSettings = new com.google.android.exoplayer2.extractor.n(preferences, preferencesWrapper, (byte) 26);
        com.google.android.material.snackbar.d connectivity = connectivityHelper();
        CacheDuration cacheDuration = new CacheDuration();
        com.google.android.play.core.hsdp.service.q timeUtils = new com.google.android.play.core.hsdp.service.q();
        ErrorReporter errorReporter = new ErrorReporter();
        return new SourceRepository(cacheDuration, cache, connectivity, timeUtils, temperatureSettings,
                temperatureStationLocal, temperatureStationRemote, errorReporter);
    }

    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(
                    dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityRetainedComponent build() {
                return new ActivityRetainedComponentImpl(componentRef);
            }
        };
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        return new dagger.hilt.android.internal.builders.ServiceComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ServiceComponentBuilder service(android.app.Service service) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ServiceComponent build() {
                return new ServiceInjector(componentRef);
            }
        };
    }
}
