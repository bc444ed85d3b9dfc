/*
 * One resort entry of a snow report, with the depth kept as raw text.
 */
package hu.gallaren.idokep.data.remote.data.wether.model

import kotlinx.serialization.Serializable

@Serializable
data class SnowResortResponse(
    val location: String,
    val depth: String,
)
