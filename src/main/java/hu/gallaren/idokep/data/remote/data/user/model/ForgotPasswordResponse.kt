/*
 * Reply from the lostpass endpoint, holding only an error that may be null.
 */
package hu.gallaren.idokep.data.remote.data.user.model

import hu.gallaren.idokep.data.remote.data.cognition.model.ResponseError
import kotlinx.serialization.Serializable

@Serializable
data class ForgotPasswordResponse(
    val error: ResponseError?
)
