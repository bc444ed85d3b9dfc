/*
 * Declares the Retrofit endpoints for IPinfo lookups, one for the caller's own address and one for
 * a given address. Each returns the raw Response, so callers can read the status code when there
 * is no body.
 */
package io.ipinfo.device.network

import io.ipinfo.device.models.IPInfo
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface IpInfoApi {
    /**
     * Retrofit leaves out any header whose argument is null. The detail headers may carry
     * non-ASCII text; the Cloudflare header may not.
     */
    @GET("/json")
    suspend fun fetchIpInfo(
        @Header("user-agent", allowUnsafeNonAsciiValues = true) userAgent: String?,
        @Header("x-device-details", allowUnsafeNonAsciiValues = true) deviceDetailsHeader: String?,
        @Header("x-conn-details", allowUnsafeNonAsciiValues = true) connectionDetailsHeader: String?,
        @Header("x-loc-details", allowUnsafeNonAsciiValues = true) locationDetailsHeader: String?,
        @Header("x-cloudflare") cloudflareHeader: String?,
    ): Response<IPInfo?>

    /**
     * targetIp fills the {IP} path segment. This variant sends a traceroute header in place of the
     * Cloudflare one.
     */
    @GET("/{IP}/json")
    suspend fun fetchIpInfoForAddress(
        @Header("user-agent", allowUnsafeNonAsciiValues = true) userAgent: String?,
        @Header("x-device-details", allowUnsafeNonAsciiValues = true) deviceDetailsHeader: String?,
        @Header("x-conn-details", allowUnsafeNonAsciiValues = true) connectionDetailsHeader: String?,
        @Header("x-loc-details", allowUnsafeNonAsciiValues = true) locationDetailsHeader: String?,
        @Header("x-traceroute", allowUnsafeNonAsciiValues = true) tracerouteHeader: String?,
        @Path("IP") targetIp: String?,
    ): Response<IPInfo?>
}
