/*
 * Checks that LocationCollector, once started, turns a simulated GPS fix into its location
 * snapshot. collect() runs on an IO coroutine while the test thread pumps the main looper. A fix
 * is then injected through the shadow LocationManager, and the snapshot is polled until it appears
 * or a deadline passes.
 */
package sdk.network.repository.collectors

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdk.network.CollectorState2
import sdk.network.repository.collectors.location.LocationCollector

@RunWith(RobolectricTestRunner::class)
class LocationCollectorTest {

    @Test
    fun aFixReachesTheCollectorAsTheLastKnownSnapshot() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The property is set before the collector is obtained and started, and cleared after the
        // assertions.
        System.setProperty("sdk.time.server", "localhost:9")
        val locationManager = app.getSystemService(LocationManager::class.java)!!
        val collector = LocationCollector.getInstance(app)

        // The tracker registers for updates on the main thread, so the main looper runs meanwhile.
        @Suppress("OPT_IN_USAGE")
        val started = GlobalScope.async(Dispatchers.IO) { collector.collect() }
        while (!started.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CollectorState2.STARTED, started.getCompleted())

        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 47.5
            longitude = 19.04
            accuracy = 12f
        })
        // Polling stops once a snapshot exists or after 30 s, and each pass idles the main looper
        // and sleeps 50 ms.
        val deadline = System.currentTimeMillis() + 30_000
        while (collector.getLocationSnapshot() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        // If the deadline passed with no snapshot, !! fails the test here.
        val snapshot = collector.getLocationSnapshot()!!
        assertEquals(47.5, snapshot.latitude, 1e-9)
        assertEquals(19.04, snapshot.longitude, 1e-9)
        assertEquals(12f, snapshot.accuracy)
        System.clearProperty("sdk.time.server")
    }
}
