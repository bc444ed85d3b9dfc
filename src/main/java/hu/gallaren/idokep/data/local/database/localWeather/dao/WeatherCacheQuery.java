/*
 * Reads and deletes cached weather and story rows in a local SQLite database through the androidx
 * SQLiteConnection API. Each WeatherCacheQuery holds a city, a qualifier and a byte that picks
 * which query to run. When invoke receives a connection, it prepares the SQL, binds city and
 * qualifier, maps the result columns into LocalWeatherEntity, WeatherEntity or StoryEntity
 * objects, and closes the statement in a finally block. The weather branches return one entity or
 * null, the story branches return a list, and the delete branch returns Unit. All fields are final
 * and invoke changes none of them, so the same instance can be invoked more than once.
 */
package hu.gallaren.idokep.data.local.database.localWeather.dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherEntity;
import hu.gallaren.idokep.data.local.database.story.StoryDaoImpl2;
import hu.gallaren.idokep.data.local.database.story.entity.StoryContentType;
import hu.gallaren.idokep.data.local.database.story.entity.StoryEntity;
import hu.gallaren.idokep.data.local.database.story.entity.StoryMediaType;
import hu.gallaren.idokep.data.local.database.weather.model.WeatherEntity;

import java.time.ZonedDateTime;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A single Function1 whose invoke takes an SQLiteConnection and returns an Object. The caller must
 * know which result type matches the queryType it chose: a LocalWeatherEntity, a WeatherEntity, an
 * ArrayList of StoryEntity, or Unit.
 */
public final class WeatherCacheQuery implements Function1 {
    /**
     * Selects the branch in invoke. Only 0, 1, 2 and 3 have their own cases, and every other byte
     * value, negatives included, runs the weather-table query.
     */
    public final byte queryType;
    /**
     * Bound as the first SQL parameter in every branch, and compared with the city column by
     * equality.
     */
    public final String city;
    /**
     * Bound as the second SQL parameter. The weather branches compare it to language with =, and
     * the story branches compare it to userName with IS, so null is only meaningful for the story
     * branches.
     */
    public final String qualifier;

    /**
     * Stores the three values as given, with no validation; a null city or an out-of-range type is
     * only noticed when invoke runs.
     */
    public WeatherCacheQuery(String city, String qualifier, byte queryType) {
        this.queryType = queryType;
        this.city = city;
        this.qualifier = qualifier;
    }

    /**
     * Sets the same three fields as the other constructor, in the same way.
     */
    public WeatherCacheQuery(String city, String qualifier, StoryDaoImpl2 storyDao, byte queryType) {
        this.queryType = queryType;
        this.city = city;
        this.qualifier = qualifier;
    }

