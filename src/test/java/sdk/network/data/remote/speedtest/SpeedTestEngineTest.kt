/*
 * Two tests of throughput measurement. The first runs a full background speed test against a local
 * HTTP server that streams 400 blocks of 64 KiB for download and counts every uploaded byte. It
 * expects success in both directions and a stored SPEED_TEST sample carrying the reported download
 * rate. The second checks that ThroughputSession divides the bytes only by the measured window,
 * leaving out the time between the session start and startMeasurement.
 */
package sdk.network.data.remote.speedtest

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.tileprovider.modules.e
import org.robolectric.RobolectricTestRunner
import sdk.data.enums.MeasurementType
import sdk.data.enums.TestOrigin
import sdk.data.model.test.ThroughputStatus
import sdk.network.ConnectionRecord
import sdk.network.MeasurementDatabase
import sdk.network.ThroughputSession
import sdk.network.TestKeyStore

@RunWith(RobolectricTestRunner::class)
class SpeedTestEngineTest {

    @Test
    fun backgroundSpeedTestMeasuresBothDirectionsAndStoresTheSample() = runBlocking<Unit> {
        TestKeyStore.install()
        MeasurementDatabase.instance = null
        sdk.network.InstanceIdentityManager.instance = null
        val app = ApplicationProvider.getApplicationContext<Application>()
        var uploaded = 0L
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // A cached pool, so the two parallel connections and both handlers are served at the same
        // time instead of one after another.
        server.executor = Executors.newCachedThreadPool()
        server.createContext("/download") { exchange ->
            exchange.sendResponseHeaders(200, 0)
            // 400 × 65,536 = 26,214,400 bytes at most. runCatching because the client may close
            // early once its duration ends.
            runCatching { exchange.responseBody.use { out -> repeat(400) { out.write(ByteArray(64 * 1024)) } } }
            exchange.close()
        }
        server.createContext("/speedtest") { exchange ->
            val buffer = ByteArray(64 * 1024)
            // Handlers run on pool threads, so the count is updated under one shared lock object.
            runCatching { exchange.requestBody.use { while (true) { val n = it.read(buffer); if (n < 0) break; synchronized(this) { uploaded += n } } } }
            // The client may already be gone, so a failure to answer is ignored.
            runCatching { exchange.sendResponseHeaders(200, -1) }
            exchange.close()
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        System.setProperty("sdk.server.url", base)
        try {
            val config = SpeedTestConfig(downloadUrl = "$base/download", uploadUrl = "$base/speedtest", latencyHost = "",
                durationMs = 800L, initialThreadCount = 2, maxThreadCount = 2)

            val result = e.p(app).runFullTest(config, TestOrigin.BACKGROUND, null)!!

            assertEquals(ThroughputStatus.BOTH_SUCCESS, result.throughputStatus)
            assertTrue(result.downloadBps > 0 && result.uploadBps > 0 && uploaded > 0)
            val stored = sdk.network.CrowdDatabaseProvider.getInstance(app).recentMeasurements.single()
            assertEquals(MeasurementType.SPEED_TEST, stored.type)
            // The stored JSON must hold exactly the downloadBps of this result, which ties the
            // stored sample to this run.
            assertTrue(stored.data.contains("\"downloadBps\":${result.downloadBps}"))
        } finally {
            server.stop(0)
            System.clearProperty("sdk.server.url")
        }
    }

    @Test
    fun rateDividesTheMeasuredBytesByTheMeasuredWindowOnly() {
        // Ten seconds of set-up before the measured window starts.
        val now = System.currentTimeMillis()
        // The session starts 10 s in the past and ends 60 s ahead.
        val session = ThroughputSession("id", "download", now - 10_000L, now + 60_000L, 1, null)
        session.startMeasurement()
        session.recordBytes(1_000_000L, ConnectionRecord(0L))
        // 8,000,000 bits: a window under 5 s gives more than 1,600,000 bps (10 s of set-up gives 800,000).
        assertTrue(session.calculateLiveSpeedBps() > 1_600_000.0)
        // The first value of the final stats pair must show the same rate.
        assertTrue(session.calculateFinalStats().first > 1_600_000L)
    }
}
