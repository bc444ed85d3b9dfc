/*
 * Holds one pollen type and its reading, both decoded as strings.
 */
package hu.gallaren.idokep.data.remote.data.wether.model

import kotlinx.serialization.Serializable

@Serializable
data class PollenStationResponse(
    val pollen: String,
    val value: String
)
