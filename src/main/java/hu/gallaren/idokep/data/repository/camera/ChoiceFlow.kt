/*
 * Wraps an upstream flow held in mFlow and picks, from the byte mKind, how collecting it reaches
 * the downstream collector. Most kinds pass the downstream collector to a wrapper collector
 * together with mLambda and a fixed number. Kind 21 re-collects the upstream after a failure when
 * mLambda allows it, and kind 22 stops early without an error. Every other value merges four flows
 * through mLambda. The three fields are set at construction and only read afterwards, so each
 * collect call starts a fresh pass over the upstream.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package hu.gallaren.idokep.data.repository.camera

import androidx.compose.material.ripple.g
import androidx.compose.runtime.internal.c
import androidx.datastore.core.MappingCollector
import androidx.datastore.core.u
import hu.gallaren.idokep.data.local.database.storedLocation.StoredLocationFlow
import hu.gallaren.idokep.data.repository.CachedRepository
import hu.gallaren.idokep.data.repository.cognition.CognitionRepository
import hu.gallaren.idokep.data.repository.likedGallery.repository.LikedGalleryRepository
import hu.gallaren.idokep.data.repository.liveradar.CachedSourceRepository
import hu.gallaren.idokep.data.repository.localWeather.LocalWeatherFlow
import hu.gallaren.idokep.data.repository.maps.MergeMarkersLambda
import hu.gallaren.idokep.data.repository.maps.StoredLocationFlow as MapsStoredLocationFlow
import hu.gallaren.idokep.data.repository.storedLocation.StoredLocationRepository
import hu.gallaren.idokep.data.repository.story.StoryRepository
import hu.gallaren.idokep.data.repository.maps.domain.MapDescriptor
import hu.gallaren.idokep.data.repository.weather.WeatherRepository
import hu.gallaren.idokep.feature.story.ui.StoryPlayerViewModel
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.combineInternal

class ChoiceFlow(
    @JvmField val mFlow: Any?,
    @JvmField val mLambda: Any?,
    @JvmField val mKind: Byte,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Kind 1 and any value above 22 or below 0 have no branch of their own, so they fall to
        // the combining branch at the end.
        when (mKind.toInt()) {
            // Each cast must match the kind given at construction; a mismatched mFlow or mLambda
            // throws ClassCastException when collection starts.
            0 -> (mFlow as CameraLocationFlow).collect(MappingCollector(collector, mLambda as CachedRepository, 4))
            2 -> (mFlow as Flow<Any>).collect(g(collector, mLambda, 1))
            3 -> (mFlow as Flow<Any>).collect(g(collector, mLambda, 2))
            4 -> (mFlow as Flow<Any>).collect(g(collector, mLambda as CognitionRepository, 4))
            5 -> (mFlow as u).collect(MappingCollector(collector, mLambda as LikedGalleryRepository, 9))
            6 -> (mFlow as StoredLocationFlow<*>).collect(g(collector, mLambda as CachedSourceRepository, 5))
            7 -> (mFlow as StoredLocationFlow<*>).collect(LocalWeatherFlow(collector, mLambda as CachedSourceRepository, 0))
            8 -> (mFlow as Flow<Any>).collect(LocalWeatherFlow(collector, mLambda as CachedSourceRepository, 1))
            9 -> (mFlow as MapsStoredLocationFlow).collect(g(collector, mLambda, 6))
            // Here the upstream is another ChoiceFlow, so its own mKind decides how it collects
            // before this wrapper sees the values.
            10 -> (mFlow as ChoiceFlow).collect(g(collector, mLambda as c, 7))
            11 -> (mFlow as StoredLocationFlow<*>).collect(g(collector, mLambda as CachedSourceRepository, 8))
            12 -> (mFlow as Flow<Any>).collect(MappingCollector(collector, mLambda as CachedRepository, 15))
            13 -> (mFlow as StoredLocationFlow<*>).collect(MappingCollector(collector, mLambda as CachedRepository, 18))
            14 -> (mFlow as StoredLocationFlow<*>).collect(g(collector, mLambda as StoredLocationRepository, 9))
            15 -> (mFlow as Flow<Any>).collect(g(collector, mLambda as StoryRepository, 10))
            16 -> (mFlow as ChoiceFlow).collect(MappingCollector(collector, mLambda as StoryRepository, 21))
            17 -> (mFlow as Flow<Any>).collect(g(collector, mLambda, 11))
            18 -> (mFlow as StoredLocationFlow<*>).collect(g(collector, mLambda as WeatherRepository, 12))
            19 -> (mFlow as StoredLocationFlow<*>).collect(g(collector, mLambda, 13))
            20 -> (mFlow as Flow<Any>).collect(g(collector, mLambda as StoryPlayerViewModel, 14))
            21 -> {
                // Re-collects the upstream after a failure for as long as the predicate allows it
                var retries = 0L
                var shouldRetry: Boolean
                do {
                    shouldRetry = false
                    // catchImpl returns the exception thrown by the upstream, or null when the
                    // upstream completes normally, which ends the loop.
                    val failure = (mFlow as Flow<Any>).catchImpl(collector)
                    if (failure != null) {
                        // The predicate runs with the downstream collector as receiver and gets
                        // the attempt count, which starts at 0. The first failure passes 0 and the
                        // second passes 1.
                        if ((mLambda as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean)(collector, failure, retries)) {
                            shouldRetry = true
                            retries++
                        } else {
                            // When the predicate declines, the original exception reaches the
                            // caller unchanged.
                            throw failure
                        }
                    }
                } while (shouldRetry)
            }
            22 -> {
                // The same collector object is checked against the exception's owner below, so it
                // must be kept in a local variable.
                val safe = g(mLambda, collector, 16)
                try {
                    (mFlow as Flow<Any>).collect(safe)
                } catch (e: AbortFlowException) {
                    // Only an early stop raised by this collector ends the collection quietly
                    if (e.owner !== safe) throw e
                    // Swallowing the abort must not hide a cancellation, so this still throws if
                    // the coroutine was cancelled meanwhile.
                    coroutineContext.ensureActive()
                }
            }
            else -> {
                // The merge below reads indexes 0 to 3, so the array needs at least four flows.
                val flows = mFlow as Array<Flow<Any?>>
                val merge = mLambda as MergeMarkersLambda
                // A fresh array the size of flows holds the latest value from each flow. The
                // merged result is emitted only after every flow has emitted once. After that,
                // each new value from any flow triggers another emission.
                collector.combineInternal(flows, { arrayOfNulls<Any?>(flows.size) }) { values ->
                    emit(merge(values[0] as List<Any?>, values[1] as List<Any?>, values[2] as MapDescriptor?, values[3] as Boolean))
                }
            }
        }
    }
}
