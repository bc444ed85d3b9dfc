/*
 * Lists the ways a video test can fail as a sealed hierarchy, so that a when over it can be
 * exhaustive.
 */
package com.obrazo.sdk.speedtestvideo

internal sealed class VideoTestError {

    object VideoPlayerLoadTimeout : VideoTestError()
    object VideoPlayerStallTimeout : VideoTestError()
    object UserBackgrounded: VideoTestError()
    /**
     * Carries the player events logged before the failure, along with a host address that may be
     * null.
     */
    class VideoPlayerPlaybackException(val playbackEvents: List<PlayerTestLogEvent>, val hostAddress: String?) : VideoTestError()
    class VideoMediaCodecException(val codecEvents: List<PlayerTestLogEvent>, val message: String) : VideoTestError()

    object VideoPlayerSetupError : VideoTestError()

    object VideoPlayerCreationFailed : VideoTestError()

    sealed class InvalidConfig : VideoTestError() {
        object NoAssetUrls : InvalidConfig()
        data class ParameterOutOfSpec(val parameter: String) : InvalidConfig()
    }
}
