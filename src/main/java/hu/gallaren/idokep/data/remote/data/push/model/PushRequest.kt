package hu.gallaren.idokep.data.remote.data.push.model

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName values are the snake_case keys on the wire; the Kotlin names can change freely.
 */
@Serializable
data class PushRequest(
    @SerialName("device_id")
    val deviceId: String,
    @SerialName("user_name")
    val userName: String?,
    val city: String,
    val type: String,
    // Always sent and always expected in the payload, even though it has a fixed default.
    @Required
    @SerialName("device_type")
    val deviceType: String = "google"
)
