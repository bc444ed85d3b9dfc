package sdk.network.data.remote.ping

import java.net.InetSocketAddress
import java.net.Socket
import sdk.data.model.network.TcpConnectResult

/**
 * Measures TCP connect times, the way a ping would, without needing ICMP.
 */
class TcpConnectClient {

    /**
     * Connects count times to ip:port, each with timeoutMs; success needs at least one connect.
     */
    fun performMultipleTcpPings(host: String?, ip: String, port: Int, count: Int, timeoutMs: Int): TcpConnectResult {
        val latencies = mutableListOf<Long>()
        var lastError: String? = null
        repeat(count) {
            try {
                Socket().use { socket ->
                    val start = System.nanoTime()
                    socket.connect(InetSocketAddress(ip, port), timeoutMs)
                    latencies.add((System.nanoTime() - start) / 1_000_000)
                }
            } catch (e: Exception) {
                lastError = e.message ?: e.javaClass.simpleName
            }
        }
        return TcpConnectResult(
            host = host,
            ip = ip,
            port = port,
            success = latencies.isNotEmpty(),
            latencyMs = if (latencies.isNotEmpty()) latencies.average().toLong() else null,
            latencies = latencies,
            error = if (latencies.isEmpty()) lastError else null,
        )
    }
}
