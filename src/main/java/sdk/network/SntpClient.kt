/*
 * Synchronizes time with an SNTP server. getTimeSync sends one client packet and turns the
 * server's timestamps into a clock offset and a round-trip delay, while retryWithTimeout gives a
 * block three bounded tries. The timestamp helpers convert between Unix milliseconds and the
 * 64-bit NTP format, which counts from 1900.
 */
package sdk.network

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withTimeoutOrNull

internal val TRUETIME_HOST: String
    get() = SdkEndpoints.timeServer

private const val NTP_PORT = 123
private const val NTP_PACKET_SIZE = 48
private const val NTP_EPOCH_OFFSET_SECONDS = 2_208_988_800L

/**
 * Runs block up to three times, each try limited to five seconds; an exception or a null result
 * counts as a failed try.
 */
internal suspend fun <T> retryWithTimeout(tag: String, block: suspend () -> T?): T? {
    repeat(3) {
        try {
            // On a timeout withTimeoutOrNull yields null, so the loop goes on to the next try,
            // just as it does for a null result.
            withTimeoutOrNull(5_000L) { block() }?.let { return it }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that cancelling the caller stops the retries instead of
            // being logged as a failure.
            throw e
        } catch (e: Exception) {
            android.util.Log.w(tag, "Attempt ${it + 1} failed: ${e.message}")
        }
    }
    return null
}

/**
 * One SNTP exchange (RFC 4330) with host, written "host" or "host:port". Returns null when the
 * reply is not a valid server answer.
 */
internal fun getTimeSync(host: String): SntpResult? {
    val name = host.substringBeforeLast(':')
    // For "localhost:8123" this gives the name localhost and port 8123; without a colon the whole
    // string is the name and port 123 is used.
    val port = if (host.contains(':')) host.substringAfterLast(':').toInt() else NTP_PORT
    DatagramSocket().use { socket ->
        socket.soTimeout = 5_000
        socket.connect(InetAddress.getByName(name), port)
        val buffer = ByteArray(NTP_PACKET_SIZE)
        buffer[0] = 0x1B // LI 0, version 3, mode 3 (client)
        val requestTime = System.currentTimeMillis()
        writeTimestamp(buffer, 40, requestTime)
        socket.send(DatagramPacket(buffer, buffer.size))
        val response = DatagramPacket(ByteArray(NTP_PACKET_SIZE), NTP_PACKET_SIZE)
        socket.receive(response)
        val responseTime = System.currentTimeMillis()
        val data = response.data
        val mode = data[0].toInt() and 0x7
        // Only replies in server (4) or broadcast (5) mode are accepted.
        if (mode != 4 && mode != 5) return null
        val originate = readTimestamp(data, 24)
        val receive = readTimestamp(data, 32)
        val transmit = readTimestamp(data, 40)
        if (transmit == 0L) return null
        // Worked example: originate 1000, receive 1600, transmit 1610 and arrival 1020 give an
        // offset of (600 + 590) / 2 = 595 ms and a delay of 20 - 10 = 10 ms.
        val offset = ((receive - originate) + (transmit - responseTime)) / 2
        val delay = (responseTime - originate) - (transmit - receive)
        return SntpResult(offset, delay, responseTime + offset, name)
    }
}

private fun readTimestamp(buffer: ByteArray, offset: Int): Long {
    var seconds = 0L
    var fraction = 0L
    for (i in 0 until 4) seconds = (seconds shl 8) or (buffer[offset + i].toLong() and 0xFF)
    for (i in 4 until 8) fraction = (fraction shl 8) or (buffer[offset + i].toLong() and 0xFF)
    // The fraction counts units of 1/2^32 s, so 0x80000000 adds 500 ms.
    return (seconds - NTP_EPOCH_OFFSET_SECONDS) * 1000 + fraction * 1000 / 0x100000000L
}

private fun writeTimestamp(buffer: ByteArray, offset: Int, timeMs: Long) {
    val seconds = timeMs / 1000 + NTP_EPOCH_OFFSET_SECONDS
    val fraction = (timeMs % 1000) * 0x100000000L / 1000
    for (i in 0 until 4) buffer[offset + i] = (seconds shr (24 - 8 * i)).toByte()
    for (i in 0 until 4) buffer[offset + 4 + i] = (fraction shr (24 - 8 * i)).toByte()
}
