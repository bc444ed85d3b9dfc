/*
 * Builds IpInfoApi with Retrofit against a local IpInfoServer and drives the per-hop lookup
 * function that ipInfoLookup returns. The server keeps only the last request's headers, so each
 * header check looks at what the preceding lookup sent.
 */
package io.ipinfo.device.network

import io.ipinfo.device.traceroute.ipInfoLookup
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import stubs.sdks.IpInfoServer
import java.io.IOException

class IpInfoLookupTest {
    @Test
    fun hopLookupSendsTheTracerouteHeaderAndFailsOnAnErrorStatus() {
        val server = IpInfoServer(0).start()
        try {
            val api = Retrofit.Builder().baseUrl(server.baseUrl())
                .addConverterFactory(RetrofitConfig.converterFactory).build().create(IpInfoApi::class.java)
            // The returned function takes an IP and the traceroute header value; the agent given
            // here is sent as user-agent on every call.
            val lookup = api.ipInfoLookup("test-agent")

            val info = runBlocking { lookup("192.168.1.1", "hop=1") }
            assertEquals("192.168.1.1", info.ip)
            // A private address comes back marked as bogon.
            assertEquals(true, info.bogon)
            assertEquals("hop=1", server.lastHeaders.getFirst("x-traceroute"))
            assertEquals("test-agent", server.lastHeaders.getFirst("user-agent"))
            // the device, connection and location headers are left out
            assertTrue(server.lastHeaders.getFirst("x-device-details") == null)

            val error = runCatching { runBlocking { lookup("not-an-ip", "hop=2") } }.exceptionOrNull()
            // A 404 from the server surfaces as an IOException whose message names the looked-up
            // IP and the status code.
            assertTrue(error is IOException && error.message == "IPinfo lookup for not-an-ip failed 404")
        } finally {
            server.stop()
        }
    }
}
