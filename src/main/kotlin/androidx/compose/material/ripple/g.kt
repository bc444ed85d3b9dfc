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
     * This constructor always selects kind 15 and stores the scope as owner.
     */

    private suspend fun mapWeatherFlow(value: Any?) {
        val downstream = delegate as FlowCollector<Any?>
        val mapper = (owner as WeatherRepository).weatherMapper
        // The mapping runs on Dispatchers.Default. withContext then returns to the collector's own
        // context before emit, which keeps the emission in the context the flow expects.
        val mapped = withContext(Dispatchers.Default) { mapper.mapForecast(value as FullWeatherEntity) }
        downstream.emit(mapped)
    }

    private suspend fun mapWeatherStationFlow(value: Any?) {
        TODO("weather station mapping (ConversionCoroutine 9 over WeatherStationValueMapper): not in the sources")
    }

    private suspend fun filterAndEmit(value: Any?) {
        val feedViewModel = owner as StoryViewModel
        val downstream = delegate as FlowCollector<Any?>
        val stories = value as List<*>
        // indexOfFirst returns -1 when nothing matches. An empty list therefore always yields
        // index 0.
        val selectedIndex = stories.indexOfFirst { (it as Story).id == feedViewModel.selectedStoryId }
        val newIndex = stories.indexOfFirst { !(it as Story).isRead }
        val currentIndex = feedViewModel.currentIndex
        // The selected story wins once, then the first new one, then the first one.
        currentIndex.value = if (selectedIndex != -1) {
            // Clearing the id means the selection applies only to the first list emitted after it
            // was set. Later lists fall back to the first new story, then index 0.
            feedViewModel.selectedStoryId = null
            selectedIndex
        } else if (newIndex != -1) {
            newIndex
        } else {
            0
        }
        val items = stories.map { StoryViewModel.toUiModel(it as Story) }
        downstream.emit(items)
    }

    override suspend fun emit(value: Any?) {
        // kind is fixed at construction, so each instance always runs the same branch.
        when (kind.toInt()) {
            4 -> {
                val downstream = delegate as FlowCollector<Any?>
                val entities = value as List<*>
                // Entities are mapped one at a time, each with its own dispatcher switch. The
                // output keeps the input order.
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
                val converter = (owner as SourceRepository).thirdDependency
                val mapped = withContext(
                    Dispatchers.Default,
                    androidx.datastore.core.q(items, converter, null, 29) as suspend CoroutineScope.() -> Any?,
                )
                downstream.emit(mapped)
            }

            7 -> {
                TODO("live radar layer mapping (LiveRadarLayer, LiveRadarLayerConverter, ConversionCoroutine 0): not in the sources")
            }

            8 -> {
                val downstream = delegate as FlowCollector<Any?>
                val entities = value as List<*>
                // mapNotNull drops entities whose conversion gives null, so the emitted list can
                // be shorter than the input.
                val items = entities.mapNotNull { item ->
                    val converter = (owner as CachedSourceRepository).liveRadarDao as MapEntityConverter
                    withContext(Dispatchers.Default) { converter.convert(item as MapWithRegions) }
                }
                downstream.emit(items)
            }

            9 -> {
                TODO("stored location mapping (StoredLocationModel, handleEmptyLocations, settings.r kind 18): not in the sources")
            }

            10 -> {
                TODO("story entity mapping (StoryRepository.weatherData / mediaDao, firebase.datastorage.a kind 4): not in the sources")
            }

            11 -> {
                TODO("temperature station mapping (ConversionCoroutine 2 over extractor.n): not in the sources")
            }

            12 -> mapWeatherFlow(value)

            13 -> mapWeatherStationFlow(value)

            14 -> filterAndEmit(value)

        }
    }
}
