/*
 * Runs one full network test as an ordered pipeline: a DNS-over-HTTPS lookup of the download host,
 * TCP latency against latencyHost, a traceroute, then the download and upload throughput phases,
 * with phase changes reported to the optional listener. The class only holds its inputs, and the
 * engine supplies the collectors, measurement routines and persistence. run() writes its coroutine
 * job and listener into engine fields and clears them when the try block exits. Wi-Fi, mobile and
 * connectivity data are captured before and after the measurement. A summary is persisted only
 * when the connectivity type did not change and at least one direction has a positive average.
 */
package sdk.network

import java.net.InetAddress
import java.net.URL
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import sdk.data.enums.TestOrigin
import sdk.data.model.ConnectivityInfo
import sdk.data.model.ConnectivityType
import sdk.data.model.location.LocationSnapshot
import sdk.data.model.network.DnsResult
import sdk.data.model.network.TraceRouteResult
import sdk.data.model.test.SpeedTestResult
import sdk.data.model.test.ThroughputStatus
import sdk.network.data.remote.config.RemoteConfig
import sdk.network.data.remote.doh.DnsOverHttpClient
import sdk.network.data.remote.model.PrivacyConfig
import sdk.network.data.remote.speedtest.SpeedTestConfig
import sdk.network.data.remote.speedtest.SpeedTestEngine
import sdk.network.data.remote.speedtest.SpeedTestListener
import sdk.network.data.remote.speedtest.SpeedTestPhase

/**
 * Each instance carries the inputs of a single test; run() stores its job and listener in the
 * engine's shared fields while it executes.
 */
