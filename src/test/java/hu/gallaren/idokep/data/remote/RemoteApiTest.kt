package hu.gallaren.idokep.data.remote

import hu.gallaren.idokep.data.remote.data.city.CityApi
import hu.gallaren.idokep.data.remote.data.city.model.CityLocationResolverRequest
import hu.gallaren.idokep.data.remote.data.city.model.ClosestCityRequest
import hu.gallaren.idokep.data.remote.data.mapOverlay.MapOverlayApi
import hu.gallaren.idokep.data.remote.data.mapOverlay.temperatureOverlayItemsMapping
import hu.gallaren.idokep.data.remote.data.user.UserApi
import hu.gallaren.idokep.data.remote.data.user.model.LoginRequest
import hu.gallaren.idokep.data.remote.data.wether.WeatherApi
import hu.gallaren.idokep.data.remote.interceptor.UserAgentInterceptor
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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

/** The app's Retrofit interfaces and response models against the server stand-in (stubs/server). */
@RunWith(RobolectricTestRunner::class)
class RemoteApiTest {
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
                    // The app's Json settings and interceptor, as its Retrofit provider builds them.
                    val json = Json { ignoreUnknownKeys = true; isLenient = true; explicitNulls = false }
                    retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:$port/api/")
                        .client(OkHttpClient.Builder().addInterceptor(UserAgentInterceptor(null)).build())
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
    fun weatherOfACityDecodesAndAnUnknownCityIsNotFound() = runBlocking {
        val api = retrofit.create(WeatherApi::class.java)
        val weather = api.getWeather("Budapest")
        assertTrue(weather.isSuccessful)
        assertEquals("Budapest", weather.body()!!.today.city)
        assertTrue(weather.body()!!.nextHours.isNotEmpty())
        assertEquals(404, api.getWeather("Atlantis").code())
    }

    @Test
    fun cityApiFindsTheNearestCityAndReportsAnUnknownName() = runBlocking {
        val api = retrofit.create(CityApi::class.java)
        assertEquals("Szeged", api.closestCity(ClosestCityRequest(46.26f, 20.15f)).city)
        val unknown = api.resolveCity(CityLocationResolverRequest("Atlantis"))
        assertNull(unknown.city)
        assertNotNull(unknown.error)
    }

    @Test
    fun loginGivesTheCameraOnlyForTheRightPassword() = runBlocking {
        val api = retrofit.create(UserApi::class.java)
        assertEquals("demo", api.login(LoginRequest("demo", "demo1234", "d1")).cam!!.name)
        val wrong = api.login(LoginRequest("demo", "nope", "d1"))
        assertNull(wrong.cam)
        assertNotNull(wrong.error)
    }

    @Test
    fun temperatureOverlayRowsMapToTheCitiesInsideTheBox() = runBlocking {
        // west 18, south 46, east 21, north 47: Szeged and Siófok lie inside, Budapest (47.5 N) does not
        val response = retrofit.create(MapOverlayApi::class.java).getHoterkepOverlay(18, 46, 21, 47)
        val titles = temperatureOverlayItemsMapping(response).invoke(this).map { it.title }
        assertTrue(titles.contains("Szeged"))
        assertTrue(!titles.contains("Budapest"))
    }
}
