/*
 * Serializable registration payload made of account fields and a device identifier.
 */
package hu.gallaren.idokep.data.remote.data.user.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys username and device_id come from SerialName; the other keys match the property names.
 */
@Serializable
data class RegistrationRequest(
    @SerialName("username")
    val userName: String,
    val password: String,
    val email: String,
    val city: String,
    @SerialName("device_id")
    val deviceId: String
)
