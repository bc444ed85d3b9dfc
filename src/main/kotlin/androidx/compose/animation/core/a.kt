/*
 * Runs one of two database lookups on the SQLiteConnection it is invoked with, and caseIndex picks
 * which one: case 10 reads a localWeather row with its alert list, and any other value reads a
 * weather row with five relation lists. Both paths run the same steps in order. They prepare the
 * query, bind city and language, find column indices by name, and step once through every matching
 * row to register its id in LongSparseArray maps. Then they reset, hand those maps to the DAO,
 * step again and build the result from the first row only. The statement is closed in a finally
 * block on both paths, and null is returned when no row matches.
 */
package androidx.compose.animation.core

import androidx.collection.LongSparseArray
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import hu.gallaren.idokep.data.local.database.localWeather.dao.LocalWeatherDaoImpl
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherEntity
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherWithAlert
import hu.gallaren.idokep.data.local.database.weather.dao.WeatherDaoImpl
import hu.gallaren.idokep.data.local.database.weather.model.FullWeatherEntity
import hu.gallaren.idokep.data.local.database.weather.model.WeatherEntity

/**
 * One Function1 whose behaviour is chosen by caseIndex. first, second and third hold values
 * captured for that case and are cast back in invoke, so each case expects its own types for them
 * and for p1.
 */
