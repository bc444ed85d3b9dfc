/*
 * Holds the SDK's global state flags and runs initialize, start and stop on one main-thread
 * coroutine scope. initialize stores the asset key and loads products, then fetches the config and
 * initializes the adapters asynchronously. start and stop walk the same adapter list, logging each
 * adapter's failure and moving on to the next.
 */
package com.ixdatra

import android.content.Context
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Entry point of the SDK: initializes with the app's asset key, fetches the config and starts the
 * partner adapters.
 */
object Ixdatra {
    private const val VERSION_NAME = "2.1.6"
    private val scope = MainScope()

    @Volatile private var initialized = false
    @Volatile private var ready = false
    @Volatile private var started = false

    fun getVersionName(): String = VERSION_NAME

    fun isInitialized(): Boolean = initialized

    fun isReady(): Boolean = ready

    fun isStarted(): Boolean = started

    /**
     * The callback gets whether the config was fetched; with [autoStart] the adapters start then.
     */
    fun initialize(context: Context, assetKey: String, autoStart: Boolean, callback: ((Boolean) -> Any?)? = null) {
        val appContext = context.applicationContext
        // Turns true at once, before the fetch; ready is what tells whether the config fetch and
        // the adapter setup succeeded.
        initialized = true
        Settings.setAssetKey(appContext, assetKey)
        ProductRegistry.loadProducts(appContext)
        scope.launch {
            val result = runCatching { AdapterRegistry.initialize(appContext, ConfigStore.fetch(appContext)) }
            result.onFailure { IxdatraLog.e("Ixdatra could not be initialized", it) }
            // Adapter failures are caught inside AdapterRegistry, so it is mainly a failed config
            // fetch that leaves ready false; then autoStart starts nothing and the callback gets
            // false.
            ready = result.isSuccess
            if (ready && autoStart) start(appContext)
            callback?.invoke(ready)
        }
    }

    fun start(context: Context) {
        val appContext = context.applicationContext
        // Set before the launched work runs; each adapter still decides for itself in start
        // whether it may begin.
        started = true
        scope.launch {
            AdapterRegistry.getAdapters().forEach { adapter ->
                runCatching { adapter.start(appContext) }
                    .onFailure { IxdatraLog.e("${adapter.name} could not be started", it) }
            }
        }
    }

    fun stop(context: Context) {
        val appContext = context.applicationContext
        started = false
        scope.launch {
            AdapterRegistry.getAdapters().forEach { adapter ->
                runCatching { adapter.stop(appContext) }
                    .onFailure { IxdatraLog.e("${adapter.name} could not be stopped", it) }
            }
        }
    }

    fun enableBackgroundLocation(context: Context, enabled: Boolean) {
        Settings.setBackgroundLocationEnabled(context.applicationContext, enabled)
    }
}
