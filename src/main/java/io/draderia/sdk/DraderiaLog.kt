/*
 * Writes debug, warning and error messages to the Android log under one tag, with an optional
 * throwable.
 */
package io.draderia.sdk

import android.util.Log

object DraderiaLog {
    private const val TAG = "Draderia"

    fun d(message: String, t: Throwable? = null) = Log.d(TAG, message, t)

    fun w(message: String, t: Throwable? = null) = Log.w(TAG, message, t)

    fun e(message: String, t: Throwable? = null) = Log.e(TAG, message, t)
}
