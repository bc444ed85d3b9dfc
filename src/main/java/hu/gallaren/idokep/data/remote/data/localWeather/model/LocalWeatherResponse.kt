/*
 * Decodes the local weather JSON with kotlinx.serialization, mapping short keys to readable
 * properties; only the two background image fields accept null.
 */
package hu.gallaren.idokep.data.remote.data.localWeather.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocalWeatherResponse(
    @SerialName("sky") val skyCode: String,
    @SerialName("temp") val temperature: Int,
    @SerialName("image_src") val backgroundImageSrc: String?,
    @SerialName("image_author") val backgroundImageAuthor: String?,
    val alert: AlertWrapperResponse,
)
