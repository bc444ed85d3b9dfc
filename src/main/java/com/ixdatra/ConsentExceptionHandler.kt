/*
 * Turns an uncaught failure in the consent coroutine into a null result passed to the controller's
 * dismiss callback.
 */
package com.ixdatra

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ConsentExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val controller: ConsentController
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The exception itself is not passed on.
        controller.invokeCallback()
    }
}
