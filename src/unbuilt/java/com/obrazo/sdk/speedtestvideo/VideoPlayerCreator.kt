/*
 * Builds a VideoPlayer for a URL and media items and attaches it to the host view, reporting
 * success or failure to the suite's player handler. Results pass down a chain.
 * VideoPlayerResultHandler attaches the player on success and hands the result to
 * PlayerResultHandler. PlayerResultForwarder then turns it into a player result for the callback.
 */
package com.obrazo.sdk.speedtestvideo

import android.content.Context

internal class VideoPlayerCreator(
    private val manager: VideoPlayerResourceManager.Impl,
    private val callback: SuitePlayerResultHandler,
    private val url: String,
    private val items: kotlin.collections.List<VideoPlayerMediaItem>
) : () -> Unit {

    override fun invoke() {
        val host = manager.host
        // Without a host the callback fails directly, skipping the handler chain.
        if (host == null) {
            callback.invoke(Result.Failure(VideoTestError.VideoPlayerCreationFailed))
            return
        }
        val player = VideoPlayer.Impl(url, items, TimerTicker.Impl(IHandler.Impl()))
        val forwarder = PlayerResultForwarder(callback, player)
        val view = host.view
        val handler = VideoPlayerResultHandler(PlayerResultHandler(forwarder, host, player), view, player)
        val tracker = view.stateTracker
        val context: Context? = view.context
        // A view with no context cannot be configured, so creation fails through the chain.
        if (context == null) {
            handler.invoke(Result.Failure(VideoTestError.VideoPlayerCreationFailed))
        } else if (tracker.isReady()) {
            view.configurePlayer(context)
            handler.invoke(Result.Success(Unit))
        } else {
            // Configure once the view is ready; fail if it is still not ready after one second
            tracker.state = ViewShowAction(view, context, handler)
            // The tracker is checked again after the pending action is stored, and the one-second
            // fallback timer is set only if it is still not ready.
            val failure = ViewFailureAction(handler)
            if (!tracker.isReady()) {
                tracker.timer = Timer(1000L, ViewReadyTimerAction(tracker, failure))
            }
        }
    }
}
