/*
 * Drives the ConnectivityCollector object through Robolectric's shadow ConnectivityManager. A
 * listener is added and collection starts, then a validated Wi-Fi capability set is pushed to
 * every registered network callback. The listener's last report is checked, and the listener and
 * collector are torn down.
 */
package sdk.network.repository.collectors

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import sdk.data.model.ConnectivityInfo
import sdk.data.model.ConnectivityType
import sdk.network.repository.collectors.connectivity.ConnectivityCollector
import sdk.network.repository.collectors.connectivity.ConnectivityListener

@RunWith(RobolectricTestRunner::class)
class ConnectivityCollectorTest {

    @Test
    fun listenersHearTheActiveNetworkWhenItChanges() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        val heard = mutableListOf<ConnectivityInfo>()
        val listener = ConnectivityListener { heard.add(it) }
        ConnectivityCollector.appContext = context
        ConnectivityCollector.addListener(listener)
        ConnectivityCollector.collect()

        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        // Every callback on the shadow manager, including any that collect() registered, is called
        // by hand with the new capabilities, and the listener is expected to hear the change
        // through them.
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, wifi) }

        // last() ignores any earlier reports and throws if the listener was never called.
        val last = heard.last()
        assertEquals(ConnectivityType.WIFI, last.type)
        assertEquals(true, last.isInternetValidated)
        // No NOT_METERED capability is added, and the test expects the Wi-Fi connection to count
        // as metered.
        assertEquals(true, last.wifiInfo?.isMetered)
        ConnectivityCollector.removeListener(listener)
        ConnectivityCollector.stop()
    }
}
