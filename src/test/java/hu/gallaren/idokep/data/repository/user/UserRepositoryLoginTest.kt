package hu.gallaren.idokep.data.repository.user

import hu.gallaren.idokep.common.location.IdokepLocation
import hu.gallaren.idokep.common.location.LocationSource
import hu.gallaren.idokep.common.location.SelectedLocationHandler
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.remote.data.user.UserApi
import hu.gallaren.idokep.data.repository.cognition.domain.CognitionException
import hu.gallaren.idokep.data.repository.rating.RatingRepository
import hu.gallaren.idokep.data.repository.user.model.LoggedIn
import hu.gallaren.idokepv3.utils.ErrorReporter
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** Login through the repository against the server stand-in (stubs/server): the user is saved and published. */
@RunWith(RobolectricTestRunner::class)
@Config(application = hu.gallaren.idokepv3.IdokepApplication::class)
class UserRepositoryLoginTest {
    private lateinit var server: Process
    private lateinit var api: UserApi

    @Before
    fun start() {
        val port = ServerSocket(0).use { it.localPort }
        val java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java"
        server = ProcessBuilder(java, "stubs/server/AppServer.java", port.toString())
            .directory(File(System.getProperty("basedir", "."))).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        repeat(120) {
            try {
                Socket("127.0.0.1", port).close()
                api = Retrofit.Builder().baseUrl("http://127.0.0.1:$port/api/")
                    .addConverterFactory(Json { ignoreUnknownKeys = true; explicitNulls = false }.asConverterFactory("application/json".toMediaType()))
                    .build().create(UserApi::class.java)
                return
            } catch (notYet: java.io.IOException) {
                Thread.sleep(250)
            }
        }
        throw AssertionError("stand-in server did not start")
    }

    @After
    fun stop() = server.destroy()

    @Test
    fun loginSavesAndPublishesTheUserAndAWrongPasswordIsRefused() = runBlocking {
        val prefs = IdokepPreferences.INSTANCE
        val location = object : SelectedLocationHandler {
            private val budapest = IdokepLocation(47.5f, 19.04f, "Budapest", LocationSource.PRESET)
            override suspend fun getSelectedLocationSync() = budapest
            override fun getSelectedLocation() = flowOf(budapest)
        }
        val repository = UserRepositoryImpl(
            com.google.android.material.snackbar.d(api), prefs, location, RatingRepository(ErrorReporter(), prefs),
            ErrorReporter(), ErrorReporter(),
        )
        try {
            repository.login("demo", "nope")
            fail("a wrong password must not log in")
        } catch (refused: CognitionException) {
            // the server's error message is passed on
        }
        repository.login("demo", "demo1234")
        assertEquals("demo", prefs.userName)
        assertTrue(repository.isLoggedIn())
        assertEquals("demo", (repository.userFlow.first() as LoggedIn).userName)
    }
}
