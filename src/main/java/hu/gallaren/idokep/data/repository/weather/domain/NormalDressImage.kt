/*
 * A WeatherCard holding a still image's URL, a title and an optional av value.
 */
package hu.gallaren.idokep.data.repository.weather.domain

data class NormalDressImage(
    val imageUrl: String?,
    @get:JvmName("title") val title: String,
    val av: String?,
) : WeatherCard {

    override fun getSubtitle(): String? = imageUrl
    override fun getTitle(): String = title
}
