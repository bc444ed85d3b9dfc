/*
 * Serializable push reply whose only field is a nullable ResponseError.
 */
package hu.gallaren.idokep.data.remote.data.push.model

import hu.gallaren.idokep.data.remote.data.cognition.model.ResponseError
import kotlinx.serialization.Serializable

@Serializable
data class PushResponse(val error: ResponseError?)
