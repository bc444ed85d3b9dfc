/*
 * Defines the version 6 SQLite schema of a Room database in three parts that must agree: DDL that
 * builds 33 tables with their indices and foreign keys, DROP statements for the same 33 tables,
 * and an expected description of each table that is compared with what the open file actually
 * holds. Room drives these through the RoomOpenDelegate callbacks: createAllTables for a fresh
 * file, onPreMigrate and onPostMigrate around migrations, onValidateSchema to accept or reject the
 * file, and onOpen once the schema is in place. onOpen turns on foreign key enforcement and then
 * hands the connection to the owning database's invalidation tracker. A change to any column, key,
 * default or index has to be made both in the DDL and in the matching validation block, and the
 * identity hash in the constructor has to stay equal to the one written into room_master_table.
 */
package hu.gallaren.idokep.data.local.database;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import kotlin.collections.CollectionsKt;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;


/**
 * Room open delegate bound to a single generated database object. Apart from that reference it
 * keeps no state, so every callback works only through the SQLiteConnection it is handed and can
 * be called on any connection Room opens.
 */
public final class IdokepRoomOpenDelegate extends RoomOpenDelegate {
    /**
     * Owning database; onOpen passes the freshly configured connection to its
     * initInvalidationTracker, and nothing else in this class reads it.
     */
    public final IdokepRoomDatabase_Impl database;

    // Schema version 6 with its identity hash and legacy identity hash
    public IdokepRoomOpenDelegate(IdokepRoomDatabase_Impl idokepRoomDatabase_Impl) {
        // The first hash is the exact string that createAllTables inserts into room_master_table,
        // so a database built by this delegate carries the identity Room expects; if the two
        // strings drift apart, a database created here would no longer match its own delegate. The
        // version number is what Room compares with the file's stored version when choosing
        // between creating, migrating and simply opening.
        super(6, "0475efc1dbe7b5cc29f20ac9035b6b0c", "9346c85cd7c79ef069484e5a463e5603");
        this.database = idokepRoomDatabase_Impl;
    }

