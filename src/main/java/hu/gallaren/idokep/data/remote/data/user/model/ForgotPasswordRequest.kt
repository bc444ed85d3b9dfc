/*
 * Request body for the lostpass endpoint, carrying only the account email.
 */
package hu.gallaren.idokep.data.remote.data.user.model

import kotlinx.serialization.Serializable

@Serializable
data class ForgotPasswordRequest(
    val email: String,
)
