/*
 * Checks that the collectors behind `manager` read the connected Wi-Fi network and the scan
 * results from Robolectric's shadow WifiManager, and report the app's package name. Permissions
 * and Wi-Fi state are set on the application and WifiManager the collectors hold, which may come
 * from an earlier test, before collectAll runs on an IO thread while this thread pumps the main
 * looper.
 */
package sdk.network.data.manager

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.tileprovider.modules.e
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowWifiInfo
import sdk.data.enums.wifi.BssidSource
import sdk.network.repository.collectors.wifi.WiFiCollector

@RunWith(RobolectricTestRunner::class)
class CollectionManagerTest {

    @Test
    fun collectorsWiredByTheProviderReportTheConnectedWifiAndTheApp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val manager = e.h(app)
        // The collectors keep the first application context they were given (one per process).
        val collectorApp = WiFiCollector.appContext as Application
        // Permissions are granted on the collectors' application, which need not be the one this
        // test got.
        shadowOf(collectorApp).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE)
        val wifiManager = WiFiCollector.wifiManager
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setBSSID("AA:BB:CC:DD:EE:01")
        // The SSID is given in quotes, as Android reports it, and the expected "home" shows the
        // quotes are stripped.
        shadowOf(info).setSSID("\"home\"")
        shadowOf(info).setNetworkId(3)
        shadowOf(wifiManager).setConnectionInfo(info)
        // Two scan results. The first matches the connected BSSID apart from letter case, and
        // scanCount must count both.
        shadowOf(wifiManager).setScanResults(listOf(
            ShadowScanResult.newInstance("home", "aa:bb:cc:dd:ee:01", "[WPA2]", 2412, -50),
            ShadowScanResult.newInstance("other", "aa:bb:cc:dd:ee:02", "[WPA2]", 5180, -70),
        ))

        // Some collectors register on the main thread, so the main looper runs meanwhile.
        @Suppress("OPT_IN_USAGE")
        val collected = GlobalScope.async(Dispatchers.IO) { manager.collectAll() }
        // Runs queued main-thread tasks until the async work completes. Without this,
        // registrations posted to the main looper would never run and the loop would never end.
        while (!collected.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        val wifi = manager.collectWiFiInfo()!!

        assertEquals("AA:BB:CC:DD:EE:01", wifi.bssid)
        assertEquals("home", wifi.ssid)
        assertEquals(BssidSource.OBSERVED, wifi.bssidSource)
        assertEquals(2, wifi.scanCount)
        // The package name must come from the collectors' application.
        assertEquals(collectorApp.packageName, manager.collectSystemInfo().generalInfo.appPackageName)
        manager.stopAll()
    }
}
