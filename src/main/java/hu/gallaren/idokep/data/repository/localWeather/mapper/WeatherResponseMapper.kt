/*
 * Converts a network response into database entities, with the kind of entity fixed by the
 * constructor that built the instance. The first constructor takes a local-weather response with a
 * city, a point used as the language and a cache timestamp, and produces a LocalWeatherEntity. The
 * second takes a full weather response and a d whose a_2 field supplies the language, and produces
 * a FullWeatherEntity. That entity bundles the main row with daily, hourly, map, pollen and snow
 * child lists. Both invoke paths return Any, so callers must cast the result to the entity that
 * matches the constructor they used.
 */
package hu.gallaren.idokep.data.repository.localWeather.mapper

import com.google.android.material.snackbar.d
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherEntity
import hu.gallaren.idokep.data.local.database.weather.model.FullWeatherEntity
import hu.gallaren.idokep.data.local.database.weather.model.WeatherEntity
import hu.gallaren.idokep.data.local.database.weather.model.WeatherForecastDailyEntity
import hu.gallaren.idokep.data.local.database.weather.model.WeatherForecastHoursEntity
import hu.gallaren.idokep.data.local.database.weather.model.WeatherMapEntity
import hu.gallaren.idokep.data.local.database.weather.model.WeatherPollenStationEntity
import hu.gallaren.idokep.data.local.database.weather.model.WeatherSnowResortEntity
import hu.gallaren.idokep.data.remote.data.localWeather.model.LocalWeatherResponse
import hu.gallaren.idokep.data.remote.data.wether.model.WeatherApiResponse
import hu.gallaren.idokepv3.databinding.ActivityBinding
import kotlinx.coroutines.CoroutineScope
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Implementing suspend (CoroutineScope) -> Any lets an instance be passed wherever a suspend
 * lambda taking a CoroutineScope is expected.
 */
class WeatherResponseMapper : suspend (CoroutineScope) -> Any {

    /**
     * Local mode: point is stored as the language and must be non-null here, because mapLocal
     * asserts it with !!. pointSource and response stay null.
     */
    constructor(
        response: LocalWeatherResponse,
        cityName: String,
        point: String,
        timestamp: Long
    ) {
        mapperType = MapperType.LOCAL
        localResponse = response
        this.cityName = cityName
        this.point = point
        this.timestamp = timestamp
    }

    /**
     * Weather mode: the language is not given as a string but read later from context, while
     * localResponse and point stay null.
     */
    constructor(
        context: d,
        response: WeatherApiResponse,
        timestamp: Long,
        cityName: String,
    ) {
        mapperType = MapperType.WEATHER
        pointSource = context
        this.response = response
        this.timestamp = timestamp
        this.cityName = cityName
    }

    /**
     * Set once per constructor and never changed afterwards. It alone decides which map function
     * invoke runs, and each of the nullable fields below is filled only in its matching mode.
     */
    private val mapperType: MapperType
    private var localResponse: LocalWeatherResponse? = null
    private var pointSource: d? = null
    /**
     * Both constructors assign it, so it is always initialized before invoke can run.
     */
    private lateinit var cityName: String
    private var point: String? = null
    private var response: WeatherApiResponse? = null
    /**
     * Becomes cacheId of the stored row in both modes.
     */
    private var timestamp: Long = 0

    /**
     * The scope argument is ignored, and the mapping runs synchronously on whatever dispatcher the
     * caller is using.
     */
    override suspend fun invoke(scope: CoroutineScope): Any = invoke()

    /**
     * The when is exhaustive over MapperType, so adding a new mode requires a new branch here.
     */
    operator fun invoke(): Any {
        return when (mapperType) {
            MapperType.LOCAL -> mapLocal()
            MapperType.WEATHER -> mapWeather()
        }
    }

    /**
     * Each field is copied straight from the response. The !! assertions hold only in LOCAL mode,
     * where the first constructor set both localResponse and point.
     */
    private fun mapLocal(): LocalWeatherEntity {
        return LocalWeatherEntity(
            id = 0,
            city = cityName,
            language = point!!,
            cacheId = this.timestamp,
            skyCode = localResponse!!.skyCode,
            temperature = localResponse!!.temperature,
            backgroundImageSrc = localResponse!!.backgroundImageSrc,
            backgroundImageAuthor = localResponse!!.backgroundImageAuthor,
            alertText = localResponse!!.alert.text
        )
    }

