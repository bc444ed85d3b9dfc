package com.pelmelix.m2sdk.data_collection.wifi.upnp

import com.pelmelix.m2sdk.external.SDKState
import com.pelmelix.m2sdk.logger.M2SDKLogger
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll

/**
 * Sends M‑SEARCH requests from one socket per search target, hands every response to
 * [handleResponse], waits for the jobs collected meanwhile and then passes the next pending
 * result to the result handler.
 *
 * The search stops early when the scan is cancelled or [currentSocket] is no longer its own socket.
 */
internal 
suspend fun UpnpDiscovery.sendSearchRequest(networkSsid: String) {
    // Stays false if an exception skips the assignment below, so finishScan is then told nothing
    // was sent.
    var didSend = false
    try {
        // temporary storage while processing a network
        val tempDevices = mutableSetOf<String>()   // devices seen in responses
        val tempResults = mutableListOf<Job>()     // jobs started while handling responses

        M2SDKLogger.getLogger("WIFI").e("UPNP", "sendSearchRequest")
        analytics?.pushEvent("tag_upnp", "upnp_scan_start")
        resetScan()

        val address = InetAddress.getByName(System.getProperty("upnp.ssdp.address", "239.255.255.250"))
        val targets = searchTargets()
        val timeoutMs = 8000
        val retry = 3

        // Run the actual search, aborting fast if cancelled or currentSocket is set
        for (target in targets) {
            // if we were cancelled/replaced before opening a socket, stop now
            if (isCancelled || currentSocket != null) break

            // use closes each target's socket when its block ends, including on break or
            // exception.
            DatagramSocket().use { s ->
                setSocket(s)
                try {
                    s.soTimeout = timeoutMs
                    s.reuseAddress = true
                    s.broadcast = true
                    resetScan()

                    val request = buildString {
                        append("""
                            M-SEARCH * HTTP/1.1
                            HOST: 239.255.255.250:1900
                            MAN: "ssdp:discover"
                            MX: 3
                            ST: $target
                            """.trimIndent().replace("\n", "\r\n"))
                        // trimIndent leaves no trailing newline, so this ends the last header line
                        // and adds the blank line that terminates the request.
                        append("\r\n\r\n")
                    }
                    val bytes = request.toByteArray()
                    val pkt = DatagramPacket(bytes, bytes.size, address, 1900)

                    // short burst (3 sends)
                    repeat(retry) {
                        if (!isCancelled && currentSocket === s) {
                            s.send(pkt)
                            M2SDKLogger.getLogger("WIFI").e("UPNP", "sendSearchRequest Sent M-SEARCH [$target] (try ${it + 1})")
                            SDKState.getInstance().setCompleteWifiUpnp("Sent M-SEARCH [$target] (try ${it + 1})")
                            delay(100)
                        }
                    }

                    // collection window; always guard on cancellation & currentSocket
                    val listenStart = System.currentTimeMillis()
                    // The window is checked only between receives, and each receive may block for
                    // up to 8000 ms, so one target can listen for nearly 16 s.
                    while (!isCancelled && currentSocket === s && (System.currentTimeMillis() - listenStart) < timeoutMs) {
                        try {
                            // Fresh 2048-byte buffer per datagram; any longer datagram is
                            // truncated to it.
                            val buf = ByteArray(2048)
                            val pkt2 = DatagramPacket(buf, buf.size)
                            s.receive(pkt2)
                            val loc = String(pkt2.data, 0, pkt2.length)
                            M2SDKLogger.getLogger("WIFI").d("UPNP", "sendSearchRequest Location $loc")
                            handleResponse(loc, networkSsid, tempDevices, tempResults)
                        } catch (_: SocketTimeoutException) {
                            M2SDKLogger.getLogger("WIFI").e("UPNP", "sendSearchRequest Timeout $target")
                        } catch (_: SocketException) {
                            // thrown when socket is closed by cancel/replace
                            M2SDKLogger.getLogger("WIFI").v("UPNP","sendSearchRequest socket closed (cancelled/switched)")
                            // A closed socket ends listening for this target only.
                            break
                        }
                    }
                } finally {
                    // clear socket before it is closed
                    setSocket(null)
                }
            }
        }

        // wait for the jobs started while handling responses
        tempResults.joinAll()

        var emitNow: String? = null
        var skipSave = false
        synchronized(this) {
            if (this.tryBeginScan(networkSsid)) {
                // Devices were seen but none are pending: the first time for an SSID only marks it
                // and skips saving; a repeat for the same SSID pops and emits.
                if (pendingDevices.isEmpty() && tempDevices.isNotEmpty()) {
                    if (currentNetworkKey != networkSsid) {
                        currentNetworkKey = networkSsid
                        skipSave = true
                    } else {
                        currentNetworkKey = null
                        emitNow = popDevice(pendingDevices)
                    }
                } else {
                    currentNetworkKey = null
                    emitNow = popDevice(pendingDevices)
                }
            } else {
                currentNetworkKey = null
            }
        }

        // emit outside the lock if we popped one
        val out = emitNow
        if (out != null) {
            // An empty popped value still reaches the handler, and is also reported as no devices
            // found.
            if (out.isEmpty()){
                analytics?.pushEvent("tag_upnp", "upnp_scan_no_devices_found")
            }
            resultHandler.onDevicesFound(out, networkSsid)
        }

        didSend = !skipSave

        if (skipSave) {
            M2SDKLogger.getLogger("WIFI").e(
                "UPNP",
                "saw ${tempDevices.size} device(s) but fetched none; retrying once"
            )
        }

        M2SDKLogger.getLogger("WIFI").e("UPNP", "SENDSEARCH COMPLETE")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        analytics?.pushEvent("tag_upnp", "upnp_scan_error_search_request")
        M2SDKLogger.getLogger("WIFI").e("UPNP", "sendSearchRequest Error sending M-SEARCH: ${e.message}")
        SDKState.getInstance().setCompleteWifiUpnp("Error sending M-SEARCH: ${e.message}")
    } finally {
        finishScan(networkSsid, didSend)
        analytics?.pushEvent("tag_upnp", "upnp_scan_stop")
    }
}
