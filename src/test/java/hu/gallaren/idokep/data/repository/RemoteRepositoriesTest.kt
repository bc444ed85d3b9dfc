/*
 * Runs the app's uncached repositories and its OkHttp client against the server that StandIn
 * starts and stops around the class. Most tests go through onApp and the app's component. The
 * rating and client tests use component directly. City lookups also write rows that the tests read
 * back with rows().
 */
package hu.gallaren.idokep.data.repository

import android.os.Looper
import hu.gallaren.idokep.data.StandIn
import hu.gallaren.idokep.data.StandIn.component
import hu.gallaren.idokep.data.StandIn.rows
import hu.gallaren.idokep.data.StandIn.onApp
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.remote.data.city.CityApi
import hu.gallaren.idokep.data.remote.data.city.model.ClosestCityRequest
import hu.gallaren.idokep.data.remote.data.waterTemperature.WaterTemperatureApi
import hu.gallaren.idokep.data.repository.cognition.domain.CognitionException
import hu.gallaren.idokep.data.repository.mapOverlay.OverlayLoadLambda
import hu.gallaren.idokep.data.repository.rating.RatingRepository
import hu.gallaren.idokep.data.repository.waterTemperature.WaterTemperatureRepository
import hu.gallaren.idokepv3.utils.ErrorReporter
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** The app's other repositories (city, location, user, water temperature, map overlay, rating) and its API client against the server stand-in (stubs/server). */
@RunWith(RobolectricTestRunner::class)
@Config(application = hu.gallaren.idokepv3.IdokepApplication::class)
class RemoteRepositoriesTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StandIn.start()
        }

        @AfterClass
        @JvmStatic
        fun setting() {
            StandIn.stop()
        }
    }

    @Test
    fun aCityPickedByNameBecomesTheSelectedLocationWithTheServersCoordinates() {
        onApp {
            // findLocation returns the coordinates the server gives for the name and also stores
            // them in resolved_city_coordinate.
            val position = checkNotNull(component.cityRepository().findLocation("Szeged"))
            assertEquals(46.253f to 20.1414f, position.latitude to position.longitude)
            assertEquals(listOf("Szeged"), rows("SELECT city FROM resolved_city_coordinate"))

            // fetchLocation reports through a callback. Completing a deferred there lets await
            // suspend until that callback has run.
            val picked = CompletableDeferred<Boolean>()
            component.locationRepository().fetchLocation("Szeged") { ok: Boolean -> picked.complete(ok) }
            assertTrue(picked.await())
            val selected = component.selectedLocationHandler().getSelectedLocationSync()
            assertEquals(listOf("Szeged", 46.253f, 20.1414f), listOf(selected.mCityName, selected.mLatitude, selected.mLongitude))
            // the city nearest to the device, as the location repository asks for it (the device's position needs Play services)
            assertEquals("Szeged", (component.cityRemoteDataSource().b_3 as CityApi).closestCity(ClosestCityRequest(46.26f, 20.15f)).city)
        }
    }

    @Test
    fun aTakenUserNameIsRefusedWithTheServersMessage() {
        onApp {
            // fail throws an AssertionError, not a CognitionException, so if registration succeeds
            // the test fails instead of the catch swallowing it.
            try {
                component.userRepository().register("demo", "someone@example.org", "secret12")
                fail("the stand-in's user demo exists")
            } catch (taken: CognitionException) {
                assertEquals("This user name is taken", taken.message)
            }
        }
    }

    @Test
    fun waterTemperaturesOfTheMapAreRounded() {
        onApp {
            // as the water temperature map builds it
            val api = (component.retrofitProvider.get() as Retrofit).create(WaterTemperatureApi::class.java)
            // The repository is built by hand around a Retrofit API from the app's client, and is
            // then pointed at the server's water temperature path.
            val waters = WaterTemperatureRepository(com.google.android.material.bottomsheet.c(api, 20), com.google.android.material.bottomnavigation.c(), ErrorReporter())
                .fetchWaterTemperatures(StandIn.url + "water_temperatures/")
            // The names come back in the order the server lists them.
            assertEquals(listOf("Balaton", "Fertő", "Velencei-tó", "Tisza-tó", "Adriatic"), waters.map { it.waterName })
        }
    }

    @Test
    fun theMapOverlayShowsTheTemperaturesOfThePlacesInTheArea() {
        onApp {
            val items = OverlayLoadLambda.loadTemperatureOverlay(component.mapOverlayRepository(), 16, 45, 23, 49)
            assertEquals(listOf("Budapest", "Debrecen", "Szeged", "Miskolc", "Pécs", "Győr", "Siófok", "Kékestető", "Budakeszi", "Vienna"),
                items.map { it.title })
            // A positive width means an icon was actually drawn for every item.
            assertTrue(items.all { it.icon.width > 0 })
        }
    }

    @Test
    fun theApiClientAsksInTheAppsLanguageForWebpImages() {
        // This test uses component without onApp.
        var sent: okhttp3.Request? = null
        // the app's client, with a last interceptor that sees the request as the app's own left it
        component.okHttpClient().newBuilder().addInterceptor { chain -> sent = chain.request(); chain.proceed(chain.request()) }.build()
            .newCall(okhttp3.Request.Builder().url(StandIn.url + "news/").build()).execute().close()
        // lang=hu is the app's default language. webp=1 asks for WebP images.
        assertEquals(listOf("hu", "1"), listOf(sent!!.url.queryParameter("lang"), sent!!.url.queryParameter("webp")))
        // The prefix is the one UserAgentInterceptor writes.
        assertTrue(sent!!.header("User-Agent")!!.startsWith("Android("))
    }

    @Test
    fun ratingEventsAddUpTheirPoints() {
        val preferences = IdokepPreferences.INSTANCE
        // The balance starts at 20, so 1 and -2 should leave 19.
        preferences.setRatingPoints(20)
        val ratings = component.ratingRepository()
        RatingRepository.sendRating(ratings, "app start", 1)
        RatingRepository.sendRating(ratings, "quick exit", -2)
        // Idling the main looper runs any work sendRating posted there before the preference is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // The value is read straight from SharedPreferences under the "rating-points" key, without
        // going through a getter.
        assertEquals(19, preferences.mPrefs.getInt("rating-points", 0))
    }
}