class a(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val caseIndex: Byte
) : Function1<Any?, Any?> {

    /**
     * The relation maps are cast to typed maps, and their lists to List<Nothing>. Generic types
     * are erased at run time, so these casts are not checked. A wrong element type would fail only
     * later, where a list element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // caseIndex is widened to Int only for the comparison. For example, caseIndex 10 runs the
        // localWeather lookup, while 9 or 11 both run the weather lookup below.
        return when (this.caseIndex.toInt()) {
            // Returns a LocalWeatherWithAlert built from the first row whose city and language
            // match, or null when no row matches.
            10 -> {
                // The casts of first, second and third run before prepare. A wrong type throws
                // ClassCastException before any SQL is run.
                val query = this.first as String
                val lang = this.second as String
                // third must be the LocalWeatherDaoImpl that loads the alert relation. Passing a
                // WeatherDaoImpl here fails this cast.
                val dao = this.third as LocalWeatherDaoImpl
                // The connection comes in as the invoke argument and is never closed here; only
                // the statement prepared from it is closed.
                val connection = p1 as SQLiteConnection
                // city and language are bound as parameters, not spliced into the SQL text.
                val statement = connection.prepare("SELECT * FROM localWeather WHERE city = ? AND language = ?")
                // The try starts right after prepare, so the finally block closes every statement
                // that was prepared. If prepare itself throws, there is no statement to close.
                try {
                    // Placeholders are numbered from 1 in the order the ? marks appear in the SQL:
                    // 1 is city and 2 is language.
                    statement.bindText(1, query)
                    statement.bindText(2, lang)
                    // Columns are found by name, so the column order in the table does not matter.
                    // A missing column makes the lookup throw before any row is read.
                    val _cursorIndexOfId = getColumnIndexOrThrow(statement, "id")
                    val _cursorIndexOfCity = getColumnIndexOrThrow(statement, "city")
                    val _cursorIndexOfLanguage = getColumnIndexOrThrow(statement, "language")
                    val _cursorIndexOfCacheId = getColumnIndexOrThrow(statement, "cacheId")
                    val _cursorIndexOfSkyCode = getColumnIndexOrThrow(statement, "skyCode")
                    val _cursorIndexOfTemperature = getColumnIndexOrThrow(statement, "temperature")
                    val _cursorIndexOfBackgroundImageSrc = getColumnIndexOrThrow(statement, "backgroundImageSrc")
                    val _cursorIndexOfBackgroundImageAuthor = getColumnIndexOrThrow(statement, "backgroundImageAuthor")
                    val _cursorIndexOfAlertText = getColumnIndexOrThrow(statement, "alertText")
                    // The map is keyed by row id and holds one list per id. It is the map passed
                    // to the alert relation loader after the first pass.
                    val _collectionHourForecast = LongSparseArray<MutableList<Any?>>()
                    // The first pass only registers an empty list for each row id. The hour
                    // forecasts are filled in one fetchHourForecast call after all ids are known.
                    while (statement.step()) {
                        val _tmpKey = statement.getLong(_cursorIndexOfId)
                        // Duplicate ids share one list. If two rows both have id 5, the second
                        // check finds the key and keeps the first list instead of replacing it.
                        if (!_collectionHourForecast.containsKey(_tmpKey)) {
                            // A new ArrayList is created for each id, so the lists of different
                            // rows never share storage.
                            _collectionHourForecast.put(_tmpKey, ArrayList())
                        }
                    }
                    // reset rewinds the statement, so the next step reads the first matching row
                    // again.
                    statement.reset()
                    // The cast changes only the static element type. The same map object is
                    // passed, so whatever the DAO puts into it is what the result reads below.
                    dao.__fetchRelationshipalertAsAlertEntity(connection, _collectionHourForecast as LongSparseArray<MutableList<hu.gallaren.idokep.data.local.database.localWeather.model.AlertEntity>>)
                    // The result is declared without a value, and each branch of the following if
                    // assigns it exactly once.
                    val result: LocalWeatherWithAlert?
                    if (statement.step()) {
                        // After the reset, this step reads the first matching row again, so every
                        // later field comes from that row alone.
                        val _tmpId = statement.getLong(_cursorIndexOfId)
                        // City and language are read without a null check, unlike the three image
                        // and alert columns below.
                        val _tmpCity = statement.getText(_cursorIndexOfCity)
                        val _tmpLanguage = statement.getText(_cursorIndexOfLanguage)
                        val _tmpCacheId = statement.getLong(_cursorIndexOfCacheId)
                        val _tmpSkyCode = statement.getText(_cursorIndexOfSkyCode)
                        // Temperature is stored as a long and truncated to Int.
                        val _tmpTemperature = statement.getLong(_cursorIndexOfTemperature).toInt()
                        // isNull is checked before getText, so a SQL NULL becomes a Kotlin null
                        // rather than being read as text.
                        val _tmpBackgroundImageSrc = if (statement.isNull(_cursorIndexOfBackgroundImageSrc)) null else statement.getText(_cursorIndexOfBackgroundImageSrc)
                        val _tmpBackgroundImageAuthor = if (statement.isNull(_cursorIndexOfBackgroundImageAuthor)) null else statement.getText(_cursorIndexOfBackgroundImageAuthor)
                        val _tmpAlertText = if (statement.isNull(_cursorIndexOfAlertText)) null else statement.getText(_cursorIndexOfAlertText)
                        // The arguments are positional, so their order must match
                        // LocalWeatherEntity's parameter order. Two neighbouring String values
                        // that are swapped would still compile.
                        val _tmpWeather = LocalWeatherEntity(
                            _tmpId,
                            _tmpCity,
                            _tmpLanguage,
                            _tmpCacheId,
                            _tmpSkyCode,
                            _tmpTemperature,
                            _tmpBackgroundImageSrc,
                            _tmpBackgroundImageAuthor,
                            _tmpAlertText
                        )
                        // Every id was given a list in the first pass, so the error is raised only
                        // if fetchHourForecast left no list under this id.
                        result = LocalWeatherWithAlert(_tmpWeather, _collectionHourForecast.get(statement.getLong(_cursorIndexOfId)) ?: error("Required value was null."))
                    } else {
                        // When no row matches, the result is null. The DAO call above has still
                        // run, with an empty map.
                        result = null
                    }
                    // The try block evaluates to this value. It is returned after the finally
                    // block has closed the statement.
                    result
                } finally {
                    // The statement is closed on every path, including when a column lookup or an
                    // error throws.
                    statement.close()
                }
            }

            else -> {
                // This branch serves every caseIndex not matched above, and expects the weather
                // query arguments and a WeatherDaoImpl.
                val query = this.first as String
                val lang = this.second as String
                // third must be the WeatherDaoImpl that provides the five loader calls used below.
                val dao = this.third as WeatherDaoImpl
                // As in case 10, the connection is not owned here; only the prepared statement is
                // closed.
                val connection = p1 as SQLiteConnection
                // The table differs from case 10, but the two text parameters are bound the same
                // way: city first, then language.
                val statement = connection.prepare("SELECT * FROM weather WHERE city = ? AND language = ?")
                try {
                    statement.bindText(1, query)
                    statement.bindText(2, lang)
                    // All fifty column indices are found before the first step, so a schema
                    // missing any one of them throws before any map or loader is used.
                    val _cursorIndexOfId = getColumnIndexOrThrow(statement, "id")
                    val _cursorIndexOfCity = getColumnIndexOrThrow(statement, "city")
                    val _cursorIndexOfLanguage = getColumnIndexOrThrow(statement, "language")
                    val _cursorIndexOfCacheId = getColumnIndexOrThrow(statement, "cacheId")
                    // The Today columns, 113 through 126 in this block, are read with a null check
                    // later and may be NULL in the table.
                    val _cursorIndexOfTodayCity = getColumnIndexOrThrow(statement, "todayCity")
                    val _cursorIndexOfTodayTitle = getColumnIndexOrThrow(statement, "todayTitle")
                    val _cursorIndexOfTodayText = getColumnIndexOrThrow(statement, "todayText")
                    val _cursorIndexOfTodayAuthor = getColumnIndexOrThrow(statement, "todayAuthor")
                    val _cursorIndexOfTodayUpdated = getColumnIndexOrThrow(statement, "todayUpdated")
                    val _cursorIndexOfTodayImage = getColumnIndexOrThrow(statement, "todayImage")
                    val _cursorIndexOfTodayDressImage = getColumnIndexOrThrow(statement, "todayDressImage")
                    val _cursorIndexOfTodayDressTitle = getColumnIndexOrThrow(statement, "todayDressTitle")
                    val _cursorIndexOfTodayDressVideoDarkMp4 = getColumnIndexOrThrow(statement, "todayDressVideoDarkMp4")
                    val _cursorIndexOfTodayDressVideoLightMp4 = getColumnIndexOrThrow(statement, "todayDressVideoLightMp4")
                    // These two numeric columns are later read as nullable Int, not as text.
                    val _cursorIndexOfTodayDressVideoAutoPlayInMs = getColumnIndexOrThrow(statement, "todayDressVideoAutoPlayInMs")
                    val _cursorIndexOfTodayDressVideoLoopNumber = getColumnIndexOrThrow(statement, "todayDressVideoLoopNumber")
                    val _cursorIndexOfTodayDressAv = getColumnIndexOrThrow(statement, "todayDressAv")
                    val _cursorIndexOfTodayDressCt = getColumnIndexOrThrow(statement, "todayDressCt")
                    val _cursorIndexOfForecastFront = getColumnIndexOrThrow(statement, "forecastFront")
                    val _cursorIndexOfForecastTitle = getColumnIndexOrThrow(statement, "forecastTitle")
                    val _cursorIndexOfForecastNextDays = getColumnIndexOrThrow(statement, "forecastNextDays")
                    val _cursorIndexOfForecastThisWeek = getColumnIndexOrThrow(statement, "forecastThisWeek")
                    val _cursorIndexOfPollenTitle = getColumnIndexOrThrow(statement, "pollenTitle")
                    val _cursorIndexOfPollenDescription = getColumnIndexOrThrow(statement, "pollenDescription")
                    val _cursorIndexOfSnowReportTitle = getColumnIndexOrThrow(statement, "snowReportTitle")
                    val _cursorIndexOfSnowReportDescription = getColumnIndexOrThrow(statement, "snowReportDescription")
                    val _cursorIndexOfHumanForecast = getColumnIndexOrThrow(statement, "humanForecast")
                    val _cursorIndexOfDrivingForecast = getColumnIndexOrThrow(statement, "drivingForecast")
                    // balaton is a text column, while the four columns after it are lake
                    // temperatures read as Int.
                    val _cursorIndexOfBalaton = getColumnIndexOrThrow(statement, "balaton")
                    val _cursorIndexOfBalatonTemp = getColumnIndexOrThrow(statement, "balatonTemp")
                    val _cursorIndexOfFertotoTemp = getColumnIndexOrThrow(statement, "fertotoTemp")
                    val _cursorIndexOfVelenceiTemp = getColumnIndexOrThrow(statement, "velenceiTemp")
                    val _cursorIndexOfTiszaToTemp = getColumnIndexOrThrow(statement, "tiszaToTemp")
                    val _cursorIndexOfVideoReceiverUrl = getColumnIndexOrThrow(statement, "videoReceiverUrl")
                    // The fifteen Enabled columns, from currentWeatherEnabled to storiesEnabled,
                    // are each read as an Int flag.
                    val _cursorIndexOfCurrentWeatherEnabled = getColumnIndexOrThrow(statement, "currentWeatherEnabled")
                    val _cursorIndexOfFrontEnabled = getColumnIndexOrThrow(statement, "frontEnabled")
                    val _cursorIndexOfShortForecastEnabled = getColumnIndexOrThrow(statement, "shortForecastEnabled")
                    val _cursorIndexOfForecastBoxEnabled = getColumnIndexOrThrow(statement, "forecastBoxEnabled")
                    val _cursorIndexOfMapsEnabled = getColumnIndexOrThrow(statement, "mapsEnabled")
                    val _cursorIndexOfLongTermDaysEnabled = getColumnIndexOrThrow(statement, "longTermDaysEnabled")
                    val _cursorIndexOfGalleryEnabled = getColumnIndexOrThrow(statement, "galleryEnabled")
                    val _cursorIndexOfNewsEnabled = getColumnIndexOrThrow(statement, "newsEnabled")
                    val _cursorIndexOfWebcamsEnabled = getColumnIndexOrThrow(statement, "webcamsEnabled")
                    val _cursorIndexOfHumanForecastEnabled = getColumnIndexOrThrow(statement, "humanForecastEnabled")
                    val _cursorIndexOfDrivingForecastEnabled = getColumnIndexOrThrow(statement, "drivingForecastEnabled")
                    val _cursorIndexOfSnowReportEnabled = getColumnIndexOrThrow(statement, "snowReportEnabled")
                    val _cursorIndexOfPollenEnabled = getColumnIndexOrThrow(statement, "pollenEnabled")
                    val _cursorIndexOfBalatonEnabled = getColumnIndexOrThrow(statement, "balatonEnabled")
                    val _cursorIndexOfStoriesEnabled = getColumnIndexOrThrow(statement, "storiesEnabled")
                    // isAbroad is the only column turned into a Boolean.
                    val _cursorIndexOfIsAbroad = getColumnIndexOrThrow(statement, "isAbroad")
                    // Each map goes to exactly one loader below and then fills one
                    // FullWeatherEntity argument in the same order. Warnings go to
                    // loadDailyForecasts, frontList to loadHourForecasts, detailedForecastList to
                    // loadMaps, hourForecast to loadPollen and allergyForecast to loadSnow.
                    val _collectionWarnings = LongSparseArray<MutableList<Any?>>()
                    val _collectionFrontList = LongSparseArray<MutableList<Any?>>()
                    val _collectionDetailedForecastList = LongSparseArray<MutableList<Any?>>()
                    val _collectionHourForecast = LongSparseArray<MutableList<Any?>>()
                    val _collectionAllergyForecast = LongSparseArray<MutableList<Any?>>()
                    // One empty list per row id is registered in each of the five relation maps
                    // before any relation is fetched.
                    while (statement.step()) {
                        // _tmpKey is read again from the same column before each map. Within one
                        // row, all five reads give the same id, so the five maps end up with the
                        // same keys.
                        var _tmpKey = statement.getLong(_cursorIndexOfId)
                        if (!_collectionWarnings.containsKey(_tmpKey)) {
                            _collectionWarnings.put(_tmpKey, ArrayList())
                        }
                        _tmpKey = statement.getLong(_cursorIndexOfId)
                        if (!_collectionFrontList.containsKey(_tmpKey)) {
                            _collectionFrontList.put(_tmpKey, ArrayList())
                        }
                        _tmpKey = statement.getLong(_cursorIndexOfId)
                        if (!_collectionDetailedForecastList.containsKey(_tmpKey)) {
                            _collectionDetailedForecastList.put(_tmpKey, ArrayList())
                        }
                        _tmpKey = statement.getLong(_cursorIndexOfId)
                        if (!_collectionHourForecast.containsKey(_tmpKey)) {
                            _collectionHourForecast.put(_tmpKey, ArrayList())
                        }
                        _tmpKey = statement.getLong(_cursorIndexOfId)
                        if (!_collectionAllergyForecast.containsKey(_tmpKey)) {
                            _collectionAllergyForecast.put(_tmpKey, ArrayList())
                        }
                    }
                    // Rewinds so the single row read below is the first matching row.
                    statement.reset()
                    // Each relation is loaded for all collected ids in one call per map, before
                    // the row itself is read.
                    dao.loadDailyForecasts(connection, _collectionWarnings)
                    dao.loadHourForecasts(connection, _collectionFrontList)
                    dao.loadMaps(connection, _collectionDetailedForecastList)
                    dao.loadPollen(connection, _collectionHourForecast)
                    dao.loadSnow(connection, _collectionAllergyForecast)
                    // The result is assigned once in each branch of the if below, then returned
                    // from the try block.
                    val result: FullWeatherEntity?
                    if (statement.step()) {
                        // This is the first matching row after the reset. Rows after it were only
                        // used to collect relation ids.
                        val _tmpId = statement.getLong(_cursorIndexOfId)
                        val _tmpCity = statement.getText(_cursorIndexOfCity)
                        val _tmpLanguage = statement.getText(_cursorIndexOfLanguage)
                        val _tmpCacheId = statement.getLong(_cursorIndexOfCacheId)
                        // Each nullable text column is checked with isNull first, so NULL becomes
                        // null rather than text.
                        val _tmpTodayCity = if (statement.isNull(_cursorIndexOfTodayCity)) null else statement.getText(_cursorIndexOfTodayCity)
                        val _tmpTodayTitle = if (statement.isNull(_cursorIndexOfTodayTitle)) null else statement.getText(_cursorIndexOfTodayTitle)
                        val _tmpTodayText = if (statement.isNull(_cursorIndexOfTodayText)) null else statement.getText(_cursorIndexOfTodayText)
                        val _tmpTodayAuthor = if (statement.isNull(_cursorIndexOfTodayAuthor)) null else statement.getText(_cursorIndexOfTodayAuthor)
                        val _tmpTodayUpdated = if (statement.isNull(_cursorIndexOfTodayUpdated)) null else statement.getText(_cursorIndexOfTodayUpdated)
                        val _tmpTodayImage = if (statement.isNull(_cursorIndexOfTodayImage)) null else statement.getText(_cursorIndexOfTodayImage)
                        val _tmpTodayDressImage = if (statement.isNull(_cursorIndexOfTodayDressImage)) null else statement.getText(_cursorIndexOfTodayDressImage)
                        val _tmpTodayDressTitle = if (statement.isNull(_cursorIndexOfTodayDressTitle)) null else statement.getText(_cursorIndexOfTodayDressTitle)
                        val _tmpTodayDressVideoDarkMp4 = if (statement.isNull(_cursorIndexOfTodayDressVideoDarkMp4)) null else statement.getText(_cursorIndexOfTodayDressVideoDarkMp4)
                        val _tmpTodayDressVideoLightMp4 = if (statement.isNull(_cursorIndexOfTodayDressVideoLightMp4)) null else statement.getText(_cursorIndexOfTodayDressVideoLightMp4)
                        // The value is read as a long and narrowed to Int?. NULL stays null rather
                        // than becoming 0, so callers can tell a missing value from a zero.
                        val _tmpTodayDressVideoAutoPlayInMs: Int? = if (statement.isNull(_cursorIndexOfTodayDressVideoAutoPlayInMs)) null else statement.getLong(_cursorIndexOfTodayDressVideoAutoPlayInMs).toInt()
                        val _tmpTodayDressVideoLoopNumber: Int? = if (statement.isNull(_cursorIndexOfTodayDressVideoLoopNumber)) null else statement.getLong(_cursorIndexOfTodayDressVideoLoopNumber).toInt()
                        val _tmpTodayDressAv = if (statement.isNull(_cursorIndexOfTodayDressAv)) null else statement.getText(_cursorIndexOfTodayDressAv)
                        val _tmpTodayDressCt = if (statement.isNull(_cursorIndexOfTodayDressCt)) null else statement.getText(_cursorIndexOfTodayDressCt)
                        // The forecast, humanForecast, drivingForecast and balaton text columns
                        // are read without a null check, unlike the Today, pollen and snow report
                        // columns.
                        val _tmpForecastFront = statement.getText(_cursorIndexOfForecastFront)
                        // Like forecastFront, the other three forecast texts are read with getText
                        // directly.
                        val _tmpForecastTitle = statement.getText(_cursorIndexOfForecastTitle)
                        val _tmpForecastNextDays = statement.getText(_cursorIndexOfForecastNextDays)
                        val _tmpForecastThisWeek = statement.getText(_cursorIndexOfForecastThisWeek)
                        val _tmpPollenTitle = if (statement.isNull(_cursorIndexOfPollenTitle)) null else statement.getText(_cursorIndexOfPollenTitle)
                        val _tmpPollenDescription = if (statement.isNull(_cursorIndexOfPollenDescription)) null else statement.getText(_cursorIndexOfPollenDescription)
                        val _tmpSnowReportTitle = if (statement.isNull(_cursorIndexOfSnowReportTitle)) null else statement.getText(_cursorIndexOfSnowReportTitle)
                        val _tmpSnowReportDescription = if (statement.isNull(_cursorIndexOfSnowReportDescription)) null else statement.getText(_cursorIndexOfSnowReportDescription)
                        val _tmpHumanForecast = statement.getText(_cursorIndexOfHumanForecast)
                        val _tmpDrivingForecast = statement.getText(_cursorIndexOfDrivingForecast)
                        val _tmpBalaton = statement.getText(_cursorIndexOfBalaton)
                        // The four lake temperatures are read as non-nullable Int and narrowed
                        // with toInt, the same truncation used for temperature in case 10.
                        val _tmpBalatonTemp = statement.getLong(_cursorIndexOfBalatonTemp).toInt()
                        val _tmpFertotoTemp = statement.getLong(_cursorIndexOfFertotoTemp).toInt()
                        val _tmpVelenceiTemp = statement.getLong(_cursorIndexOfVelenceiTemp).toInt()
                        val _tmpTiszaToTemp = statement.getLong(_cursorIndexOfTiszaToTemp).toInt()
                        // videoReceiverUrl is the only nullable column among the lake and flag
                        // columns that follow the forecast texts.
                        val _tmpVideoReceiverUrl = if (statement.isNull(_cursorIndexOfVideoReceiverUrl)) null else statement.getText(_cursorIndexOfVideoReceiverUrl)
                        // Each flag is passed on as its stored number, so a stored 2 stays 2 here.
                        // For isAbroad the same value would become true.
                        val _tmpCurrentWeatherEnabled = statement.getLong(_cursorIndexOfCurrentWeatherEnabled).toInt()
                        val _tmpFrontEnabled = statement.getLong(_cursorIndexOfFrontEnabled).toInt()
                        val _tmpShortForecastEnabled = statement.getLong(_cursorIndexOfShortForecastEnabled).toInt()
                        val _tmpForecastBoxEnabled = statement.getLong(_cursorIndexOfForecastBoxEnabled).toInt()
                        val _tmpMapsEnabled = statement.getLong(_cursorIndexOfMapsEnabled).toInt()
                        val _tmpLongTermDaysEnabled = statement.getLong(_cursorIndexOfLongTermDaysEnabled).toInt()
                        val _tmpGalleryEnabled = statement.getLong(_cursorIndexOfGalleryEnabled).toInt()
                        val _tmpNewsEnabled = statement.getLong(_cursorIndexOfNewsEnabled).toInt()
                        val _tmpWebcamsEnabled = statement.getLong(_cursorIndexOfWebcamsEnabled).toInt()
                        val _tmpHumanForecastEnabled = statement.getLong(_cursorIndexOfHumanForecastEnabled).toInt()
                        val _tmpDrivingForecastEnabled = statement.getLong(_cursorIndexOfDrivingForecastEnabled).toInt()
                        val _tmpSnowReportEnabled = statement.getLong(_cursorIndexOfSnowReportEnabled).toInt()
                        val _tmpPollenEnabled = statement.getLong(_cursorIndexOfPollenEnabled).toInt()
                        val _tmpBalatonEnabled = statement.getLong(_cursorIndexOfBalatonEnabled).toInt()
                        val _tmpStoriesEnabled = statement.getLong(_cursorIndexOfStoriesEnabled).toInt()
                        // Any non-zero stored value becomes true. The Enabled flags are kept as
                        // Int instead.
                        val _tmpIsAbroad = statement.getLong(_cursorIndexOfIsAbroad).toInt() != 0
                        // The fifty values are passed by position in the same order as the column
                        // lookups. The constructor's parameter order must match this order
                        // exactly.
                        val _tmpWeather = WeatherEntity(
                            _tmpId,
                            _tmpCity,
                            _tmpLanguage,
                            _tmpCacheId,
                            _tmpTodayCity,
                            _tmpTodayTitle,
                            _tmpTodayText,
                            _tmpTodayAuthor,
                            _tmpTodayUpdated,
                            _tmpTodayImage,
                            _tmpTodayDressImage,
                            _tmpTodayDressTitle,
                            _tmpTodayDressVideoDarkMp4,
                            _tmpTodayDressVideoLightMp4,
                            _tmpTodayDressVideoAutoPlayInMs,
                            _tmpTodayDressVideoLoopNumber,
                            _tmpTodayDressAv,
                            _tmpTodayDressCt,
                            _tmpForecastFront,
                            _tmpForecastTitle,
                            _tmpForecastNextDays,
                            _tmpForecastThisWeek,
                            _tmpPollenTitle,
                            _tmpPollenDescription,
                            _tmpSnowReportTitle,
                            _tmpSnowReportDescription,
                            _tmpHumanForecast,
                            _tmpDrivingForecast,
                            _tmpBalaton,
                            _tmpBalatonTemp,
                            _tmpFertotoTemp,
                            _tmpVelenceiTemp,
                            _tmpTiszaToTemp,
                            _tmpVideoReceiverUrl,
                            _tmpCurrentWeatherEnabled,
                            _tmpFrontEnabled,
                            _tmpShortForecastEnabled,
                            _tmpForecastBoxEnabled,
                            _tmpMapsEnabled,
                            _tmpLongTermDaysEnabled,
                            _tmpGalleryEnabled,
                            _tmpNewsEnabled,
                            _tmpWebcamsEnabled,
                            _tmpHumanForecastEnabled,
                            _tmpDrivingForecastEnabled,
                            _tmpSnowReportEnabled,
                            _tmpPollenEnabled,
                            _tmpBalatonEnabled,
                            _tmpStoriesEnabled,
                            _tmpIsAbroad
                        )
                        // A missing list for this id in any of the five maps raises an
                        // IllegalStateException instead of returning a partial result.
                        result = FullWeatherEntity(
                            _tmpWeather,
                            (_collectionWarnings.get(statement.getLong(_cursorIndexOfId)) ?: error("Required value was null.")) as List<Nothing>,
                            (_collectionFrontList.get(statement.getLong(_cursorIndexOfId)) ?: error("Required value was null.")) as List<Nothing>,
                            (_collectionDetailedForecastList.get(statement.getLong(_cursorIndexOfId)) ?: error("Required value was null.")) as List<Nothing>,
                            (_collectionHourForecast.get(statement.getLong(_cursorIndexOfId)) ?: error("Required value was null.")) as List<Nothing>,
                            (_collectionAllergyForecast.get(statement.getLong(_cursorIndexOfId)) ?: error("Required value was null.")) as List<Nothing>
                        )
                    } else {
                        // When no row matches, the result is null, even though all five loaders
                        // have already run with empty maps.
                        result = null
                    }
                    // This value is returned only after the finally block below has closed the
                    // statement.
                    result
                } finally {
                    // The statement is closed on every path, including a failed cast inside the
                    // result or an error raised for a missing list.
                    statement.close()
                }
            }
        }
    }
}