    /**
     * Builds the full schema on an empty database. Every statement uses IF NOT EXISTS, so running
     * it over a partly built file adds only what is absent and leaves existing tables untouched,
     * even ones whose columns differ; such tables are caught later by onValidateSchema, not here.
     * Creation order is not constrained by the foreign keys: SQLite accepts a REFERENCES clause
     * naming a table that does not exist yet and only looks the parent up when rows are written,
     * which is why alert can be created before localWeather.
     */
    @Override // androidx.room.RoomOpenDelegate
    public final void createAllTables(SQLiteConnection connection) {
        // Each alert row belongs to a localWeather row. ON DELETE CASCADE removes alerts together
        // with their parent, while ON UPDATE NO ACTION means that, with foreign keys enforced,
        // changing the id of a localWeather row that still has alerts is refused instead of being
        // propagated. The AUTOINCREMENT id is never reused, even after rows are deleted.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `alert` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localWeatherId` INTEGER NOT NULL, `alertDurationType` TEXT NOT NULL, `level` INTEGER NOT NULL, `type` TEXT NOT NULL, FOREIGN KEY(`localWeatherId`) REFERENCES `localWeather`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the child side of the foreign key, so lookups by localWeatherId and the
        // cascading delete from localWeather can find matching alert rows without scanning the
        // whole table.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_alert_localWeatherId` ON `alert` (`localWeatherId`)");
        // Child of cache with CASCADE for both delete and update: deleting the cache row removes
        // this row and, through alert's own cascade, its alerts; changing cache id 5 to 6 rewrites
        // cacheId 5 to 6 here. backgroundImageSrc, backgroundImageAuthor and alertText are the
        // only nullable columns.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `localWeather` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `city` TEXT NOT NULL, `language` TEXT NOT NULL, `cacheId` INTEGER NOT NULL, `skyCode` TEXT NOT NULL, `temperature` INTEGER NOT NULL, `backgroundImageSrc` TEXT, `backgroundImageAuthor` TEXT, `alertText` TEXT, FOREIGN KEY(`cacheId`) REFERENCES `cache`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Unique composite index: a second row with the same city and language pair is rejected,
        // so inserting the same (city, language) pair twice fails unless the insert uses a
        // conflict strategy such as REPLACE. Rows differing in either column coexist.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_localWeather_city_language` ON `localWeather` (`city`, `language`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_localWeather_cacheId` ON `localWeather` (`cacheId`)");
        // Has no foreign keys of its own but is the parent of fifteen tables: every table that has
        // a cacheId column references cache(id) with ON UPDATE CASCADE ON DELETE CASCADE and
        // indexes that column. Deleting one cache row therefore removes every row pointing at it,
        // and the cascades continue further down, as for the children of weather, now_cast, map
        // and others. insertionTime and validityTime are stored as TEXT, not as numbers.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `insertionTime` TEXT NOT NULL, `validityTime` TEXT NOT NULL)");
        // Keyed by a caller-supplied TEXT id and linked to no other table, so its rows are not
        // removed when cache rows are deleted.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `galleryItem` (`id` TEXT NOT NULL, `saveTime` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Standalone location table with an AUTOINCREMENT key; no foreign key ties it to cache, so
        // clearing cached data leaves these rows in place. isAutoDetected is held as INTEGER NOT
        // NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `storedLocation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityName` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `isAutoDetected` INTEGER NOT NULL, `source` TEXT NOT NULL, `insertionTime` TEXT NOT NULL)");
        // Keyed by the TEXT userName instead of a numeric id, so the primary key is position 1 on
        // userName in the validation below. temperature_station_data points at this key, and its
        // ON UPDATE CASCADE means renaming a userName here rewrites the matching data rows.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `temperature_station` (`userName` TEXT NOT NULL, `cacheId` INTEGER NOT NULL, `place` TEXT NOT NULL, `fullName` TEXT NOT NULL, `webpage` TEXT NOT NULL, `cameraRight` INTEGER NOT NULL, PRIMARY KEY(`userName`), FOREIGN KEY(`cacheId`) REFERENCES `cache`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on cacheId so the cascade from cache finds station rows directly.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_temperature_station_cacheId` ON `temperature_station` (`cacheId`)");
        // Child of temperature_station by userName, cascading on both delete and update, so the
        // chain cache to temperature_station to temperature_station_data is cleared by deleting
        // one cache row. temperature is REAL here while the time is TEXT.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `temperature_station_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userName` TEXT NOT NULL, `time` TEXT NOT NULL, `temperature` REAL NOT NULL, FOREIGN KEY(`userName`) REFERENCES `temperature_station`(`userName`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on the foreign key column userName, used by lookups and by the cascades from
        // temperature_station.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_temperature_station_data_userName` ON `temperature_station_data` (`userName`)");
        // Location row owned by cache. Its id is the parent key for now_cast_probability, so
        // deleting this row also deletes its probabilities.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `now_cast` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `cacheId` INTEGER NOT NULL, FOREIGN KEY(`cacheId`) REFERENCES `cache`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Unique on the exact REAL latitude and longitude pair: 47.5, 19.0 inserted twice
        // collides, while 47.5, 19.0 and 47.50001, 19.0 are distinct rows because the values are
        // compared exactly, with no rounding.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_now_cast_latitude_longitude` ON `now_cast` (`latitude`, `longitude`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_now_cast_cacheId` ON `now_cast` (`cacheId`)");
        // Child of now_cast through nowCastId, cascading on delete and update; probability is
        // INTEGER NOT NULL and timestamp is TEXT.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `now_cast_probability` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nowCastId` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, `probability` INTEGER NOT NULL, FOREIGN KEY(`nowCastId`) REFERENCES `now_cast`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_now_cast_probability_nowCastId` ON `now_cast_probability` (`nowCastId`)");
        // Largest table, owned by cache and parent of the five forecast tables that follow.
        // Deleting cache row 5 that weather row 12 points to removes row 12, and then every
        // weatherHourDailyForecast, weatherHourForecast, weatherMap, weatherPollen and weatherSnow
        // row with weatherId 12. storiesEnabled is the only column here with a DEFAULT, so an
        // INSERT that omits it stores 0; the validation block expects that same default, so
        // removing it from this DDL makes validation fail.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `weather` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `city` TEXT NOT NULL, `language` TEXT NOT NULL, `cacheId` INTEGER NOT NULL, `todayCity` TEXT, `todayTitle` TEXT, `todayText` TEXT, `todayAuthor` TEXT, `todayUpdated` TEXT, `todayImage` TEXT, `todayDressImage` TEXT, `todayDressTitle` TEXT, `todayDressVideoDarkMp4` TEXT, `todayDressVideoLightMp4` TEXT, `todayDressVideoAutoPlayInMs` INTEGER, `todayDressVideoLoopNumber` INTEGER, `todayDressAv` TEXT, `todayDressCt` TEXT, `forecastFront` TEXT NOT NULL, `forecastTitle` TEXT NOT NULL, `forecastNextDays` TEXT NOT NULL, `forecastThisWeek` TEXT NOT NULL, `pollenTitle` TEXT, `pollenDescription` TEXT, `snowReportTitle` TEXT, `snowReportDescription` TEXT, `humanForecast` TEXT NOT NULL, `drivingForecast` TEXT NOT NULL, `balaton` TEXT NOT NULL, `balatonTemp` INTEGER NOT NULL, `fertotoTemp` INTEGER NOT NULL, `velenceiTemp` INTEGER NOT NULL, `tiszaToTemp` INTEGER NOT NULL, `videoReceiverUrl` TEXT, `currentWeatherEnabled` INTEGER NOT NULL, `frontEnabled` INTEGER NOT NULL, `shortForecastEnabled` INTEGER NOT NULL, `forecastBoxEnabled` INTEGER NOT NULL, `mapsEnabled` INTEGER NOT NULL, `longTermDaysEnabled` INTEGER NOT NULL, `galleryEnabled` INTEGER NOT NULL, `newsEnabled` INTEGER NOT NULL, `webcamsEnabled` INTEGER NOT NULL, `humanForecastEnabled` INTEGER NOT NULL, `drivingForecastEnabled` INTEGER NOT NULL, `snowReportEnabled` INTEGER NOT NULL, `pollenEnabled` INTEGER NOT NULL, `balatonEnabled` INTEGER NOT NULL, `storiesEnabled` INTEGER NOT NULL DEFAULT 0, `isAbroad` INTEGER NOT NULL, FOREIGN KEY(`cacheId`) REFERENCES `cache`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Same unique city and language rule as localWeather, enforced separately for this table.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_weather_city_language` ON `weather` (`city`, `language`)");
        // Index on cacheId for the cascade from cache.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_weather_cacheId` ON `weather` (`cacheId`)");
        // Child of weather with the same pair of rules as alert: deleted along with its weather
        // row, while updating a weather id that still has rows here is refused when foreign keys
        // are on. tempMax, tempMin, sunrise and sunset are TEXT, and holiday is INTEGER NOT NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `weatherHourDailyForecast` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `weatherId` INTEGER NOT NULL, `day` TEXT NOT NULL, `time` TEXT NOT NULL, `weekday` TEXT NOT NULL, `dayTitle` TEXT NOT NULL, `sky` TEXT NOT NULL, `skyTitle` TEXT NOT NULL, `tempMax` TEXT NOT NULL, `tempMin` TEXT NOT NULL, `sunrise` TEXT NOT NULL, `sunset` TEXT NOT NULL, `warnIcon` TEXT, `warnText` TEXT, `holiday` INTEGER NOT NULL, `adIcon` TEXT, `adAvUrl` TEXT, `adCtUrl` TEXT, FOREIGN KEY(`weatherId`) REFERENCES `weather`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on weatherId, the child column used by the cascade from weather.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_weatherHourDailyForecast_weatherId` ON `weatherHourDailyForecast` (`weatherId`)");
        // Hourly rows under weather. temp, windDirection and windSpeed are INTEGER while rain and
        // rainPercentage are TEXT; the validation repeats these exact types, so changing one here
        // means changing it there as well.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `weatherHourForecast` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` TEXT NOT NULL, `weatherId` INTEGER NOT NULL, `sky` TEXT NOT NULL, `skyTitle` TEXT NOT NULL, `temp` INTEGER NOT NULL, `rain` TEXT NOT NULL, `rainPercentage` TEXT NOT NULL, `windDirection` INTEGER NOT NULL, `windSpeed` INTEGER NOT NULL, FOREIGN KEY(`weatherId`) REFERENCES `weather`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_weatherHourForecast_weatherId` ON `weatherHourForecast` (`weatherId`)");
        // Child of weather. Its mapId is a nullable TEXT column with no foreign key, unlike
        // mapRegion.mapId, which is an INTEGER referencing map(id); the two are not linked by any
        // constraint.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `weatherMap` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `weatherId` INTEGER NOT NULL, `mapId` TEXT, `ct` TEXT, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `src` TEXT NOT NULL, FOREIGN KEY(`weatherId`) REFERENCES `weather`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_weatherMap_weatherId` ON `weatherMap` (`weatherId`)");
        // Pollen name and value pairs under weather, both TEXT NOT NULL, removed with their
        // weather row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `weatherPollen` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `weatherId` INTEGER NOT NULL, `pollenName` TEXT NOT NULL, `pollenValue` TEXT NOT NULL, FOREIGN KEY(`weatherId`) REFERENCES `weather`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_weatherPollen_weatherId` ON `weatherPollen` (`weatherId`)");
        // Snow location and depth pairs under weather; depth is TEXT, so any numeric handling
        // happens outside the database.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `weatherSnow` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `weatherId` INTEGER NOT NULL, `location` TEXT NOT NULL, `depth` TEXT NOT NULL, FOREIGN KEY(`weatherId`) REFERENCES `weather`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_weatherSnow_weatherId` ON `weatherSnow` (`weatherId`)");
        // Keyed by an INTEGER id without AUTOINCREMENT, so ids are whatever the inserts supply.
        // orderIndex has DEFAULT 0, so a row inserted without it sorts with value 0; the
        // validation block expects that default as the text 0.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `news` (`id` INTEGER NOT NULL, `cacheId` INTEGER NOT NULL, `title` TEXT NOT NULL, `author` TEXT, `description` TEXT NOT NULL, `icon` TEXT NOT NULL, `picture` TEXT NOT NULL, `pictureLq` TEXT, `url` TEXT NOT NULL, `mobileUrl` TEXT NOT NULL, `time` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`cacheId`) REFERENCES `cache`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_news_cacheId` ON `news` (`cacheId`)");
        // Radar entry owned by cache. Only id, cacheId, city, enabled and isRadar are NOT NULL;
        // the image size, bounding coordinates, projection, video links and mercator values may
        // all be null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `live_radar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cacheId` INTEGER NOT NULL, `city` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `text` TEXT, `url` TEXT, `urls` TEXT, `isRadar` INTEGER NOT NULL, `imageX` INTEGER, `imageY` INTEGER, `topLeftLatitude` REAL, `topLeftLongitude` REAL, `bottomRightLatitude` REAL, `bottomRightLongitude` REAL, `projection` TEXT, `videoWebm` TEXT, `videoMp4` TEXT, `hdVideoWebm` TEXT, `hdVideoMp4` TEXT, `mercatorLeft` INTEGER, `mercatorRight` INTEGER, `mercatorTop` INTEGER, `mercatorBottom` INTEGER, `mercatorZoom` INTEGER, FOREIGN KEY(`cacheId`) REFERENCES `cache`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_live_radar_cacheId` ON `live_radar` (`cacheId`)");
        // Keyed by a TEXT id. camera_detail uses a TEXT id too, but no foreign key joins the two
        // tables; each is tied only to cache.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `camera` (`id` TEXT NOT NULL, `cacheId` INTEGER NOT NULL, `userName` TEXT NOT NULL, `url` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `title` TEXT, `imageLq` TEXT, `orientation` INTEGER, `timelapse` TEXT, `liveUrl` TEXT, `priority` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`cacheId`) REFERENCES `cache`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_camera_cacheId` ON `camera` (`cacheId`)");
        // Detail row keyed by TEXT id and owned by cache; shots and baseUrl are required while
        // hiResUrl may be null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `camera_detail` (`id` TEXT NOT NULL, `cacheId` INTEGER NOT NULL, `hiResUrl` TEXT, `baseUrl` TEXT NOT NULL, `shots` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`cacheId`) REFERENCES `cache`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_camera_detail_cacheId` ON `camera_detail` (`cacheId`)");
        // Owned by cache; only id, cacheId, userName and time are NOT NULL. userName is not a
        // foreign key, but it is indexed next to cacheId.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `cognition` (`id` TEXT NOT NULL, `cacheId` INTEGER NOT NULL, `userName` TEXT NOT NULL, `city` TEXT, `skyCode` TEXT, `time` TEXT NOT NULL, `image` TEXT, `comment` TEXT, `sourceDevice` TEXT, `temperature` INTEGER, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`cacheId`) REFERENCES `cache`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Non-unique index, so many rows may share a userName while lookups by it avoid a full
        // scan.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_cognition_userName` ON `cognition` (`userName`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_cognition_cacheId` ON `cognition` (`cacheId`)");
        // One row per city: the TEXT city is the primary key, so storing coordinates for a city
        // that is already present conflicts unless the insert replaces. It has no link to cache.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `resolved_city_coordinate` (`city` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`city`))");
        // Keyed by an INTEGER id without AUTOINCREMENT and owned by cache; this id is also the
        // parent key for mapRegion.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `map` (`id` INTEGER NOT NULL, `cacheId` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `info` TEXT, `preview` TEXT, `data` TEXT, `water` TEXT, `archiveMapUrl` TEXT, `topLeftLat` REAL, `topLeftLng` REAL, `bottomRightLat` REAL, `bottomRightLng` REAL, `image` TEXT, `imageMed` TEXT, `imageLow` TEXT, `imageNight` TEXT, `imageNightMed` TEXT, `imageNightLow` TEXT, `socketBaseUrl` TEXT, `reconnectionDelay` INTEGER, `transports` TEXT, `socketPath` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`cacheId`) REFERENCES `cache`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_map_cacheId` ON `map` (`cacheId`)");
        // Child of map through mapId with CASCADE for delete and update, so the chain cache to map
        // to mapRegion is removed together. Only id, mapId and name are NOT NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `mapRegion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mapId` INTEGER NOT NULL, `icon` TEXT, `name` TEXT NOT NULL, `centerLat` REAL, `centerLng` REAL, `info` TEXT, `image` TEXT, `backgroundLow` TEXT, `backgroundHigh` TEXT, `videoMp4` TEXT, `videoWebm` TEXT, `animUrls` TEXT, `topLeftLat` REAL, `topLeftLng` REAL, `bottomRightLat` REAL, `bottomRightLng` REAL, `defaultZoomLevel` INTEGER, `transparentFramesUrl` TEXT, FOREIGN KEY(`mapId`) REFERENCES `map`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_mapRegion_mapId` ON `mapRegion` (`mapId`)");
        // Owned by cache and keyed by a supplied INTEGER id; type, name, feed and tiles are
        // required.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `internationalMap` (`id` INTEGER NOT NULL, `cacheId` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `feed` TEXT NOT NULL, `info` TEXT, `tiles` TEXT NOT NULL, `preview` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`cacheId`) REFERENCES `cache`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_internationalMap_cacheId` ON `internationalMap` (`cacheId`)");
        // The column `order` is backquoted because ORDER is an SQL keyword; the same quoting is
        // needed in any query that names it. likeNumber is INTEGER NOT NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `gallery` (`id` TEXT NOT NULL, `order` INTEGER NOT NULL, `cacheId` INTEGER NOT NULL, `user` TEXT NOT NULL, `path` TEXT NOT NULL, `title` TEXT, `likeNumber` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`cacheId`) REFERENCES `cache`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_gallery_cacheId` ON `gallery` (`cacheId`)");
        // Second index on the gallery, on `order`, alongside the cacheId index used by the
        // cascade.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_gallery_order` ON `gallery` (`order`)");
        // Keyed by the TEXT userName and owned by cache; weather_station_data refers to this key
        // through its userId column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `weather_station` (`userName` TEXT NOT NULL, `cacheId` INTEGER NOT NULL, `location` TEXT NOT NULL, `webPage` TEXT, `cameraPermission` INTEGER, `camId` TEXT, PRIMARY KEY(`userName`), FOREIGN KEY(`cacheId`) REFERENCES `cache`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_weather_station_cacheId` ON `weather_station` (`cacheId`)");
        // Child of weather_station with userId referencing userName. Deletes cascade, but updates
        // use NO ACTION, unlike temperature_station_data: renaming a station that has data rows is
        // refused when foreign keys are on. timestamp is INTEGER here, and every reading column is
        // a nullable REAL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `weather_station_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `temperature` REAL, `airPressure` REAL, `windDirection` REAL, `windSpeed` REAL, `relativeHumidity` REAL, `rainIntensity` REAL, `dailyRain` REAL, FOREIGN KEY(`userId`) REFERENCES `weather_station`(`userName`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_weather_station_data_userId` ON `weather_station_data` (`userId`)");
        // Keyed by the TEXT type, so there is at most one row per type. Owned by cache and parent
        // of advertRule; only type, cacheId, isEnabled and ct are NOT NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `advert` (`type` TEXT NOT NULL, `cacheId` INTEGER NOT NULL, `imageNormal` TEXT, `imageLarge` TEXT, `imageHuge` TEXT, `isEnabled` INTEGER NOT NULL, `av` TEXT, `av2` TEXT, `ct` TEXT NOT NULL, `rule` TEXT, `targetingType` TEXT, `interval` INTEGER, `length` INTEGER, `xPosition` REAL, `yPosition` REAL, `zoomLevel` REAL, `measureEnabled` INTEGER, `nonConsentCt` TEXT, `nonConsentImageNormal` TEXT, `nonConsentImageLarge` TEXT, `nonConsentImageHuge` TEXT, PRIMARY KEY(`type`), FOREIGN KEY(`cacheId`) REFERENCES `cache`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_advert_cacheId` ON `advert` (`cacheId`)");
        // Child of advert through advertType referencing advert.type, cascading on delete and
        // update, so renaming an advert type rewrites its rules and deleting it removes them.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `advertRule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userName` TEXT NOT NULL, `advertType` TEXT NOT NULL, `forceState` INTEGER, FOREIGN KEY(`advertType`) REFERENCES `advert`(`type`) ON UPDATE CASCADE ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_advertRule_advertType` ON `advertRule` (`advertType`)");
        // Second index, on userName, which is not a foreign key.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_advertRule_userName` ON `advertRule` (`userName`)");
        // Standalone table with an AUTOINCREMENT id and no links; all of its columns are NOT NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `selected_location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `city` TEXT NOT NULL, `source` TEXT NOT NULL)");
        // INTEGER id key without AUTOINCREMENT and no links, holding only latitude and longitude.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_current_position` (`id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by a TEXT id and owned by cache. ordinal, city, storyType, mediaType, isLooped,
        // mediaSrc, hasLink and publishedDate are NOT NULL; the button layout and colour columns
        // are nullable.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `story` (`id` TEXT NOT NULL, `ordinal` INTEGER NOT NULL, `city` TEXT NOT NULL, `userName` TEXT, `cacheId` INTEGER NOT NULL, `storyType` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `thumbnail` TEXT, `isLooped` INTEGER NOT NULL, `mediaSrc` TEXT NOT NULL, `hasLink` INTEGER NOT NULL, `outLink` TEXT, `author` TEXT, `authorLink` TEXT, `impressionUrl` TEXT, `buttonText` TEXT, `publishedDate` TEXT NOT NULL, `buttonCenterPosX` INTEGER, `buttonCenterPosY` INTEGER, `buttonSizeH` INTEGER, `buttonSizeW` INTEGER, `buttonFontColor` TEXT, `buttonBgColor` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`cacheId`) REFERENCES `cache`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_story_cacheId` ON `story` (`cacheId`)");
        // Holds storyId as plain TEXT with no foreign key to story, so deleting a story row leaves
        // its opened_story rows in place.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `opened_story` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `storyId` TEXT NOT NULL)");
        // Non-unique index, so the same storyId may appear in several rows.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_opened_story_storyId` ON `opened_story` (`storyId`)");
        // Room's own bookkeeping table, created last and not listed in dropAllTables, so it
        // outlives a drop and is reused by the next create.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at the fixed id and overwrites it when this method
        // runs again. The stored hash must equal the first hash passed to the constructor.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0475efc1dbe7b5cc29f20ac9035b6b0c')");
    }

