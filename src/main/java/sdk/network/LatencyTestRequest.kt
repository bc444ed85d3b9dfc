package sdk.network

import sdk.data.model.network.DnsResult
import sdk.network.data.remote.model.MultiLatencyHostConfig

/**
 * One configured latency host with the DNS lookups already made for it.
 */
data class LatencyTestRequest(
    val sdkPingRequest: MultiLatencyHostConfig,
    val dnsResults: HostDnsResults,
)

data class HostDnsResults(
    val dnsHostNameCheckIPv4: DnsResult?,
    val dnsHostNameCheckIPv6: DnsResult?,
    val dnsHostNameCheckOSDefault: OsDefaultDnsResult?,
)
