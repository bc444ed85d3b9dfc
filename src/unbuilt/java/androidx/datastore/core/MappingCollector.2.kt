// Piece of androidx.datastore.core.MappingCollector (MappingCollector.kt): mode 0, DataStore's own state unwrapping (its R8
// names o1/h1/d/t0/p1 are in no file), built only by u kind 0 (u.2.kt), which nothing builds; moved here unchanged.
package androidx.datastore.core
import hu.gallaren.idokep.common.location.GeoPosition
import hu.gallaren.idokep.common.location.IdokepLocation
import hu.gallaren.idokep.data.local.database.gallery.model.GalleryItemEntity
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherWithAlert
import hu.gallaren.idokep.data.local.database.location.entity.LocationEntity
import hu.gallaren.idokep.data.local.database.location.entity.UserCurrentPositionEntity
import hu.gallaren.idokep.data.local.database.news.model.NewsEntity
import hu.gallaren.idokep.data.local.database.nowcast.model.NowCastWithProbability
import hu.gallaren.idokep.data.repository.CachedRepository
import hu.gallaren.idokep.data.repository.likedGallery.model.GalleryItem
import hu.gallaren.idokep.data.repository.news.domain.NewsItem
import hu.gallaren.idokep.data.repository.news.domain.NewsList
import hu.gallaren.idokep.data.repository.cognition.domain.CognitionList
import hu.gallaren.idokep.data.repository.story.Story
import hu.gallaren.idokep.data.repository.story.StoryCategory
import hu.gallaren.idokep.data.repository.weather.domain.TodayInfo
import hu.gallaren.idokep.data.repository.weather.domain.Weather
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
    // from emit():
            0 -> {
                // Unwraps the DataStore state: data is passed on, failures are thrown
                when (val state = value as o1<*>) {
                    is h1<*> -> throw state.b
                    is d<*> -> dl.emit(state.b)
                    is t0<*>, is p1 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
