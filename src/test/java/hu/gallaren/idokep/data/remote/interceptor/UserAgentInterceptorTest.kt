/*
 * Checks the User-Agent header that UserAgentInterceptor adds to each request. Robolectric's
 * ShadowBuild sets the device fields. A second interceptor records the finished request and
 * answers it itself, so nothing goes over the network.
 */
package hu.gallaren.idokep.data.remote.interceptor

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class UserAgentInterceptorTest {
    @Test
    fun userAgentNamesTheDeviceAndReplacesNonAsciiCharacters() {
        ShadowBuild.setDevice("dev")
        // The ö is not ASCII and must come out as "?" in the header.
        ShadowBuild.setModel("Mödel")
        ShadowBuild.setProduct("prod")
        var sent: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(UserAgentInterceptor(null))
            .addInterceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("".toResponseBody()).build()
            }
            .build()
        // execute() runs the interceptor chain at once, and close() releases the empty body.
        client.newCall(Request.Builder().url("http://127.0.0.1/api/news/").build()).execute().close()
        // The expected string reads os.version from the running JVM, so it fits any machine the
        // test runs on.
        assertEquals(
            "Android(" + System.getProperty("os.version") + "/35) Device(dev/M?del/prod) AppVersion(458)",
            sent!!.header("User-Agent"),
        )
    }
}
