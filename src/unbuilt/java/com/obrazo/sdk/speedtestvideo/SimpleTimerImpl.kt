/*
 * One-shot delayed callback backed by a Handler. scheduleSimpleTimer fills its lateinit fields
 * before posting, and cancel or getState throws if they were never set.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.Handler
import androidx.webkit.t

class SimpleTimerImpl : SimpleTimer {
    var callback: (() -> Unit)? = null
    lateinit var currentState: SimpleTimer.State
    lateinit var handler: Handler
    lateinit var runnable: t

    /**
     * Only an Active timer is affected. Removing the posted runnable stops it from firing, and
     * repeat calls do nothing.
     */
    override fun cancel() {
        when (this.currentState) {
            SimpleTimer.State.Active -> {
                this.handler.removeCallbacks(this.runnable)
                this.callback = null;
                this.currentState = SimpleTimer.State.Cancelled;
            }

            else -> {}
        }
    }

    override fun getState(): SimpleTimer.State {
        return this.currentState;
    }

}
