/*
 * Stops a running suite by cancelling its timers, then stopping the video player.
 */
package com.obrazo.sdk.speedtestvideo

internal class SuiteStopAction(
    private val suite: VideoTestSuite.Impl
) : () -> Unit {

    override fun invoke() {
        suite.cancelTimers()
        suite.videoPlayer.stop()
    }
}
