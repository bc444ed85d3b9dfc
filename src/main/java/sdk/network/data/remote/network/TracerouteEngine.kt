package sdk.network.data.remote.network

import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import sdk.data.model.network.TraceRouteResult
import sdk.network.TracerouteJob

/**
 * Starts traceroutes and tells when a hop is the target.
 */
class TracerouteEngine {

    /** Traces an address already resolved for host; the result carries correlationId as batchId. */
    suspend fun executeTraceroute(
        host: String,
        resolvedIPAddress: String,
        isIPv6: Boolean,
        correlationId: String,
    ): TraceRouteResult = run(TracerouteJob(resolvedIPAddress, isIPv6, host, PINGS_PER_HOP, null, this, correlationId, PING_TIMEOUT_MS))

    /** Resolves host once and traces its address. */
    suspend fun executeTraceroute(host: String): TraceRouteResult =
        run(TracerouteJob(null, null, host, PINGS_PER_HOP, null, this, "", PING_TIMEOUT_MS))

    fun isDestinationReached(target: String, hopIp: String): Boolean =
        hopIp == target || runCatching { InetAddress.getByName(hopIp) == InetAddress.getByName(target) }.getOrDefault(false)

    private suspend fun run(job: TracerouteJob): TraceRouteResult =
        withContext(Dispatchers.IO) { coroutineScope { job.run(this) } }

    private companion object {
        const val PINGS_PER_HOP = 3
        const val PING_TIMEOUT_MS = 1000
    }
}
