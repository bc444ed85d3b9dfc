/*
 * Drives one test video through a small state machine and turns player callbacks into listener
 * events. Impl holds the shared state (state, stalled, firstFrameRendered, playbackException),
 * which the separate player listener and analytics listener classes read and write. Those
 * callbacks funnel into handleVideoSizeChange, which emits rendition changes, and handleIdle,
 * which emits the error or completion event. play() moves to ToActive and hands the playlist to
 * the view, and the player listener later promotes ToActive to Active. stop() moves to ToInactive
 * and then either stops the view's player or calls handleIdle itself; the ticker configured in
 * init is cancelled in handleIdle.
 */
package com.obrazo.sdk.speedtestvideo

import androidx.compose.runtime.v2
import com.obrazo.sdk.speedtestvideo.config.Rendition
import com.obrazo.sdk.speedtestvideo.config.Resolution
import com.google.android.exoplayer2.ExoPlaybackException
import kotlinx.serialization.json.Json
import java.io.IOException

interface VideoPlayer {

    fun setListener(listener: VideoPlayerListener)

    fun play()

    fun stop()

    interface Factory

    interface Host

    /**
     * The playlist is only used when play() passes it to the view. The renditions only build the
     * resolution-to-bitrate table. The ticker is shared with the listener classes, and the
     * listener classes reach it through this instance.
     */
    class Impl(private val playlist: String, renditions: List<Rendition>, internal val ticker: TimerTicker.Impl) : VideoPlayer {
        /**
         * The two sealed groups let stop() and the buffering handler test a whole group with `is`.
         * The To* objects mark a transition that a later callback completes: the player listener
         * turns ToActive into Active, and handleIdle turns ToInactive into Inactive.
         */
        sealed class State {
            sealed class ActiveOrActivating : State()

            object ToActive : ActiveOrActivating()

            object Active : ActiveOrActivating()

            sealed class InactiveOrDeactivating : State()

            object ToInactive : InactiveOrDeactivating()

            object Inactive : InactiveOrDeactivating()
        }

        internal val logger = Logger("VideoPlayer.kt")

        var videoView: VideoTestView? = null

        /**
         * Starts as Inactive. handleIdle only does work when the state is not Inactive, so
         * repeated idle or ended callbacks after the terminal event change nothing.
         */
        internal var state: State = State.Inactive
        /**
         * Set when buffering happens in ToActive or Active. The next ready callback in Active
         * emits PlayerPlay only if this is true, and then clears it.
         */
        internal var stalled: Boolean = false
        /**
         * play() resets this, so the first ready callback after each play() emits PlayerFirstFrame
         * exactly once.
         */
        internal var firstFrameRendered = false
        /**
         * Filled in by the analytics listener's error callback. handleIdle reads it to choose
         * between PlayerError and PlayerComplete.
         */
        internal var playbackException: ExoPlaybackException? = null

        internal var listener: VideoPlayerListener? = null

        private val bitrateConverter = VideoResolutionBitrateConverter(renditions)

        /**
         * Both listener objects keep a reference back to this Impl. The resource manager passes
         * these same instances to releaseAssets when it releases the player.
         */
        internal val analyticsListener = VideoPlayerImplAnalyticsListener(this)
        internal val playerListener = VideoPlayerImplPlayerListener(this)

        /**
         * The ticker is configured only if it is not already running. This instance's
         * PlayerTimeReporter becomes the tick listener, and phase is set to 60, which the player
         * listener later passes as the postDelayed delay. If another Impl has already started the
         * ticker, its listener and phase stay unchanged.
         */
        init {
            val timeTickListener = PlayerTimeReporter(this)
            // register the tick listener only once
            with(ticker) {
                if (!running) {
                    tickListener = timeTickListener
                    phase = 60
                    running = true
                }
            }
        }

        override fun setListener(listener: VideoPlayerListener) {
            this.listener = listener
        }

        /**
         * First-frame tracking is reset and the state is set to ToActive before the view starts,
         * so the ready callback can recognise the first frame. If videoView is null, nothing
         * plays, but the state still reads ToActive.
         */
        override fun play() {
            firstFrameRendered = false
            state = State.ToActive
            logger.log("VideoPlayer: play() called with playlist: $playlist", Logger.LogLevel.DEBUG)
            videoView?.setPlaylistAndPlay(playlist)
        }

