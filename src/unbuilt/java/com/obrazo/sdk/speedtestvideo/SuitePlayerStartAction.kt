/*
 * Starts a test on a freshly created player. It stores the player on the suite, makes the suite
 * its listener and launches the colo header fetch. It then announces playback start on the UI
 * thread, starts play and arms the loading-timeout timer.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.SystemClock
import com.obrazo.sdk.speedtestvideo.config.AssetUrl
import kotlinx.coroutines.launch

internal class SuitePlayerStartAction(
    private val suite: VideoTestSuite.Impl,
    private val data: VideoTestData,
    private val url: AssetUrl
) : (VideoPlayer) -> Unit {

    override fun invoke(result: VideoPlayer) {
        suite.videoPlayer = result
        result.setListener(suite)
        suite.scope.launch(block = SuiteDataUrlFetcher(data, suite, url))
        // Player events from any earlier run are cleared before this one begins.
        data.playerEvents.clear()
        runOnUiThread(
            EngineEventDispatcher(
                VideoTestSuiteListenerEvent.Update.SuitePlaybackStart(
                    VideoTestEngineListenerEvent.Update.VideoTestPlaybackStart(
                        url
                    )
                ),
                suite.engine
            )
        )
        // Recorded before setDimensionsAndPlay, so the time spent starting playback is included.
        data.startTimeMs = SystemClock.elapsedRealtime()
        result.setDimensionsAndPlay()
        // Kept as playbackTimer, apart from the DNS timer held in suite.timer.
        suite.playbackTimer = scheduleSimpleTimer(
            suite.currentParams().startTimeoutMs,
            SuiteLoadingTimeoutAction(suite)
        )
    }
}
