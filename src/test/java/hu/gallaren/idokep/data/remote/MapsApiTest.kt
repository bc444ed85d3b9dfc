package hu.gallaren.idokep.data.remote

import hu.gallaren.idokep.data.remote.data.camera.CameraService
import hu.gallaren.idokep.data.remote.data.maps.MapsApi
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.File
import java.net.ServerSocket
import java.net.Socket

/** The map and camera lists as the app decodes them (region objects, camera items) from the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MapsApiTest {
    companion object {
        private lateinit var server: Process
        private lateinit var retrofit: Retrofit

        @BeforeClass
        @JvmStatic
        fun start() {
            val port = ServerSocket(0).use { it.localPort }
            val java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java"
            server = ProcessBuilder(java, "stubs/server/AppServer.java", port.toString())
                .directory(File(System.getProperty("basedir", "."))).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
            repeat(120) {
                try {
                    Socket("127.0.0.1", port).close()
                    val json = Json { ignoreUnknownKeys = true; isLenient = true; explicitNulls = false }
                    retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:$port/api/").client(OkHttpClient())
                        .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
                    return
                } catch (notYet: java.io.IOException) {
                    Thread.sleep(250)
                }
            }
            throw AssertionError("stand-in server did not start")
        }

        @AfterClass
        @JvmStatic
        fun stop() = server.destroy()
    }

    @Test
    fun mapListDecodesItsRegionsAndTheCameraListItsCameras() = runBlocking {
        val maps = retrofit.create(MapsApi::class.java).getMaps().body()!!.items
        val radar = maps.first { it.id == "1" }
        assertEquals(listOf("Hungary", "Central Europe"), radar.regions!!.map { it.name })
        assertTrue(radar.regions!!.all { it.icon.isNotEmpty() && it.center != null })
        val cameras = retrofit.create(CameraService::class.java).fetchCameras().body()!!.items
        assertTrue(cameras.isNotEmpty() && cameras.all { it.id != null && it.image != null })
    }
}
