/*
 * Today's summary for a city; the update time, image and dress card may be null.
 */
package hu.gallaren.idokep.data.repository.weather.domain

data class TodayInfo(
    val city: String,
    val title: String,
    val info: String,
    val author: String,
    val updated: String?,
    val image: String?,
    val dressImageInfo: WeatherCard?,
)
