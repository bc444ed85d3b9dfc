/*
 * Runs one of several suspend bodies, chosen by the kind byte in t, with v and w as its two
 * captured inputs. Kinds 11 to 15 are short tasks that wait 250 ms or move work between the IO and
 * Main dispatchers. Any other kind goes to collectDomain, which reads v as a domain Class and w as
 * the DomainStore. For each known Class, collectDomain builds a flow from the store's repositories
 * and Room queries. collectInto then pushes every value into the store under a fixed index from 0
 * to 10, one per type, and suspends for as long as the flow keeps emitting.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.foundation.gestures

import androidx.room.coroutines.createFlow
import hu.gallaren.idokep.common.location.SelectedLocationHandler
import hu.gallaren.idokep.data.local.database.gallery.dao.GalleryDaoImpl
import hu.gallaren.idokep.data.local.database.gallery.dao.GalleryDetailDaoImpl
import hu.gallaren.idokep.data.local.database.maps.dao.MapRegionDaoImpl
import hu.gallaren.idokep.data.local.database.maps.dao.MapRegionRelationDaoImpl
import hu.gallaren.idokep.data.local.database.news.dao.NewsDaoImpl
import hu.gallaren.idokep.data.local.database.storedLocation.StoredLocationFlow
import hu.gallaren.idokep.data.local.database.story.DaoTransactionFunction
import hu.gallaren.idokep.data.local.database.weatherStation.dao.WeatherStationDaoImpl
import hu.gallaren.idokep.data.repository.camera.SourceRepository
import hu.gallaren.idokep.data.repository.camera.ChoiceFlow
import hu.gallaren.idokep.data.repository.camera.domain.CameraList
import hu.gallaren.idokep.data.repository.cognition.domain.CognitionList
import hu.gallaren.idokep.data.repository.likedGallery.model.Gallery
import hu.gallaren.idokep.data.repository.likedGallery.model.LikedGalleryItem
import hu.gallaren.idokep.data.repository.likedGallery.repository.LikedGalleryRepository
import hu.gallaren.idokep.data.repository.liveradar.CachedSourceRepository
import hu.gallaren.idokep.data.repository.liveradar.domain.LiveRadarItem
import hu.gallaren.idokep.data.repository.localWeather.domain.LocalWeather
import hu.gallaren.idokep.data.repository.maps.MapList
import hu.gallaren.idokep.data.repository.news.domain.NewsList
import hu.gallaren.idokep.data.repository.nowcast.domain.NowCast
import hu.gallaren.idokep.data.repository.story.StoryReadState
import hu.gallaren.idokep.data.repository.user.UserRepository
import hu.gallaren.idokep.data.repository.weather.WeatherRepository
import hu.gallaren.idokep.data.repository.weather.domain.Weather
import hu.gallaren.idokep.data.repository.weatherStation.domain.WeatherStation
import hu.gallaren.idokepv3.domainstore.DomainStore
import hu.gallaren.idokepv3.domainstore.DomainStoreCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import hu.gallaren.idokep.data.repository.likedGallery.repository.LikedGalleryCombineLambda
import hu.gallaren.idokep.data.local.database.gallery.model.GalleryItemEntity
import hu.gallaren.idokep.data.local.database.gallery.model.LikedGalleryItemEntity
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext

/**
 * Coroutine bodies of the app shared by several call sites: [t] selects the body, [v] / [w] hold
 * the captured values. (R8 merged library bodies here too - the ads SDK 0-7, datastore's actor 8,
 * firebase sessions 9-10, compose pager 16, story autoplay 17 without callers; the libraries run
 * their own.)
 */
