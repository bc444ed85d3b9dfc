/*
 * Tracks each adapter's lifecycle with ready, started and disabled flags around the subclass
 * hooks. initialize stores the extras and marks the adapter ready only after onInitialize returns.
 * start and stop are guarded, so repeated calls do nothing.
 */
package com.ixdatra.partners

import android.content.Context
import com.ixdatra.models.Extras

/**
 * A partner SDK driven by Ixdatra: initialized with the partner's extras from the config, then
 * started and stopped with the SDK.
 */
abstract class PartnerAdapter(val id: String, val name: String, val version: String?) {
    var isReady = false
        private set
    var isStarted = false
        private set
    var isDisabled = false
    private var extras = Extras()

    protected abstract suspend fun onInitialize(context: Context, extras: Extras)

    protected abstract suspend fun onStart(context: Context)

    protected abstract suspend fun onStop(context: Context)

    open suspend fun getExtras(context: Context): Extras = extras

    open fun canStart(context: Context): Boolean = true

    suspend fun initialize(context: Context, extras: Extras) {
        this.extras = extras
        onInitialize(context, extras)
        isReady = true
    }

    suspend fun start(context: Context) {
        // Skips unless the adapter is initialized, not yet started, not disabled and allowed by
        // canStart; if onStart throws, isStarted stays false.
        if (!isReady || isStarted || isDisabled || !canStart(context)) return
        onStart(context)
        isStarted = true
    }

    suspend fun stop(context: Context) {
        if (!isStarted) return
        onStop(context)
        isStarted = false
    }
}
