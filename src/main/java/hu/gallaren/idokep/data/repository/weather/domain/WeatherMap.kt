/*
 * Describes one map: an optional id and ct, plus a title, type and source.
 */
package hu.gallaren.idokep.data.repository.weather.domain

data class WeatherMap(
    val mapId: String?,
    val ct: String?,
    val title: String,
    val type: String,
    val src: String,
)
