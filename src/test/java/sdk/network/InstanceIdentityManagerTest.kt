/*
 * Checks that a new instance id is sent to the server's /register endpoint, stays marked
 * unregistered while the server refuses it, and is recorded as registered once the server accepts
 * it. A local HTTP server records each request body and answers with whatever status the test
 * currently holds.
 */
package sdk.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.tileprovider.modules.e
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InstanceIdentityManagerTest {

    /**
     * Only polls every 50 ms until the condition holds or 30 s pass, without asserting; the
     * assertions that follow decide the outcome.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(50)
    }

    @Test
    fun newInstanceIdIsRegisteredOnceTheServerTakesIt() {
        TestKeyStore.install()
        // Clearing both singletons makes the database and identity manager get built again with
        // this test's key store and server settings.
        MeasurementDatabase.instance = null
        InstanceIdentityManager.instance = null
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Filled on the server's thread and read by the test thread, hence a thread-safe list.
        val bodies = CopyOnWriteArrayList<String>()
        // Read on each request, so switching it to 200 later changes the next reply.
        var status = 500
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/register") { exchange ->
            bodies.add(exchange.requestBody.bufferedReader().readText())
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        server.start()
        // Set before the database and manager are created, so they pick up these addresses.
        System.setProperty("sdk.server.url", "http://localhost:${server.address.port}")
        System.setProperty("sdk.time.server", "localhost:9")
        val db = CrowdDatabaseProvider.getInstance(context)
        try {
            val manager = e.i(context)
            val id = manager.getInstanceId()
            // The request arrives after getInstanceId returns, so the test waits for it.
            waitFor { bodies.size == 1 }
            assertTrue(bodies.single().contains(id))
            // A refused registration leaves the id unregistered, so the next call tries again.
            assertEquals("false", db.getStringPreference("is_registered"))

            status = 200
            // The same id comes back, and this call tries the registration again because the first
            // one was refused.
            assertEquals(id, manager.getInstanceId())
            waitFor { db.getStringPreference("registered_instance_id") == id }
            assertEquals(id, db.getStringPreference("registered_instance_id"))
            assertEquals("true", db.getStringPreference("is_registered"))
        } finally {
            // Stops at once and clears the properties, so later code does not reach this closed
            // server.
            server.stop(0)
            System.clearProperty("sdk.server.url")
            System.clearProperty("sdk.time.server")
        }
    }
}
