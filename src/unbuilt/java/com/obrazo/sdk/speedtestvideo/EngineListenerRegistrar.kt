/*
 * Appends one listener to the engine's list when invoked, where dispatchers later find it.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.workers.WorkerTask

internal class EngineListenerRegistrar(
    private val engine: VideoTestEngine.Impl,
    private val listener: WorkerTask
) : () -> Unit {

    override fun invoke() {
        engine.listeners.add(listener)
    }
}
