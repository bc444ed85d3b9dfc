/*
 * Carries one map entry decoded through kotlinx.serialization; only info and preview accept null
 * values.
 */
package hu.gallaren.idokep.data.remote.data.maps.model

import kotlinx.serialization.Serializable

@Serializable
data class InternationMapResponseItem(
    val id: String,
    val type: String,
    val name: String,
    val feed: String,
    val info: String?,
    val tiles: String,
    val preview: String?
)
