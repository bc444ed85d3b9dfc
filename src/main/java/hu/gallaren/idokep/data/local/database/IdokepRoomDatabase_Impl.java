/*
 * Supplies the generated parts of the Room database. createOpenDelegate hands schema work to
 * IdokepRoomOpenDelegate, which calls back into initInvalidationTracker once a connection is open.
 * createInvalidationTracker and clearAllTables name the same tables, and createAutoMigrations
 * supplies the one-version steps from 1 up to 6. Each DAO accessor reads one Lazy field whose
 * initializer is a LazyDaoProvider carrying a slot number, and the static createDaoN methods build
 * the concrete DAO for slot N from this database. No DAO is constructed until its accessor is
 * first called.
 */
package hu.gallaren.idokep.data.local.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;
import hu.gallaren.idokep.data.local.database.advert.AdvertDao;
import hu.gallaren.idokep.data.local.database.camera.dao.CameraDao;
import hu.gallaren.idokep.data.local.database.camera.dao.CameraDetailDao;
import hu.gallaren.idokep.data.local.database.cognition.dao.CognitionDao;
import hu.gallaren.idokep.data.local.database.gallery.dao.GalleryDao;
import hu.gallaren.idokep.data.local.database.cache.dao.CacheDao;
import hu.gallaren.idokep.data.local.database.gallery.dao.LikedGalleryDao;
import hu.gallaren.idokep.data.local.database.liveradar.dao.LiveRadarDao;
import hu.gallaren.idokep.data.local.database.localWeather.dao.LocalWeatherDao;
import hu.gallaren.idokep.data.local.database.news.dao.NewsDao;
import hu.gallaren.idokep.data.local.database.nowcast.dao.NowcastDao;
import hu.gallaren.idokep.data.local.database.storedLocation.dao.StoredLocationDao;
import hu.gallaren.idokep.data.local.database.temperatureStation.dao.TemperatureStationDao;
import hu.gallaren.idokep.data.local.database.weather.dao.WeatherDao;
import hu.gallaren.idokep.data.local.database.maps.dao.MapRegionDao;
import hu.gallaren.idokep.data.local.database.location.LocationDao;
import hu.gallaren.idokep.data.local.database.maps.dao.MapDao;
import hu.gallaren.idokep.data.local.database.story.StoryDao;
import hu.gallaren.idokep.data.local.database.city.dao.CityDao;
import hu.gallaren.idokep.data.local.database.story.StoryDao2;
import hu.gallaren.idokep.data.local.database.weatherStation.dao.WeatherStationDao;
import hu.gallaren.idokep.data.local.database.advert.AdvertRuleDao_Impl;
import hu.gallaren.idokep.data.local.database.camera.dao.CameraDaoImpl;
import hu.gallaren.idokep.data.local.database.camera.dao.CameraDetailDaoImpl;
import hu.gallaren.idokep.data.local.database.cognition.dao.CognitionDaoImpl;
import hu.gallaren.idokep.data.local.database.gallery.dao.GalleryDaoImpl;
import hu.gallaren.idokep.data.local.database.cache.dao.CacheDaoImpl;
import hu.gallaren.idokep.data.local.database.gallery.dao.GalleryDetailDaoImpl;
import hu.gallaren.idokep.data.local.database.liveradar.dao.LiveRadarDaoImpl;
import hu.gallaren.idokep.data.local.database.localWeather.dao.LocalWeatherDaoImpl;
import hu.gallaren.idokep.data.local.database.news.dao.NewsDaoImpl;
import hu.gallaren.idokep.data.local.database.nowcast.dao.NowCastDaoImpl;
import hu.gallaren.idokep.data.local.database.storedLocation.dao.StoredLocationDaoImpl;
import hu.gallaren.idokep.data.local.database.temperatureStation.dao.TemperatureStationDaoImpl;
import hu.gallaren.idokep.data.local.database.weather.dao.WeatherDaoImpl;
import hu.gallaren.idokep.data.local.database.maps.dao.MapRegionDaoImpl;
import hu.gallaren.idokep.data.local.database.location.LocationDaoImpl;
import hu.gallaren.idokep.data.local.database.maps.dao.MapRegionRelationDaoImpl;
import hu.gallaren.idokep.data.local.database.story.StoryDaoImpl;
import hu.gallaren.idokep.data.local.database.city.dao.CityDaoImpl;
import hu.gallaren.idokep.data.local.database.story.StoryDaoImpl2;
import hu.gallaren.idokep.data.local.database.weatherStation.dao.WeatherStationDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KClass;

