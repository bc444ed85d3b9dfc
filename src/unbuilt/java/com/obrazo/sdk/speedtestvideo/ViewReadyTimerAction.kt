/*
 * When the one-second wait ends, clears the pending show action and reports failure.
 */
package com.obrazo.sdk.speedtestvideo

internal class ViewReadyTimerAction(
    private val tracker: VideoTestView.ViewStateTracker,
    private val check: ViewFailureAction
) : () -> Unit {

    override fun invoke() {
        tracker.state = null
        check.invoke()
    }
}
