/*
 * Refreshes cached data for a single domain type. It matches the type's Class against a fixed list
 * and calls loadCachedResponse on the matching repository held by the DomainStore, forwarding the
 * force flag unchanged. Most sources take a null key, but the cognition list is keyed by the
 * logged-in user name and weather station data by the selected station. In every branch that wraps
 * its call in try/catch, an exception is printed and logged rather than propagated to
 * RefreshAllTask. A type with no branch does nothing.
 */
package hu.gallaren.idokepv3.domainstore

import hu.gallaren.idokep.data.repository.likedGallery.model.Gallery
import hu.gallaren.idokep.data.repository.localWeather.domain.LocalWeather
import hu.gallaren.idokep.data.repository.cognition.domain.CognitionList
import hu.gallaren.idokep.data.repository.camera.domain.CameraList
import hu.gallaren.idokep.data.repository.liveradar.domain.LiveRadarItem
import hu.gallaren.idokep.data.repository.maps.MapList
import hu.gallaren.idokep.data.repository.news.domain.NewsList
import hu.gallaren.idokep.data.repository.nowcast.domain.NowCast
import hu.gallaren.idokep.data.repository.story.StoryReadState
import hu.gallaren.idokep.data.repository.user.UserRepositoryImpl
import hu.gallaren.idokep.data.repository.user.model.LoggedIn
import hu.gallaren.idokep.data.repository.weather.domain.Weather
import hu.gallaren.idokep.data.repository.weatherStation.domain.WeatherStation
import kotlinx.coroutines.flow.first

class RefreshTypeTask(private val type: Class<out Any>, private val store: DomainStore, private val force: Boolean) {
    /**
     * store.run makes the store the receiver, so the repository names below resolve to the store's
     * members. The lambda's result is Unit.
     */
    suspend fun refresh() = store.run {
        // Branches compare exact Class objects, so a subclass of a listed type matches none of
        // them.
        if (type == LocalWeather::class.java) {
            try {
                // The null first argument means no key is given; only cognition and weather
                // station pass one.
                localWeatherRepository.loadCachedResponse(null, force)
            } catch (e: Exception) {
                e.printStackTrace()
                // The same message-plus-exception call follows each caught failure, with text
                // naming the type that failed.
                com.bumptech.glide.e.f("Error refreshing local weather", e)
            }
        } else if (type == NowCast::class.java) {
            try {
                nowcastRepository.loadCachedResponse(null, force)
            } catch (e: Exception) {
                e.printStackTrace()
                com.bumptech.glide.e.f("Error refreshing nowcast", e)
            }
        } else if (type == Weather::class.java) {
            try {
                weatherRepository.loadCachedResponse(null, force)
            } catch (e: Exception) {
                e.printStackTrace()
                com.bumptech.glide.e.f("Error refreshing weather", e)
            }
        } else if (type == NewsList::class.java) {
            try {
                newsSource.loadCachedResponse(null, force)
            } catch (e: Exception) {
                e.printStackTrace()
                com.bumptech.glide.e.f("Error refreshing news", e)
            }
        } else if (type == LiveRadarItem::class.java) {
            try {
                liveRadarRepository.loadCachedResponse(null, force)
            } catch (e: Exception) {
                e.printStackTrace()
                com.bumptech.glide.e.f("Error refreshing live radar", e)
            }
        } else if (type == CameraList::class.java) {
            try {
                cameraRepository.loadCachedResponse(null, force)
            } catch (e: Exception) {
                e.printStackTrace()
                com.bumptech.glide.e.f("Error refreshing camera list", e)
            }
        } else if (type == CognitionList::class.java) {
            try {
                // When checkUserExists returns false, nothing is loaded for this type and no error
                // is raised.
                if (userRepository.checkUserExists()) {
                    // Despite its name, the value is the whole user state. The cast below throws
                    // ClassCastException if that state is not LoggedIn, and the surrounding catch
                    // logs it like any other refresh failure.
                    val username = (userRepository as UserRepositoryImpl).userFlow.first()
                    cognitionRepository.loadCachedResponse(
                        (username as LoggedIn).userName,
                        force
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                com.bumptech.glide.e.f("Error refreshing cognition list", e)
            }
        } else if (type == MapList::class.java) {
            mapsSources.G(force)
        } else if (type == Gallery::class.java) {
            try {
                likedGalleryRepository.loadCachedResponse(null, force)
            } catch (e: Exception) {
                e.printStackTrace()
                com.bumptech.glide.e.f("Error refreshing gallery list", e)
            }
        } else if (type == WeatherStation::class.java) {
            try {
                // Station data is keyed by the selected station id.
                weatherStationRepository.loadCachedResponse(selectedStation.value, force)
            } catch (e: Exception) {
                e.printStackTrace()
                com.bumptech.glide.e.f("Error refreshing weather station", e)
            }
        } else if (type == StoryReadState::class.java) {
            try {
                storyRepository.loadCachedResponse(null, force)
            } catch (e: Exception) {
                e.printStackTrace()
                com.bumptech.glide.e.f("Error refreshing storylist", e)
            }
        }
    }
}