/**
 * The database that Room.databaseBuilder loads by its name: it joins the schema of IdokepRoomOpenDelegate,
 * the step migrations and one lazily built DAO for each accessor, numbered as LazyDaoProvider numbers them.
 */
public final class IdokepRoomDatabase_Impl extends IdokepRoomDatabase {
    /**
     * LazyKt.lazy without a mode is synchronized, so concurrent first calls still run the
     * initializer once, and every later getValue returns that same instance. The byte equals the
     * field's suffix and the N of the matching createDaoN and accessor, so keep all three in step
     * when adding a DAO.
     */
    private final Lazy<AdvertDao> dao0 = LazyKt.lazy(new LazyDaoProvider(this, (byte) 0));
    private final Lazy<CameraDao> dao1 = LazyKt.lazy(new LazyDaoProvider(this, (byte) 1));
    private final Lazy<CameraDetailDao> dao2 = LazyKt.lazy(new LazyDaoProvider(this, (byte) 2));
    private final Lazy<CognitionDao> dao3 = LazyKt.lazy(new LazyDaoProvider(this, (byte) 3));
    private final Lazy<GalleryDao> dao4 = LazyKt.lazy(new LazyDaoProvider(this, (byte) 4));
    private final Lazy<CacheDao> dao5 = LazyKt.lazy(new LazyDaoProvider(this, (byte) 5));
    private final Lazy<LikedGalleryDao> dao6 = LazyKt.lazy(new LazyDaoProvider(this, (byte) 6));
    private final Lazy<LiveRadarDao> dao7 = LazyKt.lazy(new LazyDaoProvider(this, (byte) 7));
    private final Lazy<LocalWeatherDao> dao8 = LazyKt.lazy(new LazyDaoProvider(this, (byte) 8));
    private final Lazy<NewsDao> dao9 = LazyKt.lazy(new LazyDaoProvider(this, (byte) 9));
    private final Lazy<NowcastDao> dao10 = LazyKt.lazy(new LazyDaoProvider(this, (byte) 10));
    private final Lazy<StoredLocationDao> dao11 = LazyKt.lazy(new LazyDaoProvider(this, (byte) 11));
    private final Lazy<TemperatureStationDao> dao12 = LazyKt.lazy(new LazyDaoProvider(this, (byte) 12));
    private final Lazy<WeatherDao> dao13 = LazyKt.lazy(new LazyDaoProvider(this, (byte) 13));
    private final Lazy<MapRegionDao> dao14 = LazyKt.lazy(new LazyDaoProvider(this, (byte) 14));
    private final Lazy<LocationDao> dao15 = LazyKt.lazy(new LazyDaoProvider(this, (byte) 15));
    private final Lazy<MapDao> dao16 = LazyKt.lazy(new LazyDaoProvider(this, (byte) 16));
    private final Lazy<StoryDao> dao17 = LazyKt.lazy(new LazyDaoProvider(this, (byte) 17));
    private final Lazy<CityDao> dao18 = LazyKt.lazy(new LazyDaoProvider(this, (byte) 18));
    private final Lazy<StoryDao2> dao19 = LazyKt.lazy(new LazyDaoProvider(this, (byte) 19));
    private final Lazy<WeatherStationDao> dao20 = LazyKt.lazy(new LazyDaoProvider(this, (byte) 20));

    /**
     * The implementation class name differs from the interface here, as it also does in slot 6
     * (GalleryDetailDaoImpl for LikedGalleryDao) and slot 16 (MapRegionRelationDaoImpl for
     * MapDao).
     */
    public static AdvertDao createDao0(IdokepRoomDatabase_Impl database) {
        return new AdvertRuleDao_Impl(database);
    }

