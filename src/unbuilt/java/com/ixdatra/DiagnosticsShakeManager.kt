/*
 * Opens the diagnostics screen on a shake gesture. install creates one ShakeDetector and registers
 * a lifecycle listener that resumes it in the foreground and pauses it in the background.
 */
package com.ixdatra

import android.content.Context
import android.content.Intent
import com.ixdatra.diagnostics.DiagnosticsActivity
import com.ixdatra.lifecycle.ActivityLifecycle
import com.ixdatra.lifecycle.ProcessLifecycle

object DiagnosticsShakeManager {
    private var shakeDetector: ShakeDetector? = null
    private val shakeListener = object : ProcessLifecycle.Listener {
        override fun onForeground() {
            shakeDetector?.resume()
        }

        override fun onBackground() {
            shakeDetector?.pause()
        }
    }

    fun install(context: Context) {
        if (!isEnabled()) return
        // Repeat calls stop here, so a second detector and listener are not added.
        if (shakeDetector != null) return

        shakeDetector = ShakeDetector(context) {
            onShake()
        }

        ProcessLifecycle.addListener(shakeListener, true)
        IxdatraLog.v("Diagnostics shake gesture installed")
    }

    private fun onShake() {
        val current = ActivityLifecycle.getCurrent() ?: return
        // Skips launching while diagnostics is already on top, so repeated shakes don't stack
        // copies.
        if (current is DiagnosticsActivity) return
        launchDiagnostics(current)
    }

    fun launchDiagnostics(context: Context): Boolean {
        return runCatching {
            val intent = Intent(context, DiagnosticsActivity::class.java).apply {
                // NEW_TASK lets a non-activity context start the screen; any exception makes the
                // call return false.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }.isSuccess
    }

    private fun isEnabled() = false
}