    /**
     * a_2 of pointSource is cast to ActivityBinding when this runs. If it holds anything else, the
     * cast throws ClassCastException before any entity is built.
     */
    private fun mapWeather(): FullWeatherEntity {
        response!!.let { response ->
            val point = (pointSource!!.a_2 as ActivityBinding).getLanguage()
            // isAbroad is true only when contents.abroad equals exactly 1. Any other value, for
            // example 0 or 2, gives false.
            val weather = WeatherEntity(
                id = 0,
                city = this.cityName,
                language = point,
                cacheId = this.timestamp,
                todayCity = response.today.city,
                todayTitle = response.today.title,
                todayText = response.today.text,
                todayAuthor = response.today.author,
                todayUpdated = response.today.updated,
                todayImage = response.today.image,
                todayDressImage = response.today.dressImage,
                todayDressTitle = response.today.dressTitle,
                todayDressVideoDarkMp4 = response.today.dressVideoMp4Dark,
                todayDressVideoLightMp4 = response.today.dressVideoMp4Light,
                todayDressVideoAutoPlayInMs = response.today.dressVideoAutoPlayInMs,
                todayDressVideoLoopNumber = response.today.dressVideoLoopNumber,
                todayDressAv = response.today.dressAv,
                todayDressCt = response.today.dressCt,
                forecastFront = response.forecastText.front,
                forecastTitle = response.forecastText.title,
                forecastNextDays = response.forecastText.nextDays,
                forecastThisWeek = response.forecastText.thisWeek,
                pollenTitle = response.pollen?.title,
                pollenDescription = response.pollen?.desc,
                snowReportTitle = response.snowReport?.title,
                snowReportDescription = response.snowReport?.desc,
                humanForecast = response.humanForecast,
                drivingForecast = response.drivingForecast,
                balaton = response.balaton,
                balatonTemp = response.balatonTemp,
                fertotoTemp = response.fertotoTemp,
                velenceiTemp = response.velenceiTemp,
                tiszaToTemp = response.tiszaToTemp,
                videoReceiverUrl = response.videoReceiver,
                currentWeatherEnabled = response.contents.currentWeather,
                frontEnabled = response.contents.front,
                shortForecastEnabled = response.contents.shortForecast,
                forecastBoxEnabled = response.contents.forecastBox,
                mapsEnabled = response.contents.maps,
                longTermDaysEnabled = response.contents.longTermDays,
                galleryEnabled = response.contents.gallery,
                newsEnabled = response.contents.news,
                webcamsEnabled = response.contents.webcams,
                humanForecastEnabled = response.contents.humanForecast,
                drivingForecastEnabled = response.contents.drivingForecast,
                snowReportEnabled = response.contents.snowReport,
                pollenEnabled = response.contents.pollen,
                balatonEnabled = response.contents.balaton,
                storiesEnabled = response.contents.stories,
                isAbroad = response.contents.abroad == 1
            )

            // Timestamps are epoch seconds converted in the device's default zone, so the stored
            // wall-clock times depend on that zone. A null or empty wind direction becomes -1 and a
            // null or empty wind speed becomes 0. "12" becomes 12, while a non-numeric string
            // throws NumberFormatException.
            val forecastHours = response.nextHours.map {
                WeatherForecastHoursEntity(
                    id = 0,
                    time = ZonedDateTime.ofInstant(
                        Instant.ofEpochSecond(
                            it.time.toLong()
                        ),
                        ZoneId.systemDefault()
                    ),
                    weatherId = 0,
                    sky = it.sky,
                    skyTitle = it.skyTitle,
                    temp = it.temp.toInt(),
                    rain = it.rain,
                    rainPercentage = it.rainPercentage,
                    windDirection = if (it.windDirection.isNullOrEmpty()) -1 else it.windDirection.toInt(),
                    windSpeed = if (!it.windSpeed.isNullOrEmpty()) it.windSpeed.toInt() else 0,
                )
            }

            // Ad icon entries are read by position: 0 is the icon, 1 the av url, 2 the ct url. A
            // missing list gives nulls. Time, sunrise and sunset use the same epoch-second and
            // default-zone conversion.
            val forecastDays = response.nextDays.map {
                // getOrNull returns null past the end of the list, so a two-element adIcons list
                // gives a null ct url. A non-string element at any of these positions makes the as
                // String? cast throw ClassCastException.
                WeatherForecastDailyEntity(
                    id = 0,
                    weatherId = 0,
                    day = it.day,
                    time = ZonedDateTime.ofInstant(
                        Instant.ofEpochSecond(it.time.toLong()),
                        ZoneId.systemDefault()
                    ),
                    weekday = it.weekday,
                    dayTitle = it.dayTitle,
                    sky = it.sky,
                    skyTitle = it.skyTitle,
                    tempMax = it.tempMax,
                    tempMin = it.tempMin,
                    sunrise = ZonedDateTime.ofInstant(
                        Instant.ofEpochSecond(it.sunrise.toLong()),
                        ZoneId.systemDefault()
                    ),
                    sunset = ZonedDateTime.ofInstant(
                        Instant.ofEpochSecond(it.sunset.toLong()),
                        ZoneId.systemDefault()
                    ),
                    warnIcon = it.warnIcon,
                    warnText = it.warnText,
                    holiday = it.holiday,
                    adIcon = it.adIcons?.getOrNull(0) as String?,
                    adAvUrl = it.adIcons?.getOrNull(1) as String?,
                    adCtUrl = it.adIcons?.getOrNull(2) as String?
                )
            }

            // A missing pollen block yields an empty list, never null.
            val pollenTypes: List<WeatherPollenStationEntity> =
                response.pollen?.stations?.map { types -> WeatherPollenStationEntity(id = 0, weatherId = 0, pollenName = types.pollen, pollenValue = types.value) }
                    ?: emptyList()

            // A missing snow report likewise yields an empty list.
            val snowResorts = response.snowReport?.resorts?.map { sr ->
                WeatherSnowResortEntity(
                    id = 0,
                    weatherId = 0,
                    location = sr.location,
                    depth = sr.depth
                )
            } ?: emptyList()

            // Null map entries are dropped before mapping, so the result holds only the non-null
            // maps, in response order.
            val weatherMaps = response.maps.filterNotNull().map { i ->
                WeatherMapEntity(
                    id = 0,
                    weatherId = 0,
                    mapId = i.id,
                    ct = i.ct,
                    title = i.title,
                    type = i.type,
                    src = i.src,
                )
            }

            // The arguments are positional, so their order must follow FullWeatherEntity's
            // parameter list. Here the daily list comes before the hourly one.
            return FullWeatherEntity(
                weather,
                forecastDays,
                forecastHours,
                weatherMaps,
                pollenTypes,
                snowResorts
            )
        }
    }

}

/**
 * Private to this file, and used only to record which constructor built a WeatherResponseMapper.
 */
private enum class MapperType {
    LOCAL,
    WEATHER
}
