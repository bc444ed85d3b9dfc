/*
 * Runs a traceroute by sending pings with TTL 1 to 30 and building one hop record per TTL. Each
 * hop gets pingsPerHop attempts. A reply records its time, and a hop address that comes back
 * without a time triggers a direct ping of that address. Each finished hop is passed to
 * onHopCallback. The loop ends after three hops in a row with no response, when engine reports the
 * destination reached, or when the coroutine is cancelled.
 */
package sdk.network

import java.net.Inet6Address
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import sdk.data.model.network.TraceRouteResult
import sdk.data.model.test.TracerouteHop
import sdk.network.data.remote.network.TracerouteEngine
import sdk.network.data.remote.ping.PingClient

class TracerouteJob(
    private val host: String?,
    private val preferIpv6: Boolean?,
    private val hostname: String,
    private val pingsPerHop: Int,
    private val onHopCallback: ((TracerouteHop) -> Unit)?,
    private val engine: TracerouteEngine,
    private val sourceTag: String,
    private val pingTimeout: Int,
) {
    suspend fun run(scope: CoroutineScope): TraceRouteResult {
        val hops = mutableListOf<TracerouteHop>()
        var consecutiveTimeouts = 0
        val maxConsecutiveTimeouts = 3

        val preferredIsIpv6: Boolean
        val effectiveHost: String

        // An explicit host is used as given, and it prefers IPv6 when it contains a colon.
        // Otherwise hostname is resolved; if that fails, the raw hostname is pinged with IPv4
        // preferred unless preferIpv6 says otherwise.
        if (host != null) {
            preferredIsIpv6 = preferIpv6 ?: host.contains(":")
            effectiveHost = host
        } else {
            val resolved = try { InetAddress.getByName(hostname) } catch (e: Exception) { null }
            preferredIsIpv6 = preferIpv6 ?: (resolved is Inet6Address)
            effectiveHost = resolved?.hostAddress ?: hostname
        }

        for (ttl in 1..30) {
            scope.ensureActive()
            val hopTimes = mutableListOf<Double>()
            var hopIp: String? = null

            for (attempt in 0 until pingsPerHop) {
                scope.coroutineContext.ensureActive()
                val result = PingClient.performSinglePing(effectiveHost, ttl = ttl, timeoutMs = pingTimeout, preferIpv6 = preferredIsIpv6)

                // The last attempt that reported an address wins, so hopIp may come from any
                // attempt.
                if (result.ipAddress != null) hopIp = result.ipAddress

                // Negative times mean no reply. For example, three attempts giving 12.0, no
                // address and no address produce [12.0, -1.0, -1.0], and the hop still counts as
                // successful.
                if (result.responseTimeMs >= 0) {
                    hopTimes.add(result.responseTimeMs)
                } else if (result.ipAddress != null) {
                    val ipAddress = result.ipAddress
                    if (ipAddress == null) {
                        hopTimes.add(-1.0)
                    } else {
                        // Ping the hop's address directly with a full TTL
                        val ping = PingClient.performSinglePing(ipAddress, ttl = 32, timeoutMs = pingTimeout, preferIpv6 = preferredIsIpv6)
                        hopTimes.add(ping.responseTimeMs)
                    }
                } else {
                    hopTimes.add(-1.0)
                }
            }

            val hasResponse = hopTimes.any { it >= 0 }
            val hop = TracerouteHop(
                ttl = ttl,
                ipAddress = hopIp,
                responseTimesMs = hopTimes,
                isSuccessful = hasResponse,
            )
            hops.add(hop)
            onHopCallback?.invoke(hop)

            // Only hops with no non-negative time count toward the limit, and any answered hop
            // resets it. For example, timeouts at TTL 5, 6 and 7 stop the trace after TTL 7.
            if (!hasResponse) {
                consecutiveTimeouts++
                if (consecutiveTimeouts >= maxConsecutiveTimeouts) {
                    break
                }
            } else {
                consecutiveTimeouts = 0
            }

            if (hopIp != null && engine.isDestinationReached(effectiveHost, hopIp)) {
                hops.map { "${it.ipAddress}->${it.responseTimesMs}" }.toString()
                break
            }
        }

        // resolvedIp holds the address actually pinged, which is the raw hostname when resolution
        // failed.
        return TraceRouteResult(
            host = hostname,
            resolvedIp = effectiveHost,
            hops = hops,
            batchId = sourceTag,
        )
    }
}
