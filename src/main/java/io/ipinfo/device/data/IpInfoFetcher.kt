/*
 * Fetches the trace text over a client bound to one IP version and parses its key=value lines into
 * a CloudflareTrace. It adds a round-trip figure taken from the listener's timestamps and stamps
 * the result with the current time. OkHttp's callback is bridged into the coroutine through a
 * cancellable continuation.
 */
package io.ipinfo.device.data

import hu.gallaren.idokep.data.remote.data.wether.WeatherTaskHandler
import io.ipinfo.device.IpVersion2
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.Date

class IpInfoFetcher constructor(
    private val client: OkHttpClient,
) {
    suspend fun fetch(
        ipVersion: IpVersion2,
    ): CloudflareTrace {
        val request = okhttp3.Request.Builder()
            .url("https://cloudflare.com/cdn-cgi/trace")
            .build()

        // The listener records two event timestamps; their difference is reported as the round-trip time.
        val eventListener = TimingEventListener()
        // Each fetch derives its own client, so only this call gets the version-specific DNS and a
        // fresh listener.
        val okHttpClient = client
            .newBuilder()
            .dns(IpVersionDns(ipVersion))
            .eventListener(eventListener)
            .build()

        val result = suspendCancellableCoroutine<String> { continuation ->
            okHttpClient
                .newCall(request)
                .apply {
                    // Cancelling the coroutine also cancels the HTTP call.
                    continuation.invokeOnCancellation { cancel() }
                }
                .enqueue(WeatherTaskHandler(continuation))
        }

        val pairs = result.split("\n").mapNotNull {
            val subResult = it.split("=")
            // Lines without exactly one '=' are dropped, such as an empty trailing line or
            // "a=b=c", and a repeated key keeps its last value.
            if (subResult.count() != 2) return@mapNotNull null
            subResult[0] to subResult[1]
        }.toMap()

        val ip = pairs["ip"] ?: ""
        val colo = pairs["colo"] ?: ""
        val ts = pairs["ts"] ?: ""
        val loc = pairs["loc"] ?: ""

        val start = eventListener.connectStartedAt
        val end = eventListener.connectionAcquiredAt
        // Null unless both timestamps were recorded, in which case rtt becomes an empty string.
        val startMs = start?.let { end?.let { (end - start) / 1_000_000 } }
        val rtt = startMs?.toString() ?: ""

        return CloudflareTrace(ip, colo, ts, loc, rtt, Date())
    }
}
