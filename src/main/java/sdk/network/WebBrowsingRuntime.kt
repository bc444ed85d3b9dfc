/*
 * Runs the web-browsing test. loadPage fetches and times one page over HttpURLConnection on the IO
 * dispatcher. execute loads a block's pages in turn, stores them with device, network and location
 * state as one measurement, and reports whether any page loaded. All the lateinit dependencies
 * must be set before execute runs. The AI test runner also calls loadPage on its own.
 */
package sdk.network

import android.annotation.SuppressLint
import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdk.data.WebBrowsingSample
import sdk.data.enums.MeasurementType
import sdk.data.model.location.LocationSnapshot
import sdk.data.model.network.NetworkInfo
import sdk.data.model.time.TrueTime
import sdk.network.data.manager.CollectionManager
import sdk.network.data.manager.TestExecutionResult
import sdk.network.data.remote.webbrowsing.WebBrowsingBlockConfig

/** One page of a web-browsing run: whether it loaded, how long it took and why it failed. */
data class UrlLoadResult(
    val url: String,
    val completed: Boolean,
    val loadMs: Long,
    val httpStatus: Int?,
    val bytes: Long,
    val errorMessage: String?,
)

data class WebBrowsingResult(val urlResults: List<UrlLoadResult>, val testExecutionResult: TestExecutionResult)

/**
 * The web-browsing test: loads each target URL of a block (the page document, redirects followed,
 * within the block's page-load timeout) and stores the run as a WEB_BROWSING measurement. Its
 * dependencies are registered once per process by TestManager.
 */
@SuppressLint("StaticFieldLeak")
internal object WebBrowsingRuntime {
    @Volatile
    var initialized = false
    val lock = Any()
    lateinit var context: Context
    lateinit var identityManager: InstanceIdentityManager
    lateinit var database: MeasurementDatabase
    lateinit var collectionManager: CollectionManager
    lateinit var usageCollector: UsageCollector
    lateinit var permissionCollector: RequestedPermissions
    lateinit var systemInfoCollector: SystemInfoCollector

    suspend fun execute(
        block: WebBrowsingBlockConfig,
        locationSnapshot: LocationSnapshot?,
        trueTime: TrueTime,
        ispNetworkInfo: NetworkInfo,
    ): WebBrowsingResult {
        // Blank URLs are dropped; the rest load one after another in list order, each with the
        // block's timeout.
        val results = block.targetUrls.filter { it.url.isNotBlank() }.map { loadPage(it.url, block.pageLoadTimeoutMs) }
        database.insertMeasurement(MeasurementType.WEB_BROWSING, WebBrowsingSample(
            trueTime, identityManager.getInstanceId(), usageCollector.getStandbyBucket(), permissionCollector.getGrantedPermissions(),
            systemInfoCollector.collectSystemInfo().generalInfo.appPackageName, block.uniqueId, results, ispNetworkInfo,
            collectionManager.collectWiFiInfo(), collectionManager.collectMobileSnapshot(), locationSnapshot,
        ))
        // One completed page is enough for SUCCESS: three URLs with one loaded give SUCCESS, and
        // an empty list gives FAILED_EXECUTION. The measurement is stored either way.
        return WebBrowsingResult(results,
            if (results.any { it.completed }) TestExecutionResult.SUCCESS else TestExecutionResult.FAILED_EXECUTION)
    }

    /** Loads a page document; a name that does not resolve is reported as a DNS failure. */
    suspend fun loadPage(url: String, timeoutMs: Long): UrlLoadResult = withContext(Dispatchers.IO) {
        // Timing starts before the connection opens, so loadMs includes name lookup, connecting
        // and reading the body.
        val start = System.currentTimeMillis()
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            // Both limits apply per step, to connecting and to each read, so a slow page can take
            // longer than timeoutMs overall.
            connection.connectTimeout = timeoutMs.toInt()
            connection.readTimeout = timeoutMs.toInt()
            try {
                val status = connection.responseCode
                // The body is read whole only to count its bytes. Error responses are read from
                // errorStream, and a missing stream counts as 0.
                val bytes = (if (status < 400) connection.inputStream else connection.errorStream)?.use { it.readBytes().size.toLong() } ?: 0L
                // Statuses 200–399 count as loaded; a 404 gives completed false and the message
                // "HTTP 404".
                UrlLoadResult(url, status in 200..399, System.currentTimeMillis() - start, status, bytes,
                    if (status >= 400) "HTTP $status" else null)
            } finally {
                connection.disconnect()
            }
        } catch (e: UnknownHostException) {
            // This catch must stay ahead of the general one, since UnknownHostException is itself
            // an Exception.
            UrlLoadResult(url, false, System.currentTimeMillis() - start, null, 0L, "DNS: ${e.message}")
        } catch (e: Exception) {
            // Any other failure, such as a timeout, keeps its class name in the message and
            // carries no status.
            UrlLoadResult(url, false, System.currentTimeMillis() - start, null, 0L, "${e.javaClass.simpleName}: ${e.message}")
        }
    }
}
