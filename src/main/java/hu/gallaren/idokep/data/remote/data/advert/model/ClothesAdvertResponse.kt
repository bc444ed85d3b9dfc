/*
 * Decodes a JSON object into three nullable strings and a required isMeasureEnabled flag read from
 * measure_enabled.
 */
package hu.gallaren.idokep.data.remote.data.advert.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClothesAdvertResponse(
    val av: String?,
    val av2: String?,
    val ct: String?,
    @SerialName("measure_enabled")
    val isMeasureEnabled: Boolean
)
