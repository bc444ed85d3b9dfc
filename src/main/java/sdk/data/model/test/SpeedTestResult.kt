/*
 * Holds the result of one speed test: overall latency, jitter, download and upload rates and a
 * success flag, with per-direction measurement series and latency lists, plus optional DNS,
 * route-trace and diagnostic data.
 */
package sdk.data.model.test

import sdk.data.model.network.DnsResult
import sdk.data.model.network.TraceRouteResult

/**
 * Callers may omit defaulted fields, so absent optional data shows up as null, or as an empty list
 * for DNS servers and NAT addresses.
 */
data class SpeedTestResult(
    val latencyMs: Long,
    val jitterMs: Long,
    val downloadBps: Long,
    val uploadBps: Long,
    val isSuccess: Boolean,
    val throughputStatus: ThroughputStatus?,
    val downloadSeries: List<MeasurementPoint>,
    val uploadSeries: List<MeasurementPoint>,
    val dnsMetrics: DnsResult? = null,
    val latencies: List<Long>,
    val dlTcpLatencies: List<Long>? = null,
    val ulTcpLatencies: List<Long>? = null,
    val osDefaultDnsServers: List<String> = emptyList(),
    val natIp: List<String> = emptyList(),
    val traceRouteResult: TraceRouteResult? = null,
    val downloadDiagnostics: ThroughputDiagnostics? = null,
    val uploadDiagnostics: ThroughputDiagnostics? = null,
    val downloadMeasurementStartIndex: Int? = null,
    val uploadMeasurementStartIndex: Int? = null
)
