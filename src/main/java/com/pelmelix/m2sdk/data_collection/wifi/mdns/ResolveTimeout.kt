package com.pelmelix.m2sdk.data_collection.wifi.mdns

import android.net.nsd.NsdServiceInfo
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicBoolean

/** Waits for the resolve timeout; if the service is still unresolved, logs it and finishes the resolve. */
internal suspend fun resolveTimeout(
    discovery: MdnsDiscovery,
    resolved: AtomicBoolean,
    serviceInfo: NsdServiceInfo,
    onTimeout: () -> Unit,
) {
    delay(discovery.resolveTimeoutMs())
    // Checked after the delay: if a resolve result set the flag first, the timeout does nothing.
    if (!resolved.get()) {
        val logger = discovery.logger
        discovery.releaseSlot()
        logger.e(
            "mDNS_Discovery",
            "Resolve TIMED OUT for ${serviceInfo.serviceName} — skipping (slot may still be held)"
        )
        // onTimeout is handed to finishResolve rather than called here.
        discovery.finishResolve(onTimeout)
    }
}
