/*
 * Reports playback position to the listener in seconds (2500 ms gives 2.5), only while the state
 * is Active and the view has a player.
 */
package com.obrazo.sdk.speedtestvideo

internal class PlayerTimeReporter(
    private val impl: VideoPlayer.Impl,
) : () -> Unit {

    override fun invoke() {
        val listener = impl.listener
        if (impl.state is VideoPlayer.Impl.State.Active) {
            val time = impl.videoView?.player?.currentPosition
            if (time != null) {
                listener?.onEvent(VideoPlayerListenerEvent.PlayerOnTime((time / 1000.0f)))
            }
        }
    }
}