    /**
     * Drops the same 33 tables that createAllTables builds, in the same order. IF EXISTS makes
     * each drop a no-op for a missing table, so this also works on a partly built file. SQLite
     * removes a table's indices together with the table, so no separate DROP INDEX is needed.
     * room_master_table is not dropped; the next createAllTables overwrites its row.
     */
    @Override // androidx.room.RoomOpenDelegate
    public final void dropAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `alert`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `localWeather`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `cache`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `galleryItem`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `storedLocation`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `temperature_station`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `temperature_station_data`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `now_cast`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `now_cast_probability`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `weather`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `weatherHourDailyForecast`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `weatherHourForecast`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `weatherMap`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `weatherPollen`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `weatherSnow`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `news`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `live_radar`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `camera`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `camera_detail`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `cognition`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `resolved_city_coordinate`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `map`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `mapRegion`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `internationalMap`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `gallery`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `weather_station`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `weather_station_data`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `advert`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `advertRule`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `selected_location`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_current_position`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `story`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `opened_story`");
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void onOpen(SQLiteConnection connection) {
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        // The invalidation tracker is set up on the same connection, after enforcement is on.
        this.database.initInvalidationTracker(connection);
    }

    /**
     * Called by Room before migration steps run. It hands the connection to DBUtil to drop the
     * full-text-search sync triggers Room maintains; the migrations then run against the tables
     * without them.
     */
    @Override // androidx.room.RoomOpenDelegate
    public final void onPreMigrate(SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
    }

    /**
     * Compares the open database with the expected schema one table at a time, in the order
     * createAllTables uses. For each table it builds the expected columns, foreign keys and
     * indices, reads the real ones with TableInfo.read on the same connection, and tests them with
     * equals. The first mismatch returns a failed result whose message names the table and its
     * entity class and prints both descriptions; later tables are not read. Only when all 33
     * tables match does the method reach the success result at the end.
     */
    @Override // androidx.room.RoomOpenDelegate
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // x.p stores the last column and yields the foreign key set; x.q adds a foreign key and yields the index set
        LinkedHashMap<String, TableInfo.Column> linkedHashMap = new LinkedHashMap<>();
        // Column arguments are name, SQLite type, NOT NULL flag, position in the primary key (1
        // for the single key column, 0 for every other column), default value as SQL text or null,
        // and a last argument that is 1 for every column in this method. alert.id is the key,
        // hence position 1.
        linkedHashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap.put("localWeatherId", new TableInfo.Column("localWeatherId", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("alertDurationType", new TableInfo.Column("alertDurationType", "TEXT", true, 0, null, 1));
        linkedHashMap.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        // A LinkedHashSet keeps the insertion order for the printed message; set equality itself
        // does not depend on order.
        LinkedHashSet foreignKeys = new LinkedHashSet();
        // ForeignKey takes the parent table, then the ON DELETE rule, then the ON UPDATE rule,
        // then the child and parent columns. So CASCADE, NO ACTION here matches ON UPDATE NO
        // ACTION ON DELETE CASCADE in the DDL, even though SQL states the update rule first.
        foreignKeys.add(new TableInfo.ForeignKey("localWeather", "CASCADE", "NO ACTION", CollectionsKt.listOf("localWeatherId"), CollectionsKt.listOf("id")));
        Set indices = new LinkedHashSet();
        // Index arguments are name, unique flag, columns and one sort order per column; the DDL
        // gives no order, so each entry is ASC.
        indices.add(new TableInfo.Index("index_alert_localWeatherId", false, CollectionsKt.listOf("localWeatherId"), CollectionsKt.listOf("ASC")));
        // Bundles the expected name, columns, foreign keys and indices into one description,
        // compared as a whole below.
        TableInfo tableInfo = new TableInfo("alert", linkedHashMap, foreignKeys, indices);
        // The same companion's read is reused for every table below.
        TableInfo.Companion companion = TableInfo.Companion;
        // Describes the table as it exists in the file. A table that does not exist yields a
        // description without columns, which cannot equal the expected one, so a missing table
        // also fails here.
        TableInfo read = companion.read(connection, "alert");
        // Example: if alert on disk lacked the level column, read would report four columns
        // against the expected five, equals would be false, and the method would return at this
        // point without looking at localWeather or any later table.
        if (!tableInfo.equals(read)) {
            return new RoomOpenDelegate.ValidationResult(false, "alert(hu.gallaren.idokep.data.local.database.localWeather.model.AlertEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        LinkedHashMap<String, TableInfo.Column> linkedHashMap2 = new LinkedHashMap<>();
        linkedHashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap2.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        linkedHashMap2.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
        linkedHashMap2.put("cacheId", new TableInfo.Column("cacheId", "INTEGER", true, 0, null, 1));
        linkedHashMap2.put("skyCode", new TableInfo.Column("skyCode", "TEXT", true, 0, null, 1));
        linkedHashMap2.put("temperature", new TableInfo.Column("temperature", "INTEGER", true, 0, null, 1));
        // Nullable columns pass false for NOT NULL. The flag takes part in the comparison, so a
        // column that is nullable here but NOT NULL on disk, or the other way round, fails
        // validation on that difference alone.
        linkedHashMap2.put("backgroundImageSrc", new TableInfo.Column("backgroundImageSrc", "TEXT", false, 0, null, 1));
        linkedHashMap2.put("backgroundImageAuthor", new TableInfo.Column("backgroundImageAuthor", "TEXT", false, 0, null, 1));
        linkedHashMap2.put("alertText", new TableInfo.Column("alertText", "TEXT", false, 0, null, 1));
        LinkedHashSet foreignKeys2 = new LinkedHashSet();
        // CASCADE, CASCADE: both the delete and the update rules cascade, matching the DDL for
        // localWeather.
        foreignKeys2.add(new TableInfo.ForeignKey("cache", "CASCADE", "CASCADE", CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("id")));
        Set indices2 = new LinkedHashSet();
        // Unique composite index: the column list and the order list have one entry per column in
        // index order, city then language, and the true flag matches CREATE UNIQUE INDEX.
        indices2.add(new TableInfo.Index("index_localWeather_city_language", true, CollectionsKt.listOf(new String[]{"city", "language"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"})));
        indices2.add(new TableInfo.Index("index_localWeather_cacheId", false, CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo2 = new TableInfo("localWeather", linkedHashMap2, foreignKeys2, indices2);
        TableInfo read2 = companion.read(connection, "localWeather");
        if (!tableInfo2.equals(read2)) {
            return new RoomOpenDelegate.ValidationResult(false, "localWeather(hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
        }
        LinkedHashMap<String, TableInfo.Column> linkedHashMap3 = new LinkedHashMap<>();
        linkedHashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap3.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        linkedHashMap3.put("insertionTime", new TableInfo.Column("insertionTime", "TEXT", true, 0, null, 1));
        linkedHashMap3.put("validityTime", new TableInfo.Column("validityTime", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeys3 = new LinkedHashSet();
        // cache has neither foreign keys nor indices, so both sets stay empty, mirroring a table
        // with no REFERENCES clause and no CREATE INDEX.
        LinkedHashSet<TableInfo.Index> indices3 = new LinkedHashSet<>();
        TableInfo tableInfo3 = new TableInfo("cache", linkedHashMap3, foreignKeys3, indices3);
        TableInfo read3 = companion.read(connection, "cache");
        if (!tableInfo3.equals(read3)) {
            return new RoomOpenDelegate.ValidationResult(false, "cache(hu.gallaren.idokep.data.local.database.cache.model.CacheItemEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
        }
        LinkedHashMap<String, TableInfo.Column> linkedHashMap4 = new LinkedHashMap<>();
        // TEXT primary key at position 1; the validation does not care whether the key comes from
        // an inline PRIMARY KEY or a table constraint, only about the resulting column
        // description.
        linkedHashMap4.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        linkedHashMap4.put("saveTime", new TableInfo.Column("saveTime", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeys4 = new LinkedHashSet();
        LinkedHashSet<TableInfo.Index> indices4 = new LinkedHashSet<>();
        TableInfo tableInfo4 = new TableInfo("galleryItem", linkedHashMap4, foreignKeys4, indices4);
        TableInfo read4 = companion.read(connection, "galleryItem");
        if (!tableInfo4.equals(read4)) {
            return new RoomOpenDelegate.ValidationResult(false, "galleryItem(hu.gallaren.idokep.data.local.database.gallery.model.LikedGalleryItemEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
        }
        // storedLocation has no links, so only its seven columns are compared.
        LinkedHashMap<String, TableInfo.Column> linkedHashMap5 = new LinkedHashMap<>();
        linkedHashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap5.put("cityName", new TableInfo.Column("cityName", "TEXT", true, 0, null, 1));
        linkedHashMap5.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        linkedHashMap5.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        linkedHashMap5.put("isAutoDetected", new TableInfo.Column("isAutoDetected", "INTEGER", true, 0, null, 1));
        linkedHashMap5.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
        linkedHashMap5.put("insertionTime", new TableInfo.Column("insertionTime", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeys5 = new LinkedHashSet();
        LinkedHashSet<TableInfo.Index> indices5 = new LinkedHashSet<>();
        TableInfo tableInfo5 = new TableInfo("storedLocation", linkedHashMap5, foreignKeys5, indices5);
        TableInfo read5 = companion.read(connection, "storedLocation");
        if (!tableInfo5.equals(read5)) {
            return new RoomOpenDelegate.ValidationResult(false, "storedLocation(hu.gallaren.idokep.data.local.database.storedLocation.model.StoredLocationEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
        }
        LinkedHashMap<String, TableInfo.Column> linkedHashMap6 = new LinkedHashMap<>();
        // The key column here is userName, not id, so it is userName that carries primary key
        // position 1.
        linkedHashMap6.put("userName", new TableInfo.Column("userName", "TEXT", true, 1, null, 1));
        linkedHashMap6.put("cacheId", new TableInfo.Column("cacheId", "INTEGER", true, 0, null, 1));
        linkedHashMap6.put("place", new TableInfo.Column("place", "TEXT", true, 0, null, 1));
        linkedHashMap6.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, 1));
        linkedHashMap6.put("webpage", new TableInfo.Column("webpage", "TEXT", true, 0, null, 1));
        linkedHashMap6.put("cameraRight", new TableInfo.Column("cameraRight", "INTEGER", true, 0, null, 1));
        LinkedHashSet foreignKeys6 = new LinkedHashSet();
        foreignKeys6.add(new TableInfo.ForeignKey("cache", "CASCADE", "CASCADE", CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("id")));
        Set indices6 = new LinkedHashSet();
        indices6.add(new TableInfo.Index("index_temperature_station_cacheId", false, CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo6 = new TableInfo("temperature_station", linkedHashMap6, foreignKeys6, indices6);
        TableInfo read6 = companion.read(connection, "temperature_station");
        if (!tableInfo6.equals(read6)) {
            return new RoomOpenDelegate.ValidationResult(false, "temperature_station(hu.gallaren.idokep.data.local.database.temperatureStation.model.TemperatureStationEntity).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
        }
        LinkedHashMap<String, TableInfo.Column> linkedHashMap7 = new LinkedHashMap<>();
        linkedHashMap7.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap7.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        linkedHashMap7.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
        linkedHashMap7.put("temperature", new TableInfo.Column("temperature", "REAL", true, 0, null, 1));
        LinkedHashSet foreignKeys7 = new LinkedHashSet();
        // Both column lists name userName: the first is the column in temperature_station_data,
        // the second the referenced column in temperature_station.
        foreignKeys7.add(new TableInfo.ForeignKey("temperature_station", "CASCADE", "CASCADE", CollectionsKt.listOf("userName"), CollectionsKt.listOf("userName")));
        Set indices7 = new LinkedHashSet();
        indices7.add(new TableInfo.Index("index_temperature_station_data_userName", false, CollectionsKt.listOf("userName"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo7 = new TableInfo("temperature_station_data", linkedHashMap7, foreignKeys7, indices7);
        TableInfo read7 = companion.read(connection, "temperature_station_data");
        if (!tableInfo7.equals(read7)) {
            return new RoomOpenDelegate.ValidationResult(false, "temperature_station_data(hu.gallaren.idokep.data.local.database.temperatureStation.model.TemperatureStationDataEntity).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7);
        }
        LinkedHashMap<String, TableInfo.Column> linkedHashMap8 = new LinkedHashMap<>();
        linkedHashMap8.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap8.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        linkedHashMap8.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        linkedHashMap8.put("cacheId", new TableInfo.Column("cacheId", "INTEGER", true, 0, null, 1));
        LinkedHashSet foreignKeys8 = new LinkedHashSet();
        foreignKeys8.add(new TableInfo.ForeignKey("cache", "CASCADE", "CASCADE", CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("id")));
        Set indices8 = new LinkedHashSet();
        // Unique pair on latitude then longitude, as the DDL defines it.
        indices8.add(new TableInfo.Index("index_now_cast_latitude_longitude", true, CollectionsKt.listOf(new String[]{"latitude", "longitude"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"})));
        indices8.add(new TableInfo.Index("index_now_cast_cacheId", false, CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo8 = new TableInfo("now_cast", linkedHashMap8, foreignKeys8, indices8);
        TableInfo read8 = companion.read(connection, "now_cast");
        if (!tableInfo8.equals(read8)) {
            return new RoomOpenDelegate.ValidationResult(false, "now_cast(hu.gallaren.idokep.data.local.database.nowcast.model.NowCastEntity).\n Expected:\n" + tableInfo8 + "\n Found:\n" + read8);
        }
        LinkedHashMap<String, TableInfo.Column> linkedHashMap9 = new LinkedHashMap<>();
        linkedHashMap9.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap9.put("nowCastId", new TableInfo.Column("nowCastId", "INTEGER", true, 0, null, 1));
        linkedHashMap9.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, 1));
        linkedHashMap9.put("probability", new TableInfo.Column("probability", "INTEGER", true, 0, null, 1));
        LinkedHashSet foreignKeys9 = new LinkedHashSet();
        // now_cast_probability references now_cast(id) through nowCastId with both rules CASCADE.
        foreignKeys9.add(new TableInfo.ForeignKey("now_cast", "CASCADE", "CASCADE", CollectionsKt.listOf("nowCastId"), CollectionsKt.listOf("id")));
        Set indices9 = new LinkedHashSet();
        indices9.add(new TableInfo.Index("index_now_cast_probability_nowCastId", false, CollectionsKt.listOf("nowCastId"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo9 = new TableInfo("now_cast_probability", linkedHashMap9, foreignKeys9, indices9);
        TableInfo read9 = companion.read(connection, "now_cast_probability");
        if (!tableInfo9.equals(read9)) {
            return new RoomOpenDelegate.ValidationResult(false, "now_cast_probability(hu.gallaren.idokep.data.local.database.nowcast.model.NowCastProbabilityEntity).\n Expected:\n" + tableInfo9 + "\n Found:\n" + read9);
        }
        // Largest block. Map equality compares entries by name, so the order of the put calls does
        // not affect the result; only each column's name, type, nullability, key position and
        // default count.
        LinkedHashMap<String, TableInfo.Column> linkedHashMap10 = new LinkedHashMap<>();
        linkedHashMap10.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap10.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        linkedHashMap10.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
        linkedHashMap10.put("cacheId", new TableInfo.Column("cacheId", "INTEGER", true, 0, null, 1));
        linkedHashMap10.put("todayCity", new TableInfo.Column("todayCity", "TEXT", false, 0, null, 1));
        linkedHashMap10.put("todayTitle", new TableInfo.Column("todayTitle", "TEXT", false, 0, null, 1));
        linkedHashMap10.put("todayText", new TableInfo.Column("todayText", "TEXT", false, 0, null, 1));
        linkedHashMap10.put("todayAuthor", new TableInfo.Column("todayAuthor", "TEXT", false, 0, null, 1));
        linkedHashMap10.put("todayUpdated", new TableInfo.Column("todayUpdated", "TEXT", false, 0, null, 1));
        linkedHashMap10.put("todayImage", new TableInfo.Column("todayImage", "TEXT", false, 0, null, 1));
        linkedHashMap10.put("todayDressImage", new TableInfo.Column("todayDressImage", "TEXT", false, 0, null, 1));
        linkedHashMap10.put("todayDressTitle", new TableInfo.Column("todayDressTitle", "TEXT", false, 0, null, 1));
        linkedHashMap10.put("todayDressVideoDarkMp4", new TableInfo.Column("todayDressVideoDarkMp4", "TEXT", false, 0, null, 1));
        linkedHashMap10.put("todayDressVideoLightMp4", new TableInfo.Column("todayDressVideoLightMp4", "TEXT", false, 0, null, 1));
        // A nullable INTEGER: false for NOT NULL and no default.
        linkedHashMap10.put("todayDressVideoAutoPlayInMs", new TableInfo.Column("todayDressVideoAutoPlayInMs", "INTEGER", false, 0, null, 1));
        linkedHashMap10.put("todayDressVideoLoopNumber", new TableInfo.Column("todayDressVideoLoopNumber", "INTEGER", false, 0, null, 1));
        linkedHashMap10.put("todayDressAv", new TableInfo.Column("todayDressAv", "TEXT", false, 0, null, 1));
        linkedHashMap10.put("todayDressCt", new TableInfo.Column("todayDressCt", "TEXT", false, 0, null, 1));
        linkedHashMap10.put("forecastFront", new TableInfo.Column("forecastFront", "TEXT", true, 0, null, 1));
        linkedHashMap10.put("forecastTitle", new TableInfo.Column("forecastTitle", "TEXT", true, 0, null, 1));
        linkedHashMap10.put("forecastNextDays", new TableInfo.Column("forecastNextDays", "TEXT", true, 0, null, 1));
        linkedHashMap10.put("forecastThisWeek", new TableInfo.Column("forecastThisWeek", "TEXT", true, 0, null, 1));
        linkedHashMap10.put("pollenTitle", new TableInfo.Column("pollenTitle", "TEXT", false, 0, null, 1));
        linkedHashMap10.put("pollenDescription", new TableInfo.Column("pollenDescription", "TEXT", false, 0, null, 1));
        linkedHashMap10.put("snowReportTitle", new TableInfo.Column("snowReportTitle", "TEXT", false, 0, null, 1));
        linkedHashMap10.put("snowReportDescription", new TableInfo.Column("snowReportDescription", "TEXT", false, 0, null, 1));
        linkedHashMap10.put("humanForecast", new TableInfo.Column("humanForecast", "TEXT", true, 0, null, 1));
        linkedHashMap10.put("drivingForecast", new TableInfo.Column("drivingForecast", "TEXT", true, 0, null, 1));
        linkedHashMap10.put("balaton", new TableInfo.Column("balaton", "TEXT", true, 0, null, 1));
        linkedHashMap10.put("balatonTemp", new TableInfo.Column("balatonTemp", "INTEGER", true, 0, null, 1));
        linkedHashMap10.put("fertotoTemp", new TableInfo.Column("fertotoTemp", "INTEGER", true, 0, null, 1));
        linkedHashMap10.put("velenceiTemp", new TableInfo.Column("velenceiTemp", "INTEGER", true, 0, null, 1));
        linkedHashMap10.put("tiszaToTemp", new TableInfo.Column("tiszaToTemp", "INTEGER", true, 0, null, 1));
        linkedHashMap10.put("videoReceiverUrl", new TableInfo.Column("videoReceiverUrl", "TEXT", false, 0, null, 1));
        linkedHashMap10.put("currentWeatherEnabled", new TableInfo.Column("currentWeatherEnabled", "INTEGER", true, 0, null, 1));
        linkedHashMap10.put("frontEnabled", new TableInfo.Column("frontEnabled", "INTEGER", true, 0, null, 1));
        linkedHashMap10.put("shortForecastEnabled", new TableInfo.Column("shortForecastEnabled", "INTEGER", true, 0, null, 1));
        linkedHashMap10.put("forecastBoxEnabled", new TableInfo.Column("forecastBoxEnabled", "INTEGER", true, 0, null, 1));
        linkedHashMap10.put("mapsEnabled", new TableInfo.Column("mapsEnabled", "INTEGER", true, 0, null, 1));
        linkedHashMap10.put("longTermDaysEnabled", new TableInfo.Column("longTermDaysEnabled", "INTEGER", true, 0, null, 1));
        linkedHashMap10.put("galleryEnabled", new TableInfo.Column("galleryEnabled", "INTEGER", true, 0, null, 1));
        linkedHashMap10.put("newsEnabled", new TableInfo.Column("newsEnabled", "INTEGER", true, 0, null, 1));
        linkedHashMap10.put("webcamsEnabled", new TableInfo.Column("webcamsEnabled", "INTEGER", true, 0, null, 1));
        linkedHashMap10.put("humanForecastEnabled", new TableInfo.Column("humanForecastEnabled", "INTEGER", true, 0, null, 1));
        linkedHashMap10.put("drivingForecastEnabled", new TableInfo.Column("drivingForecastEnabled", "INTEGER", true, 0, null, 1));
        linkedHashMap10.put("snowReportEnabled", new TableInfo.Column("snowReportEnabled", "INTEGER", true, 0, null, 1));
        linkedHashMap10.put("pollenEnabled", new TableInfo.Column("pollenEnabled", "INTEGER", true, 0, null, 1));
        linkedHashMap10.put("balatonEnabled", new TableInfo.Column("balatonEnabled", "INTEGER", true, 0, null, 1));
        // storiesEnabled is the one column in this table with a default, given as the SQL text 0;
        // it has to agree with DEFAULT 0 in the weather DDL.
        linkedHashMap10.put("storiesEnabled", new TableInfo.Column("storiesEnabled", "INTEGER", true, 0, "0", 1));
        linkedHashMap10.put("isAbroad", new TableInfo.Column("isAbroad", "INTEGER", true, 0, null, 1));
        LinkedHashSet foreignKeys10 = new LinkedHashSet();
        foreignKeys10.add(new TableInfo.ForeignKey("cache", "CASCADE", "CASCADE", CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("id")));
        Set indices10 = new LinkedHashSet();
        // Same unique city and language index as localWeather, under the weather table's own index
        // name.
        indices10.add(new TableInfo.Index("index_weather_city_language", true, CollectionsKt.listOf(new String[]{"city", "language"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"})));
        indices10.add(new TableInfo.Index("index_weather_cacheId", false, CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo10 = new TableInfo("weather", linkedHashMap10, foreignKeys10, indices10);
        TableInfo read10 = companion.read(connection, "weather");
        if (!tableInfo10.equals(read10)) {
            return new RoomOpenDelegate.ValidationResult(false, "weather(hu.gallaren.idokep.data.local.database.weather.model.WeatherEntity).\n Expected:\n" + tableInfo10 + "\n Found:\n" + read10);
        }
        LinkedHashMap<String, TableInfo.Column> linkedHashMap11 = new LinkedHashMap<>();
        linkedHashMap11.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap11.put("weatherId", new TableInfo.Column("weatherId", "INTEGER", true, 0, null, 1));
        linkedHashMap11.put("day", new TableInfo.Column("day", "TEXT", true, 0, null, 1));
        linkedHashMap11.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
        linkedHashMap11.put("weekday", new TableInfo.Column("weekday", "TEXT", true, 0, null, 1));
        linkedHashMap11.put("dayTitle", new TableInfo.Column("dayTitle", "TEXT", true, 0, null, 1));
        linkedHashMap11.put("sky", new TableInfo.Column("sky", "TEXT", true, 0, null, 1));
        linkedHashMap11.put("skyTitle", new TableInfo.Column("skyTitle", "TEXT", true, 0, null, 1));
        linkedHashMap11.put("tempMax", new TableInfo.Column("tempMax", "TEXT", true, 0, null, 1));
        linkedHashMap11.put("tempMin", new TableInfo.Column("tempMin", "TEXT", true, 0, null, 1));
        linkedHashMap11.put("sunrise", new TableInfo.Column("sunrise", "TEXT", true, 0, null, 1));
        linkedHashMap11.put("sunset", new TableInfo.Column("sunset", "TEXT", true, 0, null, 1));
        linkedHashMap11.put("warnIcon", new TableInfo.Column("warnIcon", "TEXT", false, 0, null, 1));
        linkedHashMap11.put("warnText", new TableInfo.Column("warnText", "TEXT", false, 0, null, 1));
        linkedHashMap11.put("holiday", new TableInfo.Column("holiday", "INTEGER", true, 0, null, 1));
        linkedHashMap11.put("adIcon", new TableInfo.Column("adIcon", "TEXT", false, 0, null, 1));
        linkedHashMap11.put("adAvUrl", new TableInfo.Column("adAvUrl", "TEXT", false, 0, null, 1));
        linkedHashMap11.put("adCtUrl", new TableInfo.Column("adCtUrl", "TEXT", false, 0, null, 1));
        LinkedHashSet foreignKeys11 = new LinkedHashSet();
        // Children of weather cascade on delete and use NO ACTION on update; the same pair repeats
        // for the four weather tables that follow.
        foreignKeys11.add(new TableInfo.ForeignKey("weather", "CASCADE", "NO ACTION", CollectionsKt.listOf("weatherId"), CollectionsKt.listOf("id")));
        Set indices11 = new LinkedHashSet();
        indices11.add(new TableInfo.Index("index_weatherHourDailyForecast_weatherId", false, CollectionsKt.listOf("weatherId"), CollectionsKt.listOf("ASC")));
        // Note the table name weatherHourDailyForecast; the entity name in the message below is
        // spelled differently, so searches need both.
        TableInfo tableInfo11 = new TableInfo("weatherHourDailyForecast", linkedHashMap11, foreignKeys11, indices11);
        TableInfo read11 = companion.read(connection, "weatherHourDailyForecast");
        if (!tableInfo11.equals(read11)) {
            return new RoomOpenDelegate.ValidationResult(false, "weatherHourDailyForecast(hu.gallaren.idokep.data.local.database.weather.model.WeatherForecastDailyEntity).\n Expected:\n" + tableInfo11 + "\n Found:\n" + read11);
        }
        LinkedHashMap<String, TableInfo.Column> linkedHashMap12 = new LinkedHashMap<>();
        linkedHashMap12.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap12.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
        linkedHashMap12.put("weatherId", new TableInfo.Column("weatherId", "INTEGER", true, 0, null, 1));
        linkedHashMap12.put("sky", new TableInfo.Column("sky", "TEXT", true, 0, null, 1));
        linkedHashMap12.put("skyTitle", new TableInfo.Column("skyTitle", "TEXT", true, 0, null, 1));
        // temp is INTEGER NOT NULL here, matching the hourly DDL.
        linkedHashMap12.put("temp", new TableInfo.Column("temp", "INTEGER", true, 0, null, 1));
        linkedHashMap12.put("rain", new TableInfo.Column("rain", "TEXT", true, 0, null, 1));
        linkedHashMap12.put("rainPercentage", new TableInfo.Column("rainPercentage", "TEXT", true, 0, null, 1));
        linkedHashMap12.put("windDirection", new TableInfo.Column("windDirection", "INTEGER", true, 0, null, 1));
        linkedHashMap12.put("windSpeed", new TableInfo.Column("windSpeed", "INTEGER", true, 0, null, 1));
        LinkedHashSet foreignKeys12 = new LinkedHashSet();
        foreignKeys12.add(new TableInfo.ForeignKey("weather", "CASCADE", "NO ACTION", CollectionsKt.listOf("weatherId"), CollectionsKt.listOf("id")));
        Set indices12 = new LinkedHashSet();
        indices12.add(new TableInfo.Index("index_weatherHourForecast_weatherId", false, CollectionsKt.listOf("weatherId"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo12 = new TableInfo("weatherHourForecast", linkedHashMap12, foreignKeys12, indices12);
        TableInfo read12 = companion.read(connection, "weatherHourForecast");
        if (!tableInfo12.equals(read12)) {
            return new RoomOpenDelegate.ValidationResult(false, "weatherHourForecast(hu.gallaren.idokep.data.local.database.weather.model.WeatherForecastHoursEntity).\n Expected:\n" + tableInfo12 + "\n Found:\n" + read12);
        }
        LinkedHashMap<String, TableInfo.Column> linkedHashMap13 = new LinkedHashMap<>();
        linkedHashMap13.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap13.put("weatherId", new TableInfo.Column("weatherId", "INTEGER", true, 0, null, 1));
        // weatherMap.mapId is nullable TEXT, distinct from the INTEGER mapId column of mapRegion.
        linkedHashMap13.put("mapId", new TableInfo.Column("mapId", "TEXT", false, 0, null, 1));
        linkedHashMap13.put("ct", new TableInfo.Column("ct", "TEXT", false, 0, null, 1));
        linkedHashMap13.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        linkedHashMap13.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        linkedHashMap13.put("src", new TableInfo.Column("src", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeys13 = new LinkedHashSet();
        foreignKeys13.add(new TableInfo.ForeignKey("weather", "CASCADE", "NO ACTION", CollectionsKt.listOf("weatherId"), CollectionsKt.listOf("id")));
        Set indices13 = new LinkedHashSet();
        indices13.add(new TableInfo.Index("index_weatherMap_weatherId", false, CollectionsKt.listOf("weatherId"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo13 = new TableInfo("weatherMap", linkedHashMap13, foreignKeys13, indices13);
        TableInfo read13 = companion.read(connection, "weatherMap");
        if (!tableInfo13.equals(read13)) {
            return new RoomOpenDelegate.ValidationResult(false, "weatherMap(hu.gallaren.idokep.data.local.database.weather.model.WeatherMapEntity).\n Expected:\n" + tableInfo13 + "\n Found:\n" + read13);
        }
        // weatherPollen: two required TEXT columns beside the key and weatherId.
        LinkedHashMap<String, TableInfo.Column> linkedHashMap14 = new LinkedHashMap<>();
        linkedHashMap14.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap14.put("weatherId", new TableInfo.Column("weatherId", "INTEGER", true, 0, null, 1));
        linkedHashMap14.put("pollenName", new TableInfo.Column("pollenName", "TEXT", true, 0, null, 1));
        linkedHashMap14.put("pollenValue", new TableInfo.Column("pollenValue", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeys14 = new LinkedHashSet();
        foreignKeys14.add(new TableInfo.ForeignKey("weather", "CASCADE", "NO ACTION", CollectionsKt.listOf("weatherId"), CollectionsKt.listOf("id")));
        Set indices14 = new LinkedHashSet();
        indices14.add(new TableInfo.Index("index_weatherPollen_weatherId", false, CollectionsKt.listOf("weatherId"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo14 = new TableInfo("weatherPollen", linkedHashMap14, foreignKeys14, indices14);
        TableInfo read14 = companion.read(connection, "weatherPollen");
        if (!tableInfo14.equals(read14)) {
            return new RoomOpenDelegate.ValidationResult(false, "weatherPollen(hu.gallaren.idokep.data.local.database.weather.model.WeatherPollenStationEntity).\n Expected:\n" + tableInfo14 + "\n Found:\n" + read14);
        }
        // weatherSnow mirrors weatherPollen with location and depth.
        LinkedHashMap<String, TableInfo.Column> linkedHashMap15 = new LinkedHashMap<>();
        linkedHashMap15.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap15.put("weatherId", new TableInfo.Column("weatherId", "INTEGER", true, 0, null, 1));
        linkedHashMap15.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
        linkedHashMap15.put("depth", new TableInfo.Column("depth", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeys15 = new LinkedHashSet();
        foreignKeys15.add(new TableInfo.ForeignKey("weather", "CASCADE", "NO ACTION", CollectionsKt.listOf("weatherId"), CollectionsKt.listOf("id")));
        Set indices15 = new LinkedHashSet();
        indices15.add(new TableInfo.Index("index_weatherSnow_weatherId", false, CollectionsKt.listOf("weatherId"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo15 = new TableInfo("weatherSnow", linkedHashMap15, foreignKeys15, indices15);
        TableInfo read15 = companion.read(connection, "weatherSnow");
        if (!tableInfo15.equals(read15)) {
            return new RoomOpenDelegate.ValidationResult(false, "weatherSnow(hu.gallaren.idokep.data.local.database.weather.model.WeatherSnowResortEntity).\n Expected:\n" + tableInfo15 + "\n Found:\n" + read15);
        }
        // The descriptions carry no AUTOINCREMENT flag, so news.id, which has none, is described
        // the same way as alert.id, which has one.
        LinkedHashMap<String, TableInfo.Column> linkedHashMap16 = new LinkedHashMap<>();
        linkedHashMap16.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap16.put("cacheId", new TableInfo.Column("cacheId", "INTEGER", true, 0, null, 1));
        linkedHashMap16.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        linkedHashMap16.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
        linkedHashMap16.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        linkedHashMap16.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
        linkedHashMap16.put("picture", new TableInfo.Column("picture", "TEXT", true, 0, null, 1));
        linkedHashMap16.put("pictureLq", new TableInfo.Column("pictureLq", "TEXT", false, 0, null, 1));
        linkedHashMap16.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        linkedHashMap16.put("mobileUrl", new TableInfo.Column("mobileUrl", "TEXT", true, 0, null, 1));
        linkedHashMap16.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
        // orderIndex carries the default 0 as text, matching DEFAULT 0 in the news DDL; the only
        // other column with a default in the schema is weather.storiesEnabled.
        linkedHashMap16.put("orderIndex", new TableInfo.Column("orderIndex", "INTEGER", true, 0, "0", 1));
        LinkedHashSet foreignKeys16 = new LinkedHashSet();
        foreignKeys16.add(new TableInfo.ForeignKey("cache", "CASCADE", "CASCADE", CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("id")));
        Set indices16 = new LinkedHashSet();
        indices16.add(new TableInfo.Index("index_news_cacheId", false, CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo16 = new TableInfo("news", linkedHashMap16, foreignKeys16, indices16);
        TableInfo read16 = companion.read(connection, "news");
        if (!tableInfo16.equals(read16)) {
            return new RoomOpenDelegate.ValidationResult(false, "news(hu.gallaren.idokep.data.local.database.news.model.NewsEntity).\n Expected:\n" + tableInfo16 + "\n Found:\n" + read16);
        }
        // Only id, cacheId, city, enabled and isRadar are marked NOT NULL; every later live_radar
        // column is nullable.
        LinkedHashMap<String, TableInfo.Column> linkedHashMap17 = new LinkedHashMap<>();
        linkedHashMap17.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap17.put("cacheId", new TableInfo.Column("cacheId", "INTEGER", true, 0, null, 1));
        linkedHashMap17.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        linkedHashMap17.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
        linkedHashMap17.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        linkedHashMap17.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        linkedHashMap17.put("urls", new TableInfo.Column("urls", "TEXT", false, 0, null, 1));
        linkedHashMap17.put("isRadar", new TableInfo.Column("isRadar", "INTEGER", true, 0, null, 1));
        linkedHashMap17.put("imageX", new TableInfo.Column("imageX", "INTEGER", false, 0, null, 1));
        linkedHashMap17.put("imageY", new TableInfo.Column("imageY", "INTEGER", false, 0, null, 1));
        linkedHashMap17.put("topLeftLatitude", new TableInfo.Column("topLeftLatitude", "REAL", false, 0, null, 1));
        linkedHashMap17.put("topLeftLongitude", new TableInfo.Column("topLeftLongitude", "REAL", false, 0, null, 1));
        linkedHashMap17.put("bottomRightLatitude", new TableInfo.Column("bottomRightLatitude", "REAL", false, 0, null, 1));
        linkedHashMap17.put("bottomRightLongitude", new TableInfo.Column("bottomRightLongitude", "REAL", false, 0, null, 1));
        linkedHashMap17.put("projection", new TableInfo.Column("projection", "TEXT", false, 0, null, 1));
        linkedHashMap17.put("videoWebm", new TableInfo.Column("videoWebm", "TEXT", false, 0, null, 1));
        linkedHashMap17.put("videoMp4", new TableInfo.Column("videoMp4", "TEXT", false, 0, null, 1));
        linkedHashMap17.put("hdVideoWebm", new TableInfo.Column("hdVideoWebm", "TEXT", false, 0, null, 1));
        linkedHashMap17.put("hdVideoMp4", new TableInfo.Column("hdVideoMp4", "TEXT", false, 0, null, 1));
        linkedHashMap17.put("mercatorLeft", new TableInfo.Column("mercatorLeft", "INTEGER", false, 0, null, 1));
        linkedHashMap17.put("mercatorRight", new TableInfo.Column("mercatorRight", "INTEGER", false, 0, null, 1));
        linkedHashMap17.put("mercatorTop", new TableInfo.Column("mercatorTop", "INTEGER", false, 0, null, 1));
        linkedHashMap17.put("mercatorBottom", new TableInfo.Column("mercatorBottom", "INTEGER", false, 0, null, 1));
        linkedHashMap17.put("mercatorZoom", new TableInfo.Column("mercatorZoom", "INTEGER", false, 0, null, 1));
        LinkedHashSet foreignKeys17 = new LinkedHashSet();
        foreignKeys17.add(new TableInfo.ForeignKey("cache", "CASCADE", "CASCADE", CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("id")));
        Set indices17 = new LinkedHashSet();
        indices17.add(new TableInfo.Index("index_live_radar_cacheId", false, CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo17 = new TableInfo("live_radar", linkedHashMap17, foreignKeys17, indices17);
        TableInfo read17 = companion.read(connection, "live_radar");
        if (!tableInfo17.equals(read17)) {
            return new RoomOpenDelegate.ValidationResult(false, "live_radar(hu.gallaren.idokep.data.local.database.liveradar.model.LiveRadarEntity).\n Expected:\n" + tableInfo17 + "\n Found:\n" + read17);
        }
        // camera is keyed by TEXT id, and its coordinates are REAL NOT NULL, unlike the nullable
        // ones in cognition.
        LinkedHashMap<String, TableInfo.Column> linkedHashMap18 = new LinkedHashMap<>();
        linkedHashMap18.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        linkedHashMap18.put("cacheId", new TableInfo.Column("cacheId", "INTEGER", true, 0, null, 1));
        linkedHashMap18.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        linkedHashMap18.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        linkedHashMap18.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
        linkedHashMap18.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        linkedHashMap18.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        linkedHashMap18.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        linkedHashMap18.put("imageLq", new TableInfo.Column("imageLq", "TEXT", false, 0, null, 1));
        linkedHashMap18.put("orientation", new TableInfo.Column("orientation", "INTEGER", false, 0, null, 1));
        linkedHashMap18.put("timelapse", new TableInfo.Column("timelapse", "TEXT", false, 0, null, 1));
        linkedHashMap18.put("liveUrl", new TableInfo.Column("liveUrl", "TEXT", false, 0, null, 1));
        linkedHashMap18.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0, null, 1));
        LinkedHashSet foreignKeys18 = new LinkedHashSet();
        foreignKeys18.add(new TableInfo.ForeignKey("cache", "CASCADE", "CASCADE", CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("id")));
        Set indices18 = new LinkedHashSet();
        indices18.add(new TableInfo.Index("index_camera_cacheId", false, CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo18 = new TableInfo("camera", linkedHashMap18, foreignKeys18, indices18);
        TableInfo read18 = companion.read(connection, "camera");
        if (!tableInfo18.equals(read18)) {
            return new RoomOpenDelegate.ValidationResult(false, "camera(hu.gallaren.idokep.data.local.database.camera.model.CameraEntity).\n Expected:\n" + tableInfo18 + "\n Found:\n" + read18);
        }
        // camera_detail requires baseUrl and shots; hiResUrl is the only nullable column.
        LinkedHashMap<String, TableInfo.Column> linkedHashMap19 = new LinkedHashMap<>();
        linkedHashMap19.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        linkedHashMap19.put("cacheId", new TableInfo.Column("cacheId", "INTEGER", true, 0, null, 1));
        linkedHashMap19.put("hiResUrl", new TableInfo.Column("hiResUrl", "TEXT", false, 0, null, 1));
        linkedHashMap19.put("baseUrl", new TableInfo.Column("baseUrl", "TEXT", true, 0, null, 1));
        linkedHashMap19.put("shots", new TableInfo.Column("shots", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeys19 = new LinkedHashSet();
        foreignKeys19.add(new TableInfo.ForeignKey("cache", "CASCADE", "CASCADE", CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("id")));
        Set indices19 = new LinkedHashSet();
        indices19.add(new TableInfo.Index("index_camera_detail_cacheId", false, CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo19 = new TableInfo("camera_detail", linkedHashMap19, foreignKeys19, indices19);
        TableInfo read19 = companion.read(connection, "camera_detail");
        if (!tableInfo19.equals(read19)) {
            return new RoomOpenDelegate.ValidationResult(false, "camera_detail(hu.gallaren.idokep.data.local.database.camera.model.CameraDetailEntity).\n Expected:\n" + tableInfo19 + "\n Found:\n" + read19);
        }
        // cognition is the only table checked here with two indices where one, on userName, is not
        // a foreign key column.
        LinkedHashMap<String, TableInfo.Column> linkedHashMap20 = new LinkedHashMap<>();
        linkedHashMap20.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        linkedHashMap20.put("cacheId", new TableInfo.Column("cacheId", "INTEGER", true, 0, null, 1));
        linkedHashMap20.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        linkedHashMap20.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        linkedHashMap20.put("skyCode", new TableInfo.Column("skyCode", "TEXT", false, 0, null, 1));
        linkedHashMap20.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
        linkedHashMap20.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        linkedHashMap20.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, 1));
        linkedHashMap20.put("sourceDevice", new TableInfo.Column("sourceDevice", "TEXT", false, 0, null, 1));
        linkedHashMap20.put("temperature", new TableInfo.Column("temperature", "INTEGER", false, 0, null, 1));
        linkedHashMap20.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        linkedHashMap20.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        LinkedHashSet foreignKeys20 = new LinkedHashSet();
        foreignKeys20.add(new TableInfo.ForeignKey("cache", "CASCADE", "CASCADE", CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("id")));
        Set indices20 = new LinkedHashSet();
        // Index on userName as the DDL defines it; the cacheId index follows.
        indices20.add(new TableInfo.Index("index_cognition_userName", false, CollectionsKt.listOf("userName"), CollectionsKt.listOf("ASC")));
        indices20.add(new TableInfo.Index("index_cognition_cacheId", false, CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo20 = new TableInfo("cognition", linkedHashMap20, foreignKeys20, indices20);
        TableInfo read20 = companion.read(connection, "cognition");
        if (!tableInfo20.equals(read20)) {
            return new RoomOpenDelegate.ValidationResult(false, "cognition(hu.gallaren.idokep.data.local.database.cognition.entity.CognitionEntity).\n Expected:\n" + tableInfo20 + "\n Found:\n" + read20);
        }
        // resolved_city_coordinate is keyed by the TEXT city, so city carries primary key position
        // 1.
        LinkedHashMap<String, TableInfo.Column> linkedHashMap21 = new LinkedHashMap<>();
        linkedHashMap21.put("city", new TableInfo.Column("city", "TEXT", true, 1, null, 1));
        linkedHashMap21.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        linkedHashMap21.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        LinkedHashSet foreignKeys21 = new LinkedHashSet();
        LinkedHashSet<TableInfo.Index> indices21 = new LinkedHashSet<>();
        TableInfo tableInfo21 = new TableInfo("resolved_city_coordinate", linkedHashMap21, foreignKeys21, indices21);
        TableInfo read21 = companion.read(connection, "resolved_city_coordinate");
        if (!tableInfo21.equals(read21)) {
            return new RoomOpenDelegate.ValidationResult(false, "resolved_city_coordinate(hu.gallaren.idokep.data.local.database.city.entity.ResolvedCityCoordinateEntity).\n Expected:\n" + tableInfo21 + "\n Found:\n" + read21);
        }
        // map.id is the INTEGER key that mapRegion.mapId points at.
        LinkedHashMap<String, TableInfo.Column> linkedHashMap22 = new LinkedHashMap<>();
        linkedHashMap22.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap22.put("cacheId", new TableInfo.Column("cacheId", "INTEGER", true, 0, null, 1));
        linkedHashMap22.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        linkedHashMap22.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        linkedHashMap22.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, 1));
        linkedHashMap22.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, 1));
        linkedHashMap22.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        linkedHashMap22.put("water", new TableInfo.Column("water", "TEXT", false, 0, null, 1));
        linkedHashMap22.put("archiveMapUrl", new TableInfo.Column("archiveMapUrl", "TEXT", false, 0, null, 1));
        linkedHashMap22.put("topLeftLat", new TableInfo.Column("topLeftLat", "REAL", false, 0, null, 1));
        linkedHashMap22.put("topLeftLng", new TableInfo.Column("topLeftLng", "REAL", false, 0, null, 1));
        linkedHashMap22.put("bottomRightLat", new TableInfo.Column("bottomRightLat", "REAL", false, 0, null, 1));
        linkedHashMap22.put("bottomRightLng", new TableInfo.Column("bottomRightLng", "REAL", false, 0, null, 1));
        linkedHashMap22.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        linkedHashMap22.put("imageMed", new TableInfo.Column("imageMed", "TEXT", false, 0, null, 1));
        linkedHashMap22.put("imageLow", new TableInfo.Column("imageLow", "TEXT", false, 0, null, 1));
        linkedHashMap22.put("imageNight", new TableInfo.Column("imageNight", "TEXT", false, 0, null, 1));
        linkedHashMap22.put("imageNightMed", new TableInfo.Column("imageNightMed", "TEXT", false, 0, null, 1));
        linkedHashMap22.put("imageNightLow", new TableInfo.Column("imageNightLow", "TEXT", false, 0, null, 1));
        linkedHashMap22.put("socketBaseUrl", new TableInfo.Column("socketBaseUrl", "TEXT", false, 0, null, 1));
        linkedHashMap22.put("reconnectionDelay", new TableInfo.Column("reconnectionDelay", "INTEGER", false, 0, null, 1));
        linkedHashMap22.put("transports", new TableInfo.Column("transports", "TEXT", false, 0, null, 1));
        linkedHashMap22.put("socketPath", new TableInfo.Column("socketPath", "TEXT", false, 0, null, 1));
        LinkedHashSet foreignKeys22 = new LinkedHashSet();
        foreignKeys22.add(new TableInfo.ForeignKey("cache", "CASCADE", "CASCADE", CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("id")));
        Set indices22 = new LinkedHashSet();
        indices22.add(new TableInfo.Index("index_map_cacheId", false, CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo22 = new TableInfo("map", linkedHashMap22, foreignKeys22, indices22);
        TableInfo read22 = companion.read(connection, "map");
        if (!tableInfo22.equals(read22)) {
            return new RoomOpenDelegate.ValidationResult(false, "map(hu.gallaren.idokep.data.local.database.maps.entity.MapEntity).\n Expected:\n" + tableInfo22 + "\n Found:\n" + read22);
        }
        LinkedHashMap<String, TableInfo.Column> linkedHashMap23 = new LinkedHashMap<>();
        linkedHashMap23.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap23.put("mapId", new TableInfo.Column("mapId", "INTEGER", true, 0, null, 1));
        linkedHashMap23.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        linkedHashMap23.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        linkedHashMap23.put("centerLat", new TableInfo.Column("centerLat", "REAL", false, 0, null, 1));
        linkedHashMap23.put("centerLng", new TableInfo.Column("centerLng", "REAL", false, 0, null, 1));
        linkedHashMap23.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, 1));
        linkedHashMap23.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        linkedHashMap23.put("backgroundLow", new TableInfo.Column("backgroundLow", "TEXT", false, 0, null, 1));
        linkedHashMap23.put("backgroundHigh", new TableInfo.Column("backgroundHigh", "TEXT", false, 0, null, 1));
        linkedHashMap23.put("videoMp4", new TableInfo.Column("videoMp4", "TEXT", false, 0, null, 1));
        linkedHashMap23.put("videoWebm", new TableInfo.Column("videoWebm", "TEXT", false, 0, null, 1));
        linkedHashMap23.put("animUrls", new TableInfo.Column("animUrls", "TEXT", false, 0, null, 1));
        linkedHashMap23.put("topLeftLat", new TableInfo.Column("topLeftLat", "REAL", false, 0, null, 1));
        linkedHashMap23.put("topLeftLng", new TableInfo.Column("topLeftLng", "REAL", false, 0, null, 1));
        linkedHashMap23.put("bottomRightLat", new TableInfo.Column("bottomRightLat", "REAL", false, 0, null, 1));
        linkedHashMap23.put("bottomRightLng", new TableInfo.Column("bottomRightLng", "REAL", false, 0, null, 1));
        linkedHashMap23.put("defaultZoomLevel", new TableInfo.Column("defaultZoomLevel", "INTEGER", false, 0, null, 1));
        linkedHashMap23.put("transparentFramesUrl", new TableInfo.Column("transparentFramesUrl", "TEXT", false, 0, null, 1));
        LinkedHashSet foreignKeys23 = new LinkedHashSet();
        // mapRegion references map(id) through mapId with both rules CASCADE, so map rows removed
        // by a cache cascade also take their regions.
        foreignKeys23.add(new TableInfo.ForeignKey("map", "CASCADE", "CASCADE", CollectionsKt.listOf("mapId"), CollectionsKt.listOf("id")));
        Set indices23 = new LinkedHashSet();
        indices23.add(new TableInfo.Index("index_mapRegion_mapId", false, CollectionsKt.listOf("mapId"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo23 = new TableInfo("mapRegion", linkedHashMap23, foreignKeys23, indices23);
        TableInfo read23 = companion.read(connection, "mapRegion");
        if (!tableInfo23.equals(read23)) {
            return new RoomOpenDelegate.ValidationResult(false, "mapRegion(hu.gallaren.idokep.data.local.database.maps.entity.MapRegionEntity).\n Expected:\n" + tableInfo23 + "\n Found:\n" + read23);
        }
        // internationalMap: feed and tiles are TEXT NOT NULL, info and preview nullable.
        LinkedHashMap<String, TableInfo.Column> linkedHashMap24 = new LinkedHashMap<>();
        linkedHashMap24.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap24.put("cacheId", new TableInfo.Column("cacheId", "INTEGER", true, 0, null, 1));
        linkedHashMap24.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        linkedHashMap24.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        linkedHashMap24.put("feed", new TableInfo.Column("feed", "TEXT", true, 0, null, 1));
        linkedHashMap24.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, 1));
        linkedHashMap24.put("tiles", new TableInfo.Column("tiles", "TEXT", true, 0, null, 1));
        linkedHashMap24.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, 1));
        LinkedHashSet foreignKeys24 = new LinkedHashSet();
        foreignKeys24.add(new TableInfo.ForeignKey("cache", "CASCADE", "CASCADE", CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("id")));
        Set indices24 = new LinkedHashSet();
        indices24.add(new TableInfo.Index("index_internationalMap_cacheId", false, CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo24 = new TableInfo("internationalMap", linkedHashMap24, foreignKeys24, indices24);
        TableInfo read24 = companion.read(connection, "internationalMap");
        if (!tableInfo24.equals(read24)) {
            return new RoomOpenDelegate.ValidationResult(false, "internationalMap(hu.gallaren.idokep.data.local.database.maps.entity.InternationalMapEntity).\n Expected:\n" + tableInfo24 + "\n Found:\n" + read24);
        }
        LinkedHashMap<String, TableInfo.Column> linkedHashMap25 = new LinkedHashMap<>();
        linkedHashMap25.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        // Here the column name order is a plain Java string, so no SQL quoting is involved.
        linkedHashMap25.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        linkedHashMap25.put("cacheId", new TableInfo.Column("cacheId", "INTEGER", true, 0, null, 1));
        linkedHashMap25.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, 1));
        linkedHashMap25.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        linkedHashMap25.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        linkedHashMap25.put("likeNumber", new TableInfo.Column("likeNumber", "INTEGER", true, 0, null, 1));
        LinkedHashSet foreignKeys25 = new LinkedHashSet();
        foreignKeys25.add(new TableInfo.ForeignKey("cache", "CASCADE", "CASCADE", CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("id")));
        Set indices25 = new LinkedHashSet();
        indices25.add(new TableInfo.Index("index_gallery_cacheId", false, CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("ASC")));
        // Second gallery index, on order, after the cacheId one.
        indices25.add(new TableInfo.Index("index_gallery_order", false, CollectionsKt.listOf("order"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo25 = new TableInfo("gallery", linkedHashMap25, foreignKeys25, indices25);
        TableInfo read25 = companion.read(connection, "gallery");
        if (!tableInfo25.equals(read25)) {
            return new RoomOpenDelegate.ValidationResult(false, "gallery(hu.gallaren.idokep.data.local.database.gallery.model.GalleryItemEntity).\n Expected:\n" + tableInfo25 + "\n Found:\n" + read25);
        }
        LinkedHashMap<String, TableInfo.Column> linkedHashMap26 = new LinkedHashMap<>();
        // weather_station is keyed by userName, the column weather_station_data.userId points at.
        linkedHashMap26.put("userName", new TableInfo.Column("userName", "TEXT", true, 1, null, 1));
        linkedHashMap26.put("cacheId", new TableInfo.Column("cacheId", "INTEGER", true, 0, null, 1));
        linkedHashMap26.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
        linkedHashMap26.put("webPage", new TableInfo.Column("webPage", "TEXT", false, 0, null, 1));
        linkedHashMap26.put("cameraPermission", new TableInfo.Column("cameraPermission", "INTEGER", false, 0, null, 1));
        linkedHashMap26.put("camId", new TableInfo.Column("camId", "TEXT", false, 0, null, 1));
        LinkedHashSet foreignKeys26 = new LinkedHashSet();
        foreignKeys26.add(new TableInfo.ForeignKey("cache", "CASCADE", "CASCADE", CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("id")));
        Set indices26 = new LinkedHashSet();
        indices26.add(new TableInfo.Index("index_weather_station_cacheId", false, CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo26 = new TableInfo("weather_station", linkedHashMap26, foreignKeys26, indices26);
        TableInfo read26 = companion.read(connection, "weather_station");
        if (!tableInfo26.equals(read26)) {
            return new RoomOpenDelegate.ValidationResult(false, "weather_station(hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationEntity).\n Expected:\n" + tableInfo26 + "\n Found:\n" + read26);
        }
        LinkedHashMap<String, TableInfo.Column> linkedHashMap27 = new LinkedHashMap<>();
        linkedHashMap27.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap27.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        linkedHashMap27.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        linkedHashMap27.put("temperature", new TableInfo.Column("temperature", "REAL", false, 0, null, 1));
        linkedHashMap27.put("airPressure", new TableInfo.Column("airPressure", "REAL", false, 0, null, 1));
        linkedHashMap27.put("windDirection", new TableInfo.Column("windDirection", "REAL", false, 0, null, 1));
        linkedHashMap27.put("windSpeed", new TableInfo.Column("windSpeed", "REAL", false, 0, null, 1));
        linkedHashMap27.put("relativeHumidity", new TableInfo.Column("relativeHumidity", "REAL", false, 0, null, 1));
        linkedHashMap27.put("rainIntensity", new TableInfo.Column("rainIntensity", "REAL", false, 0, null, 1));
        linkedHashMap27.put("dailyRain", new TableInfo.Column("dailyRain", "REAL", false, 0, null, 1));
        LinkedHashSet foreignKeys27 = new LinkedHashSet();
        // userId in weather_station_data references userName in weather_station; ON DELETE
        // CASCADE, ON UPDATE NO ACTION.
        foreignKeys27.add(new TableInfo.ForeignKey("weather_station", "CASCADE", "NO ACTION", CollectionsKt.listOf("userId"), CollectionsKt.listOf("userName")));
        Set indices27 = new LinkedHashSet();
        indices27.add(new TableInfo.Index("index_weather_station_data_userId", false, CollectionsKt.listOf("userId"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo27 = new TableInfo("weather_station_data", linkedHashMap27, foreignKeys27, indices27);
        TableInfo read27 = companion.read(connection, "weather_station_data");
        if (!tableInfo27.equals(read27)) {
            return new RoomOpenDelegate.ValidationResult(false, "weather_station_data(hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationDataEntity).\n Expected:\n" + tableInfo27 + "\n Found:\n" + read27);
        }
        LinkedHashMap<String, TableInfo.Column> linkedHashMap28 = new LinkedHashMap<>();
        // advert is keyed by its TEXT type column, the target of advertRule.advertType.
        linkedHashMap28.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, 1));
        linkedHashMap28.put("cacheId", new TableInfo.Column("cacheId", "INTEGER", true, 0, null, 1));
        linkedHashMap28.put("imageNormal", new TableInfo.Column("imageNormal", "TEXT", false, 0, null, 1));
        linkedHashMap28.put("imageLarge", new TableInfo.Column("imageLarge", "TEXT", false, 0, null, 1));
        linkedHashMap28.put("imageHuge", new TableInfo.Column("imageHuge", "TEXT", false, 0, null, 1));
        linkedHashMap28.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1));
        linkedHashMap28.put("av", new TableInfo.Column("av", "TEXT", false, 0, null, 1));
        linkedHashMap28.put("av2", new TableInfo.Column("av2", "TEXT", false, 0, null, 1));
        linkedHashMap28.put("ct", new TableInfo.Column("ct", "TEXT", true, 0, null, 1));
        linkedHashMap28.put("rule", new TableInfo.Column("rule", "TEXT", false, 0, null, 1));
        linkedHashMap28.put("targetingType", new TableInfo.Column("targetingType", "TEXT", false, 0, null, 1));
        linkedHashMap28.put("interval", new TableInfo.Column("interval", "INTEGER", false, 0, null, 1));
        linkedHashMap28.put("length", new TableInfo.Column("length", "INTEGER", false, 0, null, 1));
        linkedHashMap28.put("xPosition", new TableInfo.Column("xPosition", "REAL", false, 0, null, 1));
        linkedHashMap28.put("yPosition", new TableInfo.Column("yPosition", "REAL", false, 0, null, 1));
        linkedHashMap28.put("zoomLevel", new TableInfo.Column("zoomLevel", "REAL", false, 0, null, 1));
        linkedHashMap28.put("measureEnabled", new TableInfo.Column("measureEnabled", "INTEGER", false, 0, null, 1));
        linkedHashMap28.put("nonConsentCt", new TableInfo.Column("nonConsentCt", "TEXT", false, 0, null, 1));
        linkedHashMap28.put("nonConsentImageNormal", new TableInfo.Column("nonConsentImageNormal", "TEXT", false, 0, null, 1));
        linkedHashMap28.put("nonConsentImageLarge", new TableInfo.Column("nonConsentImageLarge", "TEXT", false, 0, null, 1));
        linkedHashMap28.put("nonConsentImageHuge", new TableInfo.Column("nonConsentImageHuge", "TEXT", false, 0, null, 1));
        LinkedHashSet foreignKeys28 = new LinkedHashSet();
        foreignKeys28.add(new TableInfo.ForeignKey("cache", "CASCADE", "CASCADE", CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("id")));
        Set indices28 = new LinkedHashSet();
        indices28.add(new TableInfo.Index("index_advert_cacheId", false, CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo28 = new TableInfo("advert", linkedHashMap28, foreignKeys28, indices28);
        TableInfo read28 = companion.read(connection, "advert");
        if (!tableInfo28.equals(read28)) {
            return new RoomOpenDelegate.ValidationResult(false, "advert(hu.gallaren.idokep.data.local.database.advert.entity.AdvertEntity).\n Expected:\n" + tableInfo28 + "\n Found:\n" + read28);
        }
        LinkedHashMap<String, TableInfo.Column> linkedHashMap29 = new LinkedHashMap<>();
        linkedHashMap29.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap29.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        linkedHashMap29.put("advertType", new TableInfo.Column("advertType", "TEXT", true, 0, null, 1));
        linkedHashMap29.put("forceState", new TableInfo.Column("forceState", "INTEGER", false, 0, null, 1));
        LinkedHashSet foreignKeys29 = new LinkedHashSet();
        // advertRule references advert(type) through advertType with both rules CASCADE.
        foreignKeys29.add(new TableInfo.ForeignKey("advert", "CASCADE", "CASCADE", CollectionsKt.listOf("advertType"), CollectionsKt.listOf("type")));
        Set indices29 = new LinkedHashSet();
        indices29.add(new TableInfo.Index("index_advertRule_advertType", false, CollectionsKt.listOf("advertType"), CollectionsKt.listOf("ASC")));
        // The userName index matches the second CREATE INDEX for advertRule.
        indices29.add(new TableInfo.Index("index_advertRule_userName", false, CollectionsKt.listOf("userName"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo29 = new TableInfo("advertRule", linkedHashMap29, foreignKeys29, indices29);
        TableInfo read29 = companion.read(connection, "advertRule");
        if (!tableInfo29.equals(read29)) {
            return new RoomOpenDelegate.ValidationResult(false, "advertRule(hu.gallaren.idokep.data.local.database.advert.entity.AdvertRuleEntity).\n Expected:\n" + tableInfo29 + "\n Found:\n" + read29);
        }
        // selected_location has five NOT NULL columns and no links.
        LinkedHashMap<String, TableInfo.Column> linkedHashMap30 = new LinkedHashMap<>();
        linkedHashMap30.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap30.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        linkedHashMap30.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        linkedHashMap30.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        linkedHashMap30.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeys30 = new LinkedHashSet();
        LinkedHashSet<TableInfo.Index> indices30 = new LinkedHashSet<>();
        TableInfo tableInfo30 = new TableInfo("selected_location", linkedHashMap30, foreignKeys30, indices30);
        TableInfo read30 = companion.read(connection, "selected_location");
        if (!tableInfo30.equals(read30)) {
            return new RoomOpenDelegate.ValidationResult(false, "selected_location(hu.gallaren.idokep.data.local.database.location.entity.LocationEntity).\n Expected:\n" + tableInfo30 + "\n Found:\n" + read30);
        }
        // user_current_position has three columns and no links.
        LinkedHashMap<String, TableInfo.Column> linkedHashMap31 = new LinkedHashMap<>();
        linkedHashMap31.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap31.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        linkedHashMap31.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        LinkedHashSet foreignKeys31 = new LinkedHashSet();
        LinkedHashSet<TableInfo.Index> indices31 = new LinkedHashSet<>();
        TableInfo tableInfo31 = new TableInfo("user_current_position", linkedHashMap31, foreignKeys31, indices31);
        TableInfo read31 = companion.read(connection, "user_current_position");
        if (!tableInfo31.equals(read31)) {
            return new RoomOpenDelegate.ValidationResult(false, "user_current_position(hu.gallaren.idokep.data.local.database.location.entity.UserCurrentPositionEntity).\n Expected:\n" + tableInfo31 + "\n Found:\n" + read31);
        }
        LinkedHashMap<String, TableInfo.Column> linkedHashMap32 = new LinkedHashMap<>();
        // story is keyed by a TEXT id; the check covers all 23 columns.
        linkedHashMap32.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        linkedHashMap32.put("ordinal", new TableInfo.Column("ordinal", "INTEGER", true, 0, null, 1));
        linkedHashMap32.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        linkedHashMap32.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, 1));
        linkedHashMap32.put("cacheId", new TableInfo.Column("cacheId", "INTEGER", true, 0, null, 1));
        linkedHashMap32.put("storyType", new TableInfo.Column("storyType", "TEXT", true, 0, null, 1));
        linkedHashMap32.put("mediaType", new TableInfo.Column("mediaType", "TEXT", true, 0, null, 1));
        linkedHashMap32.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
        linkedHashMap32.put("isLooped", new TableInfo.Column("isLooped", "INTEGER", true, 0, null, 1));
        linkedHashMap32.put("mediaSrc", new TableInfo.Column("mediaSrc", "TEXT", true, 0, null, 1));
        linkedHashMap32.put("hasLink", new TableInfo.Column("hasLink", "INTEGER", true, 0, null, 1));
        linkedHashMap32.put("outLink", new TableInfo.Column("outLink", "TEXT", false, 0, null, 1));
        linkedHashMap32.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
        linkedHashMap32.put("authorLink", new TableInfo.Column("authorLink", "TEXT", false, 0, null, 1));
        linkedHashMap32.put("impressionUrl", new TableInfo.Column("impressionUrl", "TEXT", false, 0, null, 1));
        linkedHashMap32.put("buttonText", new TableInfo.Column("buttonText", "TEXT", false, 0, null, 1));
        linkedHashMap32.put("publishedDate", new TableInfo.Column("publishedDate", "TEXT", true, 0, null, 1));
        linkedHashMap32.put("buttonCenterPosX", new TableInfo.Column("buttonCenterPosX", "INTEGER", false, 0, null, 1));
        linkedHashMap32.put("buttonCenterPosY", new TableInfo.Column("buttonCenterPosY", "INTEGER", false, 0, null, 1));
        linkedHashMap32.put("buttonSizeH", new TableInfo.Column("buttonSizeH", "INTEGER", false, 0, null, 1));
        linkedHashMap32.put("buttonSizeW", new TableInfo.Column("buttonSizeW", "INTEGER", false, 0, null, 1));
        linkedHashMap32.put("buttonFontColor", new TableInfo.Column("buttonFontColor", "TEXT", false, 0, null, 1));
        linkedHashMap32.put("buttonBgColor", new TableInfo.Column("buttonBgColor", "TEXT", false, 0, null, 1));
        LinkedHashSet foreignKeys32 = new LinkedHashSet();
        foreignKeys32.add(new TableInfo.ForeignKey("cache", "CASCADE", "CASCADE", CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("id")));
        Set indices32 = new LinkedHashSet();
        indices32.add(new TableInfo.Index("index_story_cacheId", false, CollectionsKt.listOf("cacheId"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo32 = new TableInfo("story", linkedHashMap32, foreignKeys32, indices32);
        TableInfo read32 = companion.read(connection, "story");
        if (!tableInfo32.equals(read32)) {
            return new RoomOpenDelegate.ValidationResult(false, "story(hu.gallaren.idokep.data.local.database.story.entity.StoryEntity).\n Expected:\n" + tableInfo32 + "\n Found:\n" + read32);
        }
        // opened_story is the last table and the only one without foreign keys that still has an
        // index.
        LinkedHashMap<String, TableInfo.Column> linkedHashMap33 = new LinkedHashMap<>();
        linkedHashMap33.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap33.put("storyId", new TableInfo.Column("storyId", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeys33 = new LinkedHashSet();
        Set<TableInfo.Index> indices33 = new LinkedHashSet<>();
        indices33.add(new TableInfo.Index("index_opened_story_storyId", false, CollectionsKt.listOf("storyId"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo33 = new TableInfo("opened_story", linkedHashMap33, foreignKeys33, indices33);
        TableInfo read33 = companion.read(connection, "opened_story");
        // The test is inverted for the final table: reaching a match here means all 33 tables
        // matched, so the method returns success with no message.
        if (tableInfo33.equals(read33)) {
            return new RoomOpenDelegate.ValidationResult(true, null);
        }
        // Mismatch on opened_story, reported in the same format as the other tables.
        return new RoomOpenDelegate.ValidationResult(false, "opened_story(hu.gallaren.idokep.data.local.database.story.entity.OpenedStoryEntity).\n Expected:\n" + tableInfo33 + "\n Found:\n" + read33);
    }

    /**
     * No extra work after createAllTables; the schema and master row are already written.
     */
    @Override // androidx.room.RoomOpenDelegate
    public final void onCreate(SQLiteConnection connection) {
    }

    /**
     * No extra work after migrations; onValidateSchema and onOpen still follow.
     */
    @Override // androidx.room.RoomOpenDelegate
    public final void onPostMigrate(SQLiteConnection connection) {
    }
}
