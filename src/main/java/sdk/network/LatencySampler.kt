/*
 * Takes one latency measurement after a one-second wait and appends it to the shared results list.
 */
package sdk.network

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import sdk.network.data.remote.speedtest.SpeedTestConfig
import sdk.network.data.remote.speedtest.SpeedTestEngine

internal class LatencySampler(
    val speedTestId: String,
val deadline: Long,
val running: AtomicBoolean,
val config: SpeedTestConfig,
val latencyHost: String,
val engine: SpeedTestEngine,
val results: MutableList<Long>
) {
    suspend fun sample() {
        delay(1000)
        // Measures only before the wall-clock deadline and only if this call flips the shared flag
        // from false to true; a null latency adds nothing.
        if (System.currentTimeMillis() < deadline && running.compareAndSet(false, true)) {
            engine.getLatency(config.latencyHost, latencyHost)?.let { results.add(it) }
        }
    }
}
