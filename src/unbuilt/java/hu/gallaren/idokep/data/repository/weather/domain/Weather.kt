package hu.gallaren.idokep.data.repository.weather.domain

import hu.gallaren.idokep.data.repository.weather.domain.forecast.ForecastInfo

/**
 * Today, pollen and snow info may be null; forecast, water temperature and enabled contents are
 * required.
 */
data class Weather(
    val todayInfo: TodayInfo?,
    val hourlyForecast: List<*>,
    val dailyForecast: List<*>,
    val forecastInfo: ForecastInfo,
    val pollenInfo: PollenInfo?,
    val snowInfo: SnowInfo?,
    val waterTemperatureInfo: WaterTemperatureInfo,
    val enabledContents: EnabledContents,
    val maps: List<WeatherMap>,
    val widgetHourlyForecastItems: ArrayList<*>,
)
