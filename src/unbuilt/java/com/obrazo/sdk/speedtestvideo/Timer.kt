/*
 * Pausable countdown built on one-shot timers. Each active stretch schedules a fresh SimpleTimer
 * for the remaining time, and pausing cancels that timer and subtracts the elapsed realtime. The
 * callback runs at most once, after which the state is Completed, and cancel clears the callback.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.SystemClock

class Timer(remainingMs: Long, callback: () -> Unit) {
    lateinit var simpleTimer: SimpleTimer
    lateinit var state: State
    var callback: (() -> Unit)? = null
    /**
     * Realtime at the start of the current active stretch, which pause uses to measure elapsed
     * time.
     */
    private var startTimeMs: Long = 0

    private var remainingMs: Long = 0

    init {
        this.callback = callback;
        this.state = State.Active;
        this.remainingMs = remainingMs;
        this.startTimeMs = SystemClock.elapsedRealtime();
        this.simpleTimer = scheduleSimpleTimer(remainingMs, this::onSimpleTimerFired)
    }

    fun cancel() {
        when (state) {
            State.Active -> {
                this.simpleTimer.cancel()
                this.callback = null
                this.state = State.Cancelled
            }

            State.Paused -> {
                this.callback = null
                this.state = State.Cancelled
            }

            else -> {
            }
        }
    }

    private fun onSimpleTimerFired() {
        when (state) {
            State.Active -> {
                this.state = State.Completed
                this.callback!!()
            }

            State.Paused -> {
                this.state = State.Completed
                this.callback!!()
            }

            // Firing after completion or cancellation throws an IllegalStateException.
            State.Completed, State.Cancelled -> {
                error("")
            }
        }
    }

    fun pause() {
        when (state) {
            State.Active -> {
                this.simpleTimer.cancel()
                // Example: a 1000 ms timer paused 300 ms after start keeps 700 ms. maxOf stops a
                // negative difference from adding time.
                this.remainingMs -= maxOf(0, SystemClock.elapsedRealtime() - this.startTimeMs)
                this.state = State.Paused
            }
            else -> {}
        }
    }

    fun resume() {
        when (this.state) {
            State.Paused -> {
                // Restarts the stretch clock so that a later pause subtracts only the time since
                // resuming.
                startTimeMs = SystemClock.elapsedRealtime();
                this.state = State.Active
                this.simpleTimer = scheduleSimpleTimer(remainingMs, this::onSimpleTimerFired)
            }

            else -> {
            }
        }
    }

    enum class State {
        Active,
        Paused,
        Completed,
        Cancelled
    }
}
