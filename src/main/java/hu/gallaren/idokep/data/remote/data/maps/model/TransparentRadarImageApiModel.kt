/*
 * Deserializes a radar object into string, Long and Boolean lists.
 */
package hu.gallaren.idokep.data.remote.data.maps.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransparentRadarImageApiModel(
    @SerialName("urls")
    val images: List<String>,
    val timestamps: List<Long>,
    val predicted: List<Boolean>
)
