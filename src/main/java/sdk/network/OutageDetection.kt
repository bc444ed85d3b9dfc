package sdk.network

import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import kotlin.reflect.jvm.internal.impl.load.kotlin.h
import sdk.data.OutageSample
import sdk.data.enums.MeasurementType
import sdk.data.enums.StandbyBucket
import sdk.data.model.ConnectivityType
import sdk.data.model.location.LocationSnapshot
import sdk.data.model.mobile.MobileSnapshot
import sdk.data.model.network.NetworkInfo
import sdk.data.model.network.TraceRouteResult
import sdk.data.model.outage.OutageFailureReason
import sdk.data.model.wifi.WiFiSnapshot
import sdk.network.data.remote.model.OutageDetectionConfig
import sdk.network.data.remote.network.TracerouteEngine

/** One probed service: reachable or not, why, after how many attempts, and the route to it when not. */
data class OutageServiceResult(
    val name: String,
    val url: String,
    val reachable: Boolean,
    val attempts: Int,
    val failure: ProbeFailure?,
    val traceRoute: TraceRouteResult?,
)

private const val PROBE_TIMEOUT_MS = 10_000

/**
 * Probes every configured service (retried retryAmount times while it fails), traces the route to
 * each one that stays unreachable, and stores the run as an OUTAGE_DETECTION measurement with the
 * network it ran on; the ISP lookup is made once, when the run is stored.
 */
internal suspend fun runOutageDetection(
    config: OutageDetectionConfig,
    detector: h,
    ispNetworkInfoProvider: suspend () -> NetworkInfo,
    standbyBucket: StandbyBucket,
    permissions: List<String>,
    appPackageName: String,
    locationSnapshot: LocationSnapshot?,
    wiFiSnapshot: WiFiSnapshot?,
    mobileSnapshot: MobileSnapshot,
    connectivityType: ConnectivityType,
    isScreenInteractive: Boolean?,
) {
    val results = config.services.map { service ->
        var attempts = 0
        var failure: ProbeFailure?
        do {
            attempts++
            failure = try {
                val status = detector.probe(service.url, PROBE_TIMEOUT_MS)
                if (status in 200..399) null else ProbeFailure(OutageFailureReason.HTTP_ERROR, status)
            } catch (e: Exception) {
                ProbeFailure(when (e) {
                    is UnknownHostException -> OutageFailureReason.DNS
                    is SocketTimeoutException -> OutageFailureReason.TIMEOUT
                    else -> OutageFailureReason.CONNECTION
                }, null)
            }
        } while (failure != null && attempts <= config.retryAmount)
        val traceRoute = if (failure == null) null else runCatching {
            (detector.tracerouteEngine as TracerouteEngine).executeTraceroute(URL(service.url).host)
        }.getOrNull()
        OutageServiceResult(service.name, service.url, failure == null, attempts, failure, traceRoute)
    }
    MeasurementDatabase.instance.insertMeasurement(MeasurementType.OUTAGE_DETECTION, OutageSample(
        (detector.trueTimeCollector as TrueTimeCollector).getTrueTime(),
        (detector.identityManager as InstanceIdentityManager).getInstanceId(), standbyBucket, permissions,
        appPackageName, results, ispNetworkInfoProvider(), locationSnapshot, wiFiSnapshot, mobileSnapshot,
        connectivityType, isScreenInteractive,
    ))
}
