/*
 * Response body holding only a nullable ResponseError, so callers must null-check it.
 */
package hu.gallaren.idokep.data.remote.data.cognition.model

import kotlinx.serialization.Serializable

@Serializable
data class CognitionReportResponse(
    val error: ResponseError?,
)
