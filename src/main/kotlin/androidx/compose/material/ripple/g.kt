/*
 * Converts values arriving from upstream flows and forwards the results to a downstream collector.
 * Each g instance holds the downstream collector in delegate, the repository or view model that
 * supplies mappers and resources in owner, and the kind byte that emit dispatches on. Each branch
 * casts delegate, owner and value to the types that kind expects, so building an instance with a
 * mismatched owner or upstream fails with ClassCastException on the first emission. Most branches
 * do the conversion inside withContext on Dispatchers.Default, or on Dispatchers.IO for stored
 * locations, then emit on the collector's own context. The story branch also writes the view
 * model's current index before emitting.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material.ripple

import hu.gallaren.idokep.data.repository.weather.mapper.mapForecast
import hu.gallaren.idokep.data.local.database.weather.model.FullWeatherEntity
import hu.gallaren.idokep.data.repository.camera.SourceRepository
import hu.gallaren.idokep.data.local.database.cognition.entity.CognitionEntity
import hu.gallaren.idokep.data.local.database.liveradar.model.LiveRadarEntity
import hu.gallaren.idokep.data.local.database.maps.entity.MapWithRegions
import hu.gallaren.idokep.data.repository.liveradar.CachedSourceRepository
import hu.gallaren.idokep.data.repository.cognition.CognitionRepository
import hu.gallaren.idokep.data.repository.cognition.mapper.CognitionEntityMapper
import hu.gallaren.idokep.data.repository.maps.converter.MapEntityConverter
import hu.gallaren.idokep.data.repository.story.Story
import hu.gallaren.idokep.data.repository.story.StoryRepository
import hu.gallaren.idokep.data.repository.weather.WeatherRepository
import hu.gallaren.idokep.data.repository.weatherStation.mapper.WeatherStationValueMapper
import hu.gallaren.idokep.feature.story.ui.StoryViewModel
import hu.gallaren.idokep.common.network.speed.NetworkSpeed
import hu.gallaren.idokep.data.local.database.storedLocation.model.StoredLocationEntity
import hu.gallaren.idokep.data.local.database.temperatureStation.model.TemperatureStationDataEntity
import hu.gallaren.idokep.data.local.database.temperatureStation.model.TemperatureStationWithData
import hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationWithData
import hu.gallaren.idokep.data.repository.StringResources
import hu.gallaren.idokep.data.repository.cognition.mapper.toIdokepLocation
import hu.gallaren.idokep.data.repository.liveradar.domain.LiveRadarWithImage
import hu.gallaren.idokep.data.repository.liveradar.domain.LiveRadarWithVideo
import hu.gallaren.idokep.data.repository.maps.converter.MapConverter
import hu.gallaren.idokep.data.repository.maps.domain.AnimatedRegion
import hu.gallaren.idokep.data.repository.maps.domain.LiveRadarRegion
import hu.gallaren.idokep.data.repository.maps.domain.MapDescriptor
import hu.gallaren.idokep.data.repository.storedLocation.StoredLocationRepository
import hu.gallaren.idokep.data.repository.temperatureStation.model.TemperatureStation
import hu.gallaren.idokep.data.repository.temperatureStation.model.TemperatureStationItem
import hu.gallaren.idokep.data.repository.weatherStation.domain.WeatherStation
import hu.gallaren.idokep.data.repository.weatherStation.domain.WeatherStationData
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

// Flow collector shared by several flows; [kind] selects which behaviour emit runs.
class g(
    val delegate: Any?,
    val owner: Any?,
    val kind: Byte,
) : FlowCollector<Any?> {

    /**
     * Only the mapForecast call runs on Dispatchers.Default, so the heavy mapping stays off the
     * collecting thread while the downstream emit keeps its original context.
     */
    private suspend fun mapWeatherFlow(value: Any?) {
        val downstream = delegate as FlowCollector<Any?>
        val mapper = (owner as WeatherRepository).weatherMapper
        val mapped = withContext(Dispatchers.Default) { mapper.mapForecast(value as FullWeatherEntity) }
        downstream.emit(mapped)
    }

    /**
     * The mapper is read from SourceRepository.firstDependency on every value, so it must be a
     * WeatherStationValueMapper whenever this kind is used.
     */
    private suspend fun mapWeatherStationFlow(value: Any?) {
        val downstream = delegate as FlowCollector<Any?>
        val entity = value as WeatherStationWithData
        val resources = ((owner as SourceRepository).firstDependency as WeatherStationValueMapper).resources
        // Readings without a temperature are dropped; the texts are the rounded values, the units
        // are added by the screens.
        val mapped = withContext(Dispatchers.Default) {
            // cameraPermission becomes a Boolean only when it equals 1, and any other value maps
            // to false. Each timestamp is taken as epoch seconds and shown in the device's default
            // time zone.
            entity.weatherStation.run {
                WeatherStation(userName, camId, cameraPermission == 1, location, entity.weatherStationData.mapNotNull { d ->
                    d.temperature?.let { t ->
                        WeatherStationData(
                            t, WeatherStationValueMapper.formatValue(t) + resources.getString(StringResources.degree),
                            d.windDirection, windDirectionText(d.windDirection, resources), d.windSpeed, WeatherStationValueMapper.formatValue(d.windSpeed),
                            d.dailyRain, WeatherStationValueMapper.formatValue(d.dailyRain), d.rainIntensity, WeatherStationValueMapper.formatValue(d.rainIntensity),
                            d.relativeHumidity, WeatherStationValueMapper.formatValue(d.relativeHumidity), d.airPressure, WeatherStationValueMapper.formatValue(d.airPressure),
                            Instant.ofEpochSecond(d.timestamp).atZone(ZoneId.systemDefault()),
                        )
                    }
                })
            }
        }
        downstream.emit(mapped)
    }

    /** The compass point of the wind's direction in degrees (eight points, e.g. 315 is north-west), "-" when unknown. */
    private fun windDirectionText(degrees: Float?, resources: android.content.res.Resources): String {
        // A null direction never reaches the resource lookups below.
        if (degrees == null) return "-"
        val north = resources.getString(StringResources.wind_north)
        val east = resources.getString(StringResources.wind_east)
        val south = resources.getString(StringResources.wind_south)
        val west = resources.getString(StringResources.wind_west)
        // Dividing by 45 and rounding picks the nearest of the eight sectors, and floorMod folds
        // the results 8 and negative values back into 0..7. For example, 100 gives 2.22, which
        // rounds to 2, east. 350 gives 7.78, which rounds to 8 and folds to 0, north. -30 gives
        // -0.67, which rounds to -1 and folds to 7, north-west.
        return listOf(north, north + east, east, south + east, south, south + west, west, north + west)[Math.floorMod(Math.round(degrees / 45f), 8)]
    }

    private suspend fun filterAndEmit(value: Any?) {
        val feedViewModel = owner as StoryViewModel
        val downstream = delegate as FlowCollector<Any?>
        val stories = value as List<*>
        // indexOfFirst returns -1 when the selected id is null or absent, and the later branches
        // rely on that.
        val selectedIndex = stories.indexOfFirst { (it as Story).id == feedViewModel.selectedStoryId }
        val newIndex = stories.indexOfFirst { !(it as Story).isRead }
        val currentIndex = feedViewModel.currentIndex
        // The selected story wins once, then the first new one, then the first one.
        currentIndex.value = if (selectedIndex != -1) {
            // The selected id is cleared only when it is found in this list, so an id that is not
            // yet present stays pending for the next emission.
            feedViewModel.selectedStoryId = null
            selectedIndex
        } else if (newIndex != -1) {
            newIndex
        } else {
            // An empty list also lands here, so currentIndex becomes 0 even though there is no
            // item at that index. For example, with no selection and the stories read, unread,
            // unread, the index becomes 1.
            0
        }
        // currentIndex is set before the UI models are emitted, so observers of the index can see
        // the new value before the matching list arrives.
        val items = stories.map { StoryViewModel.toUiModel(it as Story) }
        downstream.emit(items)
    }

    override suspend fun emit(value: Any?) {
        // when has no else branch, so a kind outside 4..14 consumes the value and emits nothing
        // downstream.
        when (kind.toInt()) {
            4 -> {
                val downstream = delegate as FlowCollector<Any?>
                val entities = value as List<*>
                // Items are converted one after another, with a separate withContext switch for
                // each entity. An empty list emits an empty list.
                val cognitions = entities.map { item ->
                    val entity = item as CognitionEntity
                    val mapper = (owner as CognitionRepository).cognitionMapper
                    withContext(Dispatchers.Default) { CognitionEntityMapper(entity, mapper).map() }
                }
                downstream.emit(cognitions)
            }

            5 -> {
                val downstream = delegate as FlowCollector<Any?>
                val model = value as LiveRadarEntity
                // A wrong type stored in liveRadarCache fails here with ClassCastException before
                // any conversion starts.
                val converter = (owner as CachedSourceRepository).liveRadarCache as com.google.android.play.core.hsdp.service.q
                val mapped = withContext(
                    Dispatchers.Default,
                    androidx.datastore.core.q(model, converter, null, 22) as suspend CoroutineScope.() -> Any?,
                )
                downstream.emit(mapped)
            }

            6 -> {
                val downstream = delegate as FlowCollector<Any?>
                val items = value as List<*>
                // thirdDependency is passed on without a cast.
                val converter = (owner as SourceRepository).thirdDependency
                val mapped = withContext(
                    Dispatchers.Default,
                    androidx.datastore.core.q(items, converter, null, 29) as suspend CoroutineScope.() -> Any?,
                )
                downstream.emit(mapped)
            }

            7 -> {
                val downstream = delegate as FlowCollector<Any?>
                val converter = (owner as androidx.compose.runtime.internal.c).f_2 as MapConverter
                // A radar with a video is the maps' live radar entry (map 1111), in HD on a fast
                // network; a radar with images is map 1111 too, its frames animated over its corners;
                // a news item or no radar adds no map.
                val mapped = (value as? LiveRadarWithVideo)?.let { radar ->
                    withContext(Dispatchers.Default) {
                        val name = converter.resources.getString(StringResources.live_radar)
                        // On a DEFAULT-speed network the HD URL is used when it is present,
                        // falling back to the plain URL. On any other speed the plain URL is
                        // always used.
                        val video = if (converter.speedMonitor.getSpeed() == NetworkSpeed.DEFAULT) radar.hdVideoUrl ?: radar.videoUrl else radar.videoUrl
                        MapDescriptor(1111, name, null, listOf(LiveRadarRegion(
                            name = name, topLeftCoord = radar.topLeftCoordinate, bottomRightCoord = radar.bottomRightCoordinate,
                            mercatorLeft = radar.mercatorLeft, mercatorRight = radar.mercatorRight, mercatorTop = radar.mercatorTop,
                            mercatorBottom = radar.mercatorBottom, mercatorZoom = radar.mercatorZoom, projection = radar.projection,
                            videoUrl = video, hdVideoUrl = radar.hdVideoUrl,
                        )))
                    }
                } ?: (value as? LiveRadarWithImage)?.let { radar ->
                    val name = converter.resources.getString(StringResources.live_radar)
                    // Unlike the video branch, this descriptor is built on the caller's context
                    // without a dispatcher switch.
                    MapDescriptor(1111, name, null, listOf(AnimatedRegion(false, null, 1111, name, null, radar.topLeftCoordinate, radar.bottomRightCoordinate, radar.urls)))
                }
                // mapped is null when the value is neither radar type, and that null is still
                // emitted.
                downstream.emit(mapped)
            }

            8 -> {
                val downstream = delegate as FlowCollector<Any?>
                val entities = value as List<*>
                // mapNotNull drops every entry that the converter returns as null, so the emitted
                // list can be shorter than the input.
                val items = entities.mapNotNull { item ->
                    val converter = (owner as CachedSourceRepository).liveRadarDao as MapEntityConverter
                    withContext(Dispatchers.Default) { converter.convert(item as MapWithRegions) }
                }
                downstream.emit(items)
            }

            9 -> {
                val repository = owner as StoredLocationRepository
                val downstream = delegate as FlowCollector<Any?>
                val storedLocations = value as List<*>
                // With nothing stored the selected location is stored; the empty list is still
                // emitted downstream afterwards.
                if (storedLocations.isEmpty()) {
                    // saveSelectedLocation is awaited before the emit below.
                    repository.saveSelectedLocation()
                }
                // Each entity is converted in its own withContext switch to Dispatchers.IO, in
                // list order.
                downstream.emit(storedLocations.map { withContext(Dispatchers.IO) { (it as StoredLocationEntity).toIdokepLocation() } })
            }

            10 -> {
                TODO("story entity mapping: nothing builds this kind (ChoiceFlow 15); StoryRepository.stories maps its entities with toStory itself")
            }

            11 -> {
                val downstream = delegate as FlowCollector<Any?>
                // A null upstream value skips the mapping and emits null downstream.
                val model = value as TemperatureStationWithData?
                val station = model?.let {
                    withContext(Dispatchers.Default) {
                        // Each data row keeps only its time and temperature, in the row order of
                        // the entity.
                        it.station.run { TemperatureStation(place, fullName, webpage, cameraRight, (it.data as List<TemperatureStationDataEntity>).map { d -> TemperatureStationItem(d.time, d.temperature) }) }
                    }
                }
                downstream.emit(station)
            }

            // Kinds 12 to 14 delegate to the private helpers above, each of which performs its own
            // casts and emit.
            12 -> mapWeatherFlow(value)

            13 -> mapWeatherStationFlow(value)

            14 -> filterAndEmit(value)

        }
    }
}
