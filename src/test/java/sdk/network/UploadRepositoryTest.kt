/*
 * Checks the upload path. Two stored measurements are sent to a local HTTP endpoint, kept when the
 * server answers 500, and deleted after it answers 200. The upload key is a freshly generated
 * P-256 public key in its encoded form, passed Base64-encoded through sdk.upload.key, and the
 * server address goes through sdk.server.url. Both properties are cleared in finally so later
 * tests do not inherit them.
 */
package sdk.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.data.SampleBase
import sdk.data.enums.MeasurementType
import sdk.data.enums.Trusted
import sdk.data.model.time.TrueTime

@RunWith(RobolectricTestRunner::class)
class UploadRepositoryTest {
    /**
     * A minimal sample carrying only a time, which is all the database insert needs here.
     */
    private class Sample(override val time: TrueTime) : SampleBase()

    @Test
    fun measurementsAreSentEncryptedAndDeletedOnlyOnceTheServerTookThem() = runBlocking<Unit> {
        TestKeyStore.install()
        MeasurementDatabase.instance = null
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = CrowdDatabaseProvider.getInstance(context)
        /**
         * The same timestamp is used twice, and the count of 2 asserted below shows both rows are
         * kept.
         */
        repeat(2) { db.insertMeasurement(MeasurementType.SPEED_TEST, Sample(TrueTime(1_800_000_000_000L, Trusted.ALREADY_TRUSTED, 0))) }

        val keys = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        System.setProperty("sdk.upload.key", Base64.getEncoder().encodeToString(keys.public.encoded))
        /**
         * The handler reads this on every request, so changing it between the two uploads changes
         * the server's answer.
         */
        var status = 500
        val received = mutableListOf<ByteArray>()
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/upload") { exchange ->
            received.add(exchange.requestBody.readBytes())
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        server.start()
        System.setProperty("sdk.server.url", "http://localhost:${server.address.port}")
        try {
            UploadRepository(context).upload(true)
            // After a 500 answer, both measurements must still be stored.
            assertEquals(2, db.recentMeasurements.size)

            status = 200
            UploadRepository(context).upload(true)
            assertTrue(db.recentMeasurements.isEmpty())
            // Version byte first; the measurements themselves are not readable in the payload.
            assertEquals(1, received.last()[0].toInt())
            // ISO-8859-1 maps every byte to one character, so the search for the plain type name
            // runs over the raw payload without decoding errors.
            assertTrue(!String(received.last(), Charsets.ISO_8859_1).contains("SPEED_TEST"))
        } finally {
            server.stop(0)
            System.clearProperty("sdk.server.url")
            System.clearProperty("sdk.upload.key")
        }
    }
}