    // 0: local weather row, 1: delete stories, 2: stories, 3: stories by ordinal, otherwise: weather row.
    // The qualifier is the language for the weather queries and the user name for the story queries.
    @Override
    public final Object invoke(Object obj) {
        // Copies the fields into locals once, so each branch binds exactly the values the instance
        // was built with.
        byte type = this.queryType;
        String qualifier = this.qualifier;
        String city = this.city;
        // Dispatch on the stored byte. For example, a type of 2 reads unordered stories, a type of
        // 3 reads them sorted by ordinal, and a type of 7 falls to the default weather query.
        switch (type) {
            case 0: {
                // The argument is cast without a check, so anything other than an SQLiteConnection
                // makes invoke throw ClassCastException before any SQL is prepared.
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Equality on both columns: a row matches only when city and language are both
                // non-NULL and equal to the bound values.
                SQLiteStatement statement = connection.prepare("SELECT * FROM localWeather WHERE city = ? AND language = ?");
                LocalWeatherEntity localWeatherEntity;
                // The try/finally closes the statement whether binding, column lookup or reading
                // succeeds or throws, so the prepared statement is released on every path.
                try {
                    // SQLite parameter indexes start at 1, so index 1 is the first question mark
                    // (city) and index 2 is the second (language).
                    statement.bindText(1, city);
                    statement.bindText(2, qualifier);
                    // Column positions are resolved by name once, before stepping, because SELECT
                    // * does not fix an order in the code. A missing column makes
                    // getColumnIndexOrThrow throw rather than read the wrong field.
                    int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int cityColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "city");
                    int languageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "language");
                    int cacheIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cacheId");
                    int skyCodeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "skyCode");
                    int temperatureColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "temperature");
                    int backgroundImageSrcColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "backgroundImageSrc");
                    int backgroundImageAuthorColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "backgroundImageAuthor");
                    int alertTextColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "alertText");
                    // Only one step is taken, so at most one row is mapped. If several rows match,
                    // only the first one SQLite returns is used. If none match, the branch yields
                    // null.
                    if (statement.step()) {
                        long id = statement.getLong(idColumn);
                        String rowCity = statement.getText(cityColumn);
                        String language = statement.getText(languageColumn);
                        long cacheId = statement.getLong(cacheIdColumn);
                        String skyCode = statement.getText(skyCodeColumn);
                        // The 64-bit value is narrowed with a Java cast that keeps the low 32
                        // bits. For example, a stored 4294967297 becomes 1 and a stored 21 stays
                        // 21.
                        int temperature = (int) statement.getLong(temperatureColumn);
                        // Optional columns are tested with isNull first so that SQL NULL becomes
                        // Java null. Columns read without this test are treated as always present.
                        String backgroundImageSrc = statement.isNull(backgroundImageSrcColumn) ? null
                                : statement.getText(backgroundImageSrcColumn);
                        String backgroundImageAuthor = statement.isNull(backgroundImageAuthorColumn) ? null
                                : statement.getText(backgroundImageAuthorColumn);
                        String alertText = statement.isNull(alertTextColumn) ? null
                                : statement.getText(alertTextColumn);
                        // Arguments are positional and must follow the LocalWeatherEntity
                        // constructor's parameter order. Swapping two String columns here would
                        // compile but store values in the wrong fields.
                        localWeatherEntity = new LocalWeatherEntity(id, rowCity, language, cacheId, skyCode,
                                temperature, backgroundImageSrc, backgroundImageAuthor, alertText);
                    } else {
                        localWeatherEntity = null;
                    }
                } finally {
                    // Closed before returning, so the entity returned holds no reference to the
                    // statement.
                    statement.close();
                }
                return localWeatherEntity;
            }
            case 1: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // IS, unlike =, treats NULL as a comparable value. With a null qualifier this
                // deletes rows whose userName is NULL, whereas = NULL would delete nothing.
                SQLiteStatement statement = connection.prepare("DELETE FROM story WHERE city = ? AND userName IS ?");
                try {
                    statement.bindText(1, city);
                    // A null qualifier is bound explicitly with bindNull so that the IS comparison
                    // matches NULL userName rows. A non-null qualifier is bound as text.
                    if (qualifier == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, qualifier);
                    }
                    // One step executes the DELETE. Its boolean result and the number of deleted
                    // rows are not inspected, and deleting zero rows is not an error.
                    statement.step();
                } finally {
                    statement.close();
                }
                // Function1 must return an Object, so the delete branch returns the shared Unit
                // instance instead of a count.
                return Unit.INSTANCE;
            }
            case 2: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Same filter as the delete branch, including the IS handling of a null user name.
                // There is no ORDER BY, so SQLite decides the row order.
                SQLiteStatement statement = connection.prepare("SELECT * FROM story WHERE city = ? AND userName IS ?");
                ArrayList<StoryEntity> stories;
                try {
                    statement.bindText(1, city);
                    if (qualifier == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, qualifier);
                    }
                    int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int ordinalColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ordinal");
                    int cityColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "city");
                    int userNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userName");
                    int cacheIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cacheId");
                    int storyTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "storyType");
                    int mediaTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mediaType");
                    int thumbnailColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumbnail");
                    int isLoopedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isLooped");
                    int mediaSrcColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mediaSrc");
                    int hasLinkColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hasLink");
                    int outLinkColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "outLink");
                    int authorColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "author");
                    int authorLinkColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "authorLink");
                    int impressionUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "impressionUrl");
                    int buttonTextColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "buttonText");
                    int publishedDateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "publishedDate");
                    int buttonCenterPosXColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "buttonCenterPosX");
                    int buttonCenterPosYColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "buttonCenterPosY");
                    int buttonSizeHColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "buttonSizeH");
                    int buttonSizeWColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "buttonSizeW");
                    int buttonFontColorColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "buttonFontColor");
                    int buttonBgColorColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "buttonBgColor");
                    // Created only after every column lookup has succeeded. When no row matches,
                    // an empty list is returned rather than null.
                    stories = new ArrayList<>();
                    // Each step that returns true maps one row. The loop stops when step returns
                    // false after the last row.
                    while (statement.step()) {
                        // The story id is read as text, unlike the numeric ids of the weather
                        // tables.
                        String id = statement.getText(idColumn);
                        int ordinal = (int) statement.getLong(ordinalColumn);
                        String rowCity = statement.getText(cityColumn);
                        String userName = statement.isNull(userNameColumn) ? null : statement.getText(userNameColumn);
                        long cacheId = statement.getLong(cacheIdColumn);
                        // The stored text is turned into a StoryContentType by the static helper
                        // on StoryDaoImpl2. The same helper pattern converts the media type on the
                        // next line.
                        StoryContentType storyType = StoryDaoImpl2.toStoryType(statement.getText(storyTypeColumn));
                        StoryMediaType mediaType = StoryDaoImpl2.toStoryMediaType(statement.getText(mediaTypeColumn));
                        String thumbnail;
                        if (statement.isNull(thumbnailColumn)) {
                            thumbnail = null;
                        } else {
                            thumbnail = statement.getText(thumbnailColumn);
                        }
                        // Any non-zero integer counts as true. For example, 1 or 2 gives true and
                        // 0 gives false. Because the long is first cast to int, a stored
                        // 4294967296 narrows to 0 and reads as false.
                        boolean isLooped = (int) statement.getLong(isLoopedColumn) != 0;
                        String mediaSrc = statement.getText(mediaSrcColumn);
                        boolean hasLink = (int) statement.getLong(hasLinkColumn) != 0;
                        String outLink = statement.isNull(outLinkColumn) ? null : statement.getText(outLinkColumn);
                        String author = statement.isNull(authorColumn) ? null : statement.getText(authorColumn);
                        String authorLink = statement.isNull(authorLinkColumn) ? null
                                : statement.getText(authorLinkColumn);
                        String impressionUrl = statement.isNull(impressionUrlColumn) ? null
                                : statement.getText(impressionUrlColumn);
                        String buttonText = statement.isNull(buttonTextColumn) ? null
                                : statement.getText(buttonTextColumn);
                        // The publishedDate text is treated as a required column and handed to the
                        // static method h on c, whose result is kept as the ZonedDateTime for the
                        // entity.
                        ZonedDateTime publishedDate = com.google.android.material.bottomnavigation.c
                                .h(statement.getText(publishedDateColumn));
                        // The position and size values are boxed Integers so that a NULL column
                        // stays null instead of collapsing to 0. The same pattern repeats for the
                        // Y position, height and width.
                        Integer buttonCenterPosX;
                        if (statement.isNull(buttonCenterPosXColumn)) {
                            buttonCenterPosX = null;
                        } else {
                            buttonCenterPosX = (int) statement.getLong(buttonCenterPosXColumn);
                        }
                        Integer buttonCenterPosY;
                        if (statement.isNull(buttonCenterPosYColumn)) {
                            buttonCenterPosY = null;
                        } else {
                            buttonCenterPosY = (int) statement.getLong(buttonCenterPosYColumn);
                        }
                        Integer buttonSizeH;
                        if (statement.isNull(buttonSizeHColumn)) {
                            buttonSizeH = null;
                        } else {
                            buttonSizeH = (int) statement.getLong(buttonSizeHColumn);
                        }
                        Integer buttonSizeW;
                        if (statement.isNull(buttonSizeWColumn)) {
                            buttonSizeW = null;
                        } else {
                            buttonSizeW = (int) statement.getLong(buttonSizeWColumn);
                        }
                        String buttonFontColor = statement.isNull(buttonFontColorColumn) ? null
                                : statement.getText(buttonFontColorColumn);
                        String buttonBgColor = statement.isNull(buttonBgColorColumn) ? null
                                : statement.getText(buttonBgColorColumn);
                        // A new StoryEntity is added per row in the order the statement returns
                        // them. The 23 arguments are positional and must follow the StoryEntity
                        // constructor's parameter order.
                        stories.add(new StoryEntity(id, ordinal, rowCity, userName, cacheId, storyType, mediaType,
                                thumbnail, isLooped, mediaSrc, hasLink, outLink, author, authorLink, impressionUrl,
                                buttonText, publishedDate, buttonCenterPosX, buttonCenterPosY, buttonSizeH,
                                buttonSizeW, buttonFontColor, buttonBgColor));
                    }
                } finally {
                    statement.close();
                }
                // The list is returned only after the finally block has closed the statement.
                return stories;
            }
            case 3:
                // Type 3 is handled in a separate method. It runs the same story mapping with an
                // ORDER BY.
                return queryStories(obj);
            default: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Same equality filter on city and language as the local weather query, but
                // against the weather table with a much wider column set.
                SQLiteStatement statement = connection.prepare("SELECT * FROM weather WHERE city = ? AND language = ?");
                WeatherEntity weatherEntity;
                try {
                    statement.bindText(1, city);
                    statement.bindText(2, qualifier);
                    // Every one of the column names below must exist in the result, or
                    // getColumnIndexOrThrow throws before any row is read and the statement is
                    // still closed by the finally block.
                    int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int cityColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "city");
                    int languageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "language");
                    int cacheIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cacheId");
                    int todayCityColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todayCity");
                    int todayTitleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todayTitle");
                    int todayTextColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todayText");
                    int todayAuthorColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todayAuthor");
                    int todayUpdatedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todayUpdated");
                    int todayImageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todayImage");
                    int todayDressImageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "todayDressImage");
                    int todayDressTitleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "todayDressTitle");
                    int todayDressVideoDarkMp4Column = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "todayDressVideoDarkMp4");
                    int todayDressVideoLightMp4Column = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "todayDressVideoLightMp4");
                    int todayDressVideoAutoPlayInMsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "todayDressVideoAutoPlayInMs");
                    int todayDressVideoLoopNumberColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "todayDressVideoLoopNumber");
                    int todayDressAvColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todayDressAv");
                    int todayDressCtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todayDressCt");
                    int forecastFrontColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "forecastFront");
                    int forecastTitleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "forecastTitle");
                    int forecastNextDaysColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "forecastNextDays");
                    int forecastThisWeekColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "forecastThisWeek");
                    int pollenTitleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pollenTitle");
                    int pollenDescriptionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "pollenDescription");
                    int snowReportTitleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "snowReportTitle");
                    int snowReportDescriptionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "snowReportDescription");
                    int humanForecastColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "humanForecast");
                    int drivingForecastColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "drivingForecast");
                    int balatonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "balaton");
                    int balatonTempColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "balatonTemp");
                    int fertotoTempColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fertotoTemp");
                    int velenceiTempColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "velenceiTemp");
                    int tiszaToTempColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tiszaToTemp");
                    int videoReceiverUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "videoReceiverUrl");
                    int currentWeatherEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "currentWeatherEnabled");
                    int frontEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "frontEnabled");
                    int shortForecastEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "shortForecastEnabled");
                    int forecastBoxEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "forecastBoxEnabled");
                    int mapsEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mapsEnabled");
                    int longTermDaysEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "longTermDaysEnabled");
                    int galleryEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "galleryEnabled");
                    int newsEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "newsEnabled");
                    int webcamsEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "webcamsEnabled");
                    int humanForecastEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "humanForecastEnabled");
                    int drivingForecastEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "drivingForecastEnabled");
                    int snowReportEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "snowReportEnabled");
                    int pollenEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "pollenEnabled");
                    int balatonEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "balatonEnabled");
                    int storiesEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "storiesEnabled");
                    int isAbroadColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isAbroad");
                    // As with the local weather row, only the first matching row is mapped, and an
                    // empty result leaves the entity null.
                    if (statement.step()) {
                        long id = statement.getLong(idColumn);
                        String rowCity = statement.getText(cityColumn);
                        String language = statement.getText(languageColumn);
                        long cacheId = statement.getLong(cacheIdColumn);
                        // The today and dress text columns are optional and become null when
                        // stored as NULL.
                        String todayCity = statement.isNull(todayCityColumn) ? null
                                : statement.getText(todayCityColumn);
                        String todayTitle = statement.isNull(todayTitleColumn) ? null
                                : statement.getText(todayTitleColumn);
                        String todayText = statement.isNull(todayTextColumn) ? null
                                : statement.getText(todayTextColumn);
                        String todayAuthor = statement.isNull(todayAuthorColumn) ? null
                                : statement.getText(todayAuthorColumn);
                        String todayUpdated = statement.isNull(todayUpdatedColumn) ? null
                                : statement.getText(todayUpdatedColumn);
                        String todayImage = statement.isNull(todayImageColumn) ? null
                                : statement.getText(todayImageColumn);
                        String todayDressImage = statement.isNull(todayDressImageColumn) ? null
                                : statement.getText(todayDressImageColumn);
                        String todayDressTitle = statement.isNull(todayDressTitleColumn) ? null
                                : statement.getText(todayDressTitleColumn);
                        String todayDressVideoDarkMp4 = statement.isNull(todayDressVideoDarkMp4Column) ? null
                                : statement.getText(todayDressVideoDarkMp4Column);
                        String todayDressVideoLightMp4 = statement.isNull(todayDressVideoLightMp4Column) ? null
                                : statement.getText(todayDressVideoLightMp4Column);
                        // The auto-play delay and loop count use Integer.valueOf on the narrowed
                        // value, so NULL is kept distinct from a stored 0.
                        Integer todayDressVideoAutoPlayInMs = statement.isNull(todayDressVideoAutoPlayInMsColumn)
                                ? null
                                : Integer.valueOf((int) statement.getLong(todayDressVideoAutoPlayInMsColumn));
                        Integer todayDressVideoLoopNumber = statement.isNull(todayDressVideoLoopNumberColumn) ? null
                                : Integer.valueOf((int) statement.getLong(todayDressVideoLoopNumberColumn));
                        String todayDressAv = statement.isNull(todayDressAvColumn) ? null
                                : statement.getText(todayDressAvColumn);
                        String todayDressCt = statement.isNull(todayDressCtColumn) ? null
                                : statement.getText(todayDressCtColumn);
                        // The four forecast text columns are read without an isNull test, so they
                        // are treated as required. The same applies to humanForecast,
                        // drivingForecast and balaton further down.
                        String forecastFront = statement.getText(forecastFrontColumn);
                        String forecastTitle = statement.getText(forecastTitleColumn);
                        String forecastNextDays = statement.getText(forecastNextDaysColumn);
                        String forecastThisWeek = statement.getText(forecastThisWeekColumn);
                        String pollenTitle = statement.isNull(pollenTitleColumn) ? null
                                : statement.getText(pollenTitleColumn);
                        String pollenDescription = statement.isNull(pollenDescriptionColumn) ? null
                                : statement.getText(pollenDescriptionColumn);
                        String snowReportTitle = statement.isNull(snowReportTitleColumn) ? null
                                : statement.getText(snowReportTitleColumn);
                        String snowReportDescription = statement.isNull(snowReportDescriptionColumn) ? null
                                : statement.getText(snowReportDescriptionColumn);
                        String humanForecast = statement.getText(humanForecastColumn);
                        String drivingForecast = statement.getText(drivingForecastColumn);
                        String balaton = statement.getText(balatonColumn);
                        // The four water temperatures are plain ints, narrowed from long by the
                        // cast, with no null handling. A NULL column is not turned into Java null
                        // here.
                        int balatonTemp = (int) statement.getLong(balatonTempColumn);
                        int fertotoTemp = (int) statement.getLong(fertotoTempColumn);
                        int velenceiTemp = (int) statement.getLong(velenceiTempColumn);
                        int tiszaToTemp = (int) statement.getLong(tiszaToTempColumn);
                        // videoReceiverUrl is optional, unlike the other link-like text columns in
                        // this row.
                        String videoReceiverUrl = statement.isNull(videoReceiverUrlColumn) ? null
                                : statement.getText(videoReceiverUrlColumn);
                        // The section switches are narrowed to int and passed to WeatherEntity
                        // unchanged, not converted to boolean. A stored 2 therefore stays 2 rather
                        // than becoming true.
                        int currentWeatherEnabled = (int) statement.getLong(currentWeatherEnabledColumn);
                        int frontEnabled = (int) statement.getLong(frontEnabledColumn);
                        int shortForecastEnabled = (int) statement.getLong(shortForecastEnabledColumn);
                        int forecastBoxEnabled = (int) statement.getLong(forecastBoxEnabledColumn);
                        int mapsEnabled = (int) statement.getLong(mapsEnabledColumn);
                        int longTermDaysEnabled = (int) statement.getLong(longTermDaysEnabledColumn);
                        int galleryEnabled = (int) statement.getLong(galleryEnabledColumn);
                        int newsEnabled = (int) statement.getLong(newsEnabledColumn);
                        int webcamsEnabled = (int) statement.getLong(webcamsEnabledColumn);
                        int humanForecastEnabled = (int) statement.getLong(humanForecastEnabledColumn);
                        int drivingForecastEnabled = (int) statement.getLong(drivingForecastEnabledColumn);
                        int snowReportEnabled = (int) statement.getLong(snowReportEnabledColumn);
                        int pollenEnabled = (int) statement.getLong(pollenEnabledColumn);
                        int balatonEnabled = (int) statement.getLong(balatonEnabledColumn);
                        int storiesEnabled = (int) statement.getLong(storiesEnabledColumn);
                        // isAbroad is the only flag in this row converted to boolean, using the
                        // same non-zero test as the story flags.
                        boolean isAbroad = (int) statement.getLong(isAbroadColumn) != 0;
                        // Fifty positional arguments in WeatherEntity's parameter order. Adding or
                        // moving a column requires changing both the lookup list above and this
                        // call in matching positions.
                        weatherEntity = new WeatherEntity(id, rowCity, language, cacheId, todayCity, todayTitle,
                                todayText, todayAuthor, todayUpdated, todayImage, todayDressImage, todayDressTitle,
                                todayDressVideoDarkMp4, todayDressVideoLightMp4, todayDressVideoAutoPlayInMs,
                                todayDressVideoLoopNumber, todayDressAv, todayDressCt, forecastFront, forecastTitle,
                                forecastNextDays, forecastThisWeek, pollenTitle, pollenDescription, snowReportTitle,
                                snowReportDescription, humanForecast, drivingForecast, balaton, balatonTemp,
                                fertotoTemp, velenceiTemp, tiszaToTemp, videoReceiverUrl, currentWeatherEnabled,
                                frontEnabled, shortForecastEnabled, forecastBoxEnabled, mapsEnabled,
                                longTermDaysEnabled, galleryEnabled, newsEnabled, webcamsEnabled,
                                humanForecastEnabled, drivingForecastEnabled, snowReportEnabled, pollenEnabled,
                                balatonEnabled, storiesEnabled, isAbroad);
                    } else {
                        weatherEntity = null;
                    }
                } finally {
                    statement.close();
                }
                // Null means no weather row exists for this city and language pair.
                return weatherEntity;
            }
        }
    }

    /**
     * Handles type 3. It maps story rows exactly as type 2 does, but the SQL sorts them by
     * ordinal.
     */
    private final Object queryStories(Object obj) {
        String city = this.city;
        SQLiteConnection connection = (SQLiteConnection) obj;
        // ORDER BY ordinal sorts ascending by default. For example, ordinals 3, 1, 2 come back as
        // 1, 2, 3. Rows that share an ordinal have no defined order among themselves.
        SQLiteStatement statement = connection.prepare("SELECT * FROM story WHERE city = ? AND userName IS ? ORDER BY ordinal");
        ArrayList<StoryEntity> stories;
        try {
            statement.bindText(1, city);
            // The qualifier is read from the field here rather than passed in. A null value is
            // bound as NULL so that the IS test matches rows without a user name.
            String qualifier = this.qualifier;
            if (qualifier == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, qualifier);
            }
            // Column indexes are looked up by name for the same reason as in the other branches,
            // so the statement's column order does not matter.
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int ordinalColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ordinal");
            int cityColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "city");
            int userNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userName");
            int cacheIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cacheId");
            int storyTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "storyType");
            int mediaTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mediaType");
            int thumbnailColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumbnail");
            int isLoopedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isLooped");
            int mediaSrcColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mediaSrc");
            int hasLinkColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hasLink");
            int outLinkColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "outLink");
            int authorColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "author");
            int authorLinkColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "authorLink");
            int impressionUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "impressionUrl");
            int buttonTextColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "buttonText");
            int publishedDateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "publishedDate");
            int buttonCenterPosXColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "buttonCenterPosX");
            int buttonCenterPosYColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "buttonCenterPosY");
            int buttonSizeHColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "buttonSizeH");
            int buttonSizeWColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "buttonSizeW");
            int buttonFontColorColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "buttonFontColor");
            int buttonBgColorColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "buttonBgColor");
            // As in type 2, an empty list rather than null signals that no stories matched.
            stories = new ArrayList<>();
            while (statement.step()) {
                String id = statement.getText(idColumn);
                int ordinal = (int) statement.getLong(ordinalColumn);
                String rowCity = statement.getText(cityColumn);
                // Starts as null and is overwritten only when the column holds a value, which
                // gives the same result as the conditional expressions used for the other optional
                // columns.
                String buttonBgColor = null;
                String userName = statement.isNull(userNameColumn) ? null : statement.getText(userNameColumn);
                long cacheId = statement.getLong(cacheIdColumn);
                StoryContentType storyType = StoryDaoImpl2.toStoryType(statement.getText(storyTypeColumn));
                StoryMediaType mediaType = StoryDaoImpl2.toStoryMediaType(statement.getText(mediaTypeColumn));
                String thumbnail;
                if (statement.isNull(thumbnailColumn)) {
                    thumbnail = null;
                } else {
                    thumbnail = statement.getText(thumbnailColumn);
                }
                // Same non-zero test as in type 2. For example, 0 gives false and 1 gives true.
                boolean isLooped = (int) statement.getLong(isLoopedColumn) != 0;
                String mediaSrc = statement.getText(mediaSrcColumn);
                boolean hasLink = (int) statement.getLong(hasLinkColumn) != 0;
                String outLink = statement.isNull(outLinkColumn) ? null : statement.getText(outLinkColumn);
                String author = statement.isNull(authorColumn) ? null : statement.getText(authorColumn);
                String authorLink = statement.isNull(authorLinkColumn) ? null : statement.getText(authorLinkColumn);
                String impressionUrl = statement.isNull(impressionUrlColumn) ? null
                        : statement.getText(impressionUrlColumn);
                String buttonText = statement.isNull(buttonTextColumn) ? null : statement.getText(buttonTextColumn);
                // Same handling of the publishedDate text as in type 2, through the same static
                // call.
                ZonedDateTime publishedDate = com.google.android.material.bottomnavigation.c
                        .h(statement.getText(publishedDateColumn));
                Integer buttonCenterPosX;
                if (statement.isNull(buttonCenterPosXColumn)) {
                    buttonCenterPosX = null;
                } else {
                    buttonCenterPosX = (int) statement.getLong(buttonCenterPosXColumn);
                }
                Integer buttonCenterPosY;
                if (statement.isNull(buttonCenterPosYColumn)) {
                    buttonCenterPosY = null;
                } else {
                    buttonCenterPosY = (int) statement.getLong(buttonCenterPosYColumn);
                }
                Integer buttonSizeH;
                if (statement.isNull(buttonSizeHColumn)) {
                    buttonSizeH = null;
                } else {
                    buttonSizeH = (int) statement.getLong(buttonSizeHColumn);
                }
                Integer buttonSizeW;
                if (statement.isNull(buttonSizeWColumn)) {
                    buttonSizeW = null;
                } else {
                    buttonSizeW = (int) statement.getLong(buttonSizeWColumn);
                }
                String buttonFontColor = statement.isNull(buttonFontColorColumn) ? null
                        : statement.getText(buttonFontColorColumn);
                // Reading only when not NULL leaves buttonBgColor at its initial null for rows
                // without a background colour.
                if (!statement.isNull(buttonBgColorColumn)) {
                    buttonBgColor = statement.getText(buttonBgColorColumn);
                }
                // The list grows in ordinal order because of the ORDER BY. The arguments must
                // follow StoryEntity's constructor order, exactly as in type 2.
                stories.add(new StoryEntity(id, ordinal, rowCity, userName, cacheId, storyType, mediaType, thumbnail,
                        isLooped, mediaSrc, hasLink, outLink, author, authorLink, impressionUrl, buttonText,
                        publishedDate, buttonCenterPosX, buttonCenterPosY, buttonSizeH, buttonSizeW,
                        buttonFontColor, buttonBgColor));
            }
        } finally {
            statement.close();
        }
        // Returned after the statement has been closed in the finally block.
        return stories;
    }
}
