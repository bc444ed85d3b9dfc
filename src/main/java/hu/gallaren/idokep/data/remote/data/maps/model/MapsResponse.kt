/*
 * Deserializes an object whose items field is a list of MapResponseItem.
 */
package hu.gallaren.idokep.data.remote.data.maps.model

import kotlinx.serialization.Serializable

@Serializable
data class MapsResponse(
    val items: List<MapResponseItem>
)
