package sdk.data.model.test

import sdk.data.model.network.DnsResult
import sdk.data.model.network.TcpConnectResult
import sdk.data.model.network.TraceRouteResult
import sdk.network.ParsedPingLine

/** One host of a multi-latency block: what its name resolved to and how fast it answered. */
data class MultiLatencyHostResult(
    val uniqueId: String?,
    val url: String,
    val dnsIPv4: DnsResult?,
    val dnsIPv6: DnsResult?,
    val dnsOsDefault: DnsResult?,
    val tcpConnect: TcpConnectResult?,
    val ping: ParsedPingLine?,
)

/** The outcome of a multi-latency block run, with the DNS servers the device used. */
data class MultiLatencyTestResult(
    val hosts: List<MultiLatencyHostResult>,
    val traceroutes: List<TraceRouteResult>,
    val dnsServers: List<String>,
)
