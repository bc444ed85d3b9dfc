/*
 * Robolectric tests for the domain store's per-class collectors. Each test puts rows into the
 * app's Room database, either through a DAO reached from the store or through raw SQL in a write
 * transaction. Before that it saves a cache entry whose id the rows reference. collect then runs
 * the collector for one domain class on the IO dispatcher and polls the store's domains map until
 * a value appears. The test compares that value with what the screen should show. One test reads a
 * flow chain directly instead, and one calls the stored-location repository without the store.
 */
package androidx.compose.foundation.gestures

import androidx.test.core.app.ApplicationProvider
import hu.gallaren.idokep.common.location.IdokepLocation
import hu.gallaren.idokep.common.location.LocationSource
import hu.gallaren.idokep.data.local.database.cache.model.CacheItemEntity
import hu.gallaren.idokep.data.local.database.cache.model.CacheType
import hu.gallaren.idokep.data.local.database.liveradar.model.LiveRadarEntity
import hu.gallaren.idokep.data.local.database.news.dao.NewsDao
import hu.gallaren.idokep.data.local.database.news.model.NewsEntity
import hu.gallaren.idokep.data.local.database.nowcast.dao.NowcastDao
import hu.gallaren.idokep.data.local.database.nowcast.model.NowCastEntity
import hu.gallaren.idokep.data.local.database.nowcast.model.NowCastProbabilityEntity
import hu.gallaren.idokep.data.local.database.storedLocation.StoredLocationFlow
import androidx.room.util.performSuspending
import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase
import hu.gallaren.idokep.data.local.database.weatherStation.dao.WeatherStationDao
import hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationDataEntity
import hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationEntity
import hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationWithData
import hu.gallaren.idokep.data.repository.camera.ChoiceFlow
import hu.gallaren.idokep.data.repository.cognition.domain.CognitionList
import hu.gallaren.idokep.data.repository.user.UserRepositoryImpl
import hu.gallaren.idokep.data.repository.user.model.LoggedIn
import hu.gallaren.idokep.data.repository.likedGallery.model.Gallery
import hu.gallaren.idokep.data.repository.maps.domain.LiveRadarRegion
import hu.gallaren.idokep.data.repository.maps.domain.MapDescriptor
import hu.gallaren.idokep.data.repository.news.domain.NewsList
import hu.gallaren.idokep.data.repository.nowcast.domain.NowCast
import hu.gallaren.idokep.data.repository.nowcast.domain.NowCastProbability
import hu.gallaren.idokep.data.repository.storedLocation.StoredLocationRepository
import hu.gallaren.idokep.data.repository.weatherStation.domain.WeatherStation
import hu.gallaren.idokep.data.repository.story.StoryReadState
import hu.gallaren.idokepv3.ApplicationComponentImpl2
import hu.gallaren.idokepv3.IdokepApplication
import hu.gallaren.idokepv3.domainstore.DomainStore
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The domain store's collectors (DomainStore.subscribe starts one per class) turn the stored rows into what the screens show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IdokepApplication::class)
class DomainCollectorsTest {
    private val app = ApplicationProvider.getApplicationContext<IdokepApplication>()
    private val component = app.generatedComponent() as ApplicationComponentImpl2
    private val store = component.domainStoreProvider.get() as DomainStore
    /**
     * A fixed zone keeps the built timestamps and the formatted times independent of the machine's
     * default zone.
     */
    private val zone = ZoneId.of("Europe/Budapest")

    /**
     * Saves a cache entry spanning now to one hour later and returns its generated id, which the
     * rows below store as their cacheId.
     */
    private suspend fun cache(type: CacheType) =
        component.cacheRepository().save(CacheItemEntity(0, type, ZonedDateTime.now(), ZonedDateTime.now().plusHours(1)))

    /** Runs the store's collector of the class until it has stored a value. */
    private fun collect(type: Class<*>): Any = runBlocking {
        val job = launch(Dispatchers.IO) { f1(type, store, null, 18).invoke(this) }
        // Polls at most 600 times, 50 ms apart, about 30 seconds; the first value found in domains
        // cancels the collector and becomes the result.
        repeat(600) { store.domains[type]?.let { job.cancel(); return@runBlocking it }; Thread.sleep(50) }
        job.cancel()
        // Reached only when the loop runs out, after the job is cancelled so no collector keeps
        // running.
        throw AssertionError("nothing stored for $type")
    }

