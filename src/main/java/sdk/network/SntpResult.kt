/*
 * Holds one SNTP query's clock offset, round-trip delay, server time and server name.
 */
package sdk.network

data class SntpResult(
    val offsetMillis: Long,
    val delayMillis: Long,
    val ntpTimeMillis: Long,
    val server: String
) {
    override fun toString(): String =
        "SNTPResult(offsetMillis=$offsetMillis, delayMillis=$delayMillis, ntpTimeMillis=$ntpTimeMillis, server=$server)"
}
