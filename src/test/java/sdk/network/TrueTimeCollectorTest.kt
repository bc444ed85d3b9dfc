/*
 * Runs a minimal UDP time server on the loopback interface whose clock is one hour ahead, and
 * points the collector at it through the sdk.time.server system property. The first test checks
 * that a fresh sync is marked just synced and carries the server's time. With the server then
 * gone, the cached result must still give that time, now marked already trusted. The second test
 * checks that with no server the device clock comes back marked not trusted. Assertions allow 5 s
 * of slack.
 */
package sdk.network

import androidx.test.core.app.ApplicationProvider
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.data.enums.Trusted

@RunWith(RobolectricTestRunner::class)
class TrueTimeCollectorTest {
    /**
     * 3,600,000 ms is one hour; every trusted timestamp asserted below must carry this shift.
     */
    private val serverOffsetMs = 3_600_000L
    private lateinit var socket: DatagramSocket

    @Before
    fun setUp() {
        TestKeyStore.install()
        MeasurementDatabase.instance = null
        // The collector's preferences are set from this test's application before any getTrueTime
        // call.
        TrueTimeCollector.p3Prefs = AppPreferences(ApplicationProvider.getApplicationContext())
        // A time server on this machine whose clock runs one hour ahead.
        socket = DatagramSocket(0, InetAddress.getLoopbackAddress())
        // A daemon thread, so it cannot keep the JVM alive. Closing the socket makes receive
        // throw, which ends the loop.
        Thread {
            val packet = DatagramPacket(ByteArray(48), 48)
            while (!socket.isClosed) {
                try { socket.receive(packet) } catch (e: Exception) { break }
                val reply = ByteArray(48)
                reply[0] = 0x1C // version 3, server mode
                // Copies the request's transmit timestamp (bytes 40 to 47) into the reply's
                // originate field (bytes 24 to 31), which ties the reply to the request.
                System.arraycopy(packet.data, 40, reply, 24, 8)
                // Only whole seconds are sent and the fraction bytes stay zero, so the served time
                // is cut to the second. That is well within the 5 s slack.
                val seconds = (System.currentTimeMillis() + serverOffsetMs) / 1000 + 2_208_988_800L
                // Writes the low 32 bits big-endian into both the receive (32) and transmit (40)
                // timestamps: the shifts 24, 16, 8 and 0 give the most significant byte first.
                for (i in 0 until 4) {
                    reply[32 + i] = (seconds shr (24 - 8 * i)).toByte()
                    reply[40 + i] = (seconds shr (24 - 8 * i)).toByte()
                }
                socket.send(DatagramPacket(reply, 48, packet.socketAddress))
            }
        }.apply { isDaemon = true }.start()
        System.setProperty("sdk.time.server", "localhost:${socket.localPort}")
    }

    @After
    fun tearDown() {
        socket.close()
        System.clearProperty("sdk.time.server")
    }

    @Test
    fun syncsWithTheTimeServerThenServesTheCachedTime() = runBlocking {
        val synced = TrueTimeCollector.getTrueTime()
        assertEquals(Trusted.JUST_SYNCED_AND_TRUSTED, synced.trusted)
        assertTrue(Math.abs(synced.timestamp - System.currentTimeMillis() - serverOffsetMs) < 5_000)

        // With the server closed, no new exchange can succeed, so the second answer must come from
        // the state kept by the first sync.
        socket.close()
        val cached = TrueTimeCollector.getTrueTime()
        assertEquals(Trusted.ALREADY_TRUSTED, cached.trusted)
        assertTrue(Math.abs(cached.timestamp - System.currentTimeMillis() - serverOffsetMs) < 5_000)
    }

    @Test
    fun unreachableTimeServerGivesUntrustedDeviceTime() = runBlocking {
        socket.close()
        val time = TrueTimeCollector.getTrueTime()
        assertEquals(Trusted.NOT_TRUSTED, time.trusted)
        assertTrue(Math.abs(time.timestamp - System.currentTimeMillis()) < 5_000)
    }
}
