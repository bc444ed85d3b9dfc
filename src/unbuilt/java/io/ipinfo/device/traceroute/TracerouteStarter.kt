/*
 * Builds a TraceSession. It fetches a device ID on the IO dispatcher, creates an IPinfo client
 * with the given network, and pairs the probe flow from TraceRequest with a lookup function used
 * to enrich hops.
 */
package io.ipinfo.device.traceroute

import android.content.Context
import android.net.Network
import android.support.v4.media.session.g
import io.ipinfo.device.models.DeviceIdFetcher
import io.ipinfo.device.models.NetworkTypeProvider
import io.ipinfo.device.network.IpInfoApi
import io.ipinfo.device.network.NetworkHttpFactory
import io.ipinfo.device.utils.Endpoints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import java.util.UUID
import kotlin.time.Duration

class TracerouteStarter {

    suspend fun startTrace(
        context: Context,
        host: String,
        network: Network,
        networkTypeProvider: NetworkTypeProvider,
        maxHops: Int,
        probesPerHop: Int,
        timeout: Duration,
    ): TraceSession {
        // The device ID is read on the IO dispatcher, and a null result becomes an empty string.
        val deviceId = withContext(Dispatchers.IO) {
            io.ipinfo.device.models.DeviceIdFetcher().invoke()
        }.orEmpty()
        val userAgent = g.d(context)
        // The client targets the IPv4 endpoint and is built with the same network that
        // TraceRequest probes on.
        val ipv4Api = NetworkHttpFactory(context, network)
            .createRetrofit(Endpoints.DEFAULT.ipv4Url)
            .create(IpInfoApi::class.java)
        // flowOn runs the probe flow's upstream work on the IO dispatcher whenever the flow is
        // collected.
        return TraceSession(
            traceId = UUID.randomUUID(),
            host = host,
            probes = TraceRequest(host, network, maxHops, probesPerHop, timeout).flow()
                .flowOn(Dispatchers.IO),
            deviceId = deviceId,
            connectionDetails = networkTypeProvider,
            ipInfoLookup = ipv4Api.ipInfoLookup(userAgent),
        )
    }
}
