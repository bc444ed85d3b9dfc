/*
 * Runs the multi-latency test end to end against a LocalSdkServer and checks the stored result for
 * a host that resolves and one that does not. It then runs MultiLatencyTestRunner directly on an
 * IPv6-only host. The first test serves a remote config asking for DNS, TCP connect and traceroute
 * per host. It fetches that config, runs one CollectorWorker pass and reads the single stored
 * MULTI_LATENCY_TEST measurement back from the database.
 */
package sdk.network

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.tileprovider.modules.e
import org.robolectric.RobolectricTestRunner
import sdk.data.enums.MeasurementType
import sdk.network.data.jobScheduler.CollectorWorker
import sdk.network.data.jobScheduler.implementation.Worker
import sdk.network.data.remote.model.MultiLatencyHostConfig
import sdk.network.data.remote.config.RemoteConfig

@RunWith(RobolectricTestRunner::class)
class MultiLatencyTestTest {

    @Test
    fun latencyBlockResolvesConnectsAndTracesEachHostItsConfigAsksFor() = runBlocking<Unit> {
        // A fresh key store and fresh database and identity singletons make the config fetch and
        // registration go to this test's server.
        TestKeyStore.install()
        MeasurementDatabase.instance = null
        InstanceIdentityManager.instance = null
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Assigned after the server starts; the /config route reads it only when a request
        // arrives, which happens after the assignment.
        lateinit var config: String
        LocalSdkServer(mapOf(
            "/config" to { _: String -> 200 to config.toByteArray() },
            "/register" to { _: String -> 200 to ByteArray(0) },
        )).use { server ->
            val port = server.http.address.port
            // A host that resolves (connected and traced) and one whose name does not resolve.
            config = """{"configVersion":4,"collectAll":true,"webBrowsingConfig":{"blocks":[]},"multiLatencyTestConfig":{"executionIntervalMinutes":15,
                "blocks":[{"uniqueId":"local","hosts":[
                    {"uniqueId":"here","url":"localhost","port":$port,"runIPv4":true,"runTcpConnect":true,"runTraceroute":true},
                    {"uniqueId":"gone","url":"nowhere.invalid","port":$port,"runIPv4":true,"runTcpConnect":true,"runTraceroute":true}]}]}}"""
            // Fetches the config just set. "here" uses the HTTP server's own port, so its TCP
            // connect reaches a listening socket. "gone" uses the reserved .invalid domain, which
            // never resolves.
            RemoteConfig.fetchAndPersistConfig(app)

            // The heartbeat starts the latency test through TestManager and its MultiLatencyTestRunner.
            assertEquals(Worker.Result.Success, CollectorWorker(app).doWork())

            // single fails unless exactly one multi-latency measurement is stored.
            val stored = CrowdDatabaseProvider.getInstance(app).recentMeasurements.single { it.type == MeasurementType.MULTI_LATENCY_TEST }
            val result = JSONObject(stored.data).getJSONObject("multiLatencyTestResult")
            val hosts = result.getJSONArray("hosts")
            // Hosts keep the config's order, so index 0 is "here" and index 1 is "gone".
            val here = hosts.getJSONObject(0)
            assertEquals("127.0.0.1", here.getJSONObject("dnsIPv4").getJSONArray("ips").getString(0))
            assertTrue(here.getJSONObject("tcpConnect").getBoolean("success"))
            val gone = hosts.getJSONObject(1)
            assertFalse(gone.getJSONObject("dnsIPv4").getBoolean("success"))
            // Accepts tcpConnect being either absent or JSON null; the host whose name did not
            // resolve must show no connect result.
            assertFalse(gone.has("tcpConnect") && !gone.isNull("tcpConnect"))
            // Only the resolved host is traced, under its id.
            val traces = result.getJSONArray("traceroutes")
            assertEquals(1, traces.length())
            assertEquals("here", traces.getJSONObject(0).getString("batchId"))
            assertEquals("127.0.0.1", traces.getJSONObject(0).getString("resolvedIp"))
            // The time of the last run is stored as a preference and is above zero after this
            // pass.
            assertTrue(CrowdDatabaseProvider.getInstance(app).getLongPreference("last_multi_latency_test_time", 0L) > 0L)
        }
    }

    @Test
    fun hostWithOnlyIpv6AddressesIsConnectedOnItsIpv6Address() = runBlocking<Unit> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // ::1 is an IPv6 literal, so the IPv4 lookup finds nothing while the IPv6 lookup returns
        // it.
        val host = MultiLatencyHostConfig("six", "::1", 9, runIPv4 = true, runIPv6 = true, runTcpConnect = true)
        val result = MultiLatencyTestRunner().execute(listOf(host), e.h(app)).hosts.single()
        assertFalse(result.dnsIPv4!!.success)
        // Only the address used is compared, not whether the connect to port 9 succeeded.
        assertEquals(result.dnsIPv6!!.ips.single(), result.tcpConnect!!.ip)
    }
}
