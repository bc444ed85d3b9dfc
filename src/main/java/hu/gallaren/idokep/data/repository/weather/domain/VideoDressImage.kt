/*
 * A video WeatherCard with dark and light video sources, an autoplay delay in milliseconds and a
 * loop count.
 */
package hu.gallaren.idokep.data.repository.weather.domain

/**
 * The title getter is renamed to title() on the JVM, so it does not clash with the getTitle()
 * override.
 */
data class VideoDressImage(
    val imageUrl: String?,
    @get:JvmName("title") val title: String,
    val darkVideo: String,
    val lightVideo: String,
    val autoPlayInMs: Int,
    val loopNumber: Int,
    val av: String?,
) : WeatherCard {

    override fun getSubtitle(): String? = imageUrl
    override fun getTitle(): String = title
}
