/*
 * Aggregates every section of one weather result; only the today, pollen and snow info are
 * nullable.
 */
package hu.gallaren.idokep.data.repository.weather.domain

import hu.gallaren.idokep.data.repository.weather.domain.forecast.ForecastInfo

data class Weather(
    @JvmField val todayInfo: TodayInfo?,
    @JvmField val hourlyForecast: List<*>,
    @JvmField val dailyForecast: List<*>,
    @JvmField val forecastInfo: ForecastInfo,
    @JvmField val pollenInfo: PollenInfo?,
    @JvmField val snowInfo: SnowInfo?,
    @JvmField val waterTemperatureInfo: WaterTemperatureInfo,
    @JvmField val enabledContents: EnabledContents,
    @JvmField val maps: List<WeatherMap>,
    @JvmField val widgetHourlyForecastItems: ArrayList<*>,
)
