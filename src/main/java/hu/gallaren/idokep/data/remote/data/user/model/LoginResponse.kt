/*
 * Serializable login reply in which both the cam payload and the error are nullable.
 */
package hu.gallaren.idokep.data.remote.data.user.model

import hu.gallaren.idokep.data.remote.data.cognition.model.ResponseError
import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    val cam: LoginCamResponse?,
    val error: ResponseError?
)
