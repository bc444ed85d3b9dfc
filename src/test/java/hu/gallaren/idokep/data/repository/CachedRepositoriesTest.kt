/*
 * Runs each cached repository from the app's component against the server that StandIn starts.
 * Each test loads a repository's response, reads the stored rows back with rows(), and compares
 * them with what the repository returns. The server starts once for the whole class and stops
 * after the last test. The repositories share the app's single database, so the cache table and
 * content tables are common to all of them.
 */
package hu.gallaren.idokep.data.repository

import androidx.room.util.performBlocking
import androidx.test.core.app.ApplicationProvider
import hu.gallaren.idokep.common.advert.AdvertType
import hu.gallaren.idokep.data.StandIn
import hu.gallaren.idokep.data.StandIn.component
import hu.gallaren.idokep.data.StandIn.rows
import hu.gallaren.idokep.data.StandIn.onApp
import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase
import hu.gallaren.idokep.data.local.database.advert.entity.AdvertEntity
import hu.gallaren.idokep.data.local.database.advert.entity.AdvertRuleEntity
import hu.gallaren.idokep.data.local.database.advert.entity.AdvertWithRules
import hu.gallaren.idokep.data.repository.advert.AdvertRepositoryImpl
import hu.gallaren.idokep.data.repository.advert.mapper.AdvertMapper2
import hu.gallaren.idokep.data.repository.advert.mapper.AdvertSelectLambda
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.repository.camera.SourceRepository
import hu.gallaren.idokep.data.repository.likedGallery.model.LikedGalleryItem
import hu.gallaren.idokep.data.repository.util.CacheDuration
import hu.gallaren.idokepv3.IdokepApplication
import hu.gallaren.idokepv3.domainstore.DomainStore
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The cached repositories as the app's components hand them out, against the server stand-in
 * (stubs/server): what each fetches for the selected place (Budapest, the app's default), stores in
 * the app's database and gives back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = hu.gallaren.idokepv3.IdokepApplication::class)
class CachedRepositoriesTest {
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
    fun newsIsRequestedOnlyWhenMissingExpiredOrForced() {
        // onApp gives the block component and rows(), which returns a query's values as strings.
        onApp {
            val news = component.newsRepository()
            // Before any load there is no cache entry, so the result is null.
            assertNull(news.fetchNews(null))
            news.loadCachedResponse()
            val first = checkNotNull(news.fetchNews(null))
            // the stand-in sends no Cache-Control header: the entry stays valid for the default time
            assertEquals(first.insertionTime.plusSeconds(CacheDuration.REFRESH_INTERVAL), first.validityTime)
            assertEquals(listOf("Cold front arrives", "Record warm autumn", "How radar works"), rows("SELECT title FROM news ORDER BY orderIndex"))
            news.loadCachedResponse()
            // The entry is still valid, so the second load does not fetch again and the insertion
            // time stays the same.
            assertEquals(first.insertionTime, checkNotNull(news.fetchNews(null)).insertionTime)
            news.loadCachedResponse(forceRefresh = true)
            val forced = checkNotNull(news.fetchNews(null))
            assertNotEquals(first.insertionTime, forced.insertionTime)
            // the refreshed entry takes the old one's place
            assertEquals(first.id, forced.id)
        }
    }

    @Test
    fun aSaveKeepsTheNewestFiftyCacheEntries() {
        onApp {
            // Seeds fifty NEWS cache rows by hand before the repository saves.
            performBlocking(component.databaseProvider.get() as IdokepRoomDatabase, false, true) { connection ->
                connection.prepare("INSERT INTO cache (type, insertionTime, validityTime) VALUES ('NEWS', ?, ?)").use {
                    // For day 0 to 49, the day of month is 10 + day % 20, which runs 10 to 29 and
                    // then repeats. The validity time is earlier than every insertion time, so all
                    // seeded rows have expired.
                    repeat(50) { day ->
                        it.reset()
                        it.bindText(1, "2020-01-${10 + day % 20}T10:00+01:00"); it.bindText(2, "2020-01-01T10:00+01:00"); it.step()
                    }
                }
            }
            component.newsRepository().loadCachedResponse()
            // Fifty seeded rows plus the new news entry make fifty-one, so a count of fifty means
            // exactly one row was removed.
            assertEquals(listOf("50"), rows("SELECT COUNT(*) FROM cache"))
            // the oldest went, the news saved now stayed
            assertEquals(listOf("Cold front arrives", "Record warm autumn", "How radar works"), rows("SELECT title FROM news ORDER BY orderIndex"))
        }
    }

    @Test
    fun weatherAndLocalWeatherOfTheSelectedCity() {
        onApp {
            val weather = component.weatherRepository()
            weather.loadCachedResponse()
            assertEquals(listOf("Budapest"), rows("SELECT city FROM weather"))
            assertTrue(checkNotNull(weather.getWeatherForSelectedLocation()).hourlyForecast.isNotEmpty())
            // the API client asks in the app's language (Hungarian until the settings name another)
            assertEquals(LocalDate.now(ZoneId.of("Europe/Budapest")).dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.forLanguageTag("hu")),
                rows("SELECT weekday FROM weatherHourDailyForecast ORDER BY id").first())

            val local = component.localWeatherRepository()
            local.loadCachedResponse()
            val now = checkNotNull(local.collectCityWeather())
            assertEquals("Budapest", now.city)
            // The stored column is compared as text with the mapped value, so both must come from
            // the same row.
            assertEquals(rows("SELECT temperature FROM localWeather").single(), now.temperature.toString())
        }
    }

    @Test
    fun nowcastLiveRadarAndMapsAreStored() {
        onApp {
            component.nowCastRepository().loadCachedResponse()
            // the stand-in forecasts 13 ten-minute steps for the selected coordinates
            assertEquals(listOf("13"), rows("SELECT COUNT(*) FROM now_cast_probability"))

            val radar = component.liveRadarRepository()
            // With nothing loaded yet, the cached value is null.
            assertNull(radar.loadCachedValue())
            radar.loadCachedResponse()
            assertNotNull(radar.loadCachedValue())
            assertEquals(listOf("Budapest"), rows("SELECT city FROM live_radar"))

            val maps = component.mapRepository()
            maps.loadCachedResponse()
            assertTrue(rows("SELECT name FROM map").isNotEmpty())
            assertTrue(maps.loadMapRegions().isNotEmpty())
        }
    }

    @Test
    fun camerasComeNearestFirstAndTheDetailHasTheServersShots() {
        onApp {
            val cameras = component.cameraListRepository()
            cameras.loadCachedResponse()
            // the stand-in's cameras: c1 in Budapest, c3 at Lake Balaton, c2 in Szeged
            assertEquals(listOf("c1", "c3", "c2"), cameras.getCameras().map { it.cameraId })

            val detail = component.cameraDetailRepository()
            // The detail is only present after loadCachedResponse has run for that camera id.
            assertNull(detail.getCamera("c1"))
            detail.loadCachedResponse("c1")
            val camera = checkNotNull(detail.getCamera("c1"))
            // The shot URLs are built from the server's own address, so images would load from the
            // same server.
            assertEquals(StandIn.url + "img/cam_c1_", camera.baseUrl)
            assertEquals(12, camera.shots.size)
        }
    }

    @Test
    fun galleryStoriesAndSightingsAreStored() {
        onApp {
            val gallery = component.likedGalleryRepository()
            gallery.loadCachedResponse()
            // order is an SQL keyword, so the column name needs backticks.
            assertEquals(listOf("p1", "p2", "p3"), rows("SELECT id FROM gallery ORDER BY `order`"))
            gallery.saveItem(LikedGalleryItem("p2", ZonedDateTime.now()))
            assertEquals(listOf("p2"), rows("SELECT id FROM galleryItem"))

            val stories = component.storyRepository()
            stories.loadCachedResponse()
            // the stories for everyone and Budapest's, not Szeged's
            assertEquals(listOf("st1", "st2"), stories.stories.first().map { it.id })

            // The user name is set before the load and used in the WHERE clause of the query.
            IdokepPreferences.INSTANCE.setUserName("demo")
            component.cognitionRepository().loadCachedResponse("demo")
            assertEquals(listOf("s1"), rows("SELECT id FROM cognition WHERE userName = ?", "demo"))
        }
    }

    @Test
    fun temperatureStationIsStoredWithItsReadings() {
        onApp {
            component.temperatureStationRepository().loadCachedResponse("bp_ganz")
            assertEquals(listOf("bp_ganz"), rows("SELECT userName FROM temperature_station"))
            assertEquals(listOf("24"), rows("SELECT COUNT(*) FROM temperature_station_data"))
        }
    }

    @Test
    fun internationalMapsAndWeatherStationOfTheDomainStore() {
        onApp {
            val store = component.domainStoreProvider.get() as DomainStore
            (store.mapsSources.c as SourceRepository).loadCachedResponse()
            // Sorting by id gives the insertion order, which is the order the server sent.
            assertEquals(listOf("Europe satellite", "Europe radar"), rows("SELECT name FROM internationalMap ORDER BY id"))
            store.weatherStationRepository.loadCachedResponse("bp_ganz")
            assertEquals(listOf("bp_ganz"), rows("SELECT userName FROM weather_station"))
            assertEquals(listOf("24"), rows("SELECT COUNT(*) FROM weather_station_data"))
        }
    }

    @Test
    fun theSliderMapShowsTheRainAdvertUnderARainySkyOnly() {
        // This test builds its objects from the application directly and does not touch the
        // server.
        val app = ApplicationProvider.getApplicationContext<IdokepApplication>()
        // Only the type, targeting and ct change between adverts, and ct is what the assertion
        // reads to tell which advert was chosen.
        fun advert(type: AdvertType, targeting: String?, ct: String) = AdvertEntity(type, 1L, "n.png", "l.png", "h.png", true,
            null, null, ct, null, targeting, null, null, null, null, null, null, null, null, null, null)
        val sliderMap = AdvertWithRules(advert(AdvertType.SLIDER_MAP, null, "default"), emptyList<AdvertRuleEntity>())
        val rainy = arrayListOf(advert(AdvertType.SLIDER_MAP_WEATHER_DEPENDENT, "rainy", "rain"))
        // For each sky code, AdvertSelectLambda gets the weather-dependent list, the mapper, the
        // default slider advert and the code, and the ct of its result is kept.
        val shown = listOf("053", "030").map { sky -> runBlocking { AdvertSelectLambda(rainy, AdvertMapper2(app), sliderMap, sky).invoke().ct } }
        // Sky code "053" picks the rainy advert. "030" falls back to the default slider advert.
        assertEquals(listOf("rain", "default"), shown)
    }

    @Test
    fun advertsOfTheListAreStoredAndGivenWithTheirState() {
        onApp {
            val adverts = component.advertRepositoryProvider.get() as AdvertRepositoryImpl
            adverts.loadCachedResponse()
            assertNotNull(adverts.fetchResponse(null))
            // the stand-in turns off the splash, interstitial and gyroscope slots
            assertEquals(listOf("GYROSCOPE", "INTERTISTIAL", "SPLASH"), rows("SELECT type FROM advert WHERE isEnabled = 0 ORDER BY type"))
            // Eleven adverts, one for each slot in the advert response, as
            // ResponseMappingLambdaTest counts them.
            assertEquals(11, adverts.advertFlow.first().size)
        }
    }
}
