/*
 * Wraps one required radar object, decoded as a TransparentRadarImageApiModel.
 */
package hu.gallaren.idokep.data.remote.data.maps.model

import kotlinx.serialization.Serializable

@Serializable
data class TransparentImageApiResponse(
    val radar: TransparentRadarImageApiModel
)
