/*
 * Drives MdnsDiscovery through Robolectric's NsdManager shadow, with the test playing the network.
 * It reports one service type to the meta query's listener, then two services to that type's
 * listener, and resolves only one of them. ScanState's callback records the finish reason and
 * releases a latch.
 */
package com.pelmelix.m2sdk.data_collection.wifi.mdns

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MdnsDiscoveryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val nsd = context.getSystemService(Context.NSD_SERVICE) as NsdManager

    private fun info(name: String, type: String) = NsdServiceInfo().apply { serviceName = name; serviceType = type }

    /**
     * Polls up to 1500 times, 20 ms apart (about 30 seconds), for the first listener registered,
     * because each listener appears only once discovery reaches that step.
     */
    private fun <T> await(get: () -> List<T>?): T {
        repeat(1500) { get()?.firstOrNull()?.let { return it }; Thread.sleep(20) }
        throw AssertionError("timed out")
    }

    @Test
    fun scanFindsTypesThenResolvesEachServiceAndTimesOutTheSilentOnes() {
        val finished = CountDownLatch(1)
        var reason = ""
        val state = ScanState { _, r -> reason = r; finished.countDown() }
        // The short window and resolve timeout let the unresolved scanner time out well inside the
        // 5-second latch wait.
        MdnsDiscovery(context, state, windowMs = 200, resolveTimeout = 300).start()

        // The found name _ipp with type _tcp.local. is expected to become the type _ipp._tcp,
        // whose listener the next step waits for.
        await { shadowOf(nsd).getDiscoveryListeners(MdnsDiscovery.META_QUERY) }
            .onServiceFound(info("_ipp", "_tcp.local."))
        val printer = info("printer", "_ipp._tcp")
        val silent = info("scanner", "_ipp._tcp")
        await { shadowOf(nsd).getDiscoveryListeners("_ipp._tcp") }.apply {
            onServiceFound(printer)
            onServiceFound(silent)
        }
        await { shadowOf(nsd).getResolveListeners(printer) }.onServiceResolved(printer)

        assertTrue(finished.await(5, TimeUnit.SECONDS))
        assertEquals("completed", reason)
        assertEquals(setOf("_ipp._tcp"), state.serviceTypes)
        assertEquals(listOf(printer), state.services)
    }
}
