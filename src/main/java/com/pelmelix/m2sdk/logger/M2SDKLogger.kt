package com.pelmelix.m2sdk.logger

import android.util.Log

/**
 * Logcat logger of one SDK area; each message carries its own tag.
 */
class M2SDKLogger private constructor(private val name: String) {
    fun v(tag: String, message: String) = Log.v(tag, "[$name] $message")

    fun d(tag: String, message: String) = Log.d(tag, "[$name] $message")

    fun e(tag: String, message: String) = Log.e(tag, "[$name] $message")

    companion object {
        private val loggers = java.util.concurrent.ConcurrentHashMap<String, M2SDKLogger>()

        fun getLogger(name: String): M2SDKLogger = loggers.getOrPut(name) { M2SDKLogger(name) }
    }
}
