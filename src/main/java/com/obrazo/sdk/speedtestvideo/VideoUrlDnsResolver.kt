package com.obrazo.sdk.speedtestvideo

import java.net.InetAddress
import java.net.URI
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface VideoUrlDnsResolver {

    suspend fun resolve(
        url: String,
        callback: (ip: String?) -> Unit,
    )

    class Impl : VideoUrlDnsResolver {

        // Only UnknownHostException or a URL without a host becomes a null address. Any other failure propagates and the
        // callback is not called.
        override suspend fun resolve(url: String, callback: (ip: String?) -> Unit) {
            val address = withContext(Dispatchers.IO) {
                try {
                    val host = URI.create(url).host ?: return@withContext null
                    InetAddress.getByName(host).hostAddress
                } catch (e: UnknownHostException) {
                    null
                }
            }
            // Runs on the caller's context after the IO work returns.
            callback(address)
        }
    }
}
