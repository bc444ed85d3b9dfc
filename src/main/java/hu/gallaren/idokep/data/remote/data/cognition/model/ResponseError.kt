/*
 * Error payload used by both response classes here; its message may be null.
 */
package hu.gallaren.idokep.data.remote.data.cognition.model

import kotlinx.serialization.Serializable

@Serializable
data class ResponseError(
    val message: String?,
)
