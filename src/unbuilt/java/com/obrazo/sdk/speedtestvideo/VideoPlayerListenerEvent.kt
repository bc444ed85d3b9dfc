package com.obrazo.sdk.speedtestvideo

/**
 * Events that a VideoPlayer sends through its listener. The class is sealed, so a `when` over it
 * can cover every case.
 */
sealed class VideoPlayerListenerEvent : VideoTestListenerEvent() {
    data class PlayerRenditionChange(val renditionBitrate: Int): VideoPlayerListenerEvent()

    /**
     * handleIdle emits this without a value, so meanBitrate stays null there.
     */
    data class PlayerComplete(val meanBitrate: Int? = null): VideoPlayerListenerEvent()

    data class PlayerError(val error: VideoTestError): VideoPlayerListenerEvent()

    data class PlayerFirstFrame(val playerHeight: Int, val playerWidth: Int): VideoPlayerListenerEvent()

    object PlayerPreplayBuffer: VideoPlayerListenerEvent()

    object PlayerStall: VideoPlayerListenerEvent()

    object PlayerPlay: VideoPlayerListenerEvent()

    data class PlayerOnTime(val position: Float): VideoPlayerListenerEvent()

    object PlayerCancel: VideoPlayerListenerEvent()
}
