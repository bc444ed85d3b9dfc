/*
 * Translates ExoPlayer playback-state and video-size callbacks into changes on the shared Impl and
 * into listener events. Buffering marks playback as stalled and reports either a pre-play buffer
 * or a stall, depending on whether playback has started. The ready state promotes ToActive to
 * Active with a first-frame event, reports resumed play after a stall and arms the ticker. The
 * idle and ended states defer to handleIdle.
 */
package com.obrazo.sdk.speedtestvideo

import com.google.android.exoplayer2.i1
import com.google.android.exoplayer2.video.r

class VideoPlayerImplPlayerListener(private val impl: VideoPlayer.Impl): i1 {

    override fun b(playbackState: Int) {
        val logger = impl.logger
        // Any state value other than 1 to 4 is ignored. Buffering while Inactive or ToInactive
        // emits nothing and leaves stalled unchanged.
        when (playbackState) {
            2 -> {
                // buffering
                when (val state = impl.state) {
                    is VideoPlayer.Impl.State.ActiveOrActivating -> {
                        logger.log("VideoPlayer: onBuffer (stalled)", Logger.LogLevel.DEBUG)
                        impl.stalled = true

                        when (state) {
                            VideoPlayer.Impl.State.Active -> impl.listener?.onEvent(VideoPlayerListenerEvent.PlayerStall)
                            VideoPlayer.Impl.State.ToActive -> impl.listener?.onEvent(VideoPlayerListenerEvent.PlayerPreplayBuffer)
                            else -> Unit
                        }

                    }

                    else -> Unit
                }
            }

            3 -> {
                // playback ready

                if (!impl.firstFrameRendered && impl.state is VideoPlayer.Impl.State.ToActive) {
                    // The promotion happens before the Active check below, so this same callback
                    // also handles the stall flag and the ticker. For example, buffering in
                    // ToActive sets stalled, and the first ready callback then emits
                    // PlayerFirstFrame followed by PlayerPlay.
                    impl.state = VideoPlayer.Impl.State.Active
                    logger.log("VideoPlayer: onFirstFrame", Logger.LogLevel.DEBUG)
                    impl.listener?.onEvent(
                        VideoPlayerListenerEvent.PlayerFirstFrame(
                            playerHeight = impl.videoView?.viewHeight ?: 0,
                            playerWidth = impl.videoView?.viewWidth ?: 0,
                        )
                    )
                    impl.firstFrameRendered = true
                }

                if (impl.state is VideoPlayer.Impl.State.Active) {
                    logger.log("VideoPlayer: onPlaybackStateChanged (ready)", Logger.LogLevel.DEBUG)

                    if (impl.stalled) {
                        impl.listener?.onEvent(VideoPlayerListenerEvent.PlayerPlay)
                    }
                    impl.stalled = false

                    with(impl.ticker) {
                        // Arms one tick at a time. The step is skipped while a tick is already
                        // pending or when the ticker was never started. handleIdle clears
                        // scheduled when it cancels the tick.
                        if (scheduled || running == false) return@with
                        scheduled = true
                        handler.postDelayed(tickRunnable, phase)
                    }
                }
            }

            // idle or ended
            1, 4 -> {
                impl.handleIdle()
            }
        }
    }

    // video size change reported by the player
    override fun u(videoSize: r) {
        impl.logger.log("VideoPlayer: Player.Listener onVideoSizeChanged width=${videoSize.a} height=${videoSize.b}", Logger.LogLevel.DEBUG)
        // Both size callbacks, this one and the analytics listener's, use the same matching in
        // handleVideoSizeChange.
        impl.handleVideoSizeChange(videoSize.a, videoSize.b)
    }
}
