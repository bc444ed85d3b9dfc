/*
 * Loads one automatic temperature station's day end to end. Before the class, a Java source file
 * is started as a separate server process on a free local port and the API URL system property is
 * pointed at it. After the class the process is stopped and the old property restored. The test
 * registers itself on the event bus, launches the repository call with two callbacks, and pumps
 * the main looper until the download event arrives.
 */
package androidx.compose.runtime

import android.graphics.Point
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.squareup.otto.Subscribe
import hu.gallaren.idokepv3.ApplicationComponentImpl2
import hu.gallaren.idokepv3.IdokepApplication
import hu.gallaren.idokepv3.event.TemperatureAutomatDataDownloadedEvent
import hu.gallaren.idokepv3.maps.TemperatureAutomatCallback
import hu.gallaren.idokepv3.maps.overlay.TemperatureItem
import hu.gallaren.idokepv3.maps.socket.event.TemperatureItemEvent
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The map's temperature dialog loads an automatic station's day from the server stand-in (stubs/server) as TemperatureDialogView does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IdokepApplication::class)
class TemperatureStationLoadTest {
    companion object {
        private lateinit var server: Process
        private var apiUrl: String? = null

        @BeforeClass @JvmStatic
        fun start() {
            // Binding port 0 lets the system pick a free port; the socket is closed at once so the
            // server process can bind it.
            val port = ServerSocket(0).use { it.localPort }
            val java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java"
            server = ProcessBuilder(java, "stubs/server/AppServer.java", port.toString())
                .directory(File(System.getProperty("basedir", "."))).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
            // setProperty returns the earlier value, kept so stop() can restore it; when there was
            // none it stays null and the property is left set.
            apiUrl = System.setProperty("idokep.api.url", "http://127.0.0.1:$port/api/")
            // Up to 120 connection attempts 250 ms apart, about 30 seconds, until the server
            // accepts.
            repeat(120) {
                try { Socket("127.0.0.1", port).close(); return } catch (notYet: java.io.IOException) { Thread.sleep(250) }
            }
            throw AssertionError("stand-in server did not start")
        }

        @AfterClass @JvmStatic
        fun stop() {
            server.destroy()
            apiUrl?.let { System.setProperty("idokep.api.url", it) }
        }
    }

    private var loaded: TemperatureAutomatDataDownloadedEvent? = null

    @Subscribe
    fun onLoaded(event: TemperatureAutomatDataDownloadedEvent) {
        loaded = event
    }

    @Test
    fun stationDayReachesTheMap() {
        val component = ApplicationProvider.getApplicationContext<IdokepApplication>().generatedComponent() as ApplicationComponentImpl2
        val item = TemperatureItem(TemperatureItemEvent("Kékestető", 3, "kekes", "Automata", 47.87f, 20.01f, 0, false), Point(1000, 800), false)
        // Registering before the launch means an event posted quickly is not missed.
        IdokepApplication.getEventBus().register(this)
        try {
            GlobalScope.launch(block = m3(component.temperatureStationRepository(), "kekes", TemperatureAutomatCallback(item, 0),
                TemperatureAutomatCallback(item, 1), null, 7) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            // Idling the main looper runs work posted to it; once loaded is set the remaining
            // iterations do nothing.
            repeat(600) { if (loaded == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        } finally {
            IdokepApplication.getEventBus().unregister(this)
        }
        val station = loaded!!.temperatureAutomat
        assertEquals("Kékestető", station.place)
        // the stand-in serves the last 24 hours, one reading an hour, oldest first
        assertEquals(24, station.data.size)
        assertEquals(true, station.data.first().time.isBefore(station.data.last().time))
    }
}