class f1(@JvmField val v: Any?, @JvmField val w: Any?, completion: Continuation<Any?>?, @JvmField val t: Byte) :
    suspend (CoroutineScope) -> Any? {

    /**
     * Leaves v null, so w is the only captured value for a body built this way.
     */
    constructor(second: Any?, completion: Continuation<Any?>?, kind: Byte) : this(null, second, completion, kind)

    /**
     * The bodies' own results are dropped; invoke returns Unit for every kind once the chosen body
     * finishes.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (t.toInt()) {
            11 -> {
                // The result of y() is passed unchanged as the Boolean argument to the callback
                // held in w.
                val night = (v as com.google.android.gms.measurement.internal.x).y()
                // withContext suspends until the callback has run on the Main dispatcher, so the
                // body finishes only after the callback returns.
                withContext(Dispatchers.Main) { (w as (Boolean) -> Any?).invoke(night) }
            }
            // Any Throwable thrown by the delay or by saveItem is caught and dropped, so this kind
            // always ends normally with Unit.
            12 -> try {
                delay(250L)
                (v as LikedGalleryRepository).saveItem(w as LikedGalleryItem)
            } catch (e: Throwable) {
            }
            13 -> {
                // Same 250 ms wait as kind 12, but without a try block, so an exception from e
                // propagates out of invoke.
                delay(250L)
                (v as com.google.android.material.bottomsheet.c).e(w as LikedGalleryItem)
            }
            14 -> {
                // The Main-dispatcher step starts only after the IO block has completed, because
                // withContext suspends until its block returns.
                withContext(Dispatchers.IO, e1(v as UserRepository, null, 13))
                withContext(Dispatchers.Main, com.google.firebase.sessions.settings.r(w, null, 20))
            }
            15 -> {
                // Same IO-then-Main order as kind 14; the Main block also receives v as well as w.
                withContext(Dispatchers.IO, androidx.compose.runtime.l3(v as UserRepository, null, 20) as suspend CoroutineScope.() -> Any?)
                withContext(Dispatchers.Main, androidx.compose.foundation.d(w, v, null, 16) as suspend CoroutineScope.() -> Any?)
            }
            else -> collectDomain(v as Class<*>, w as DomainStore)
        }
        return Unit
    }

    /** Keeps the store's entry of the type up to date from its repository's flow. */
    private suspend fun collectDomain(type: Class<*>, store: DomainStore) {
        // Matching is by Class identity; a Class not listed here matches no branch, so nothing is
        // collected and the call returns at once.
        when (type) {
            LocalWeather::class.java -> {
                // distinctUntilChanged drops a repeated equal location, and transformLatest
                // cancels the running inner work whenever a different location arrives.
                val repository = store.localWeatherRepository
                ((repository.locationHandler as SelectedLocationHandler).getSelectedLocation().distinctUntilChanged()
                    .transformLatest(com.google.firebase.sessions.j1(null, repository, 5)))
                    .collectInto(store, 2)
            }
            NowCast::class.java -> {
                val repository = store.nowcastRepository
                // No distinctUntilChanged here, unlike LocalWeather, so re-emitting an equal
                // location restarts the transform.
                val locations = (repository.fourthDependency as SelectedLocationHandler).getSelectedLocation()
                    .transformLatest(com.google.firebase.sessions.j1(null, repository, 6))
                ChoiceFlow(StoredLocationFlow(locations, 6), repository, 13).collectInto(store, 3)
            }
            // Collected as is, with no further operators, under index 4.
            Weather::class.java -> store.weatherRepository.weatherFlow().collectInto(store, 4)
            NewsList::class.java -> {
                val source = store.newsSource
                val newsDao = (source.secondarySource as com.google.android.material.bottomsheet.c).b_3 as NewsDaoImpl
                // Room's createFlow runs the block inside a transaction (true) and re-runs it
                // whenever the "news" table is invalidated.
                val query = createFlow(newsDao.database, true, arrayOf("news"), androidx.work.impl.model.h(newsDao, 29) as (androidx.sqlite.SQLiteConnection) -> Any?)
                val mapped = ChoiceFlow(query, source, 12)
                // Three layers of u are applied with kinds 4, 5 and 6, innermost first, before the
                // values reach the store.
                androidx.datastore.core.u(androidx.datastore.core.u(androidx.datastore.core.u(mapped, 4), 5), 6)
                    .collectInto(store, 5)
            }
            LiveRadarItem::class.java -> {
                val repository = store.liveRadarRepository
                val locations = (repository.locationHandler as SelectedLocationHandler).getSelectedLocation()
                    .transformLatest(com.google.firebase.sessions.j1(null, repository, 4))
                ChoiceFlow(StoredLocationFlow(locations, 6), repository, 6).collectInto(store, 6)
            }
            CameraList::class.java -> {
                val repository = store.cameraRepository
                (repository.fourthDependency as SelectedLocationHandler).getSelectedLocation()
                    .transformLatest(com.google.firebase.sessions.j1(null, repository, 2))
                    .collectInto(store, 7)
            }
            CognitionList::class.java -> {
                // Login is checked once when collection starts; if the user is logged out, this
                // branch collects nothing and returns, and a later login does not restart it here.
                if (store.userRepository.isLoggedIn()) {
                    val cognition = store.cognitionRepository
                    val cognitionFlow = androidx.datastore.core.u(androidx.compose.foundation.b(cognition, null, 29), 14)
                    // flowOn(IO) moves only cognitionFlow onto IO. The later flowOn(Default)
                    // covers the stages between the two calls: transformLatest, ChoiceFlow and
                    // u(…, 1).
                    val transformed = cognitionFlow.flowOn(Dispatchers.IO)
                        .transformLatest(com.google.firebase.sessions.j1(null, cognition, 3))
                    val mapped = ChoiceFlow(transformed, cognition, 4)
                    StoredLocationFlow(androidx.datastore.core.u(mapped, 1).flowOn(Dispatchers.Default), 2)
                        .collectInto(store, 8)
                }
            }
            MapList::class.java -> {
                val sources = store.mapsSources
                val regions = sources.b as CachedSourceRepository
                val mapDao = (regions.liveRadarCache as com.google.android.material.snackbar.d).a_2 as MapRegionRelationDaoImpl
                // Re-queried whenever "mapRegion" or "map" changes, with the block run in a
                // transaction.
                val mapQuery = createFlow(mapDao.database, true, arrayOf("mapRegion", "map"),
                    androidx.compose.ui.scrollcapture.d(mapDao, 22) as (androidx.sqlite.SQLiteConnection) -> Any?)
                val regionMaps = ChoiceFlow(StoredLocationFlow(mapQuery, 3), regions, 11)
                val international = sources.c as SourceRepository
                val internationalDao = (international.firstDependency as com.google.android.gms.measurement.internal.x).b_3 as MapRegionDaoImpl
                // Unlike the region query, this one runs without a transaction and watches only
                // "internationalMap".
                val internationalQuery = createFlow(internationalDao.database, false, arrayOf("internationalMap"),
                    androidx.work.impl.model.h(24) as (androidx.sqlite.SQLiteConnection) -> Any?)
                val internationalMaps = ChoiceFlow(hu.gallaren.idokep.data.repository.maps.StoredLocationFlow(StoredLocationFlow(internationalQuery, 6), 0), international, 9)
                val radar = sources.d_2 as CachedSourceRepository
                val locations = (radar.locationHandler as SelectedLocationHandler).getSelectedLocation()
                    .transformLatest(com.google.firebase.sessions.j1(null, radar, 4))
                // Builds the same pipeline as the LiveRadarItem branch (j1 kind 4,
                // StoredLocationFlow 6, ChoiceFlow 6), then wraps it once more with the sources at
                // kind 10.
                val radarMaps = ChoiceFlow(ChoiceFlow(StoredLocationFlow(locations, 6), radar, 6), sources, 10)
                // Reuses the weather repository's flow, which the Weather branch also collects,
                // here wrapped for the map list.
                val weatherMaps = hu.gallaren.idokep.data.repository.maps.CameraFlow((sources.e as WeatherRepository).weatherFlow(), 0)
                // The array holds four sources in this order: regions, international, radar and
                // weather. They are merged by MergeMarkersLambda into a single value under index
                // 9.
                val flows = arrayOf<Flow<*>>(regionMaps, internationalMaps, radarMaps, weatherMaps)
                ChoiceFlow(flows, hu.gallaren.idokep.data.repository.maps.MergeMarkersLambda(), 23).collectInto(store, 9)
            }
            Gallery::class.java -> {
                val gallery = store.likedGalleryRepository
                val galleries = createFlow((gallery.galleryDao.b_3 as GalleryDaoImpl).database, true, arrayOf("gallery"),
                    androidx.work.impl.model.h(15) as (androidx.sqlite.SQLiteConnection) -> Any?)
                val itemDao = gallery.likedItemStore.b_3 as GalleryDetailDaoImpl
                val items = createFlow(itemDao.database, false, arrayOf("galleryItem"),
                    androidx.work.impl.model.h(itemDao, 17) as (androidx.sqlite.SQLiteConnection) -> Any?)
                // combine emits nothing until both queries have emitted. After that it emits the
                // latest pair whenever either table's query re-runs.
                val combined = androidx.datastore.core.u(combine(galleries, items) { g, l ->
                    LikedGalleryCombineLambda().combine(g as List<GalleryItemEntity>, l as List<LikedGalleryItemEntity>)
                }, 2)
                ChoiceFlow(combined, gallery, 5).collectInto(store, 10)
            }
            WeatherStation::class.java -> {
                // The selected station is read once. With no selection, the branch returns without
                // collecting anything.
                val stationId = store.selectedStation.value ?: return
                val stations = store.weatherStationRepository
                val stationDao = (stations.thirdDependency as com.google.android.material.snackbar.d).a_2 as WeatherStationDaoImpl
                // stationId is fixed into the query when the branch starts, so a later change of
                // selectedStation does not re-target this flow. The query re-runs on changes to
                // either of the two tables.
                val query = createFlow(stationDao.database, true, arrayOf("weather_station_data", "weather_station"),
                    DaoTransactionFunction(stationId, stationDao, 9) as (androidx.sqlite.SQLiteConnection) -> Any?)
                ChoiceFlow(StoredLocationFlow(query, 6), stations, 19).collectInto(store, 0)
            }
            // The story icon's state: whether any story is unread and whether any is highlighted.
            StoryReadState::class.java -> store.storyRepository.stories.map { stories ->
                val unread = stories.any { !it.isRead }
                // Unread and highlighted can come from different stories. For example, one read
                // highlighted story plus one unread plain story gives HAS_UNREAD_AND_HIGHLIGHTED.
                val highlighted = stories.any { it.isHighlighted }
                when {
                    // Tested first, although an empty list would also make both flags false and
                    // fall through to ALL_READ.
                    stories.isEmpty() -> StoryReadState.NO_STORY
                    unread && highlighted -> StoryReadState.HAS_UNREAD_AND_HIGHLIGHTED
                    unread -> StoryReadState.HAS_UNREAD
                    highlighted -> StoryReadState.HAS_HIGHLIGHTED
                    else -> StoryReadState.ALL_READ
                }
            }.collectInto(store, 1)
        }
    }

    /** Hands each value of the flow to the store under the collector's index. */
    private suspend fun Flow<*>.collectInto(store: DomainStore, index: Int) {
        // One collector is created per flow, bound to the store and the index for the whole
        // collection.
        val collector = DomainStoreCollector(store, null, index)
        // Every emitted value must be non-null; a null throws NullPointerException and ends the
        // collection.
        collect { collector(it!!) }
    }
}