    @Test
    fun newsListLabelsEachItemWithItsTime() {
        val locale = Locale.getDefault()
        // The default locale is switched so the month name is formatted in Hungarian; the old
        // locale is put back in the finally below.
        Locale.setDefault(Locale("hu", "HU"))
        runBlocking {
            val dao = (store.newsSource.secondarySource as com.google.android.material.bottomsheet.c).b_3 as NewsDao
            dao.saveAll(listOf(NewsEntity(7, cache(CacheType.NEWS), "Hó", null, "Havazás jön", "i", "p", null, "u", "m",
                ZonedDateTime.of(2026, 12, 15, 14, 30, 0, 0, zone), 0)))
        }
        // single() fails the test if the collector produced more or fewer than one item.
        val item = try { (collect(NewsList::class.java) as NewsList).items.single() } finally { Locale.setDefault(locale) }
        assertEquals("2026. december 15. 14:30", item.formattedTime)
    }

    /** The observation screen's list: the logged-in user's observations, newest first. */
    @Test
    fun observationsOfTheLoggedInUserComeNewestFirst() {
        val users = component.userRepository() as UserRepositoryImpl
        runBlocking {
            // Credentials are stored and a logged-in state emitted first, so the collector picks
            // this user's observations.
            users.userPreferences.setUserName("anna")
            users.userPreferences.setPassword("pw")
            users.userFlow.emit(LoggedIn("anna", "pw", -1, false))
            val cacheId = cache(CacheType.COGNITION)
            // The flags give write access inside a transaction, so the three inserts are committed
            // together.
            performSuspending(component.databaseProvider.get() as IdokepRoomDatabase, false, true) { connection ->
                for ((id, day) in listOf("old" to 14, "new" to 15, "mid" to 14)) {
                    connection.prepare("INSERT INTO cognition (id, cacheId, userName, time) VALUES (?, ?, 'anna', ?)").use {
                        it.bindText(1, id); it.bindLong(2, cacheId)
                        // Each row names the same user and the cache entry saved above.
                        it.bindText(3, ZonedDateTime.of(2026, 12, day, if (id == "mid") 12 else 8, 0, 0, 0, zone).toString()); it.step()
                    }
                }
            }
        }
        assertEquals(listOf("new", "mid", "old"), (collect(CognitionList::class.java) as CognitionList).items.map { it.id })
    }

    @Test
    fun nowCastCarriesTheProbabilitiesOfTheSelectedPlace() {
        val time = ZonedDateTime.of(2026, 12, 15, 14, 0, 0, 0, zone)
        runBlocking {
            val here = component.selectedLocationHandler().getSelectedLocationSync()
            val dao = ((store.nowcastRepository.secondDependency as com.google.android.gms.measurement.internal.x).b_3) as NowcastDao
            // The nowcast is saved at the selected location's coordinates, and its generated id
            // ties the two probabilities below to it.
            val id = dao.saveNowcast(NowCastEntity(0, here.mLatitude, here.mLongitude, cache(CacheType.NOW_CAST)))
            // Two probabilities ten minutes apart, 40 and 0, which must come back unchanged and in
            // this order.
            dao.saveProbabilities(listOf(NowCastProbabilityEntity(0, id, time, 40), NowCastProbabilityEntity(0, id, time.plusMinutes(10), 0)))
        }
        assertEquals(NowCast(listOf(NowCastProbability(time, 40), NowCastProbability(time.plusMinutes(10), 0))), collect(NowCast::class.java))
    }

    @Test
    fun weatherStationShowsItsReadingsAsText() {
        // The station is chosen before its data is saved, so the collector looks up this id.
        store.selectedStation.value = "kert"
        runBlocking {
            val dao = (store.weatherStationRepository.thirdDependency as com.google.android.material.snackbar.d).a_2 as WeatherStationDao
            dao.saveWithData(WeatherStationWithData(WeatherStationEntity("kert", cache(CacheType.WEATHER_STATION), "Szeged", null, 1, "cam"),
                listOf(WeatherStationDataEntity(0, "kert", 1_800_000_000, 3.6f, 1012.4f, 315f, 12.2f, 80f, 0f, 1.5f))))
        }
        val station = collect(WeatherStation::class.java) as WeatherStation
        assertEquals(true, station.hasCameraPermission)
        val reading = station.data.single()
        // rounded values; the direction as the compass point (315 degrees: north-west)
        assertEquals(listOf("4°", "ÉNy", "12", "2", "1012"), listOf(reading.temperatureText, reading.windDirectionText,
            reading.windSpeedText, reading.dailyRainText, reading.airPressureText))
    }

