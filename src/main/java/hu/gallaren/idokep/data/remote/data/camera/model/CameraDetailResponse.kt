/*
 * Holds a decoded camera detail reply: the base_url and hires_url keys fill the two URL fields,
 * and shots stay as undecoded JSON elements.
 */
package hu.gallaren.idokep.data.remote.data.camera.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class CameraDetailResponse(
    @SerialName("base_url") val baseUrl: String,
    @SerialName("hires_url") val highResUrl: String,
    val shots: List<JsonElement>
)
