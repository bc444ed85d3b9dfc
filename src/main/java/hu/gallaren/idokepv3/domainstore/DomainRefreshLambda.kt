/*
 * Routes a finished refresh result, by its numeric index, to the matching domain type, stores it
 * in the domain store and announces it on the application event bus. Indices 0 to 9 select fixed
 * types, and any other index is read as a list of gallery items.
 */
package hu.gallaren.idokepv3.domainstore

import hu.gallaren.idokep.data.repository.camera.domain.Camera2
import hu.gallaren.idokep.data.repository.camera.domain.CameraList
import hu.gallaren.idokep.data.repository.cognition.domain.CognitionList
import hu.gallaren.idokep.data.repository.liveradar.domain.LiveRadarItem
import hu.gallaren.idokep.data.repository.localWeather.domain.LocalWeather
import hu.gallaren.idokep.data.repository.maps.MapList
import hu.gallaren.idokep.data.repository.news.domain.NewsList
import hu.gallaren.idokep.data.repository.nowcast.domain.NowCast
import hu.gallaren.idokep.data.repository.story.StoryReadState
import hu.gallaren.idokep.data.repository.weather.domain.Weather
import hu.gallaren.idokep.data.repository.weatherStation.domain.WeatherStation
import hu.gallaren.idokep.data.repository.likedGallery.model.Gallery
import hu.gallaren.idokep.data.repository.likedGallery.model.GalleryItem
import hu.gallaren.idokepv3.IdokepApplication
import hu.gallaren.idokepv3.event.DomainRefreshedEvent

// Stores each typed refresh result in the domain store and posts a refresh event.
suspend fun domainRefresh(domainStore: DomainStore, switchIndex: Byte, result: Any) {
    // The Byte is widened to Int, so a negative index such as -1 never matches 0 to 9 and falls
    // through to the else branch.
    when (switchIndex.toInt()) {
        0 -> {
            // The bare cast throws ClassCastException when the index and the result type disagree,
            // before anything is stored or posted.
            result as WeatherStation
            domainStore.put(result)
            IdokepApplication.getEventBus().post(DomainRefreshedEvent(result))
        }
        1 -> {
            result as StoryReadState
            domainStore.put(result)
            IdokepApplication.getEventBus().post(DomainRefreshedEvent(result))
        }
        2 -> {
            result as LocalWeather
            domainStore.put(result)
            IdokepApplication.getEventBus().post(DomainRefreshedEvent(result))
        }
        3 -> {
            result as NowCast
            domainStore.put(result)
            IdokepApplication.getEventBus().post(DomainRefreshedEvent(result))
        }
        4 -> {
            result as Weather
            domainStore.put(result)
            IdokepApplication.getEventBus().post(DomainRefreshedEvent(result))
        }
        5 -> {
            result as NewsList
            domainStore.put(result)
            IdokepApplication.getEventBus().post(DomainRefreshedEvent(result))
        }
        6 -> {
            result as LiveRadarItem
            // Written straight into the domains map under LiveRadarItem's class instead of going
            // through put.
            domainStore.domains.put(LiveRadarItem::class.java, result)
            IdokepApplication.getEventBus().post(DomainRefreshedEvent(result))
        }
        7 -> {
            // Because of type erasure this cast only checks that result is a List, so a wrong
            // element type shows up only later, when items are read.
            @Suppress("UNCHECKED_CAST")
            result as List<Camera2>
            // The raw list is wrapped so that it can be stored under the CameraList class key.
            val cameraListArrayList = CameraList(result)
            domainStore.domains.put(CameraList::class.java, cameraListArrayList)
            // A second CameraList, built from the same list, is posted directly rather than
            // wrapped in a DomainRefreshedEvent.
            IdokepApplication.getEventBus().post(CameraList(result))
        }
        8 -> {
            result as CognitionList
            domainStore.put(result)
            IdokepApplication.getEventBus().post(DomainRefreshedEvent(result))
        }
        9 -> {
            result as MapList
            domainStore.put(result)
            IdokepApplication.getEventBus().post(DomainRefreshedEvent(result))
        }
        else -> {
            // Every index outside 0 to 9 lands here. The list is wrapped in a Gallery, stored
            // under the Gallery class key, and that same instance is posted.
            @Suppress("UNCHECKED_CAST")
            val galleryArrayList = Gallery(result as List<GalleryItem>)
            domainStore.domains.put(Gallery::class.java, galleryArrayList)
            IdokepApplication.getEventBus().post(DomainRefreshedEvent(galleryArrayList))
        }
    }
}