    public static CameraDao createDao1(IdokepRoomDatabase_Impl database) {
        return new CameraDaoImpl(database);
    }

    public static CameraDetailDao createDao2(IdokepRoomDatabase_Impl database) {
        return new CameraDetailDaoImpl(database);
    }

    public static CognitionDao createDao3(IdokepRoomDatabase_Impl database) {
        return new CognitionDaoImpl(database);
    }

    public static GalleryDao createDao4(IdokepRoomDatabase_Impl database) {
        return new GalleryDaoImpl(database);
    }

    public static CacheDao createDao5(IdokepRoomDatabase_Impl database) {
        return new CacheDaoImpl(database);
    }

    public static LikedGalleryDao createDao6(IdokepRoomDatabase_Impl database) {
        return new GalleryDetailDaoImpl(database);
    }

    public static LiveRadarDao createDao7(IdokepRoomDatabase_Impl database) {
        return new LiveRadarDaoImpl(database);
    }

    public static LocalWeatherDao createDao8(IdokepRoomDatabase_Impl database) {
        return new LocalWeatherDaoImpl(database);
    }

    public static NewsDao createDao9(IdokepRoomDatabase_Impl database) {
        return new NewsDaoImpl(database);
    }

    public static NowcastDao createDao10(IdokepRoomDatabase_Impl database) {
        return new NowCastDaoImpl(database);
    }

    public static StoredLocationDao createDao11(IdokepRoomDatabase_Impl database) {
        return new StoredLocationDaoImpl(database);
    }

    public static TemperatureStationDao createDao12(IdokepRoomDatabase_Impl database) {
        return new TemperatureStationDaoImpl(database);
    }

    public static WeatherDao createDao13(IdokepRoomDatabase_Impl database) {
        return new WeatherDaoImpl(database);
    }

    public static MapRegionDao createDao14(IdokepRoomDatabase_Impl database) {
        return new MapRegionDaoImpl(database);
    }

    public static LocationDao createDao15(IdokepRoomDatabase_Impl database) {
        return new LocationDaoImpl(database);
    }

    public static MapDao createDao16(IdokepRoomDatabase_Impl database) {
        return new MapRegionRelationDaoImpl(database);
    }

    public static StoryDao createDao17(IdokepRoomDatabase_Impl database) {
        return new StoryDaoImpl(database);
    }

    public static CityDao createDao18(IdokepRoomDatabase_Impl database) {
        return new CityDaoImpl(database);
    }

    public static StoryDao2 createDao19(IdokepRoomDatabase_Impl database) {
        return new StoryDaoImpl2(database);
    }

