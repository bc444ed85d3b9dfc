/*
 * One ping reply: responder IP, possibly null, and round-trip milliseconds.
 */
package sdk.network

data class ParsedPingLine(
    val ipAddress: String?,
    val responseTimeMs: Double
)
