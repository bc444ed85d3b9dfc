/*
 * Body of a fetchList response, with the reports read from the JSON key items.
 */
package hu.gallaren.idokep.data.remote.data.cognition.model

import kotlinx.serialization.Serializable

@Serializable
data class CognitionListResponse(
    val items: List<CognitionItemResponse>,
)
