/*
 * Starts a UpnpDeviceServer on a free port with the upnp.ssdp.address property set to loopback,
 * then runs a UpnpDiscovery search for the ssid "home". The callback must deliver the server's
 * description paired with that ssid within 20 seconds.
 */
package com.pelmelix.m2sdk.data_collection.wifi.upnp

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.sdks.UpnpDeviceServer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UpnpDiscoveryTest {
    @Test
    fun searchFetchesTheDescriptionOfEachAnsweringDevice() {
        val found = LinkedBlockingQueue<Pair<String, String>>()
        System.setProperty("upnp.ssdp.address", "127.0.0.1")
        UpnpDeviceServer(0).use {
            UpnpDiscovery({ devices, ssid -> found.add(devices to ssid) }).start("home")
            assertEquals(UpnpDeviceServer.DESCRIPTION to "home", found.poll(20, TimeUnit.SECONDS))
        }
    }
}
