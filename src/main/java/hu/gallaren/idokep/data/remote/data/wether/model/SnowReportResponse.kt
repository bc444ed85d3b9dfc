/*
 * Decoded snow report carrying a title, description text and its list of resort entries.
 */
package hu.gallaren.idokep.data.remote.data.wether.model

import kotlinx.serialization.Serializable

@Serializable
data class SnowReportResponse(
    val title: String,
    val desc: String,
    val resorts: List<SnowResortResponse>,
)
