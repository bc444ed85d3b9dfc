/*
 * Response body pairing a nullable id with a nullable ResponseError; either may be null.
 */
package hu.gallaren.idokep.data.remote.data.cognition.model

import kotlinx.serialization.Serializable

@Serializable
data class CognitionResultResponse(
    val id: String?,
    val error: ResponseError?,
)
