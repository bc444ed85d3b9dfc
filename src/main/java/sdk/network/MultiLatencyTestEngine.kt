/*
 * Goes through each request that asks for a traceroute and runs up to three traceroutes: IPv4,
 * IPv6 and OS-default. Each uses the first IP of that request's already resolved DNS result.
 * Results from all requests collect into one list in request order. A failure inside one request
 * is logged and the loop continues, while cancellation is rethrown.
 */
package sdk.network

import android.util.Log
import sdk.data.model.network.DnsResult
import sdk.data.model.network.TraceRouteResult
import sdk.network.data.remote.network.TracerouteEngine
import sdk.network.data.remote.ping.TcpConnectClient
import java.util.concurrent.CancellationException

/**
 * Runs optional traceroute checks for requests, using their already resolved DNS results.
 */
class MultiLatencyTestEngine {

    private val tcpClient = TcpConnectClient()
    private val tracerouteEngine = TracerouteEngine()

    suspend fun runTraceroutes(
        requests: ArrayList<LatencyTestRequest>
    ): List<TraceRouteResult> {
        val tracerouteResults = mutableListOf<TraceRouteResult>()
        for (request in requests) {
            if (!request.sdkPingRequest.runTraceroute)
                continue
            val host = request.sdkPingRequest.url
            try {
                // A missing uniqueId becomes an empty correlation ID rather than null.
                val correlationId = request.sdkPingRequest.uniqueId.orEmpty()
                val ipv4Result: DnsResult? = request.dnsResults.dnsHostNameCheckIPv4
                val ipv6Result: DnsResult? = request.dnsResults.dnsHostNameCheckIPv6
                // Only the first resolved address is traced; a missing or empty result leaves the
                // endpoint null and skips that family.
                val ipv4Endpoint = ipv4Result?.ips?.firstOrNull()
                val ipv6Endpoint = ipv6Result?.ips?.firstOrNull()
                val osDefaultDnsEndpoint = request.dnsResults.dnsHostNameCheckOSDefault

                if (request.sdkPingRequest.runIPv4 &&
                    ipv4Result?.success == true &&
                    ipv4Endpoint != null
                ) {
                    tracerouteResults += tracerouteEngine.executeTraceroute(
                        host = host,
                        resolvedIPAddress = ipv4Endpoint,
                        isIPv6 = false,
                        correlationId = correlationId
                    )
                }

                if (request.sdkPingRequest.runIPv6 &&
                    ipv6Result?.success == true &&
                    ipv6Endpoint != null
                ) {
                    tracerouteResults += tracerouteEngine.executeTraceroute(
                        host = host,
                        resolvedIPAddress = ipv6Endpoint,
                        isIPv6 = true,
                        correlationId = correlationId
                    )
                }

                // The OS-default result's own isIpv6 flag picks the trace mode, so an IPv6 first
                // address runs an IPv6 trace even when runIPv6 is false.
                if (request.sdkPingRequest.runOsDefault &&
                    osDefaultDnsEndpoint != null &&
                    osDefaultDnsEndpoint.dnsResult.success
                ) {
                    osDefaultDnsEndpoint.dnsResult.ips.firstOrNull()?.let { ip ->
                        tracerouteResults += tracerouteEngine.executeTraceroute(
                            host = host,
                            resolvedIPAddress = ip,
                            isIPv6 = osDefaultDnsEndpoint.isIpv6,
                            correlationId = correlationId
                        )
                    }
                }
            } catch (e: CancellationException) {
                // Caught before the generic Exception so cancelling the coroutine ends the loop
                // instead of being logged as an ordinary failure.
                throw e
            } catch (e: Exception) {
                // Traces already added for this request before the exception stay in the list, so
                // a request can contribute a partial set.
                Log.e("MultiLatencyTestEngine", "Traceroute failed for ${request.sdkPingRequest.url}: ${e.message}", e)
            }
        }
        return tracerouteResults
    }
}
