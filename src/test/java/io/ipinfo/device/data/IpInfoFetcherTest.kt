/*
 * Fetches a connection trace through IpInfoFetcher, using a client whose interceptor redirects
 * every request to a local IpInfoServer. It then checks the parsed fields and how
 * CloudflareTrace.appendParams adds them as query parameters to a report URL.
 */
package io.ipinfo.device.data

import io.ipinfo.device.IpVersion2
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.sdks.IpInfoServer

@RunWith(RobolectricTestRunner::class)
class IpInfoFetcherTest {
    @Test
    fun traceOfTheConnectionIsReadAndAppendedToAUrl() {
        val server = IpInfoServer(0).start()
        try {
            // The client the caller hands in sends the trace request to the stand-in on this machine.
            val stand = server.baseUrl().toHttpUrl()
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                val url = chain.request().url.newBuilder().scheme("http").host(stand.host).port(stand.port).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }.build()

            val trace = runBlocking { IpInfoFetcher(client).fetch(IpVersion2.V4) }
            assertEquals("127.0.0.1", trace.ip)
            assertEquals("", trace.colo)
            assertTrue(trace.timestamp.isNotEmpty() && trace.rtt.toLong() >= 0)

            val url = trace.appendParams("https://example.org/report")!!
            // The assert message is the built URL itself, so a failure shows it. ip and colo come
            // first and age=0 comes last.
            assertTrue(url, url.startsWith("https://example.org/report?ip=127.0.0.1&colo=&ts=") && url.endsWith("&age=0"))
            // with every trace value empty there is nothing to append
            assertEquals(null, CloudflareTrace("", "", "", "", "5", trace.createdAt).appendParams("https://example.org/"))
        } finally {
            server.stop()
        }
    }
}
