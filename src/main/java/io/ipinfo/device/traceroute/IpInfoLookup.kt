/*
 * Turns the per-address IPinfo endpoint into a plain suspend function that traceroute code can
 * call for each hop.
 */
package io.ipinfo.device.traceroute

import io.ipinfo.device.models.IPInfo
import io.ipinfo.device.network.IpInfoApi
import java.io.IOException

/**
 * Throws [IOException] on transport failure or a response without a body.
 */
typealias IpInfoLookup = suspend (ip: String, tracerouteHeader: String) -> IPInfo

/**
 * Only the user agent and the traceroute header are sent, since null headers are left out. A
 * response without a body, such as a 429, becomes an IOException whose message ends in that code.
 */
fun IpInfoApi.ipInfoLookup(userAgent: String): IpInfoLookup = { ip, tracerouteHeader ->
    val response = fetchIpInfoForAddress(
        userAgent = userAgent,
        deviceDetailsHeader = null,
        connectionDetailsHeader = null,
        locationDetailsHeader = null,
        tracerouteHeader = tracerouteHeader,
        targetIp = ip,
    )
    response.body() ?: throw IOException("IPinfo lookup for $ip failed ${response.code()}")
}
