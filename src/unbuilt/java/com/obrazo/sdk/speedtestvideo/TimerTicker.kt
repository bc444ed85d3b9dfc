/*
 * Declares a ticker contract whose Impl holds a handler, a phase, scheduling flags and an optional
 * tick listener.
 */
package com.obrazo.sdk.speedtestvideo

import androidx.webkit.t

interface TimerTicker {


    class Impl(val handler: IHandler.Impl) : TimerTicker {
        var phase: Byte = 0
        var scheduled = false
        var running = false
        var tickListener: PlayerTimeReporter? = null
        val tickRunnable = t(this, 4)

    }



}
