/*
 * Holds seven non-null String values of one forecast in an immutable data class, so equality and
 * copy cover all seven.
 */
package hu.gallaren.idokep.data.repository.weather.domain.forecast

data class ForecastInfo(
    val front: String,
    val title: String,
    val nextDays: String,
    val thisWeek: String,
    val humanForecastText: String,
    val drivingForecastText: String,
    val balatonForecastText: String
)
