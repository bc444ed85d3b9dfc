/*
 * Groups a snow section's title and description with an untyped item list.
 */
package hu.gallaren.idokep.data.repository.weather.domain

data class SnowInfo(
    val title: String,
    val description: String,
    val items: ArrayList<*>,
)
