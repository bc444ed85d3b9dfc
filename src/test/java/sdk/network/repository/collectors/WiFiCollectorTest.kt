/*
 * Exercises WiFiCollector's BSSID recovery against a shadow ConnectivityManager whose active
 * network has Wi-Fi transport. resolveIdentity first gets a real BSSID, SSID and 2412 MHz, then
 * the redacted placeholder with no SSID on the same frequency, and should return the cached
 * identity. After trackWifiIdentity reports a move to 5180 MHz, the same redacted input stays
 * REDACTED.
 */
package sdk.network.repository.collectors

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.tileprovider.modules.e
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import sdk.data.enums.wifi.BssidSource
import sdk.data.model.ConnectivityInfo
import sdk.data.model.ConnectivityType
import sdk.data.model.WiFiConnectionInfo
import sdk.network.repository.collectors.wifi.WiFiCollector

@RunWith(RobolectricTestRunner::class)
class WiFiCollectorTest {

    @Test
    fun redactedBssidIsRecoveredOnTheSameConnectionUntilTheDeviceRoams() {
        e.h(ApplicationProvider.getApplicationContext<Application>())
        val cm = WiFiCollector.appContext.getSystemService(ConnectivityManager::class.java)!!
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)

        assertEquals(BssidSource.OBSERVED, WiFiCollector.resolveIdentity("AA:BB:CC:DD:EE:01", "home", 2412).bssidSource)
        val recovered = WiFiCollector.resolveIdentity("02:00:00:00:00:00", null, 2412)
        assertEquals(BssidSource.CACHED_SAME_CONNECTION, recovered.bssidSource)
        // The cached BSSID comes back in lower case although it was observed in upper case, and
        // the SSID missing from the second call is filled from the cache.
        assertEquals("aa:bb:cc:dd:ee:01", recovered.bssid)
        assertEquals("home", recovered.ssid)

        // The same connection on another band is another access point: the cached identity is dropped.
        WiFiCollector.trackWifiIdentity(ConnectivityInfo(ConnectivityType.WIFI, true, WiFiConnectionInfo("aa:bb:cc:dd:ee:01", 2412, true)))
        // The first report records the known access point at 2412 MHz, and the second keeps the
        // redacted BSSID but changes frequency.
        WiFiCollector.trackWifiIdentity(ConnectivityInfo(ConnectivityType.WIFI, true, WiFiConnectionInfo("02:00:00:00:00:00", 5180, true)))
        val afterRoam = WiFiCollector.resolveIdentity("02:00:00:00:00:00", null, 5180)
        assertEquals(BssidSource.REDACTED, afterRoam.bssidSource)
    }
}
