/*
 * Same check as the loading timeout but tagged PLAYBACK, with its threshold fixed at construction
 * instead of read from the suite params.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.SystemClock

internal class SuitePlaybackTimeoutAction(
    private val suite: VideoTestSuite.Impl,
    private val timeoutMs: Long
) : () -> Unit {

    override fun invoke() {
        suite.checkTimeout(
            elapsedMs = SystemClock.elapsedRealtime(),
            reason = Timeout.PLAYBACK,
            thresholdMs = timeoutMs
        )
    }
}
