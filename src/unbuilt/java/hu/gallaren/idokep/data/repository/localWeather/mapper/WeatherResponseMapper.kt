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
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * One class with two modes. The constructor used fixes mapperType, so invoke returns
 * LocalWeatherEntity for LOCAL or FullWeatherEntity for WEATHER. Callers must cast to the type
 * that matches the constructor they used.
 */
class WeatherResponseMapper {

    /**
     * LOCAL mode. Here response and point are given directly; pointSource and response stay null.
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
     * WEATHER mode. No point is passed; mapWeather reads it from context. localResponse and point
     * stay null.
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
     * This is assigned once by whichever constructor runs, so invoke always takes the branch whose
     * fields were filled.
     */
    private val mapperType: MapperType
    private var localResponse: LocalWeatherResponse? = null
    private var pointSource: d? = null
    /**
     * Both constructors assign this, so reading it never throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cityName: String
    private var point: String? = null
    private var response: WeatherApiResponse? = null
    private var timestamp: Long = 0

    operator fun invoke(): Any {
        return when (mapperType) {
            MapperType.LOCAL -> mapLocal()
            MapperType.WEATHER -> mapWeather()
        }
    }

    /**
     * Valid only in LOCAL mode. In WEATHER mode, point and localResponse are null and the !!
     * throws NullPointerException.
     */
    private fun mapLocal(): LocalWeatherEntity {
        return LocalWeatherEntity(
            city = cityName,
            point = point!!,
            pointTimestamp = this.timestamp,
            skyCode = localResponse!!.skyCode,
            temperature = localResponse!!.temperature,
            backgroundImageSrc = localResponse!!.backgroundImage,
            backgroundImageAuthor = localResponse!!.backgroundAuthor,
            alertText = localResponse!!.alert.text
        )
    }

    private fun mapWeather(): FullWeatherEntity {
        // Valid only in WEATHER mode, where response and pointSource are non-null.
        response!!.let { response ->
            val point = (pointSource!!.a_2 as ActivityBinding).getPointId()
            val weather = WeatherEntity(
                city = this.cityName,
                point = point,
                pointTimestamp = this.timestamp,
                ppn = response.currentDay.ppn,
                wind = response.currentDay.wind,
                sun = response.currentDay.sun,
                snow = response.currentDay.snow,
                snowDepth = response.currentDay.snowDepth,
                radiation = response.currentDay.radiation,
                condition = response.currentDay.condition,
                windChill = response.currentDay.windChill,
                rh = response.currentDay.rh,
                rf = response.currentDay.rf,
                ap = response.currentDay.ap,
                avgT = response.currentDay.avgT,
                avgRh = response.currentDay.avgRh,
                avgNavg1 = response.currentDay.avgNavg1,
                o = response.forecastText.overview,
                c = response.forecastText.current,
                n = response.forecastText.nextDay,
                u = response.forecastText.update,
                cti = response.pollen?.cti,
                phi = response.pollen?.phi,
                sreport = response.snowReport?.sreport,
                srank = response.snowReport?.srank,
                oc = response.oc,
                ce = response.ce,
                eus = response.eus,
                ih = response.ih,
                ptps = response.ptps,
                ash = response.ash,
                bsfs = response.bsfs,
                sti = response.sti,
                szgd = response.enableContents.szgd,
                uvdu = response.enableContents.uvdu,
                pd = response.enableContents.pd,
                sd = response.enableContents.sd,
                ceu = response.enableContents.ceu,
                ceo = response.enableContents.ceo,
                ath = response.enableContents.ath,
                refl = response.enableContents.refl,
                lim = response.enableContents.lim,
                e = response.enableContents.eContent,
                cctr = response.enableContents.cctr,
                ll12 = response.enableContents.ll12,
                nl24 = response.enableContents.nl24,
                dl24 = response.enableContents.dl24,
                cte = response.enableContents.cte,
                isLongTerm = response.enableContents.longTerm == 1
            )

            // Null hourly entries are dropped. Timestamps are epoch seconds converted in the
            // device's default zone, so the stored wall-clock times depend on that zone. A null or
            // empty lightning_p becomes -1 and a null or empty ppnp becomes 0. "12" becomes 12,
            // while a non-numeric string throws NumberFormatException.
            val forecastHours = response.hourlyForecast.filterNotNull().map {
                WeatherForecastHoursEntity(
                    timestamp = ZonedDateTime.ofInstant(
                        Instant.ofEpochSecond(
                            it.timestamp.toLong()
                        ),
                        ZoneId.systemDefault()
                    ),
                    weatherId = 0,
                    ppn_v = it.ppn_v,
                    cond = it.cond,
                    temp = it.temp.toInt(),
                    sun = it.sun,
                    snow = it.snow,
                    lightning_p = if (it.lightning_p.isNullOrEmpty()) -1 else it.lightning_p.toInt(),
                    ppnp = if (!it.ppnp.isNullOrEmpty()) it.ppnp.toInt() else 0,
                )
            }

            // Null daily entries are dropped. Conditions are read by position: 0 is cond, 1 is
            // wgw, 2 is sky. A missing list gives nulls, and a two-element list leaves only sky
            // null. Sunrise and sunset use the same epoch-second and default-zone conversion.
            val forecastDays = response.dailyForecast.filterNotNull().map {
                WeatherForecastDailyEntity(
                    weatherId = 0,
                    tempId = it.tempId,
                    timestamp = ZonedDateTime.ofInstant(
                        Instant.ofEpochSecond(it.timestamp.toLong()),
                        ZoneId.systemDefault()
                    ),
                    mmin = it.mmin,
                    mmax = it.mmax,
                    e = it.e,
                    f = it.f,
                    g = it.g,
                    h = it.h,
                    sunriseTimestamp = ZonedDateTime.ofInstant(
                        Instant.ofEpochSecond(it.sunrise.toLong()),
                        ZoneId.systemDefault()
                    ),
                    sunsetTimestamp = ZonedDateTime.ofInstant(
                        Instant.ofEpochSecond(it.sunset.toLong()),
                        ZoneId.systemDefault()
                    ),
                    k = it.k,
                    l = it.l,
                    m = it.m,
                    cond = it.conditions?.getOrNull(0),
                    sky = it.conditions?.getOrNull(2),
                    wgw = it.conditions?.getOrNull(1)
                )
            }

            // A missing pollen block or station list yields an empty list, never null.
            val pollenTypes: List<WeatherPollenStationEntity> =
                response.pollen?.stations?.map { types -> WeatherPollenStationEntity(type = types.type, url = types.url) }
                    ?: emptyList()

            // A missing snow report or resort list likewise yields an empty list.
            val snowResorts = response.snowReport?.resorts?.map { sr ->
                WeatherSnowResortEntity(
                    id = sr.id,
                    name = sr.name
                )
            } ?: emptyList()

            // Null map entries are skipped.
            val weatherMaps = response.maps.filterNotNull().map { i ->
                WeatherMapEntity(
                    type = i.type,
                    mapType = i.mapType,
                    name = i.name,
                    src = i.src,
                    legendSrc = i.legendSrc,
                )
            }

            return FullWeatherEntity(
                weather = weather,
                forecastDays = forecastDays,
                forecastHours = forecastHours,
                maps = weatherMaps,
                pollenTypes = pollenTypes,
                snowResorts = snowResorts
            )
        }
    }

}

/**
 * This is private to this file and is set only by the WeatherResponseMapper constructors.
 */
private enum class MapperType {
    LOCAL,
    WEATHER
}
