/*
 * Decodes one weather map entry: id and ct may be null, while title, type and src are required
 * strings.
 */
package hu.gallaren.idokep.data.remote.data.wether.model

import kotlinx.serialization.Serializable

@Serializable
data class WeatherMapResponse(
    val id: String?,
    val ct: String?,
    val title: String,
    val type: String,
    val src: String
)
