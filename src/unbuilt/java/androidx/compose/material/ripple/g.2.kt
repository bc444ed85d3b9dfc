// Piece of androidx.compose.material.ripple.g (g.kt): the collector kinds that hold library or SDK internals under R8 names
// (0 compose ripple interactions, 1-3 the ads SDK, 15 the ipinfo traceroute probe, 16-19 kotlinx flow operators) with the
// constructor and helpers only they use, moved here unchanged; g keeps the app's data-flow kinds 4-14.
package androidx.compose.material.ripple
import dramerex.eo
import dramerex.ev
import dramerex.hq
import dramerex.i01
import dramerex.lx2
import dramerex.p0
import dramerex.q01
import dramerex.qx2
import dramerex.rx2
import dramerex.si1
import dramerex.u4
import com.google.android.libraries.ads.mobile.sdk.common.d0
import hu.gallaren.idokep.common.location.IdokepLocation
import hu.gallaren.idokep.data.local.database.cognition.entity.CognitionEntity
import hu.gallaren.idokep.data.local.database.liveradar.model.LiveRadarModel
import hu.gallaren.idokep.data.local.database.maps.entity.MapEntity
import hu.gallaren.idokep.data.local.database.storedLocation.model.StoredLocationModel
import hu.gallaren.idokep.data.local.database.story.entity.StoryEntity
import hu.gallaren.idokep.data.local.database.temperatureStation.model.TemperatureStationModel
import hu.gallaren.idokep.data.local.database.weather.model.WeatherModel
import hu.gallaren.idokep.data.local.database.weatherStation.entity.WeatherStationEntity
import hu.gallaren.idokep.data.repository.camera.CameraRepository
import hu.gallaren.idokep.data.repository.cognition.CognitionRepository
import hu.gallaren.idokep.data.repository.cognition.domain.Cognition
import hu.gallaren.idokep.data.repository.cognition.mapper.CognitionMappingCoroutine
import hu.gallaren.idokep.data.repository.cognition.mapper.MappingCoroutine
import hu.gallaren.idokep.data.repository.liveradar.LiveRadarRepository
import hu.gallaren.idokep.data.repository.liveradar.domain.LiveRadarLayer
import hu.gallaren.idokep.data.repository.maps.converter.ConversionCoroutine
import hu.gallaren.idokep.data.repository.maps.converter.LiveRadarLayerConverter
import hu.gallaren.idokep.data.repository.maps.converter.MapEntityConverter
import hu.gallaren.idokep.data.repository.maps.converter.MapListConverter
import hu.gallaren.idokep.data.repository.maps.domain.MapItem
import hu.gallaren.idokep.data.repository.storedLocation.StoredLocationRepository
import hu.gallaren.idokep.data.repository.story.ImageStory
import hu.gallaren.idokep.data.repository.story.Story
import hu.gallaren.idokep.data.repository.story.StoryRepository
import hu.gallaren.idokep.data.repository.story.StoryType
import hu.gallaren.idokep.data.repository.story.VideoStory
import hu.gallaren.idokep.data.repository.temperatureStation.model.TemperatureStation
import hu.gallaren.idokep.data.repository.weather.WeatherRepository
import hu.gallaren.idokep.data.repository.weather.mapper.ForecastMappingCoroutine
import hu.gallaren.idokep.data.repository.weatherStation.mapper.WeatherStationValueMapper
import hu.gallaren.idokep.feature.story.ui.StoryViewModel
import hu.gallaren.idokep.feature.story.ui.model.ImageStoryItem
import hu.gallaren.idokep.feature.story.ui.model.VideoStoryItem
import java.util.Objects
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

    constructor(owner: CoroutineScope, delegate: io.ipinfo.device.models.d) : this(delegate, owner, 15)


    private suspend fun transformAndEmit(value: Any?) {
        val predicate = delegate as suspend (Any?) -> Boolean
        if (!predicate(value)) {
            // The exception carries this collector so the catching operator can tell its own abort
            // from one thrown by another collector. The value that failed the predicate is never
            // emitted.
            throw AbortFlowException(this)
        }
        (owner as FlowCollector<Any?>).emit(value)
    }

    /**
     * The action completes before downstream sees the value. An exception from it stops the value
     * from being emitted.
     */
    private suspend fun invokeActionAndEmit(value: Any?) {
        val downstream = delegate as FlowCollector<Any?>
        val action = owner as suspend (Any?) -> Any?
        action(value)
        downstream.emit(value)
    }

    suspend fun emitStartOnPositive(count: Int) {
        if (count > 0) {
            // The BooleanRef is shared across calls, so START goes out only for the first positive
            // count. Zero, negative and later counts emit nothing.
            val bootState = delegate as Ref.BooleanRef
            if (!bootState.element) {
                bootState.element = true
                (owner as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }
    // from emit():
            0 -> {
                val interaction = value as androidx.compose.foundation.interaction.h
                val node = delegate as a
                if (interaction is androidx.compose.foundation.interaction.m) {
                    if (node.w) {
                        node.x0(interaction)
                    } else {
                        node.x_2.a(interaction)
                    }
                } else {
                    val scope = owner as CoroutineScope
                    var stateLayer = node.t
                    var targetAlpha = 0f
                    // The state layer is built lazily on the first interaction that is not an m,
                    // then kept in node.t. Later emissions reuse its interaction list instead of
                    // starting empty.
                    if (stateLayer == null) {
                        val bounded = node.p
                        val rippleAlpha = node.s
                        stateLayer = i()
                        stateLayer.a = bounded
                        stateLayer.b = rippleAlpha
                        stateLayer.c = androidx.compose.animation.core.e(0f, androidx.compose.animation.core.f.j, 0.01f, 8)
                        stateLayer.d = ArrayList<Any?>()
                        androidx.compose.ui.node.i.i(node)
                        node.t = stateLayer
                    }
                    val interactions = stateLayer.d as ArrayList<Any?>
                    // Removal goes by the event held in the incoming object's a. If that event was
                    // never added, ArrayList.remove leaves the list unchanged. Unlisted types
                    // return before any state or animation changes.
                    when (interaction) {
                        is androidx.compose.foundation.interaction.f -> interactions.add(interaction)
                        is androidx.compose.foundation.interaction.g -> interactions.remove(interaction.a)
                        is androidx.compose.foundation.interaction.d -> interactions.add(interaction)
                        is androidx.compose.foundation.interaction.e -> interactions.remove(interaction.a)
                        is androidx.compose.foundation.interaction.b -> interactions.add(interaction)
                        is androidx.compose.foundation.interaction.c -> interactions.remove(interaction.a)
                        is androidx.compose.foundation.interaction.a -> interactions.remove(interaction.a)
                        else -> return
                    }
                    // The latest interaction still in the list decides the state. Removing it
                    // exposes the one added before it, and an empty list gives null.
                    val newInteraction = interactions.lastOrNull() as androidx.compose.foundation.interaction.h?
                    if ((stateLayer.e_2 as androidx.compose.foundation.interaction.h?) != newInteraction) {
                        if (newInteraction != null) {
                            (stateLayer.b as androidx.compose.material3.r).invoke()
                            val isHover = newInteraction is androidx.compose.foundation.interaction.f
                            if (isHover) {
                                targetAlpha = 0.08f
                            } else if (newInteraction is androidx.compose.foundation.interaction.d) {
                                targetAlpha = 0.1f
                            } else if (newInteraction is androidx.compose.foundation.interaction.b) {
                                targetAlpha = 0.16f
                            }
                            var incomingSpec: androidx.compose.animation.core.k1 = f.a
                            if (!isHover) {
                                if (newInteraction is androidx.compose.foundation.interaction.d) {
                                    incomingSpec = androidx.compose.animation.core.k1(45, androidx.compose.animation.core.a0.b)
                                } else if (newInteraction is androidx.compose.foundation.interaction.b) {
                                    incomingSpec = androidx.compose.animation.core.k1(45, androidx.compose.animation.core.a0.b)
                                }
                            }
                            // The animation runs in its own coroutine, so emit returns at once. A
                            // newer change can launch another animation while this one is still
                            // running.
                            scope.launch(
                                block = h(stateLayer, targetAlpha, incomingSpec, null) as suspend CoroutineScope.() -> Unit,
                            )
                        } else {
                            val currentInteraction = stateLayer.e_2 as androidx.compose.foundation.interaction.h?
                            val defaultSpec: androidx.compose.animation.core.k1 = f.a
                            // Only a leaving b interaction gets the 150 spec. Every other leaving
                            // interaction, including none, uses f.a.
                            val outgoingSpec =
                                if (currentInteraction !is androidx.compose.foundation.interaction.f &&
                                    currentInteraction !is androidx.compose.foundation.interaction.d &&
                                    currentInteraction is androidx.compose.foundation.interaction.b
                                ) {
                                    androidx.compose.animation.core.k1(150, androidx.compose.animation.core.a0.b)
                                } else {
                                    defaultSpec
                                }
                            scope.launch(
                                block = androidx.compose.foundation.b(stateLayer, outgoingSpec, null, 8)
                                    as suspend CoroutineScope.() -> Unit,
                            )
                        }
                        // This is stored after the launch so the next comparison sees the new top.
                        // It becomes null once every interaction has been removed.
                        stateLayer.e_2 = newInteraction
                    }
                }
            }
    // from emit():
            1 -> {
                val downstream = delegate as FlowCollector<Any?>
                val result = value as hq
                val mapped = when (result) {
                    is q01 -> q01((owner as u4).c.invoke(result.b))
                    is i01 -> result
                }
                downstream.emit(mapped)
            }
    // from emit():
            2 -> {
                val source = owner as si1
                val downstream = delegate as FlowCollector<Any?>
                val result = value as hq
                val pair = when (result) {
                    is q01 -> {
                        val response = result.b as ev
                        // Values are copied into the existing objects rather than replacing them.
                        // Anything already holding source.h_2's c or d sees the new values. The
                        // copy is skipped when A0 is set.
                        if (!response.b().A0) {
                            val target = source.h_2
                            val incoming = response.a()
                            val incomingParams = incoming.c
                            val targetParams = target.c
                            targetParams.b = incomingParams.b
                            targetParams.d = incomingParams.d
                            targetParams.e = incomingParams.e
                            targetParams.a = incomingParams.a
                            targetParams.c = incomingParams.c
                            targetParams.f = incomingParams.f
                            targetParams.h = incomingParams.h
                            val incomingExtras = incoming.d
                            val targetExtras = target.d
                            targetExtras.b = incomingExtras.b
                            targetExtras.c = incomingExtras.c
                        }
                        val configuration = source.e
                        val json = response.g()
                        val requestInfo = d0(
                            configuration.e?.b(),
                            configuration.b,
                            configuration.a(json),
                            configuration.e,
                            configuration.f!!,
                        )
                        // requestInfo is attached to the response before the pair goes downstream.
                        response.a(requestInfo)
                        Pair(result, requestInfo)
                    }

                    is i01 -> {
                        // The failure path also builds request info and reports it through j_2.
                        // Downstream therefore always receives a pair, whichever result type
                        // arrived.
                        val requestInfo = source.e.a()
                        source.j_2.a(result, requestInfo)
                        Pair(result, requestInfo)
                    }
                }
                downstream.emit(pair)
            }
    // from emit():
            3 -> {
                val handler = owner as p0
                val context = delegate as CoroutineContext
                // Nothing is emitted in this branch. withContext suspends until the lx2 block
                // finishes, so the next upstream value waits for it. Event types other than rx2
                // and qx2 are ignored.
                when (val event = value as eo) {
                    is rx2 -> withContext(context, lx2(handler, event, null, 0) as suspend CoroutineScope.() -> Any?)
                    is qx2 -> withContext(context, lx2(handler, event, null, 2) as suspend CoroutineScope.() -> Any?)
                }
            }
    // from emit():
            15 -> {
                val probe = value as io.ipinfo.device.traceroute.g
                android.support.v4.media.session.g.n(owner as CoroutineScope)
                val networkType = delegate as io.ipinfo.device.models.d
                val hop = probe.b
                val response = probe.e
                Objects.toString(networkType)
                Objects.toString(response)
            }
    // from emit():
            16 -> transformAndEmit(value)
    // from emit():
            17 -> {
                val predicate = delegate as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (owner as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
    // from emit():
            18 -> invokeActionAndEmit(value)
    // from emit():
            else -> emitStartOnPositive((value as Number).toInt())

    // from g.kt (the body as it stood; the classes it names are in no file):
            7 -> {
                val downstream = delegate as FlowCollector<Any?>
                val layer = value as LiveRadarLayer
                val converter = (owner as androidx.compose.runtime.internal.c).f_2 as LiveRadarLayerConverter
                val mapped = withContext(
                    Dispatchers.Default,
                    ConversionCoroutine(layer, converter, null, 0) as suspend CoroutineScope.() -> Any?,
                )
                downstream.emit(mapped)
            }
    // from g.kt (the body as it stood; the classes it names are in no file):
            9 -> {
                val repository = owner as StoredLocationRepository
                val downstream = delegate as FlowCollector<Any?>
                val storedLocations = value as List<*>
                // The empty-list handler runs first, and the empty list is still emitted
                // downstream afterwards.
                if (storedLocations.isEmpty()) {
                    repository.handleEmptyLocations()
                }
                val locations = storedLocations.map { item ->
                    val model = item as StoredLocationModel
                    withContext(
                        Dispatchers.IO,
                        com.google.firebase.sessions.settings.r(model, null, 18)
                            as suspend CoroutineScope.() -> IdokepLocation,
                    )
                }
                downstream.emit(locations)
            }
    // from g.kt (the body as it stood; the classes it names are in no file):
            10 -> {
                val downstream = delegate as FlowCollector<Any?>
                val entities = value as List<*>
                val stories = entities.map { item ->
                    val entity = item as StoryEntity
                    val repository = owner as StoryRepository
                    val weatherData = repository.weatherData
                    // first() takes the media list as it stands now. Later media changes do not
                    // re-trigger this emission.
                    val mediaValues = repository.mediaDao.observeMedia().first().map { it.value }
                    withContext(
                        Dispatchers.Default,
                        com.google.firebase.datastorage.a(entity, weatherData, mediaValues, null, 4)
                            as suspend CoroutineScope.() -> Story,
                    )
                }
                downstream.emit(stories)
            }
    // from g.kt (the body as it stood; the classes it names are in no file):
            11 -> {
                val downstream = delegate as FlowCollector<Any?>
                // A null model is passed on as a null station rather than being skipped.
                val model = value as TemperatureStationModel?
                val station = if (model == null) {
                    null
                } else {
                    val mapper = (owner as SourceRepository).firstDependency as com.google.android.exoplayer2.extractor.n
                    withContext(
                        Dispatchers.Default,
                        ConversionCoroutine(model, mapper, null, 2) as suspend CoroutineScope.() -> TemperatureStation,
                    )
                }
                downstream.emit(station)
            }

    // from g.kt (the body as it stood; ConversionCoroutine is in no file):
    private suspend fun mapWeatherStationFlow(value: Any?) {
        val downstream = delegate as FlowCollector<Any?>
        val entity = value as WeatherStationEntity
        val mapper = (owner as SourceRepository).firstDependency as WeatherStationValueMapper
        val mapped = withContext(
            Dispatchers.Default,
            ConversionCoroutine(entity, mapper, null, 9) as suspend CoroutineScope.() -> Any?,
        )
        downstream.emit(mapped)
    }
