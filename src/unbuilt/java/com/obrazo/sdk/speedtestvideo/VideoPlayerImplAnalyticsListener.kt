package com.obrazo.sdk.speedtestvideo

import androidx.media3.exoplayer.source.o
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.a0
import com.google.android.exoplayer2.analytics.a
import com.google.android.exoplayer2.analytics.b
import com.google.android.exoplayer2.video.r

/**
 * Forwards error and format callbacks into Impl, which owns all state.
 */
class VideoPlayerImplAnalyticsListener(private val impl: VideoPlayer.Impl): b {

    /**
     * The error is only stored here and is reported later, when the player goes idle. Other errors
     * are wrapped as TYPE_UNEXPECTED with a RuntimeException cause, which matches the cast
     * handleIdle applies to that type.
     */
    override fun e(eventTime: a, error: PlaybackException) {
        impl.logger.log("VideoPlayer: Exo Player onPlayerError error=$error", Logger.LogLevel.DEBUG)
        impl.playbackException = when (error) {
            is ExoPlaybackException -> error
            else -> ExoPlaybackException(ExoPlaybackException.TYPE_UNEXPECTED, RuntimeException(error.message, error.cause), error.errorCode)
        }
    }

    override fun d(eventTime: a, mediaLoadData: o) {
        impl.logger.log("VideoPlayer: onDownstreamFormatChanged callback triggered!", Logger.LogLevel.DEBUG)

        // Try to extract format information from the media load data
        val format = mediaLoadData.g

        // Convert to a0 if possible
        val exoFormat = format as? a0
        // Formats that are not a0 are ignored. Resolution is preferred, and the bitrate is sent
        // directly only when a dimension is zero or negative.
        if (exoFormat != null) {
            val width = exoFormat.q
            val height = exoFormat.r
            val bitrate = exoFormat.h

            impl.logger.log("VideoPlayer: Track format changed - width=$width, height=$height, bitrate=$bitrate", Logger.LogLevel.DEBUG)

            if (height > 0 && width > 0) {
                // Use the shared resolution handling method from the implementation
                impl.handleVideoSizeChange(width, height)
            } else if (bitrate > 0) {
                // If resolution is missing but bitrate is available, use it directly
                impl.logger.log("VideoPlayer: Using bitrate directly: $bitrate", Logger.LogLevel.DEBUG)
                impl.listener?.onEvent(VideoPlayerListenerEvent.PlayerRenditionChange(bitrate))
            }
        }
    }

    // video size change reported by the analytics listener
    override fun f(eventTime: a, videoSize: r) {
        // The player listener reports size changes too, so one change can trigger two
        // PlayerRenditionChange events.
        impl.logger.log("VideoPlayer: AnalyticsListener onVideoSizeChanged width=${videoSize.a} height=${videoSize.b}", Logger.LogLevel.DEBUG)
        impl.handleVideoSizeChange(videoSize.a, videoSize.b)
    }
}
