/*
 * Serializable alert entry with a type string and an integer level, both non-null.
 */
package hu.gallaren.idokep.data.remote.data.localWeather.model

import kotlinx.serialization.Serializable

@Serializable
data class AlertResponse(
    val type: String,
    val level: Int,
)
