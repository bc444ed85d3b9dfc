/*
 * Checks RemoteConfig.fetchAndPersistConfig against a local server that answers /config with a
 * fixed JSON body and a status the test switches. A 500 leaves the held configuration object
 * untouched. A 200 enables the SDK with the parsed values and stores the JSON under the
 * remote_config preference.
 */
package sdk.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.network.data.remote.config.RemoteConfig

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    @Test
    fun configIsFetchedFromTheServerAndPersisted() = runBlocking<Unit> {
        TestKeyStore.install()
        MeasurementDatabase.instance = null
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Read on each request, so setting it to 200 changes the next answer without restarting
        // the server.
        var status = 500
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/config") { exchange ->
            val body = ("""{"configVersion":3,"collectAll":true,"multiLatencyTestConfig":{"executionIntervalMinutes":15},""" +
                """"speedTestBackgroundConfig":{"downloadUrl":"http://localhost/dl","maximumExecutionPerMonthWiFi":30}}""").toByteArray()
            // The valid body is sent even with the 500 status, so keeping the old config depends
            // on the status alone.
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Set before the first fetch so RemoteConfig reaches this server.
        System.setProperty("sdk.server.url", "http://localhost:${server.address.port}")
        try {
            // A failing server leaves the SDK with the configuration it held.
            val held = RemoteConfig.getConfig()
            RemoteConfig.fetchAndPersistConfig(context)
            // assertSame compares references, so the very object held before the fetch, even if
            // null, must still be returned.
            assertSame(held, RemoteConfig.getConfig())

            status = 200
            RemoteConfig.fetchAndPersistConfig(context)
            assertTrue(RemoteConfig.hasConfig(context) && RemoteConfig.isSdkEnabled())
            val config = RemoteConfig.getConfig()!!
            // configVersion is read as a Long, hence 3L.
            assertEquals(3L, config.configVersion)
            assertTrue(config.collectAll)
            assertEquals(15, config.multiLatencyTestConfig.executionIntervalMinutes)
            assertEquals("http://localhost/dl", config.speedTestBackgroundConfig.downloadUrl)
            assertEquals(30, config.speedTestBackgroundConfig.maximumExecutionPerMonthWiFi)
            // Missing sections keep their defaults.
            assertEquals(60, config.configurationFetchIntervalMinutes)
            // The persisted copy is checked only as text, for the version field.
            assertTrue(CrowdDatabaseProvider.getInstance(context).getStringPreference("remote_config")!!.contains("\"configVersion\":3"))
        } finally {
            // Stops at once and clears the property, so later code does not use this server's
            // address.
            server.stop(0)
            System.clearProperty("sdk.server.url")
        }
    }
}
