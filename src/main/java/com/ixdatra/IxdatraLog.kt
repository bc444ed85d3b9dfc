/*
 * Writes SDK log lines to Android's Log under one fixed tag. Every public method, in a
 * plain-string form and a lambda form, funnels into the private println, which checks the mutable
 * level and the system's per-tag setting before building and writing the message.
 */
package com.ixdatra

import android.util.Log

object IxdatraLog {
    private const val TAG = "Ixdatra"
    /**
     * Comparisons use each entry's Android priority, not enum order; with no VERBOSE entry, v()
     * can print only through the per-tag setting.
     */
    enum class Level(val priority: Int) {
        DEBUG(Log.DEBUG),
        ERROR(Log.ERROR),
        INFO(Log.INFO),
        WARN(Log.WARN),
    }

    @JvmStatic
    var level = Level.INFO

    private fun isLoggable(priority: Int) = Log.isLoggable(TAG, priority)

    private fun println(priority: Int, t: Throwable?, lazyMessage: () -> String) {
        // A line prints if the configured level allows it, or if Android's per-tag setting for
        // "Ixdatra" does. With level INFO (4), v() (2) and d() (3) print only through that
        // setting.
        if (level.priority <= priority || isLoggable(priority)) {
            // The lambda runs only after the check passes; if it throws, nothing is logged.
            val message = runCatching { lazyMessage() }.getOrNull()
            if (message != null) {
                Log.println(priority, TAG, if (t != null) "$message\n${Log.getStackTraceString(t)}" else message)
            }
        }
    }

    fun d(message: String, t: Throwable? = null) = d(t) { message }
    fun d(t: Throwable? = null, lazyMessage: () -> String) = println(Log.DEBUG, t, lazyMessage)
    fun e(message: String, t: Throwable? = null) = e(t) { message }
    fun e(t: Throwable? = null, lazyMessage: () -> String) = println(Log.ERROR, t, lazyMessage)
    fun i(message: String, t: Throwable? = null) = i(t) { message }
    fun i(t: Throwable? = null, lazyMessage: () -> String) = println(Log.INFO, t, lazyMessage)
    fun v(message: String, t: Throwable? = null) = v(t) { message }
    fun v(t: Throwable? = null, lazyMessage: () -> String) = println(Log.VERBOSE, t, lazyMessage)
    fun w(message: String, t: Throwable? = null) = w(t) { message }
    fun w(t: Throwable? = null, lazyMessage: () -> String) = println(Log.WARN, t, lazyMessage)
}
