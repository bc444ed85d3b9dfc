/*
 * Decodes a pollen report with a title, a description and a list of readings.
 */
package hu.gallaren.idokep.data.remote.data.wether.model

import kotlinx.serialization.Serializable

@Serializable
data class PollenResponse(
    val title: String,
    val desc: String,
    val stations: List<PollenStationResponse>
)
