package com.pelmelix.m2sdk.data_collection.wifi.mdns

import com.pelmelix.m2sdk.coroutines.CoroutineScopes
import kotlinx.coroutines.launch

/** Marks phase 1 as done and launches the drain of discovery and pending resolves. */
internal class Phase1DoneAction(
    private val discovery: MdnsDiscovery,
) : () -> Unit {
    override fun invoke() {
        // Set under the discovery's monitor so readers that synchronize on it see the flag.
        synchronized(discovery) {
            discovery.phase1Done = true
        }
        discovery.logger.d("mDNS_Discovery", "Phase 1 meta-query done; draining discovery + resolves")
        // invoke returns without waiting for the drain.
        CoroutineScopes.backgroundScope.launch { drainDiscoveryAndResolves(discovery) }
    }
}
