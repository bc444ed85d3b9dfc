/*
 * Measures upload or download throughput by running several streaming connections in parallel
 * coroutines, all adding their byte counts to one shared counter. Bytes from a warmup period are
 * left out. A loop then reads the counter about every 100 ms, records a sample and starts more
 * workers when throughput passes a threshold. When the shared deadline passes, the engine waits
 * briefly for the workers and cancels any still busy, then returns the average together with the
 * samples.
 */
package io.draderia.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.min

internal class SpeedtestEngine(config: SpeedtestConfig) {

    private val timeoutMs: Long = config.timeoutMs ?: 3000
    private val chunkSize: Int = config.chunkSize ?: (64 * 1024)

    private val maxThreads = config.thresholds?.maxThreads ?: 16
    private val minThreads = config.thresholds?.minThreads ?: 4
    private val midSpeedThreshold: Long = config.thresholds?.midSpeedThreshold ?: (50L * 1_000_000)
    private val highSpeedThreshold: Long = config.thresholds?.highSpeedThreshold ?: (500L * 1_000_000)
    /**
     * The upload buffer follows chunkSize but is clamped to 4 KiB..1 MiB, so a chunkSize of 2 MiB
     * reads in 1 MiB pieces.
     */
    private val readBufferSize = chunkSize.coerceIn(4 * 1024, 1024 * 1024)

    private val maxBufferBytes: Int = config.maxBufferBytes ?: (20 * 1024 * 1024)
    private val durationMs: Long = config.durationMs ?: 500

    internal suspend fun runUpload(uploadUrl: String): SpeedResult {
        return runWorkers { deadline -> UploadConnection(uploadUrl, deadline, readBufferSize) }
    }

    internal suspend fun runDownload(downloadUrl: String): SpeedResult {
        return runWorkers { deadline -> DownloadConnection(downloadUrl, deadline, maxBufferBytes) }
    }

    // --- Worker orchestration ---

    private suspend fun runWorkers(createTask: (deadlineMs: Long) -> StreamingConnection): SpeedResult = coroutineScope {
        val samples = mutableListOf<SpeedSample>()
        val connections = mutableListOf<StreamingConnection>()
        val totalBytes = AtomicLong(0)
        var activeThreads = minThreads

        // The loop and every connection share this one deadline; with the defaults it is 3500 ms
        // ahead: 500 ms of warmup plus 3000 ms of measurement.
        val absoluteTimeoutMs = System.currentTimeMillis() + timeoutMs + durationMs

        fun createWorker(scope: CoroutineScope): Job {
            val conn = createTask(absoluteTimeoutMs)
            connections.add(conn)
            return scope.launch { conn.readLoop(totalBytes) }
        }

        val workers = (0 until activeThreads).map { createWorker(this@coroutineScope) }.toMutableList()

        // Wait for measurement warmup before starting adaptive speed measurement
        if (durationMs > 0) delay(durationMs)

        // Start the measurement clock after the warmup
        val measurementStart = System.currentTimeMillis()
        // Bytes moved during warmup become the baseline, and the final total subtracts them.
        val baseBytes = totalBytes.get()
        var lastCheckTime = measurementStart
        var lastCheckBytes = baseBytes

        while (System.currentTimeMillis() < absoluteTimeoutMs) {
            val remainingMs = absoluteTimeoutMs - System.currentTimeMillis()
            if (remainingMs <= 0L) {
                break
            }

            delay(min(100L, remainingMs))

            val currentTime = System.currentTimeMillis()
            val timeDelta = currentTime - lastCheckTime

            if (timeDelta > 0L) {
                // Bytes times 8000 over milliseconds gives bits per second: 1,000,000 bytes in 100
                // ms gives 80,000,000, which is above the default mid threshold of 50,000,000.
                val speedMbps = ((totalBytes.get() - lastCheckBytes) * 8000) / timeDelta
                samples.add(SpeedSample(speedMbps, activeThreads, currentTime - measurementStart))

                lastCheckBytes = totalBytes.get()

                // The worker count only grows; a slower interval keeps the current workers and
                // removes none.
                val newThreadCount = when {
                    speedMbps > highSpeedThreshold -> maxThreads
                    speedMbps > midSpeedThreshold -> 8
                    else -> activeThreads
                }

                if (newThreadCount > activeThreads) {
                    DraderiaLog.d("SpeedtestEngine: scaling threads $activeThreads → $newThreadCount (${speedMbps / 1_000_000} Mbps)")
                    repeat(newThreadCount - activeThreads) { workers.add(createWorker(this@coroutineScope)) }
                    activeThreads = newThreadCount
                }

                lastCheckTime = currentTime
            }
        }

        val elapsedMs = System.currentTimeMillis() - measurementStart
        val measuredBytes = totalBytes.get() - baseBytes

        // Workers get 1000 ms past the deadline to finish; after that their connections are
        // cancelled so that the second join can return.
        val finished = withTimeoutOrNull(1000) { workers.joinAll() }
        if (finished == null) {
            DraderiaLog.w("SpeedtestEngine: workers still busy 1000ms past the deadline, aborting connections")
            connections.forEach { it.cancel() }
            workers.joinAll()
        }

        // This average covers the whole measured window and does not depend on the samples; zero
        // elapsed time gives 0 instead of a division by zero.
        val avgMbps = if (elapsedMs <= 0) 0L else (measuredBytes * 8000) / elapsedMs

        SpeedResult(avgMbps, samples)
    }
}
