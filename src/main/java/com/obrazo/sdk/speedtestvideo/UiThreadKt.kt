/*
 * Main-thread helpers: one throws when called off the main looper, and the other posts work to
 * that looper.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.Handler
import android.os.Looper

fun assertUiThread() {
    check(Looper.getMainLooper() == Looper.myLooper()) {
        "Method needs to be called from the UI thread"
    }
}

/**
 * The caller must already be on the UI thread, and block runs on a later main-looper pass rather
 * than inline.
 */
internal fun runOnUiThread(block: () -> Unit) {
    assertUiThread()
    val mainHandler = Handler(Looper.getMainLooper())
    mainHandler.post(block)
}
