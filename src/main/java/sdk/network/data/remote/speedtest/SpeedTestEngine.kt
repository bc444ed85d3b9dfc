/*
 * Runs a network speed test: it captures device and network snapshots, starts a traceroute to the
 * upload host in the background, measures TCP connect latency, then runs a download phase and an
 * upload phase, and stores the outcome in the measurement database. Each throughput phase builds a
 * ThroughputSession, launches worker coroutines that open HTTP connections and report bytes into
 * that session, and raises the worker count from the live speed until the session's time is up.
 * Workers and the phase loop share the session's stop flag, connection list and byte counters. The
 * phases run strictly in the order latency, download, upload, and a result is returned and
 * persisted only when the upload phase yields a positive average.
 */
package sdk.network.data.remote.speedtest

import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.coroutineContext
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.json.JSONObject
import sdk.data.SpeedTestSample
import sdk.data.enums.MeasurementType
import sdk.data.enums.StandbyBucket
import sdk.data.enums.TestOrigin
import sdk.data.model.ConnectivityType
import sdk.data.model.location.LocationSnapshot
import sdk.data.model.mobile.MobileSnapshot
import sdk.data.model.network.NetworkInfo
import sdk.data.model.network.TcpConnectResult
import sdk.data.model.network.TraceRouteResult
import sdk.data.model.systemInfo.SystemInfo
import sdk.data.model.test.SpeedTestNode
import sdk.data.model.test.SpeedTestResult
import sdk.data.model.test.ThroughputStatus
import sdk.data.model.wifi.WiFiSnapshot
import sdk.network.CompletionStatus
import sdk.network.ConnectionRecord
import sdk.network.InstanceIdentityManager
import sdk.network.MeasurementDatabase
import sdk.network.SpeedTestResult2
import sdk.network.ThroughputSession
import sdk.network.TrueTimeCollector
import sdk.network.UsageCollector
import sdk.network.RequestedPermissions
import sdk.network.SystemInfoCollector
import sdk.network.data.manager.CollectionManager
import sdk.network.data.remote.config.RemoteConfig
import sdk.network.data.remote.network.HiveApi
import sdk.network.data.remote.network.TracerouteEngine
import sdk.network.data.remote.ping.TcpConnectClient

/**
 * # Speed Test Engine (Main Coordinator)
 *
 * Orchestrates the complete speed test lifecycle including latency, download, and upload phases.
 * Implements adaptive thread management and automated result persistence.
 *
 * ## Test Execution Phases:
 * 1. **Server Location:** Fetches metadata from the `/node` endpoint.
 * 2. **Latency (Ping):** TCP connect round-trip time to the latency host.
 * 3. **Download:** Multi-threaded bandwidth measurement with adaptive scaling.
 * 4. **Upload:** Multi-threaded streaming measurement with adaptive scaling.
 *
 * ## Measurement Methodology:
 * - **Trimmed Mean:** Discards the lowest 10% of samples for a stable average speed.
 * - **Adaptive Scaling:** Increases thread count if throughput thresholds are met.
 *
 * ## Dependencies:
 * - [MeasurementDatabase]: Handles local persistent storage.
 * - [ThroughputSession]: Coordinates concurrent worker execution.
 */
