package io.ipinfo.device.traceroute

import dramerex.v0
import dramerex.x7
import android.net.Network
import java.nio.ByteBuffer
import kotlin.time.Duration.Companion.nanoseconds

/**
 * ICMP socket bound to a [network], opened and driven through the
 * ipinfo_traceroute JNI library.
 */
internal class NativeIcmpSocket(private val host: String, network: Network) {
    private val fd: Int

    init {
        val result = nativeOpen(network.networkHandle)
        // A negative result is an errno, negated here before it is reported.
        if (result < 0) {
            v0.i(
                x7.i(
                    -result,
                    "ICMP socket open failed (errno ",
                    ")",
                ),
            )
        }
        fd = result
    }

    private val sendTimestamps: MutableMap<Int, SendStamps> = mutableMapOf()

    private data class SendStamps(val monoNanos: Long, val realtimeNanos: Long)

    /** Sequences in the order they were sent; kernel receive timestamps refer to them by index. */
    private val sequenceIds: MutableList<Int> = mutableListOf()

    // Kernel receive timestamps by sequence, reported as separate events
    private val receiveTimestamps: MutableMap<Int, Long> = mutableMapOf()

    /**
     * Stamps and index are recorded only when the send succeeds, so replies to a failed send are
     * dropped by receive.
     */
    fun send(ttl: Int, sequence: Int) {
        // 16-byte ICMPv4 echo request (8 header + 8 payload).
        val buffer = ByteBuffer.allocate(16).apply {
            // Code byte and checksum stay zero here. The checksum must be computed while its own
            // field is still zero.
            put(0, 8) // type: echo request
            putShort(4, 0) // identifier
            putShort(6, sequence.toShort())
        }
        val packet = buffer.array()

        // checksum is the one's-complement internet checksum of the packet.
        val words = ByteBuffer.wrap(packet)
        var sum = 0
        // Example with sequence 1: words 0x0800 + 0x0001 give sum 0x0801, and the stored checksum
        // is 0xF7FE.
        while (words.remaining() >= 2) sum += words.short.toInt() and 0xFFFF
        if (words.hasRemaining()) sum += (words.get().toInt() and 0xFF) shl 8
        var folded = sum
        // Folds carries above 16 bits back into the low word until none remain.
        while (folded ushr 16 != 0) folded = (folded and 0xFFFF) + (folded ushr 16)
        buffer.putShort(2, (folded.inv() and 0xFFFF).toShort())

        // Slot 0 receives the monotonic send time and slot 1 the realtime send time.
        val out = LongArray(2)
        val rc = nativeSend(fd, host, ttl, packet, out)
        if (rc >= 0) {
            sendTimestamps[sequence] = SendStamps(out[0], out[1])
            // The list position is the index that type-1 kernel events report.
            sequenceIds += sequence
        } else {
            v0.i(x7.i(-rc, "sendto failed (errno ", ")"))
        }
    }

    /**
     * Returns null on timeout, for timestamp-only events, and for replies whose sequence has no
     * recorded send.
     */
    fun receive(timeoutMillis: Long): ReplyEvent? {
        val out = LongArray(5)
        val raw = nativeReceive(fd, timeoutMillis.toInt(), out) ?: return null
        // Event type 1 carries only a kernel receive timestamp
        if (out[4].toInt() == 1) {
            val seq = out[0].toInt()
            val ts = out[3]
            // An index outside the sent list, or a negative timestamp, is ignored.
            val identifier = sequenceIds.getOrNull(seq)
            if (identifier != null && ts >= 0) {
                receiveTimestamps[identifier] = ts
            }
            return null
        }
        val identifier = out[0].toInt()
        val receivedMono = out[2]
        val receiptTimestamp = out[3].takeIf { it >= 0 }
        val cachedReceiptTs = receiveTimestamps[identifier]
        val stamps = sendTimestamps[identifier] ?: return null

        val routerAddress = out[1].toInt()
        val fastestPossibleReceiveTimestampInNanos = stamps.monoNanos
        val sendTimestamp = stamps.realtimeNanos
        val fastestPossibleRoundTripTimeInNanos =
            receivedMono - fastestPossibleReceiveTimestampInNanos
        val kernelTimestampRoundTripTimeInNanos =
            when {
                // With a cached kernel stamp, the round trip is measured between the two kernel
                // timestamps. Otherwise it is measured from the realtime send stamp.
                cachedReceiptTs != null && receiptTimestamp != null -> receiptTimestamp - cachedReceiptTs
                receiptTimestamp != null -> receiptTimestamp - sendTimestamp
                else -> null
            }
        // prefer the kernel timestamp round trip when it lies within [0, userspace round trip]
        val roundTripTimeInNanos =
            kernelTimestampRoundTripTimeInNanos?.takeIf {
                // Example: a userspace round trip of 5,000,000 ns with a kernel value of 4,200,000
                // gives 4.2 ms. A kernel value of 6,000,000 or a negative one gives 5 ms.
                it in 0..fastestPossibleRoundTripTimeInNanos
            } ?: fastestPossibleRoundTripTimeInNanos
        // The event type of a reply is its ICMP type (0 echo reply, 11 time exceeded).
        return ReplyEvent(identifier, out[4].toInt(), roundTripTimeInNanos, raw)
    }

    fun close() {
        nativeClose(fd)
    }

    /**
     * Opens a socket on the network with [networkHandle] (from
     * [Network.getNetworkHandle]). Returns the fd, or a negative errno on failure.
     */
    private external fun nativeOpen(networkHandle: Long): Int

    /**
     * Sends [packet] to [host] with the given [ttl] and writes two send
     * timestamps into [outTimestamps]. Returns a negative errno on failure.
     */
    private external fun nativeSend(
        fd: Int,
        host: String,
        ttl: Int,
        packet: ByteArray,
        outTimestamps: LongArray,
    ): Int

    /**
     * Waits up to [timeoutMillis] for the next event. Returns null when
     * nothing arrived. For replies, writes
     * {sequence, routerAddress, receiveTime, kernelTimestampOrNegative,
     * eventType} into [outFields]; for event type 1, field 0 is the index of
     * the sent probe and field 3 its kernel receive timestamp.
     */
    private external fun nativeReceive(
        fd: Int,
        timeoutMillis: Int,
        outFields: LongArray,
    ): String?

    private external fun nativeClose(fd: Int)

    /**
     * The library loads when the class initialises, before any external method can run.
     */
    private companion object {
        init {
            System.loadLibrary("ipinfo_traceroute")
        }
    }
}
