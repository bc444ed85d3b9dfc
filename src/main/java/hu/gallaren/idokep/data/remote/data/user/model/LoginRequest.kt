/*
 * Login body sent by UserApi.login, with userName and deviceId written under the JSON keys
 * username and device_id.
 */
package hu.gallaren.idokep.data.remote.data.user.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    @SerialName("username")
    val userName: String,
    val password: String,
    @SerialName("device_id")
    val deviceId: String,
)
