/*
 * Builds a ping command for one echo with a given TTL, runs it as a child process and takes the
 * replying address and round-trip time from its output. For IPv6, ping6 is tried before ping -6. A
 * variant that cannot start passes on to the next, while one that runs is parsed even without a
 * reply.
 */
package sdk.network.data.remote.ping

import java.util.concurrent.TimeUnit
import sdk.network.Ipv6CommandVariant
import sdk.network.ParsedPingLine

/**
 * Runs the system ping command for one echo request.
 */
object PingClient {

    private val IPV4_COMMAND = Ipv6CommandVariant(listOf("ping"), "-t")
    private val IPV6_COMMANDS = listOf(
        Ipv6CommandVariant(listOf("ping6"), "-t"),
        Ipv6CommandVariant(listOf("ping", "-6"), "-t"),
    )
    private val FROM_ADDRESS = Regex("""[Ff]rom ([0-9a-fA-F:.]+)""")
    private val TIME = Regex("""time[=<]([0-9.]+) ?ms""")

    /**
     * Sends one echo request with the given TTL. ipAddress is the replying host (the target, or
     * the router where the TTL ran out) and responseTimeMs is -1.0 when no echo reply came.
     */
    fun performSinglePing(host: String, ttl: Int, timeoutMs: Int, preferIpv6: Boolean): ParsedPingLine {
        val variants = if (preferIpv6) IPV6_COMMANDS else listOf(IPV4_COMMAND)
        // Rounds up to whole seconds, at least 1: 1500 ms gives 2, and 0 ms gives 1.
        val timeoutSeconds = ((timeoutMs + 999) / 1000).coerceAtLeast(1)
        for (variant in variants) {
            // For IPv4, TTL 5 and 1000 ms this is ping -t 5 -c 1 -W 1 host.
            val command = variant.prefix + listOfNotNull(variant.ttlFlag, variant.ttlFlag?.let { ttl.toString() }) +
                listOf("-c", "1", "-W", timeoutSeconds.toString(), host)
            val output = try {
                val process = ProcessBuilder(command).redirectErrorStream(true).start()
                try {
                    // Waits the timeout plus 2 s and destroys a still-running process before
                    // reading what it printed.
                    if (!process.waitFor(timeoutSeconds + 2L, TimeUnit.SECONDS)) process.destroy()
                    process.inputStream.bufferedReader().readText()
                } finally {
                    process.outputStream.close()
                    process.inputStream.close()
                    process.errorStream.close()
                }
            } catch (e: Exception) {
                continue
            }
            return parse(output)
        }
        return ParsedPingLine(null, -1.0)
    }

    internal fun parse(output: String): ParsedPingLine {
        for (line in output.lines()) {
            val address = FROM_ADDRESS.find(line)?.groupValues?.get(1)?.trimEnd(':') ?: continue
            // A line without a time, such as a TTL-exceeded notice, still gives the address, with
            // -1.0.
            val time = TIME.find(line)?.groupValues?.get(1)?.toDoubleOrNull()
            return ParsedPingLine(address, time ?: -1.0)
        }
        return ParsedPingLine(null, -1.0)
    }
}
