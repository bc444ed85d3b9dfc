/*
 * Creates a SimpleTimerImpl in the Active state on the main looper and posts its runnable to run
 * after delayMs.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.Handler
import android.os.Looper
import androidx.webkit.t

internal fun scheduleSimpleTimer(delayMs: Long, callback: () -> Unit): SimpleTimer {
    val timer = SimpleTimerImpl().also {
        it.callback = callback
        it.currentState = SimpleTimer.State.Active
        it.handler = Handler((Looper.getMainLooper()))
        it.runnable = t(it, 3)
    }

    // Returns the timer so that callers can cancel it before delayMs elapses.
    timer.handler.postDelayed(timer.runnable, delayMs)
    return timer
}
