package com.google.firebase.datastorage

import kotlin.coroutines.Continuation

/**
 * The app's result hand-over, run on the main thread by the background tasks of androidx.compose.runtime.m3: kind 2 gives the
 * loaded webcam to its success callback (a missing one to the error callback), kind 5 the loaded temperature station.
 */
class a(
    private val value: Any?,
    private val onSuccess: Any?,
    private val onError: Any?,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(scope: Any?): Any? {
        if (kind.toInt() == 2 && value == null) {
            (onError as Function1<Any?, Any?>).invoke(Exception("No camera"))
        } else {
            (onSuccess as Function1<Any?, Any?>).invoke(value)
        }
        return Unit
    }
}
