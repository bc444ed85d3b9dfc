/*
 * Two app-wide scopes for SDK work: default for CPU work, background on the IO dispatcher for
 * blocking calls.
 */
package com.pelmelix.m2sdk.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object CoroutineScopes {
    /**
     * SupervisorJob keeps one failing child from cancelling the scope's other coroutines.
     */
    val defaultScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun launchDefault(block: suspend CoroutineScope.() -> Unit): Job = defaultScope.launch(block = block)

    fun launchBackground(block: suspend CoroutineScope.() -> Unit): Job = backgroundScope.launch(block = block)
}