internal class SpeedTestEngine(
    private val identityManager: InstanceIdentityManager,
    private val dbHelper: MeasurementDatabase,
    internal val collectionManager: CollectionManager,
    private val hiveApi: HiveApi,
    internal val usageCollector: UsageCollector,
    private val permissionCollector: RequestedPermissions,
    private val trueTimeCollector: TrueTimeCollector,
    internal val systemInfoCollector: SystemInfoCollector,
    private val tracerouteEngine: TracerouteEngine = TracerouteEngine()
) {
    /**
     * The job of the run in progress, set by internalRunFullTest when it starts and cleared in its
     * finally block or by reset(); reset() cancels it through this field.
     */
    private var activeTestJob: Job? = null

    /**
     * Listener of the run in progress, kept so that reset() can report IDLE to it. It has the same
     * lifetime as activeTestJob.
     */
    private var currentListener: SpeedTestListener? = null

    // Random payload written by upload workers
    private val randomUploadBuffer: ByteArray by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // One 1 MiB block filled once with random bytes and shared by every upload worker, which
        // only read from it. PUBLICATION mode lets threads racing on first access each compute a
        // block, but all of them then see the single published value.
        ByteArray(MAX_DOWNLOAD_BUFFER_BYTES).apply {
            Random.nextBytes(this)
        }
    }

    /**
     * DNS lookup can block, so it runs on the IO dispatcher. A null or blank host and any lookup
     * failure both give null, which measureLatency later reports as a resolution failure.
     */
    suspend fun resolveLatencyHostIp(latencyHost: String?): String? = withContext(Dispatchers.IO) {
        if (latencyHost.isNullOrBlank()) {
            null
        } else {
            // hostAddress is the textual IP of the first address the resolver returns.
            runCatching { InetAddress.getByName(latencyHost).hostAddress }
                .getOrElse { e ->
                    null
                }
        }
    }

    /**
     * Measures TCP connect latency to the latency host; null when the measurement failed.
     */
    suspend fun getLatency(latencyHost: String?, resolvedIp: String?): Long? = withContext(Dispatchers.IO) {
        // Collapses the full TcpConnectResult to its latency. An unsuccessful measurement yields
        // null, which the caller stores as -1 and passes on to onPingFinished unchanged.
        measureLatency(latencyHost, resolvedIp).takeIf { it.success }?.latencyMs
    }

    /**
     * Runs a series of TCP connects to port 443 of the resolved latency host.
     */
    fun measureLatency(host: String?, resolvedIp: String?): TcpConnectResult {
        // Without a resolved IP no connect is attempted, and the result carries the host, port 443
        // and an explanatory error.
        if (resolvedIp == null) {
            return TcpConnectResult(host, null, 443, false, error = "Latency host DNS resolution failed")
        }
        // Connects go to the already-resolved IP, so DNS time stays out of the latency, while the
        // host name travels along in the result.
        val result = TcpConnectClient().performMultipleTcpPings(host, resolvedIp, 443, 5, 2000)
        // A successful result is returned exactly as the client built it, latency included.
        if (result.success) {
            return result
        }
        result.error
        // On failure a fresh result with null IP and port and success false replaces the client's
        // result, so the client's error text is not carried over.
        return TcpConnectResult(host, null, null, false)
    }

    /**
     * Holds the timing, buffer and upload sizes that the phase and worker code read, plus the
     * table used to shorten error messages.
     */
    companion object {
        private const val TAG = "SpeedTestEngine"

        // Maximum time the download phase waits for the latency phase to finish (ms)
        private const val LATENCY_DELAY = 1000

        // --- Reconnection Settings ---
        // Wait time before retrying after connection failure (ms)
        private const val RECONNECT_BACKOFF_MS = 100L

        // --- Buffer Settings ---
        // Maximum download buffer size (bytes); also the size of the random upload payload buffer
        private const val MAX_DOWNLOAD_BUFFER_BYTES = 1024 * 1024

        // Minimum buffer size for upload (bytes)
        private const val MIN_BUFFER_BYTES = 4 * 1024


        // --- Upload Settings ---
        // Bytes sent per upload request.
        private const val UPLOAD_REQUEST_BYTES = 64 * 1024 * 1024
        // Single chunk size for upload writes.
        private const val MAX_UPLOAD_CHUNK_BYTES = 512 * 1024
        // Low-water mark for unsent upload socket data (bytes).
        private const val UPLOAD_NOTSENT_LOWAT_BYTES = 16 * 1024
        // Upload timeout relative to the session duration.
        private const val UPLOAD_TIMEOUT_MULTIPLIER = 1.5

        @Volatile
        private var instance: SpeedTestEngine? = null


        /**
         * Maps common exception message keywords to short reason codes.
         * Order matters: first match wins. More specific patterns should come first.
         */
        private val ERROR_REASONS = listOf(
            "reset" to "reset",
            "broken pipe" to "broken_pipe",
            "timed out" to "timeout",
            "timeout" to "timeout",
            "refused" to "refused",
            "unreachable" to "unreachable",
            "abort" to "abort",
            "unexpected end" to "unexpected_end",
            "closed" to "closed"
        )
    }

    // ==================== Public API ====================

    /**
     * Collects geographical server location metadata from the ``/node`` endpoint.
     */
    private suspend fun getServerLocation(urlString: String): SpeedTestNode? = withContext(Dispatchers.IO) {
        // Any exception, including a malformed download URL or a JSON parse error, gives null, so
        // a missing server location never fails persistResult.
        return@withContext try {
            // Keeps the scheme, host and port of the download URL and replaces the path with
            // /node.
            val url = deriveNodeUrl(urlString)

            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            // Both timeouts are 3 s, so this lookup adds at most a few seconds to persisting a
            // result.
            connection.connectTimeout = 3000
            connection.readTimeout = 3000

            try {
                // Any status other than 200 is treated as "no location" rather than as an error.
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    val response = connection.inputStream.bufferedReader().use { it.readText() }
                    val json = JSONObject(response)

                    // A missing lat or lon defaults to NaN, and takeIf then turns it into null, so
                    // the node never carries a non-finite coordinate.
                    SpeedTestNode(
                        ip = json.optString("ip", null),
                        city = json.optString("city", null),
                        country = json.optString("country", null),
                        lat = json.optDouble("lat", Double.NaN).takeIf { it.isFinite() },
                        lon = json.optDouble("lon", Double.NaN).takeIf { it.isFinite() },
                        name = json.optString("name", null),
                        sponsor = json.optString("sponsor", null)
                    )
                } else {
                    null
                }
            } finally {
                // The finally block disconnects on both the 200 and the non-200 branch, and also
                // when reading or parsing throws.
                connection.disconnect()
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Cancels whatever run is active and tells its listener the engine is IDLE. The listener is
     * notified and dropped in finally, so this happens even if cancel throws.
     */
    fun reset() {
        try {
            activeTestJob?.cancel()
            activeTestJob = null
        } catch (e: Exception) {
            // Cancellation failures are ignored; the listener is still reset
        } finally {
            // This IDLE comes from reset() itself. The cancelled run's own catch block may report
            // IDLE a second time, because its listener is a local parameter and is not cleared by
            // reset().
            currentListener?.onPhaseChanged(SpeedTestPhase.IDLE)
            currentListener = null
        }
    }

    /**
     * Launches a full speed test suite (Ping, Download, Upload) and returns the results.
     *
     * @param listener Callback for real-time progress updates.
     * @return [SpeedTestResult] containing local and server results, or null if aborted/failed.
     * @throws IllegalStateException if no speed test configuration is available.
     */
    suspend fun runFullTest(
        listener: SpeedTestListener? = null,
        locationSnapshot: LocationSnapshot?
    ): SpeedTestResult? {
        // error() throws IllegalStateException when the remote configuration or its speed test
        // section is absent, so this overload fails rather than running with defaults.
        val speedTestConfig = RemoteConfig.config?.speedTestConfig
            ?: error("SpeedTestConfig is not available. Ensure RemoteConfig has been fetched.")
        // The public overload always tags the run as FOREGROUND, while the internal overload lets
        // the caller choose the origin and config.
        return internalRunFullTest(speedTestConfig, TestOrigin.FOREGROUND, locationSnapshot, listener)
    }

    internal suspend fun runFullTest(
        config: SpeedTestConfig,
        testOrigin: TestOrigin,
        locationSnapshot: LocationSnapshot?,
        listener: SpeedTestListener? = null
    ): SpeedTestResult? {
        return internalRunFullTest(config, testOrigin, locationSnapshot, listener)
    }


    // ==================== Internal Test Orchestration ====================

    private suspend fun internalRunFullTest(
        config: SpeedTestConfig,
        origin: TestOrigin,
        locationSnapshot: LocationSnapshot?,
        listener: SpeedTestListener? = null
    ): SpeedTestResult? = withContext(Dispatchers.IO) {

        // Local state for this specific run
        var downloadThreads = 0
        // Written from the phase results but not read afterwards; the thread counts used by
        // callers travel inside the phase results instead.
        var uploadThreads = 0
        var finalAvgUpload = 0L

        // Capture network info at the start of the test
        val ispNetworkInfoStart = collectionManager.collectESPNetworkInfo()
        // The connectivity type is taken from the first network snapshot, while the network info
        // that is persisted comes from the second collection made after INITIALIZING.
        val connectivityStateStart = ispNetworkInfoStart.connectivityType
        val wiFiSnapshotStart = collectionManager.collectWiFiInfo()
        val mobileSnapshotStart = collectionManager.collectMobileSnapshot()
        // The battery charge counter taken before any traffic; persistResult subtracts the end
        // value from it.
        val batteryChargeCounterStart = systemInfoCollector.collectSystemInfo().batteryInfo.chargeCounterUah

        // A child job of the current one. activeTestJob is set to the enclosing job itself, so
        // reset() cancels the whole run and not only this child.
        val testJob = Job(coroutineContext[Job]).also {
            activeTestJob = coroutineContext[Job]
            currentListener = listener
        }

        try {
            // --- Phase 1: Trace Route ---
            val downloadUrl = config.downloadUrl
            val uploadUrl = config.uploadUrl

            // extractHost returns the whole string when it cannot be parsed as a URL, so the Host
            // header and certificate check may then use the raw config value.
            val downloadUrlHost = extractHost(config.downloadUrl)
            val uploadUrlHost = extractHost(config.uploadUrl)

            listener?.onPhaseChanged(SpeedTestPhase.INITIALIZING)
            val ispNetworkInfo = collectionManager.collectESPNetworkInfo()
            // The identity is reported before any measurement, from the network info collected at
            // this point.
            listener?.onIdentityDetected(ispNetworkInfo.query, ispNetworkInfo.city)

            // The traceroute runs at the same time as all three phases and is awaited only when
            // the final result is built. Because withContext completes only after its children,
            // even the early null returns below wait for this child to finish.
            val traceRouteResultDeferred = async(Dispatchers.IO) {
                runTracerouteSafe(uploadUrl)
            }

            // --- Phase 2: Latency ---
            val latencyEnabled = config.latencyHost.isNotBlank()
            var latency: Long? = null
            val latencyFinishedFlag = AtomicBoolean(false)
            var latencyResolvedIp: String? = null
            if (latencyEnabled) {
                listener?.onProgress(0, SpeedTestPhase.LATENCY)

                val latencyHost = config.latencyHost
                // The let block runs only for a non-null host, so latencyResolvedIp stays null
                // otherwise and measureLatency reports a DNS failure.
                latencyHost?.let { latencyResolvedIp = resolveLatencyHostIp(it) }
                latency = getLatency(latencyHost, latencyResolvedIp)
                listener?.onPingFinished(latency)
                // Gives listener callbacks and other coroutines a turn before the flag is set and
                // the download phase starts.
                yield()
            }
            // Set whether or not latency ran. In this sequential flow it is already true when the
            // download phase checks it, so the download wait loop ends at once.
            latencyFinishedFlag.set(true)

            // --- Phase 3: Download ---
            val downloadResult = runThroughputPhase(
                isDownload = true,
                config = config,
                listener = listener,
                targetUrl = downloadUrl,
                hostHeader = downloadUrlHost,
                isLatencyExecuted = latencyFinishedFlag,
                latencyResolvedIp = latencyResolvedIp
            )

            // A null download result, meaning no bytes were measured, counts as zero threads and
            // later as zero bps.
            downloadThreads = downloadResult?.threads ?: 0

            // --- Phase 4: Upload ---
            val uploadResult = runThroughputPhase(
                isDownload = false,
                config = config,
                listener = listener,
                targetUrl = uploadUrl,
                hostHeader = uploadUrlHost,
                isLatencyExecuted = latencyFinishedFlag,
                latencyResolvedIp = latencyResolvedIp
            )
            // Upload runs after the download phase has returned, so the two phases never share
            // bandwidth.
            uploadThreads = uploadResult?.threads ?: 0

            // --- Finalization ---
            val avgDownload = downloadResult?.bps ?: 0L
            val avgUpload = uploadResult?.bps ?: 0L

            // The run succeeds only when upload produced a positive average. A failed download
            // alone still yields a result, marked UPLOAD_ONLY.
            if (avgUpload <= 0) {
                listener?.onError("Upload phase failed or was cancelled.")
                listener?.onPhaseChanged(SpeedTestPhase.IDLE)
                return@withContext null
            }

            // Jitter is fixed at 0 and both series are empty, so the result carries only the
            // averages, the single latency and the traceroute.
            val finalResult = SpeedTestResult(
                latencyMs = latency ?: -1L,
                jitterMs = 0L,
                isSuccess = true,
                throughputStatus = if (avgDownload > 0) ThroughputStatus.BOTH_SUCCESS else ThroughputStatus.UPLOAD_ONLY,
                downloadSeries = emptyList(),
                uploadSeries = emptyList(),
                latencies = listOfNotNull(latency),
                traceRouteResult = traceRouteResultDeferred.await(),
                downloadBps = avgDownload,
                uploadBps = avgUpload,
            )

            // End-of-test snapshots are passed as null, and persistResult swallows its own
            // failures, so persisting cannot make the run fail.
            persistResult(
                result = finalResult,
                ispNetworkInfo = ispNetworkInfo,
                connectivityTypeStart = connectivityStateStart,
                connectivityTypeEnd = null,
                wiFiSnapshotStart = wiFiSnapshotStart,
                wiFiSnapshotEnd = null,
                mobileSnapshotStart = mobileSnapshotStart,
                mobileSnapshotEnd = null,
                origin = origin,
                standbyBucket = usageCollector.getStandbyBucket(),
                locationSnapshot = locationSnapshot,
                downloadUrl = downloadUrl,
                batteryChargeCounterStart = batteryChargeCounterStart
            )

            // COMPLETED is reported only after persistence has been attempted.
            listener?.onPhaseChanged(SpeedTestPhase.COMPLETED)
            return@withContext finalResult

        } catch (e: CancellationException) {
            // Cancellation, from reset() or from a parent, ends the run as IDLE with no error
            // callback and no result.
            listener?.onPhaseChanged(SpeedTestPhase.IDLE)
            return@withContext null
        } catch (e: Exception) {
            // Any other exception reports its message, or a generic text when there is none, and
            // ends in the ERROR phase with a null result.
            listener?.onError(e.message ?: "An unexpected error occurred.")
            listener?.onPhaseChanged(SpeedTestPhase.ERROR)
            return@withContext null
        } finally {
            // The child job is cancelled only while the surrounding coroutine is still active;
            // after a cancellation it is already cancelled together with its parent.
            if (currentCoroutineContext().isActive) {
                testJob.cancel()
            }
            // Cleared on every exit path, so reset() after a finished run only notifies a listener
            // that is still set.
            activeTestJob = null
            currentListener = null
        }
    }

    // ==================== Phase Executors ====================

    /**
     * Generic executor for Download and Upload phases.
     * Consolidates synchronization and dynamic worker spawning.
     */
    internal suspend fun runThroughputPhase(
        isDownload: Boolean,
        targetUrl: String,
        hostHeader: String,
        config: SpeedTestConfig,
        listener: SpeedTestListener?,
        isLatencyExecuted: AtomicBoolean,
        latencyResolvedIp: String?,
        notSentLowatBytes: Int? = null
    ): SpeedTestResult2? = coroutineScope {
        // The phase name also becomes the session type, lowercased to "download" or "upload".
        val phase = if (isDownload) SpeedTestPhase.DOWNLOAD else SpeedTestPhase.UPLOAD

        // A streamCount of 1 also switches on the scaling logic in the monitoring loop, which runs
        // only while streamCount <= 1.
        val streamCount = 1 // the config names no fixed stream count, so workers scale with its thresholds


        // initialThreadCount is clamped to maxThreadCount where the workers are launched, so a
        // config with initial > max starts max workers.
        val initialWorkers = config.initialThreadCount
        val maxWorkers = config.maxThreadCount

        // Download prefers server-configured duration if present; upload remains client-configured.
        val throughputDurationMs = config.phaseDurationMs(isDownload)

        // Upload requests use a fixed payload size
        val uploadPayloadSize = if (isDownload) 0 else UPLOAD_REQUEST_BYTES

        // Buffer size for upload writes
        val uploadBufferSize = MAX_UPLOAD_CHUNK_BYTES

        // 1. Create Session
        val session = ThroughputSession(
            java.util.UUID.randomUUID().toString(), phase.name.lowercase(), System.currentTimeMillis(),
            System.currentTimeMillis() + throughputDurationMs, streamCount, null
        ).apply {
            // Workers read the URL, Host header and buffer size from the session, so these must be
            // set before any worker starts.
            url = targetUrl
            this.hostHeader = hostHeader
            // Both download reads and upload writes use this size: 512 KiB per read buffer or
            // upload chunk.
            bufferSize = uploadBufferSize
        }

        // 2. Initial phase notifications
        if (listener != null) {
            // The short delay and the yields give the listener a chance to handle the phase change
            // before progress updates begin.
            delay(100L)
            listener.onPhaseChanged(phase)
            yield()
            listener.onProgress(0, phase)
            yield()
        }

        // 3. Latency Synchronization (Only for Download)
        if (isDownload) {
            // Polls in 50 ms steps and gives up after 1000 ms, that is after 20 polls, if the flag
            // is still false.
            var waitTime = 0L
            while (!isLatencyExecuted.get() && waitTime < LATENCY_DELAY) {
                delay(50)
                waitTime += 50
            }
        }

        // Starting the measurement after the notifications and the latency wait keeps that time
        // out of the phase timer.
        session.startMeasurement()

        // 4. Dynamic Launcher Controls
        var threadsLaunched = 0
        // Serialises worker spawning, so the stop check, the max check and the counter update
        // happen as one step and concurrent spawns cannot exceed maxWorkers.
        val mutex = kotlinx.coroutines.sync.Mutex()

        // Grace period for connection handshakes (Throughput timer unaffected)
        val gracePeriod = 500L // ms

        // Launches one worker in this coroutineScope unless the session is stopped, the scope is
        // cancelled or the cap is reached. Because workers are children of the scope, the phase
        // function does not return until every worker has ended.
        suspend fun spawnWorker() {
            mutex.withLock {
                // A worker requested after the stop is never launched, and threadsLaunched is not
                // incremented for it.
                if (session.isStopped() || !currentCoroutineContext().isActive) return
                if (threadsLaunched >= maxWorkers) return

                // Counts every worker ever launched, including ones that later exited, so it is a
                // cumulative total rather than a live count.
                threadsLaunched++
                launch {
                    // Non-cancellation exceptions are caught here so that one failing worker does
                    // not cancel the scope and with it its sibling workers; cancellation is
                    // rethrown so the worker still stops.
                    try {
                        runWorker(isDownload, session)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        e.message
                    }
                }
            }
        }

        // 5. Launch Initial Workers
        for (i in 0 until initialWorkers.coerceAtMost(maxWorkers)) {
            // spawnWorker enforces maxWorkers again, so the loop bound and the guard agree.
            spawnWorker()
        }

        // Starting at 0 makes the first scaling check pass as soon as the grace period is over.
        var lastEvaluationTime = 0L

        // 6. Monitoring Loop
        while (!session.isStopped() && currentCoroutineContext().isActive) {

            // One timestamp per iteration is used for both the progress and the scaling decisions.
            val now = System.currentTimeMillis()

            // A. Update Stats
            if (listener != null) {
                // Read on every iteration, but reported only once the grace period has passed.
                val currentBps = session.calculateLiveSpeedBps().toLong()
                // Only emit if we are past grace period to avoid startup glitches
                if (now - session.startTimeMs > gracePeriod) {
                    // Elapsed time divided by the session length, clamped to 0..1. With a 10000 ms
                    // session and 2500 ms elapsed this gives 0.25, reported as 25.
                    val progress = ((now - session.startTimeMs).toFloat() / (session.endTimeMs - session.startTimeMs).toFloat()).coerceIn(0f, 1f)
                    listener.onProgress((progress * 100).toInt(), phase)
                    // Progress is sent twice per tick: first as an Int percentage, then as the
                    // live speed in bps passed as a Long.
                    listener.onProgress(currentBps, phase)
                }
            }

            // B. Scaling Logic
            if ((streamCount <= 1) && (now - session.startTimeMs > gracePeriod) && (now - lastEvaluationTime > 500)) {
                lastEvaluationTime = now

                val currentBps = session.calculateLiveSpeedBps().toLong()
                // threadsLaunched is the cumulative count, so workers that have exited still count
                // toward the target and the cap.
                val currentThreads = threadsLaunched

                // Calculate Target
                val targetThreads = calculateThreadTarget(currentBps, currentThreads, config)

                // Spawn needed threads
                val needed = targetThreads - currentThreads
                // The target can only add workers; this loop never stops running ones.
                if (needed > 0) {
                    // Caps the new workers at the room left under maxWorkers. For example, 4
                    // launched, target 16 and max 12 gives 8 new workers.
                    repeat(needed.coerceAtMost(maxWorkers - currentThreads)) {
                        spawnWorker()
                    }
                }
            }

            // When the session reports that its time is up, requestStop sets the stop state that
            // workers check between reads and writes.
            if (session.isFinished()) {
                session.requestStop()
                break
            }

            yield()
            // The loop polls about every 50 ms, and the yield lets workers and listeners run
            // between polls.
            delay(50)
        }

        // 6. Cleanup & Result Collection
        session.terminate()

        // Wait for workers to exit cleanly
        try {
            // Waits for worker activity to end; ordinary exceptions are ignored so final stats are
            // still computed, while cancellation is rethrown.
            session.join()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.message
        }

        // The thread count returned for the phase comes from the session's final stats, not from
        // threadsLaunched.
        val (avgBps, peakBps, maxThreads) = session.calculateFinalStats()

        // Dump detailed statistics
        val durationSec = (session.endTimeMs - session.startTimeMs) / 1000.0
        // Uses the session's planned length from start to end, in seconds, not the time actually
        // spent.
        session.debugDump(config,durationSec)
        // Return results
        if (avgBps > 0) {
            // A phase with no measured throughput returns null, which internalRunFullTest treats
            // as 0 bps.
            SpeedTestResult2(avgBps, peakBps, maxThreads)
        } else {
            null
        }
    }

    /**
     * Applied to every worker connection by openConnection, after the HTTPS settings.
     */
    private fun applyStandardConfiguration(
        connection: HttpURLConnection,
        hostHeader: String
    ) {
        // Sends the configured host explicitly; openConnection checks the TLS certificate against
        // this same value.
        connection.setRequestProperty("Host", hostHeader)

        // Standard browser-like headers
        connection.setRequestProperty(
            "User-Agent",
            "Mozilla/5.0 (Linux; Android 13; Pixel 7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/116.0.0.0 Mobile Safari/537.36"
        )
        // Keep-alive lets the connection be reused, and no-cache asks caches not to serve stored
        // content for the transfer.
        connection.setRequestProperty("Connection", "keep-alive")
        connection.setRequestProperty("Cache-Control", "no-cache")

        // 5 s for connect and for each read; a stalled read throws, and failureOutcome records it
        // as a timeout unless the session has stopped.
        connection.connectTimeout = 5000
        connection.readTimeout = 5000
    }

    /**
     * Persists speed test results to the local measurement database.
     */
    suspend fun persistResult(
        result: SpeedTestResult,
        ispNetworkInfo: NetworkInfo?,
        connectivityTypeStart: ConnectivityType?,
        connectivityTypeEnd: ConnectivityType?,
        wiFiSnapshotStart: WiFiSnapshot?,
        wiFiSnapshotEnd: WiFiSnapshot?,
        mobileSnapshotStart: MobileSnapshot?,
        mobileSnapshotEnd: MobileSnapshot?,
        origin: TestOrigin,
        standbyBucket: StandbyBucket?,
        locationSnapshot: LocationSnapshot?,
        downloadUrl: String,
        batteryChargeCounterStart: Int?
    ) {
        // Everything inside is guarded by the catch below, so a failure in any collector or in the
        // database insert drops the record silently.
        try {
            val systemInfo: SystemInfo = systemInfoCollector.collectSystemInfo()

            // Calculate Delta
            val chargeCounterEnd = systemInfo.batteryInfo.chargeCounterUah
            // Start minus end, so a falling counter gives a positive value: 3,000,000 − 2,990,000
            // = 10,000 µAh. If either reading is null the delta is null.
            val chargeCounterDelta = if (batteryChargeCounterStart != null && chargeCounterEnd != null) {
                batteryChargeCounterStart - chargeCounterEnd
            } else {
                null
            }

            val accurateTimestamp = trueTimeCollector.getTrueTime()
            val instanceId = identityManager.getInstanceId()
            val permissions = permissionCollector.getGrantedPermissions()
            // Collects system info a second time just for the package name; systemInfo above
            // already holds a snapshot from this same call.
            val packageName = systemInfoCollector.collectSystemInfo().generalInfo.appPackageName
            val usageStats = usageCollector.isUsageAccessGranted()

            // Makes a network request to the /node endpoint during persistence; on any failure the
            // sample is stored with a null server location.
            val serverLocation = getServerLocation(downloadUrl)
            val sensorSnapshot = collectionManager.collectSensorSnapshot()
            // Create dto payload
            val dtoModel = SpeedTestSample(
                timestamp = accurateTimestamp,
                instanceId = instanceId,
                standbyBucket = standbyBucket,
                permissions = permissions,
                appPackageName = packageName,
                usageStats = usageStats,
                systemInfo = systemInfo,
                result = result,
                ispNetworkInfo = ispNetworkInfo,
                networkTypeStart = connectivityTypeStart,
                networkTypeEnd = connectivityTypeEnd,
                wifiSnapshotStart = wiFiSnapshotStart,
                wifiSnapshotEnd = wiFiSnapshotEnd,
                mobileSnapshotStart = mobileSnapshotStart,
                mobileSnapshotEnd = mobileSnapshotEnd,
                locationSnapshot = locationSnapshot,
                origin = origin,
                serverLocation = serverLocation,
                sensorSnapshot = sensorSnapshot,
                batteryChargeCounterDelta = chargeCounterDelta
            )

            // The sample is stored under the SPEED_TEST measurement type.
            dbHelper.insertMeasurement(
                MeasurementType.SPEED_TEST,
                dtoModel
            )
        } catch (e: Exception) {
            // Persistence failures are ignored
        }
    }

    /**
     * Orchestrates the execution of the Traceroute utility.
     * Safely handles exceptions to ensure main flow stability.
     */
    suspend fun runTracerouteSafe(urlOrHost: String): TraceRouteResult? {
        // Accepts a full URL or a bare host, since extractHost returns unparseable input
        // unchanged.
        val host = extractHost(urlOrHost)

        // A blank host, for example from an empty upload URL, skips the traceroute and gives null.
        if (host.isBlank()) {
            return null
        }

        return try {
            tracerouteEngine.executeTraceroute(host)
        } catch (e: CancellationException) {
            // Cancellation is passed on so the background traceroute stops with the run; other
            // exceptions become null.
            throw e
        } catch (e: Exception) {
            e.message
            null
        }
    }


    /**
     * Extracts the host from a URL; returns the input unchanged if it is not a URL or has no host.
     */
    private fun extractHost(urlOrHost: String): String {
        return try {
            val url = URL(urlOrHost)
            url.host.ifEmpty { urlOrHost }
        } catch (e: Exception) {
            urlOrHost
        }
    }

    /**
     * Picks the worker count: the configured maximum above the high threshold,
     * up to 8 workers above the medium threshold, otherwise unchanged.
     */
    fun calculateThreadTarget(currentBps: Long, currentThreads: Int, config: SpeedTestConfig): Int {
        // Above the high threshold the target jumps straight to the maximum. For example, with 2
        // threads and a max of 16 it returns 16.
        if (currentBps > config.thresholdHighBps && currentThreads < config.maxThreadCount) {
            return config.maxThreadCount
        }
        // Above only the medium threshold, fewer than 8 threads give min(8, max): with a max of 6
        // the target is 6, and with a max of 16 it is 8.
        if (currentBps > config.thresholdMediumBps && currentThreads < 8) {
            return minOf(8, config.maxThreadCount)
        }
        // Below both thresholds, or already at the limits, the current count is returned, so the
        // caller adds no workers.
        return currentThreads
    }

    /**
     * Averages the samples; with at least 5 samples the lowest 10% are discarded first.
     */
    fun calculateTrimmedMean(slices: List<Long>): Long {
        // Fewer than 5 samples are averaged unchanged, and an empty list gives 0 rather than the
        // NaN that average() returns for it.
        if (slices.size < 5) return if (slices.isEmpty()) 0L else slices.average().toLong()
        val sorted = slices.sorted()
        // Truncates toward zero: 10 samples drop 1, 19 samples drop 1, 20 samples drop 2. Only the
        // low end is trimmed; high samples are always kept.
        val trimCount = (slices.size * 0.1).toInt()
        return sorted.subList(trimCount, slices.size).average().toLong()
    }

    /**
     * Throws for a string that is not a valid URL; getServerLocation catches this and returns
     * null.
     */
    @Throws(MalformedURLException::class)
    fun deriveNodeUrl(downloadUrl: String): URL {
        val url = URL(downloadUrl)
        return URL(url.protocol, url.host, url.port, "/node")
    }

    // ==================== Worker Implementation ====================

    suspend fun runWorker(isDownload: Boolean, state: ThroughputSession) {
        // Keeps opening new requests until the session stops, so one worker can make many requests
        // in a row within a phase.
        while (!state.isStopped()) {
            // Lets cancellation of the phase scope end the worker between requests, since the
            // worker calls themselves do not suspend.
            coroutineContext.ensureActive()
            // Both worker calls block on network I/O; they run here on the dispatcher inherited
            // from runFullTest, which is IO.
            val status = if (isDownload) downloadWorker(state) else uploadWorker(state)

            // Back off briefly after a failure, bounded by the remaining phase time
            if (status == CompletionStatus.FAILED) {
                val remaining = state.endTimeMs - System.currentTimeMillis()
                // Waits at most 100 ms and never past the phase end: with 40 ms left it waits 40
                // ms, and with no time left it retries at once, where the loop then sees the stop.
                val waitTime = remaining.coerceAtMost(RECONNECT_BACKOFF_MS)
                if (waitTime > 0) {
                    delay(waitTime) // Yield instead of busy-spinning
                }
            }
        }
    }

    /**
     * Download worker: reads the response body until it ends or the session stops.
     */
    private fun downloadWorker(
        session: ThroughputSession
    ): CompletionStatus {
        // outcome starts as FAILED, so any return before the read loop, including the HTTP status
        // check, is recorded as FAILED.
        var connection: HttpURLConnection? = null
        var connRecord: ConnectionRecord? = null
        var outcome = CompletionStatus.FAILED

        try {
            // Times are relative to the session start, so every connection record shares the
            // measurement's time base.
            val startTimeSnapshot = System.currentTimeMillis() - session.startTimeMs

            connection = openConnection(session)
            // Create connection record for statistics
            connRecord = ConnectionRecord(startTimeSnapshot)
            // The record is registered before the request is made, so connections that fail early
            // still show up in the session's records.
            session.connectionRecords.add(connRecord)

            connection.setRequestProperty("Accept", "*/*")

            // Reading the response code sends the request and waits for the headers, so the
            // connect duration below covers connection setup plus time to the first response.
            val responseCode = connection.responseCode
            connRecord.connectDurationMs = System.currentTimeMillis() - session.startTimeMs - startTimeSnapshot

            // A non-2xx status is recorded as, for example, "HTTP_503"; the return still runs the
            // finally block, which stamps FAILED on the record.
            if (responseCode !in 200..299) {
                connRecord.errorMessage = "HTTP_$responseCode"
                return CompletionStatus.FAILED
            }

            // Read buffer sized by the session
            val bufferSize = session.bufferSize
            connection.inputStream.use { inputStream ->
                val buffer = ByteArray(bufferSize)

                // The stop flag is checked between reads, so a worker stops within one read after
                // a stop, or after the 5 s read timeout if the server stalls.
                while (!session.isStopped()) {
                    val bytesRead = inputStream.read(buffer)
                    // The end of the body means the server sent the whole response; runWorker then
                    // opens a new request if the session is still running.
                    if (bytesRead == -1) {
                        outcome = CompletionStatus.FINISHED
                        break
                    }
                    session.recordBytes(bytesRead.toLong(), connRecord)
                }
                // Leaving the loop without reaching the end of the stream can only be due to the
                // stop flag, so the result is STOPPED.
                if (outcome != CompletionStatus.FINISHED) {
                    outcome = CompletionStatus.STOPPED
                }
            }

        } catch (e: Exception) {
            outcome = failureOutcome(session, e, connRecord)
        } finally {
            // Removing the connection from the session list before disconnecting covers every exit
            // path, normal or exceptional.
            connection?.let {
                session.activeConnections.remove(it)
                it.disconnect()
            }
            // Finalize connection record
            connRecord?.apply {
                // Every record, including failed ones, ends with a status and a close time
                // relative to the session start.
                status = outcome
                closedAtMs = System.currentTimeMillis() - session.startTimeMs
            }
        }
        return outcome
    }

    /**
     * Upload worker using HttpURLConnection with fixed-length streaming mode.
     */
    private fun uploadWorker(
        session: ThroughputSession
    ): CompletionStatus {
        var connection: HttpURLConnection? = null
        var connRecord: ConnectionRecord? = null
        // Remains FAILED only when the upload is complete but the server answers with a non-2xx
        // status, or when failureOutcome classifies an exception as FAILED.
        var outcome = CompletionStatus.FAILED
        try {
            val startTimeSnapshot = System.currentTimeMillis() - session.startTimeMs

            connection = openConnection(session)
            // Create connection record for statistics
            connRecord = ConnectionRecord(startTimeSnapshot)
            session.connectionRecords.add(connRecord)

            // Each request declares 64 MiB, which takes 128 writes of the 512 KiB chunk size set
            // by runThroughputPhase.
            var remaining = UPLOAD_REQUEST_BYTES
            connection.apply {
                doOutput = true
                requestMethod = "POST"
                // The declared fixed length makes the body stream straight out without buffering,
                // so bytes are counted as they are written.
                setFixedLengthStreamingMode(UPLOAD_REQUEST_BYTES)
                setRequestProperty("Content-Type", "application/octet-stream")
            }

            val chunkSize = session.bufferSize
            // Getting the output stream opens the connection, so the connect duration is measured
            // right after it, inside the use block.
            val outputStream = connection.outputStream
            var offset = 0

            outputStream.use { out ->
                connRecord.connectDurationMs = System.currentTimeMillis() - session.startTimeMs - startTimeSnapshot
                val randomBuffer = randomUploadBuffer
                while (remaining > 0 && !session.isStopped()) {
                    val toWrite = minOf(chunkSize, remaining)
                    // Bytes are counted once write returns, which for a streamed body means they
                    // were passed to the connection rather than acknowledged by the server.
                    out.write(randomBuffer, offset, toWrite)
                    session.recordBytes(toWrite.toLong(), connRecord)
                    remaining -= toWrite
                    // The modulus is 1 MiB − 512 KiB = 524288. After a 512 KiB write the offset
                    // becomes 524288 mod 524288 = 0, so every chunk reads from the start of the
                    // buffer and never runs past its end.
                    offset = (offset + toWrite) % (randomBuffer.size - chunkSize)
                }
                // If the loop stopped early, the stream is closed short of the declared length.
                // Should that close throw, the catch below applies, and failureOutcome gives
                // STOPPED because the session has stopped.
                out.flush()
            }
            // The response is read only after the full 64 MiB was sent while the phase was still
            // running; a partial upload is counted as STOPPED without waiting for the server.
            if (remaining <= 0 && !session.isStopped()) {
                val responseCode = connection.responseCode
                if (responseCode in 200..299) {
                    outcome = CompletionStatus.FINISHED
                } else {
                    connRecord.errorMessage = "HTTP_$responseCode"
                }
            } else {
                outcome = CompletionStatus.STOPPED
            }
        } catch (e: Exception) {
            outcome = failureOutcome(session, e, connRecord)
        } finally {
            connection?.let {
                session.activeConnections.remove(it)
                it.disconnect()
            }
            connRecord?.apply {
                status = outcome
                closedAtMs = System.currentTimeMillis() - session.startTimeMs
            }
        }
        return outcome
    }


    /**
     * Any exception raised after the session has stopped is treated as part of shutting down and
     * recorded as STOPPED with no error message. Otherwise the shortened error type is recorded
     * and the attempt counts as FAILED.
     */
    private fun failureOutcome(
        session: ThroughputSession,
        e: Exception,
        connRecord: ConnectionRecord?
    ): CompletionStatus {
        if (session.isStopped()) return CompletionStatus.STOPPED
        val errorType = errorType(e)
        connRecord?.errorMessage = errorType
        return CompletionStatus.FAILED
    }

    @Throws(IOException::class)
    private fun openConnection(session: ThroughputSession): HttpURLConnection {
        // A bad session URL throws MalformedURLException, an IOException, which the worker's catch
        // turns into FAILED and runWorker retries after its backoff.
        val url = URL(session.url)
        val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
        // The connection is registered in the session before the stop check, and a phase that has
        // already stopped unregisters it and throws instead of returning it.
        session.activeConnections.add(connection)
        if (session.isStopped()) {
            session.activeConnections.remove(connection)
            throw IOException("Phase stopped")
        }
        if (connection is HttpsURLConnection) {
            // A socket factory held by the session, when present, replaces the default TLS socket
            // factory for this connection.
            session.bbrFactory?.let(connection::setSSLSocketFactory)
            // The certificate is checked against the Host header rather than the URL host
            connection.hostnameVerifier = HostnameVerifier { _, sslSession ->
                HttpsURLConnection.getDefaultHostnameVerifier().verify(session.hostHeader, sslSession)
            }
        }
        // The headers and timeouts are set before the caller sends the request.
        applyStandardConfiguration(connection, session.hostHeader)
        return connection
    }

    private fun errorType(e: Exception): String {
        // Matching is case-insensitive because the message is lowercased; a null message becomes
        // an empty string and matches nothing.
        val errorMsg = e.message?.lowercase().orEmpty()
        // The first pattern that occurs in the message wins. "Connection reset by peer" from a
        // SocketException gives "SocketException:reset", while a message with no known word gives
        // just the class name.
        val reason = ERROR_REASONS.firstOrNull { errorMsg.contains(it.first) }?.second
            ?: return e.javaClass.simpleName
        return "${e.javaClass.simpleName}:$reason"
    }
}