        /**
         * Maps a reported video size to a rendition bitrate in three steps: an exact match, then
         * swapped width and height, then the entry with the nearest pixel area. Example:
         * renditions 1280x720 and 640x360, reported size 1000x600 (area 600000). The area
         * differences are 321600 and 369600, so the 1280x720 bitrate is emitted as
         * PlayerRenditionChange.
         */
        internal fun handleVideoSizeChange(width: Int, height: Int) {
            logger.log("VideoPlayer: handleVideoSizeChange width=$width height=$height", Logger.LogLevel.DEBUG)

            // Try to find exact match first
            val resolution = Resolution(height = height, width = width)
            var bitrate = bitrateConverter.bitrateByResolution[resolution]

            // Try reverse dimensions if not found (portrait vs landscape)
            if (bitrate == null) {
                // Handles a player that reports a rotated frame, for example 720x1280 against a
                // 1280x720 rendition.
                val reverseResolution = Resolution(height = width, width = height)
                bitrate = bitrateConverter.bitrateByResolution[reverseResolution]
            }

            // If still not found, find the closest match by area
            if (bitrate == null) {
                // Because the comparison is a strict <, a tie keeps the first key in map iteration
                // order. With an empty table, closestResolution stays null, so the method logs a
                // warning and returns without emitting an event.
                val currentArea = width * height
                var closestResolution: Resolution? = null
                var minDiff = Int.MAX_VALUE

                for (entry in bitrateConverter.bitrateByResolution.keys) {
                    val area = entry.width * entry.height
                    val diff = Math.abs(area - currentArea)
                    if (diff < minDiff) {
                        minDiff = diff
                        closestResolution = entry
                    }
                }

                if (closestResolution != null) {
                    bitrate = bitrateConverter.bitrateByResolution[closestResolution]
                }
            }

            if (bitrate == null) {
                logger.log("VideoPlayer: Could not find bitrate for resolution $resolution", Logger.LogLevel.WARN)
                return
            }

            logger.log("VideoPlayer: Matched bitrate: $bitrate", Logger.LogLevel.DEBUG)
            listener?.onEvent(VideoPlayerListenerEvent.PlayerRenditionChange(bitrate))
        }

