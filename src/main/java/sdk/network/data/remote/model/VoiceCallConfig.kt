/*
 * Switch for the voice-call feature; enabled is false by default.
 */
package sdk.network.data.remote.model

data class VoiceCallConfig(
    val enabled: Boolean = false,
)
