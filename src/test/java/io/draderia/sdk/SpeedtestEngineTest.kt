/*
 * Runs SpeedtestEngine's download and upload phases against a local SpeedtestServer and checks
 * that each measures a positive rate and that the server really sent or received bytes. Both tests
 * share the server, so its byte counters add up across them and only their being above zero is
 * checked.
 */
package io.draderia.sdk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.sdks.SpeedtestServer

@RunWith(RobolectricTestRunner::class)
class SpeedtestEngineTest {
    companion object {
        private lateinit var server: SpeedtestServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system pick a free port; baseUrl() reports the port chosen.
            server = SpeedtestServer(0).start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Phases of 100 ms with a 400 ms timeout keep the tests short. minThreads = 2 is why every
     * download sample must report at least two threads.
     */
    private val engine = SpeedtestEngine(
        SpeedtestConfig(timeoutMs = 400, durationMs = 100, thresholds = SpeedtestThresholds(minThreads = 2)),
    )

    @Test
    fun downloadMeasuresTheBytesTheServerSent() = runBlocking(Dispatchers.IO) {
        val result = engine.runDownload(server.baseUrl() + "download")

        assertTrue(result.averageBps > 0)
        assertTrue(result.samples.isNotEmpty())
        assertTrue(result.samples.all { it.threads >= 2 })
        assertTrue(server.downloadedBytes.get() > 0)
    }

    @Test
    fun uploadMeasuresTheBytesWritten() = runBlocking(Dispatchers.IO) {
        val result = engine.runUpload(server.baseUrl() + "upload")

        assertTrue(result.averageBps > 0)
        assertTrue(server.uploadedBytes.get() > 0)
    }
}
