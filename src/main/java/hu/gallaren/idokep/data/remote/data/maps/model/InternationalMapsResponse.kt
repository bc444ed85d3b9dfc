/*
 * Wraps the map entries decoded from the items array of a JSON object.
 */
package hu.gallaren.idokep.data.remote.data.maps.model

import kotlinx.serialization.Serializable

@Serializable
data class InternationalMapsResponse(
    val items: List<InternationMapResponseItem>
)