        /**
         * Called for idle and ended playback states, and directly from stop(). The state is set to
         * Inactive first, so any re-entry does nothing. A pending tick is then cancelled. Finally
         * the method emits PlayerError if an exception was captured, and PlayerComplete otherwise.
         */
        internal fun handleIdle() {
            if (state != State.Inactive) {
                state = State.Inactive
                // stop the ticker if it is scheduled
                with(ticker) {
                    // Only a scheduled tick is cancelled, and the tick listener is cleared along
                    // with it. running is left true, so the init of a later Impl will not
                    // reconfigure the ticker.
                    if (scheduled) {
                        handler.handler.removeCallbacks(tickRunnable)
                        tickListener = null
                        scheduled = false
                    }
                }
                logger.log("VideoPlayer: onIdle", Logger.LogLevel.DEBUG)
                val playbackException = this.playbackException

                // The message names the type and error code only when the exception has a message.
                // Otherwise it falls back to the exception's toString.
                if (playbackException != null) {
                    val type = playbackException.type
                    val message = if (playbackException.message == null)
                        "No message in ExoPlaybackException: $playbackException"
                    else {
                        val typeMessage = when (type) {
                            ExoPlaybackException.TYPE_SOURCE -> "Source"
                            ExoPlaybackException.TYPE_RENDERER -> "Renderer"
                            ExoPlaybackException.TYPE_UNEXPECTED -> "Unexpected"
                            ExoPlaybackException.TYPE_REMOTE -> "Remote"
                            else -> "Remote"
                        }
                        val errorCode = playbackException.errorCode
                        val errorCodeMessage = playbackException.getErrorCodeName()
                        "ExoPlaybackException type = $typeMessage ; message = ${playbackException.message} ; errorCode = $errorCode ; errorCodeName = $errorCodeMessage"
                    }

                    // For the source, renderer and unexpected types, this takes the exception's
                    // cause and casts it to the class named in each branch, so those branches
                    // require a non-null cause of that class. For remote and other types, it wraps
                    // the message in a new Exception.
                    val fullException = when (type) {
                        ExoPlaybackException.TYPE_SOURCE -> {
                            com.google.android.exoplayer2.util.a.j(type == ExoPlaybackException.TYPE_SOURCE)
                            playbackException.cause!! as IOException
                        }
                        ExoPlaybackException.TYPE_RENDERER -> {
                            com.google.android.exoplayer2.util.a.j(type == ExoPlaybackException.TYPE_RENDERER)
                            playbackException.cause!! as Exception
                        }
                        ExoPlaybackException.TYPE_UNEXPECTED -> {
                            com.google.android.exoplayer2.util.a.j(type == ExoPlaybackException.TYPE_UNEXPECTED)
                            playbackException.cause!! as RuntimeException
                        }
                        ExoPlaybackException.TYPE_REMOTE -> Exception(playbackException.message)
                        else -> Exception(playbackException.message)
                    }

                    // Builds two JSON reports with the same serializer. The first describes the
                    // ExoPlaybackException itself, with its type and error code fields. The second
                    // describes the cause selected above, with those player-specific fields set to
                    // null.
                    val serialized = listOf(
                        Json.encodeToString(
                            ExoPlaybackExceptionReport.serializer(),
                            ExoPlaybackExceptionReport(
                                ExoPlaybackException::class.java.name,
                                type = playbackException.type,
                                errorCode = playbackException.errorCode,
                                errorCodeName = playbackException.getErrorCodeName(),
                                dataType = playbackException.d,
                                stackTrace = playbackException.stackTraceToString(),
                                description = playbackException.toString()
                            )
                        ),
                        Json.encodeToString(
                            ExoPlaybackExceptionReport.serializer(),
                            ExoPlaybackExceptionReport(
                                fullException::class.java.name,
                                type = null,
                                errorCode = null,
                                errorCodeName = null,
                                dataType = null,
                                stackTrace = fullException.stackTraceToString(),
                                description = fullException.toString()
                            )
                        )
                    )

                    // A renderer failure whose cause is an instance of mediacodec.o becomes
                    // VideoMediaCodecException. Every other failure becomes
                    // VideoPlayerPlaybackException. Both carry the same reports and message.
                    val error = if (playbackException.type == ExoPlaybackException.TYPE_RENDERER) {
                        com.google.android.exoplayer2.util.a.j(playbackException.type == ExoPlaybackException.TYPE_RENDERER)
                        val rendererException = playbackException.cause!! as Exception
                        if (rendererException is com.google.android.exoplayer2.mediacodec.o) {
                            VideoTestError.VideoMediaCodecException(serialized, message)
                        } else {
                            VideoTestError.VideoPlayerPlaybackException(serialized, message)
                        }
                    } else {
                        VideoTestError.VideoPlayerPlaybackException(serialized, message)
                    }
                    listener?.onEvent(VideoPlayerListenerEvent.PlayerError(error))
                    return
                }

                // Reached only when no exception was captured since this Impl was created.
                listener?.onEvent(VideoPlayerListenerEvent.PlayerComplete())
            }
        }

        /**
         * Acts only from ToActive or Active. If R0() on the view's player returns true, the view's
         * player is stopped, and the terminal event is left to the player's idle callback.
         * Otherwise handleIdle runs directly, so PlayerComplete or PlayerError is emitted before
         * stop() returns.
         */
        override fun stop() {
            // if already stopped or already stopping: do nothing
            if (state !is State.ActiveOrActivating) return
            state = State.ToInactive
            if (videoView?.player?.R0() ?: false) {
                videoView?.let {
                    it.logger.run {
                        val player = it.playerView.player
                        when {
                            // On both error branches the method only logs, and the state stays
                            // ToInactive.
                            player == null -> log("Illegal state: trying to stop a video when view is not ready", Logger.LogLevel.ERROR)
                            !(player as v2).R0() -> log("Illegal state: trying to stop a video when player is not actually playing", Logger.LogLevel.ERROR)
                            else -> player.stop()
                        }
                    }
                }
            } else {
                handleIdle()
            }
            logger.log("VideoPlayer: stop()", Logger.LogLevel.DEBUG)
        }

        class Factory : VideoPlayer.Factory

        /**
         * Pairs a view with the Impl currently bound to it. The resource manager's release() sets
         * impl to null.
         */
        class Host(val view: VideoTestView) : VideoPlayer.Host {
            var impl: Impl? = null
        }
    }
}