    public static WeatherStationDao createDao20(IdokepRoomDatabase_Impl database) {
        return new WeatherStationDaoImpl(database);
    }

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // A new delegate is made per call and given this instance, so its onOpen can reach
        // initInvalidationTracker.
        return new IdokepRoomOpenDelegate(this);
    }

    /** For IdokepRoomOpenDelegate.onOpen, which is no subclass of RoomDatabase. */
    void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean that no shadow tables and no views are mapped onto base tables.
        // Only the listed names are observed: a flow created over a table, such as the mapRegion
        // and map pair the maps repository observes, re-emits after writes only if the name
        // appears here exactly as the schema spells it. A new entity's table must therefore be
        // added both here and in clearAllTables.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "alert", "localWeather", "cache", "galleryItem", "storedLocation", "temperature_station", "temperature_station_data", "now_cast", "now_cast_probability", "weather", "weatherHourDailyForecast", "weatherHourForecast", "weatherMap", "weatherPollen", "weatherSnow", "news", "live_radar", "camera", "camera_detail", "cognition", "resolved_city_coordinate", "map", "mapRegion", "internationalMap", "gallery", "weather_station", "weather_station_data", "advert", "advertRule", "selected_location", "user_current_position", "story", "opened_story");
    }

    @Override
    public void clearAllTables() {
        // Deletes the rows of every listed table in one call. The list matches the tracker's list
        // in the same order, and a table left out would keep its rows after a clear. The true
        // argument is Room's foreign-key flag for this schema.
        performClear(true, "alert", "localWeather", "cache", "galleryItem", "storedLocation", "temperature_station", "temperature_station_data", "now_cast", "now_cast_probability", "weather", "weatherHourDailyForecast", "weatherHourForecast", "weatherMap", "weatherPollen", "weatherSnow", "news", "live_radar", "camera", "camera_detail", "cognition", "resolved_city_coordinate", "map", "mapRegion", "internationalMap", "gallery", "weather_station", "weather_station_data", "advert", "advertRule", "selected_location", "user_current_position", "story", "opened_story");
    }

    @Override
    protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        // No converter class has to be passed to the builder, so an empty map is returned rather
        // than null.
        return new HashMap<>();
    }

    @Override
    public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        // No step needs a spec, which is why createAutoMigrations ignores its map argument.
        return new HashSet<>();
    }

    @Override
    public List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        // Each step moves exactly one version, and Room chains them. For example, a file at
        // version 2 runs 2→3, 3→4, 4→5 and 5→6 in that order, four migrations in all. A gap in the
        // chain would leave older files with no path to version 6.
        List<Migration> migrations = new ArrayList<>();
        migrations.add(new StepMigration((byte) 0, 1, 2));
        migrations.add(new StepMigration((byte) 1, 2, 3));
        migrations.add(new StepMigration((byte) 2, 3, 4));
        migrations.add(new StepMigration((byte) 3, 4, 5));
        migrations.add(new StepMigration((byte) 4, 5, 6));
        return migrations;
    }

    @Override
    public AdvertDao advertDao() {
        // Each accessor only reads its Lazy. The first call constructs the DAO through its slot,
        // and later calls return the cached instance.
        return dao0.getValue();
    }

    @Override
    public CameraDao cameraDetailDao() {
        // Returns slot 1, the CameraDao built as CameraDaoImpl, while cameraListDao below returns
        // the CameraDetailDao of slot 2. For both, the accessor name and the returned type differ.
        return dao1.getValue();
    }

    @Override
    public CameraDetailDao cameraListDao() {
        return dao2.getValue();
    }

    @Override
    public CognitionDao cognitionDao() {
        return dao3.getValue();
    }

    @Override
    public GalleryDao galleryDao() {
        return dao4.getValue();
    }

    @Override
    public CacheDao getCacheItemDao() {
        return dao5.getValue();
    }

    @Override
    public LikedGalleryDao getLikedGalleryDao() {
        return dao6.getValue();
    }

    @Override
    public LiveRadarDao getLiveRadarDao() {
        return dao7.getValue();
    }

    @Override
    public LocalWeatherDao getLocalWeatherDao() {
        return dao8.getValue();
    }

    @Override
    public NewsDao getNewsDao() {
        return dao9.getValue();
    }

    @Override
    public NowcastDao getNowCastDao() {
        return dao10.getValue();
    }

    @Override
    public StoredLocationDao getStoredLocationDao() {
        return dao11.getValue();
    }

    @Override
    public TemperatureStationDao getTemperatureStationDao() {
        return dao12.getValue();
    }

    @Override
    public WeatherDao getWeatherDao() {
        return dao13.getValue();
    }

    @Override
    public MapRegionDao internationalMapsDao() {
        // internationalMapsDao returns the MapRegionDao of slot 14, and mapsDao returns the MapDao
        // of slot 16; they are separate instances with separate factories.
        return dao14.getValue();
    }

    @Override
    public LocationDao locationDao() {
        return dao15.getValue();
    }

    @Override
    public MapDao mapsDao() {
        return dao16.getValue();
    }

    @Override
    public StoryDao openedStoryDao() {
        // openedStoryDao returns StoryDao (slot 17) and storyDao returns StoryDao2 (slot 19), so
        // pick by return type rather than by name.
        return dao17.getValue();
    }

    @Override
    public CityDao resolvedCityCoordinateDao() {
        return dao18.getValue();
    }

    @Override
    public StoryDao2 storyDao() {
        return dao19.getValue();
    }

    @Override
    public WeatherStationDao weatherStationDao() {
        // This is the last slot, 20, so a new DAO would take 21 across its field, factory and
        // accessor.
        return dao20.getValue();
    }
}
