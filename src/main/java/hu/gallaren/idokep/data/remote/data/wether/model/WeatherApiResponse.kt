/*
 * Gives the shape of a weather API's JSON reply so that kotlinx.serialization can decode it into
 * nested response objects. These cover the current day, hourly and daily forecasts, text
 * forecasts, lake temperatures, maps and content switches.
 */
package hu.gallaren.idokep.data.remote.data.wether.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps snake_case JSON keys to these properties. Only sdk has a default, so under
 * default Json settings it is the only key that may be missing without a decoding error. The list
 * in maps may hold null entries.
 */
@Serializable
data class WeatherApiResponse(
    val today: WeatherCurrentDayResponse,
    @SerialName("next_hours") val nextHours: List<HourlyForecastResponse>,
    @SerialName("next_days") val nextDays: List<DailyForecastResponse>,
    @SerialName("forecast_text") val forecastText: ForecastTextResponse,
    val pollen: PollenResponse?,
    @SerialName("snow_report") val snowReport: SnowReportResponse?,
    @SerialName("human_forecast") val humanForecast: String,
    @SerialName("driving_forecast") val drivingForecast: String,
    val balaton: String,
    @SerialName("balaton_temp") val balatonTemp: Int,
    @SerialName("fertoto_temp") val fertotoTemp: Int,
    @SerialName("velencei_temp") val velenceiTemp: Int,
    @SerialName("tiszato_temp") val tiszaToTemp: Int,
    val maps: List<WeatherMapResponse?>,
    val contents: EnableContentsResponse,
    @SerialName("video_receiver") val videoReceiver: String?,
    val sdk: SdkResponse? = null
)
