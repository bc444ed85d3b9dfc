/*
 * Hosts a full-size player view inside a FrameLayout, builds its player on demand and plays an HLS
 * playlist, following the lifecycle of whatever owner registers it. onCreate attaches a layout
 * listener that shares the ViewStateTracker and adds the player view; configurePlayer must then
 * run before setPlaylistAndPlay, which otherwise logs an error and does nothing. Release timing
 * depends on the Android version: onDestroy from Android N on, onPause below it.
 */
package com.obrazo.sdk.speedtestvideo

import android.content.Context
import android.net.Uri
import android.os.Build
import android.widget.FrameLayout

import androidx.compose.runtime.v2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.exoplayer2.d0
import com.google.android.exoplayer2.f0
import com.google.android.exoplayer2.g0
import com.google.android.exoplayer2.h0
import com.google.android.exoplayer2.i0
import com.google.android.exoplayer2.j0
import com.google.android.exoplayer2.k0
import com.google.android.exoplayer2.q0
import com.google.android.exoplayer2.u1
import com.google.common.collect.m2
import com.google.common.collect.o0

import java.util.Collections
import java.util.HashMap

/*
 * VideoTestView
 *
 * Video test view is a UI view that holds a video player.
 * */
internal class VideoTestView(
    context: Context,
) : FrameLayout(context, null, 0),
    DefaultLifecycleObserver {

    val logger = Logger("VideoTestView.kt")

    /**
     * isViewReady reads the outer view's fields, so the view is ready only when visible is true
     * and both sizes are positive; a visible 1280 by 0 view is not ready.
     */
    inner class ViewStateTracker {
        var state: ViewShowAction? = null
        var timer: Timer? = null

        fun isViewReady(): Boolean {
            return visible && viewWidth > 0 && viewHeight > 0
        }
    }

    val playerView = com.google.android.exoplayer2.ui.j(context)

    val viewStateTracker = ViewStateTracker()

    /**
     * These start hidden and zero-sized, so the view counts as not ready until they are assigned.
     */
    var visible = false

    var viewWidth = 0

    var viewHeight = 0

    /**
     * Builds a new player and installs it on playerView with its controller turned off; it must be
     * called before setPlaylistAndPlay, and the log shows the size known at call time.
     */
    fun configurePlayer(context: Context) {
        playerView.setUseController(false)
        val trackSelector = com.google.android.exoplayer2.trackselection.q(
            context,
            com.google.android.exoplayer2.trackselection.b(100, 250, 250),
        )
        logger.log(
            "Configuring video view with no constrains for view of size { width = $viewWidth ; height = $viewHeight }",
            Logger.LogLevel.DEBUG,
        )
        val parameters = com.google.android.exoplayer2.trackselection.j(
            com.google.android.exoplayer2.trackselection.i(context),
        )
        trackSelector.g(parameters)
        // The current parameters are read while holding trackSelector.c as the monitor, merged
        // with the new ones in a builder and set again, layering the new values over the current
        // state.
        val currentParameters = synchronized(trackSelector.c) {
            trackSelector.g
        }
        val parametersBuilder = com.google.android.exoplayer2.trackselection.i(currentParameters)
        parametersBuilder.a(parameters)
        trackSelector.g(com.google.android.exoplayer2.trackselection.j(parametersBuilder))
        val playerBuilder = androidx.media3.exoplayer.hls.playlist.w(context)
        val dataSourceConfig = com.google.android.exoplayer2.extractor.g(context, 5.toByte())
        val dataSourceFactory = com.google.android.exoplayer2.upstream.p(
            dataSourceConfig.b as Context,
            dataSourceConfig.c as HashMap<*, *>,
        )
        com.google.android.exoplayer2.util.a.j(!playerBuilder.a)
        playerBuilder.f = androidx.media3.exoplayer.m(dataSourceFactory, 2.toByte())
        com.google.android.exoplayer2.util.a.j(!playerBuilder.a)
        playerBuilder.e = androidx.media3.exoplayer.m(trackSelector, 3.toByte())
        com.google.android.exoplayer2.util.a.j(!playerBuilder.a)
        playerBuilder.a = true
        playerView.player = u1(playerBuilder)
    }

    /**
     * Null before configurePlayer runs and after either lifecycle release clears it.
     */
    val player: u1?
        get() = playerView.player as u1?

    override fun onCreate(owner: LifecycleOwner) {
        // The listener gets this view and the same tracker instance that viewStateTracker exposes.
        val viewStateTracker = viewStateTracker
        val tracker = LayoutListener(
            view = this@VideoTestView,
            viewStateTracker = viewStateTracker,
        )
        viewTreeObserver.addOnGlobalLayoutListener(
            tracker,
        )

        // The player view fills the frame; adding a view that already has a parent throws, so
        // onCreate should run once.
        addView(playerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // From Android N on, the player survives pauses and is released only here.
        if (AndroidVersion.sdk >= Build.VERSION_CODES.N) {
            playerView.player?.release()
            playerView.player = null
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // Below Android N the player is released on every pause and onResume recreates nothing, so
        // configurePlayer must run again before the next playlist.
        if (AndroidVersion.sdk < Build.VERSION_CODES.N) {
            playerView.player?.release()
            playerView.player = null
        }
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {
    }

    /**
     * Sets one HLS item and starts playback; with no player it logs and returns, so the playlist
     * is dropped, not queued.
     */
    fun setPlaylistAndPlay(playlist: String) {

        val maybePlayer = playerView.player
        if (maybePlayer == null) {
            logger.log(
                "Illegal State: trying to set playlist when view is not ready",
                level = Logger.LogLevel.ERROR,
            )
            return
        }
        val clippingBuilder = d0()
        val drmBuilder = g0()
        val streamKeys: List<Any?> = Collections.emptyList()
        val subtitles = m2.e
        val requestMetadata = k0.c
        val uri = Uri.parse(playlist)
        com.google.android.exoplayer2.util.a.j(drmBuilder.b == null || drmBuilder.a != null)
        val playbackProperties = if (uri != null) {
            j0(
                uri,
                "application/x-mpegURL",
                if (drmBuilder.a != null) h0(drmBuilder) else null,
                null,
                streamKeys,
                null,
                subtitles,
                null,
            )
        } else {
            null
        }
        val mediaItem = com.google.android.exoplayer2.o0(
            "",
            f0(clippingBuilder),
            playbackProperties,
            i0(
                -9223372036854775807L,
                -9223372036854775807L,
                -9223372036854775807L,
                -3.4028235E38f,
                -3.4028235E38f,
            ),
            q0.I,
            requestMetadata,
        )
        (maybePlayer as v2).C0(o0.A(mediaItem))
        maybePlayer.A(true)
        maybePlayer.k()
    }
}
