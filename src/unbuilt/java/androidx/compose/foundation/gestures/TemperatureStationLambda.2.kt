// Piece of TemperatureStationLambda.kt: runTemperatureStationTask, compose scroll/fling internals under R8 names that only
// GestureScopeLambda.kt (called from nowhere) calls; moved here unchanged.
package androidx.compose.foundation.gestures

import kotlinx.coroutines.Job

internal suspend fun runTemperatureStationTask(
    holder: s2,
    source: o,
    argument: g,
    timestamp: Long,
    scope: e2,
    extra: Job
) {
    val innerMutator: o = source
    val initialVelocity = timestamp
    holder.e = innerMutator.x0(argument, initialVelocity)
    val dispatch = androidx.compose.animation.core.a(innerMutator, holder, extra, scope)
    val handler = l(innerMutator, holder, argument, 0)
    holder.a(dispatch, handler)
}