internal class InternalRunFullTestBlock(
    private val engine: SpeedTestEngine,
    private val config: SpeedTestConfig,
    private val origin: TestOrigin,
    private val snapshot: LocationSnapshot,
    private val listener: SpeedTestListener?
) {
    /**
     * Returns null only when the connectivity type at the end differs from the start; every other
     * exit returns a result or rethrows cancellation.
     */
    internal suspend fun run(scope: CoroutineScope): SpeedTestResult? {
        val downloadStopFlag = AtomicBoolean(false)
        val uploadStopFlag = AtomicBoolean(false)
        // Stays null until the traceroute step, so results returned earlier carry a null
        // traceRouteResult.
        var traceRoute: TraceRouteResult? = null

        // On enregistre le job courant et le listener de la mesure
        engine.activeTestJob = scope.coroutineContext[Job]
        engine.currentListener = listener

        // IDLE is reported before any configuration or device data is read.
        listener?.onPhaseChanged(SpeedTestPhase.IDLE)

        val remote = RemoteConfig.getConfig()
        // Falls back to a default PrivacyConfig when no remote config is available; here the
        // configuration is only used to build networkInfoRaw.
        val privacyConfiguration = remote?.privacyConfig ?: PrivacyConfig()
        // The battery charge counter is read once, at the start, and is only used by
        // persistResult.
        val chargeCounterUah = engine.systemInfoCollector.collectSystemInfo().batteryInfo.chargeCounterUah

        // A failing connectivity query is recorded as NONE rather than ending the test; the end
        // reading uses the same fallback, so two failures compare equal.
        val startConnectivityInfo = try {
            engine.collectionManager.getConnectivityInfo()
        } catch (e: Exception) {
            ConnectivityInfo(ConnectivityType.NONE)
        }

        //  Collecte du Wi-Fi / mobile / réseau
        val wifiInfo = engine.collectionManager.collectWiFiInfo()
        val mobileInfo = engine.collectionManager.collectMobileSnapshot()
        // Computed before the measurement with the privacy configuration and passed unchanged to
        // persistResult as networkInfo.
        val networkInfoRaw =
            org.acra.util.d.a(
                org.acra.util.a.e(kotlinx.serialization.builtins.a(17.toByte())),
                privacyConfiguration
            )

        // Collecte DNS / NAT
        val dnsServers = engine.collectionManager.connectivityCollector.currentDnsServers
        // Read before the try so that every result built below, including the failure results, can
        // carry natIps.
        val natIps = engine.collectionManager.connectivityCollector.currentNatIps

        // The try covers everything from URL parsing to persistence: a malformed downloadUrl or
        // uploadUrl throws MalformedURLException and ends in the generic failure result, and the
        // finally runs on every exit, including the early returns.
        try {
            // 3) DNS via DoH sur le host du download
            val downloadUrlObj = URL(config.downloadUrl)
            val uploadUrlObj = URL(config.uploadUrl)

            // The download host is both the DoH query name and the Host header of the download
            // phase.
            val host = downloadUrlObj.host
            val dohClient = DnsOverHttpClient()
            val dnsResult: DnsResult =
                withContext(kotlinx.coroutines.s0.a()) {
                    dohClient.resolve(domain = host)
                }

            // A DNS failure stops the test before any measurement and is the only path tagged
            // DNS_FAILED, with latency and throughput set to zero.
            if (!dnsResult.success) {
                listener?.onPhaseChanged(SpeedTestPhase.ERROR)
                return SpeedTestResult(
                    latencyMs = 0,
                    jitterMs = 0,
                    downloadBps = 0,
                    uploadBps = 0,
                    success = false,
                    throughputStatus = ThroughputStatus.DNS_FAILED,
                    downloadSeries = emptyList(),
                    uploadSeries = emptyList(),
                    ber = emptyList(),
                    dnsServers = emptyList(),
                    natIps = natIps,
                    traceRouteResult = traceRoute
                )
            }
            // Throws CancellationException if the scope was cancelled; the catch below rethrows
            // it, so a cancelled test does not come back as a failure result.
            scope.ensureActive()
            val latencyIp = engine.resolveLatencyHostIp(config.latencyHost)

            // --- 6) LATENCE : TCP connect sur latencyHost ---
            listener?.onPhaseChanged(SpeedTestPhase.LATENCY)

            val latenceResult =
                engine.measureLatency(
                    host = config.latencyHost,
                    hostIp = latencyIp,
                )

            // A latency failure is marked by latencyMs = -1 and a null throughputStatus, unlike
            // the DNS case.
            if (!latenceResult.success) {
                listener?.onPhaseChanged(SpeedTestPhase.ERROR)
                return SpeedTestResult(
                    latencyMs = -1,
                    jitterMs = 0,
                    downloadBps = 0,
                    uploadBps  = 0,
                    success    = false,
                    throughputStatus = null,
                    downloadSeries = emptyList(),
                    uploadSeries = emptyList(),
                    ber = emptyList(),
                    dnsServers = emptyList(),
                    natIps = natIps,
                    traceRouteResult = traceRoute
                )
            }

            // --- 7) TRACEROUTE ---
            scope.ensureActive()
            // Only a non-null traceroute result replaces the current value.
            val traceRouteResult: TraceRouteResult? = engine.runTracerouteSafe(config.downloadUrl)
            if (traceRouteResult != null) {
                traceRoute = traceRouteResult
            }

            // --- 8) DOWNLOAD ---
            scope.ensureActive()
            listener?.onPhaseChanged(SpeedTestPhase.DOWNLOAD)
            val downloadUrl = config.downloadUrl

            // The download phase uses the default chunk size and connects through the IP resolved
            // for the latency host.
            val downloadMetrics = engine.runThroughputPhase(
                isDownload = true,
                urlString = downloadUrl,
                hostHeader = host,
                config = config,
                listener = listener,
                downloadStopFlag,
                latencyIp
            )

            // --- 9) UPLOAD ---
            scope.ensureActive()
            val uploadHostCheck = uploadUrlObj.host
            if (!uploadHostCheck.equals(host, ignoreCase = true)) {
                try {
                    InetAddress.getAllByName(uploadHostCheck)
                } catch (e: Exception) {
                    e.message
                }
            }

            listener?.onPhaseChanged(SpeedTestPhase.UPLOAD)
            val uploadUrl = config.uploadUrl
            // The upload phase passes a 16384-byte chunk size and sends the upload URL's own host,
            // which may differ from the download host, as its Host header.
            val uploadMetrics = engine.runThroughputPhase(
                isDownload = false,
                urlString = uploadUrl,
                hostHeader = uploadUrlObj.host,
                config = config,
                listener = listener,
                uploadStopFlag,
                latencyIp,
                chunkSize = 16384 // 16 Ko
            )

            //  Collecte contextuelle de fin (veille / connectivité)
            val captureDiagnostics = config.captureDiagnostics == true
            // Uses the same NONE fallback as the start reading, so the two types below stay
            // comparable.
            val endConnectivityInfo = try {
                engine.collectionManager.getConnectivityInfo()
            } catch (e: Exception) {
                ConnectivityInfo(ConnectivityType.NONE)
            }
            val endWifiInfo = engine.collectionManager.collectWiFiInfo()
            val endMobileInfo = engine.collectionManager.collectMobileSnapshot()
            val standbyBucket = engine.usageCollector.getStandbyBucket()

            // success is true even when both averages are zero; for example, a download of
            // 5_000_000 bps with an upload of 0 gives DOWNLOAD_ONLY, and 0 for both gives FAILED.
            // Diagnostics are attached only when config.captureDiagnostics is exactly true, and
            // null counts as false.
            val summaryResult = SpeedTestResult(
                latencyMs = latenceResult.avgMs,
                jitterMs = latenceResult.jitterMs,
                downloadBps = downloadMetrics.averageBps,
                uploadBps = uploadMetrics.averageBps,
                success = true,
                throughputStatus = when {
                    downloadMetrics.averageBps > 0 && uploadMetrics.averageBps > 0 -> ThroughputStatus.BOTH_SUCCESS
                    downloadMetrics.averageBps > 0 -> ThroughputStatus.DOWNLOAD_ONLY
                    uploadMetrics.averageBps > 0 -> ThroughputStatus.UPLOAD_ONLY
                    else -> ThroughputStatus.FAILED
                },
                downloadSeries = downloadMetrics.series,
                uploadSeries = uploadMetrics.series,
                dnsResult = dnsResult,
                ber = latenceResult.latencies,
                timeline = downloadMetrics.timeline,
                timeline2 = uploadMetrics.timeline,
                dnsServers = dnsServers,
                natIps = natIps,
                traceRouteResult = traceRoute,
                slaDownloadResults = if (captureDiagnostics) downloadMetrics.diagnostics else null,
                slaUploadResults = if (captureDiagnostics) uploadMetrics.diagnostics else null,
                fToAResults = downloadMetrics.fToA,
                fToAUploadResults = uploadMetrics.fToA
            )

            // Example: 12_345_678 bps / 1_000_000.0 = 12.345678 Mbps, which the Locale.US "%.2f"
            // pattern renders as 12.35.
            val avgDownMbps = downloadMetrics.averageBps / 1_000_000.0
            val avgUpMbps = uploadMetrics.averageBps / 1_000_000.0
            String.format(Locale.US, "%.2f", avgDownMbps)
            String.format(Locale.US, "%.2f", avgUpMbps)

            // 14) Persistance du résultat
            if (startConnectivityInfo.type != endConnectivityInfo.type) {
                // A change of connectivity type, for example NONE at the start and another type at
                // the end, discards the run: ERROR is reported, nothing is persisted,
                // onTestFinished is not called and null is returned.
                listener?.onPhaseChanged(SpeedTestPhase.ERROR)
                return null
            } else if (summaryResult.throughputStatus == ThroughputStatus.FAILED) {
                // A FAILED status returns the summary with success still true, but without
                // persisting it and without calling onTestFinished.
                listener?.onPhaseChanged(SpeedTestPhase.ERROR)
                return summaryResult
            } else
                engine.persistResult(
                    result = summaryResult,
                    networkInfo = networkInfoRaw,
                    startConnectivityType = startConnectivityInfo.type,
                    endConnectivityType = endConnectivityInfo.type,
                    wifiInfo = wifiInfo,
                    endWifiInfo = endWifiInfo,
                    mobileInfo = mobileInfo,
                    endMobileInfo = endMobileInfo,
                    testOrigin = origin,
                    standbyBucket = standbyBucket,
                    locationSnapshot = snapshot,
                    downloadUrl = config.downloadUrl,
                    chargeCounterUah = chargeCounterUah
                )
            // COMPLETED and onTestFinished are reported only on this path, after persistResult has
            // returned.
            listener?.onPhaseChanged(SpeedTestPhase.COMPLETED)
            listener?.onTestFinished(summaryResult)

            return summaryResult

        } catch (e: Exception) {
            // On the JVM, coroutine cancellation exceptions are
            // java.util.concurrent.CancellationException, so rethrowing here keeps cancellation
            // propagating. Any other exception yields a result with -1 latency and jitter, and no
            // ERROR phase is reported on this path.
            if (e is CancellationException) throw e

            // On retourne un SpeedTestResult d'échec
            return SpeedTestResult(
                latencyMs = -1,
                jitterMs = -1,
                downloadBps = 0,
                uploadBps  = 0,
                success    = false,
                throughputStatus = null,
                downloadSeries = emptyList(),
                uploadSeries = emptyList(),
                ber = emptyList(),
                dnsServers = emptyList(),
                natIps = natIps,
                traceRouteResult = traceRoute
            )

        } finally {
            // On libère le lien vers le job et le listener en fin de mesure
            engine.activeTestJob = null
            // Clearing these fields in finally means the engine keeps no reference to this job or
            // listener after run() exits, however the try block ends.
            engine.currentListener = null
        }
    }
}
