/*
 * One traceroute: target host, resolved address, hops and batch id.
 */
package sdk.data.model.network

import sdk.data.model.test.TracerouteHop

data class TraceRouteResult(
    val host: String,
    val resolvedIp: String,
    val hops: List<TracerouteHop>,
    val batchId: String,
)
