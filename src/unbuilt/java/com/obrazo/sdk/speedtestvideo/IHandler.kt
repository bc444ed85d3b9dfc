/*
 * Wraps an Android Handler bound to the looper of the constructing thread.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.Handler
import android.os.Looper
import androidx.webkit.t

interface IHandler {

    class Impl : IHandler {
        /**
         * The non-null assertion throws if the constructing thread has no Looper.
         */
        val handler = Handler(Looper.myLooper()!!)

        fun postDelayed(runnable: t, delayMs: Long) = handler.postDelayed(runnable, delayMs)

    }

}
