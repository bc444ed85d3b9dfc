/*
 * Holds the decoded form of an advert JSON object: three image strings, a required ct string, and
 * nullable targeting, timing and position values that stay null when the JSON sends null.
 */
package hu.gallaren.idokep.data.remote.data.advert.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must be present; snake_case
 * keys map through SerialName.
 */
@Serializable
data class AdvertDataResponse(
    @SerialName("image_normal") val imageNormal: String,
    @SerialName("image_large") val imageLarge: String,
    @SerialName("image_huge") val imageHuge: String,
    @SerialName("enabled") val isEnabled: Boolean?,
    val av: String?,
    val av2: String?,
    val ct: String,
    val rule: String?,
    @SerialName("targeting_type") val targetingType: String?,
    @SerialName("rule_urls") val ruleUrls: List<String>?,
    val interval: Int?,
    val length: Int?,
    @SerialName("x_pos") val xPosition: Float?,
    @SerialName("y_pos") val yPosition: Float?,
    @SerialName("zoomLevel") val zoomLevel: Float?,
)
