/*
 * Decodes a JSON object of four required string fields, mapping the snake_case keys "next_days"
 * and "this_week" onto camelCase properties.
 */
package hu.gallaren.idokep.data.remote.data.wether.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ForecastTextResponse(
    val front: String,
    val title: String,
    @SerialName("next_days") val nextDays: String,
    @SerialName("this_week") val thisWeek: String
)
