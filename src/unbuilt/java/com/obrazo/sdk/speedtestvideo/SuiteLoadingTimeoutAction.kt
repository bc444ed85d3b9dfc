/*
 * Timer callback that asks the suite to check the loading timeout against the current
 * elapsed-realtime clock, using the configured start timeout as threshold.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.SystemClock

internal class SuiteLoadingTimeoutAction(
    private val suite: VideoTestSuite.Impl
) : () -> Unit {

    override fun invoke() {
        suite.checkTimeout(
            elapsedMs = SystemClock.elapsedRealtime(),
            reason = Timeout.LOADING,
            thresholdMs = suite.currentParams().startTimeoutMs
        )
    }
}
