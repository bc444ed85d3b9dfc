/*
 * Serializable latitude/longitude pair sent as the nowcast POST body.
 */
package hu.gallaren.idokep.data.remote.data.nowcast.model

import kotlinx.serialization.Serializable

@Serializable
data class NowCastApiRequest(
    val latitude: Float,
    val longitude: Float
)
