/*
 * For each host config, resolves the name as asked, picks one address for the TCP connects and
 * builds the per-host result. Each host's DNS results are also gathered as requests, which the
 * engine uses for traceroutes once all hosts are done. The final result also carries the device's
 * current DNS servers.
 */
package sdk.network

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import sdk.data.model.network.DnsResult
import sdk.data.model.test.MultiLatencyHostResult
import sdk.data.model.test.MultiLatencyTestResult
import sdk.network.data.manager.CollectionManager
import sdk.network.data.remote.model.MultiLatencyHostConfig
import sdk.network.data.remote.ping.PingClient
import sdk.network.data.remote.ping.TcpConnectClient

/**
 * Runs one multi-latency block: each host's DNS lookups (IPv4, IPv6, OS default), TCP connects and
 * pings as its config asks, then the traceroutes of MultiLatencyTestEngine.
 */
class MultiLatencyTestRunner(private val engine: MultiLatencyTestEngine = MultiLatencyTestEngine()) {

    suspend fun execute(hosts: List<MultiLatencyHostConfig>, collectionManager: CollectionManager): MultiLatencyTestResult {
        val requests = ArrayList<LatencyTestRequest>()
        val results = hosts.map { host ->
            val osDefault = if (host.runOsDefault) resolve(host.url, InetAddress::class.java) else null
            val dns = HostDnsResults(
                if (host.runIPv4) resolve(host.url, Inet4Address::class.java) else null,
                if (host.runIPv6) resolve(host.url, Inet6Address::class.java) else null,
                osDefault?.let { OsDefaultDnsResult(it, it.ips.firstOrNull()?.contains(':') == true) },
            )
            requests += LatencyTestRequest(host, dns)
            // The address for the TCP connects is the first IPv4 result, else the first IPv6
            // result, else the first OS-default address; with none, the connects are skipped.
            val ip = dns.dnsHostNameCheckIPv4?.ips?.firstOrNull() ?: dns.dnsHostNameCheckIPv6?.ips?.firstOrNull() ?: osDefault?.ips?.firstOrNull()
            MultiLatencyHostResult(
                host.uniqueId, host.url, dns.dnsHostNameCheckIPv4, dns.dnsHostNameCheckIPv6, osDefault,
                if (host.runTcpConnect && ip != null) TcpConnectClient().performMultipleTcpPings(host.url, ip, host.port, 5, 2000) else null,
                if (host.runPing) runCatching { PingClient.performSinglePing(host.url, 64, 2000, !host.runIPv4 && host.runIPv6) }.getOrNull() else null,
            )
        }
        return MultiLatencyTestResult(results, engine.runTraceroutes(requests), collectionManager.connectivityCollector.currentDnsServers)
    }

    /** The host's addresses of one family (InetAddress: whatever the OS resolver gives), timed. */
    private fun resolve(host: String, family: Class<out InetAddress>): DnsResult {
        val start = System.nanoTime()
        return try {
            val ips = InetAddress.getAllByName(host).filter { family.isInstance(it) }.mapNotNull { it.hostAddress }
            // Success needs at least one address of the family. Time is counted in whole
            // milliseconds, so 12,400,000 ns gives 12.
            DnsResult(ips.isNotEmpty(), ips, (System.nanoTime() - start) / 1_000_000, if (ips.isEmpty()) "no address" else null)
        } catch (e: Exception) {
            DnsResult(false, emptyList(), (System.nanoTime() - start) / 1_000_000, "DNS: ${e.message}")
        }
    }
}
