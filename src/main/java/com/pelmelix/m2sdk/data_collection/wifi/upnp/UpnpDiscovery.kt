package com.pelmelix.m2sdk.data_collection.wifi.upnp

import com.pelmelix.m2sdk.coroutines.CoroutineScopes
import com.pelmelix.m2sdk.logger.M2SDKLogger
import java.net.DatagramSocket
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Receives the device descriptions a scan found on a network ("" when none). */
fun interface UpnpResultHandler {
    fun onDevicesFound(devices: String, networkSsid: String)
}

/** Where the scan reports its events. */
fun interface UpnpAnalytics {
    fun pushEvent(tag: String, event: String)
}

/**
 * UPnP discovery on the current Wi-Fi network: SSDP M-SEARCH (see [sendSearchRequest]), then the
 * description of each device that answered is fetched from its LOCATION.
 */
class UpnpDiscovery(
    val resultHandler: UpnpResultHandler,
    val analytics: UpnpAnalytics? = null,
    private val scope: CoroutineScope = CoroutineScopes.backgroundScope,
) {
    @Volatile var isCancelled = false
    @Volatile var currentSocket: DatagramSocket? = null
        private set
    val pendingDevices = mutableListOf<String>()
    var currentNetworkKey: String? = null
    @Volatile private var scanningSsid: String? = null

    fun start(networkSsid: String): Job {
        scanningSsid = networkSsid
        return scope.launch { sendSearchRequest(networkSsid) }
    }

    fun cancel() {
        isCancelled = true
        currentSocket?.close()
    }

    fun resetScan() {
        isCancelled = false
    }

    fun searchTargets(): List<String> = listOf("ssdp:all")

    fun setSocket(socket: DatagramSocket?) {
        currentSocket = socket
    }

    /** Fetches the description at the response's LOCATION, once per device of this scan. */
    fun handleResponse(response: String, networkSsid: String, tempDevices: MutableSet<String>, tempResults: MutableList<Job>) {
        val location = response.lineSequence()
            .firstOrNull { it.startsWith("LOCATION:", ignoreCase = true) }
            ?.substringAfter(':')?.trim() ?: return
        if (!tempDevices.add(location)) return
        tempResults += scope.launch {
            try {
                val description = URL(location).openConnection()
                    .apply { connectTimeout = 3000; readTimeout = 3000 }
                    .getInputStream().bufferedReader().use { it.readText() }
                synchronized(this@UpnpDiscovery) { pendingDevices += description }
            } catch (e: Exception) {
                M2SDKLogger.getLogger("WIFI").e("UPNP", "[$networkSsid] description fetch failed for $location: ${e.message}")
            }
        }
    }

    /** True while the scan of this network is still the wanted one. */
    fun tryBeginScan(networkSsid: String): Boolean = !isCancelled && scanningSsid == networkSsid

    /** Takes all pending descriptions as one value, "" when there are none. */
    fun popDevice(pending: MutableList<String>): String {
        val devices = pending.joinToString("\n")
        pending.clear()
        return devices
    }

    /** A scan that saw devices but fetched none is run once more. */
    fun finishScan(networkSsid: String, didSend: Boolean) {
        if (!didSend && currentNetworkKey == networkSsid && tryBeginScan(networkSsid)) {
            scope.launch { sendSearchRequest(networkSsid) }
        }
    }
}
