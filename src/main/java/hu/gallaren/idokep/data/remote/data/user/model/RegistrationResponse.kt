/*
 * Serializable registration reply whose only field is a nullable error.
 */
package hu.gallaren.idokep.data.remote.data.user.model

import hu.gallaren.idokep.data.remote.data.cognition.model.ResponseError
import kotlinx.serialization.Serializable

@Serializable
data class RegistrationResponse(
    val error: ResponseError?
)