    @Test
    fun liveRadarWithVideoIsTheMapsRadarEntry() = runBlocking {
        val radar = LiveRadarEntity(0, 1, "Szeged", true, "Radar", null, "a.png,b.png", true, 512, 512, 47f, 18f, 45f, 22f,
            "mercator", null, "https://radar/sd.mp4", null, "https://radar/hd.mp4", 1, 2, 3, 4, 7)
        // A one-row flow passes through two ChoiceFlow stages that add the live-radar repository
        // and then the store's map sources; first() takes the first descriptor emitted.
        val map = ChoiceFlow(ChoiceFlow(StoredLocationFlow(flowOf(radar), 6), component.liveRadarRepository(), 6), store.mapsSources, 10)
            .first() as MapDescriptor
        assertEquals(1111L, map.id)
        val region = map.regions.single() as LiveRadarRegion
        // the connection counts as fast until measured: the HD video plays
        assertEquals("https://radar/hd.mp4", region.videoUrl)
        assertEquals("mercator", region.projection)
    }

    @Test
    fun storyIconTurnsReadOnceTheStoryIsOpened() {
        val stories = store.storyRepository
        runBlocking {
            val city = component.selectedLocationHandler().getSelectedLocationSync().mCityName
            val cacheId = cache(CacheType.STORY)
            performSuspending(component.databaseProvider.get() as IdokepRoomDatabase, false, true) { connection ->
                connection.prepare("INSERT INTO story (id, ordinal, city, userName, cacheId, storyType, mediaType, isLooped, mediaSrc, hasLink, publishedDate)" +
                    " VALUES ('s1', 0, ?, '', ?, 'BREAKING', 'STILL', 0, 'https://media/s1', 0, '2026-12-15T10:00+01:00')").use {
                    it.bindText(1, city); it.bindLong(2, cacheId); it.step()
                }
            }
        }
        // One story row that nothing has opened yet gives HAS_UNREAD.
        assertEquals(StoryReadState.HAS_UNREAD, collect(StoryReadState::class.java))
        // collect returns the first value it finds in domains, so the old state must be removed or
        // HAS_UNREAD would come back at once.
        store.domains.clear()
        // Storing the only story again through insertAndTrim is the step the test treats as
        // opening it.
        runBlocking { stories.insertAndTrim(stories.stories.first().single()) }
        assertEquals(StoryReadState.ALL_READ, collect(StoryReadState::class.java))
    }

    @Test
    fun galleryLeavesOutTheLikedPictures() {
        runBlocking {
            // Two pictures, p1 and p2, go into gallery; p1 also gets a galleryItem row, which
            // marks it as liked, so only p2 should remain.
            val cacheId = cache(CacheType.GALLERY)
            performSuspending(component.databaseProvider.get() as IdokepRoomDatabase, false, true) { connection ->
                for (id in listOf("p1", "p2")) connection.prepare("INSERT INTO gallery (id, `order`, cacheId, user, path, likeNumber) VALUES (?, 0, ?, 'anna', ?, 3)").use {
                    it.bindText(1, id); it.bindLong(2, cacheId); it.bindText(3, "https://img/$id"); it.step()
                }
                connection.prepare("INSERT INTO galleryItem (id, saveTime) VALUES ('p1', '2026-12-15T10:00+01:00')").use { it.step() }
            }
        }
        assertEquals(listOf("p2"), (collect(Gallery::class.java) as Gallery).items.map { it.id })
    }

    @Test
    fun storingAPlaceKeepsTheThreeUsedLast() = runBlocking {
        val repository = component.storedLocationRepository() as StoredLocationRepository
        // Four places are used one after another, with short sleeps spacing the updates apart in
        // time.
        for (city in listOf("Pécs", "Győr", "Eger", "Vác")) {
            repository.updateLocation(IdokepLocation(47f, 19f, city, LocationSource.PRESET))
            Thread.sleep(5)
        }
        // Storing a fifth place leaves the newest three: the stored one first, then the last two
        // used, dropping the two oldest.
        repository.storeLocation(IdokepLocation(46f, 20f, "Szeged", LocationSource.PRESET))
        assertEquals(listOf("Szeged", "Vác", "Eger"), repository.locations.first().map { it.mCityName })
    }
}
