@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package hu.gallaren.idokep.data.repository.maps

import hu.gallaren.idokep.data.repository.camera.SourceRepository
import hu.gallaren.idokep.data.repository.liveradar.CachedSourceRepository
import hu.gallaren.idokep.data.repository.requestAll
import hu.gallaren.idokep.data.repository.weather.WeatherRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.jvm.internal.nullOutSpilledVariable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.ensureActive

// Kinds 0-3 refresh a single repository; any other kind refreshes all four in parallel.
class MapLoadLambda(val state: androidx.compose.runtime.internal.c, val forceReload: Boolean, completion: Continuation<Any?>?, val kind: Byte) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Set just before the inner request starts, so a later invokeSuspend call treats its result as
     * that request's completion instead of starting again.
     */
    var started: Boolean = false
    /**
     * The scope given to create, used for ensureActive on failure and, in the combined kind, for
     * launching the four children.
     */
    var scope: Any? = null

    /**
     * Each call builds a fresh instance, so every run has its own started and scope state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = MapLoadLambda(state, forceReload, completion as Continuation<Any?>, kind)
        lambda.scope = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        // The first pass gets a Unit success with started still false, so it takes the start path.
        return (create(p1, p2) as MapLoadLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var repository: CachedSourceRepository
        var repository1: SourceRepository
        var repository2: CachedSourceRepository
        var repository3: WeatherRepository
        val suspended = COROUTINE_SUSPENDED
        val scope = this.scope as CoroutineScope?
        when (this.kind.toInt()) {
            0 -> {
                if (started) {
                    if (!started) {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The request's outcome arrives in result. A failure is printed and swallowed,
                    // but if the scope was cancelled ensureActive throws CancellationException
                    // first, so cancellation still propagates.
                    try {
                        result.getOrThrow()
                        return Unit
                    } catch (e: Throwable) {
                        scope!!.ensureActive()
                        e.printStackTrace()
                        return Unit
                    }
                }
                // Sits outside the try, so a failure handed in before any work starts is rethrown,
                // not swallowed.
                result.getOrThrow()
                try {
                    repository = state.b as CachedSourceRepository
                    this.scope = scope
                    // Must be true before the request starts: if it suspends, the resume re-enters
                    // here and must take the completion branch.
                    started = true
                    val request: suspend () -> Any? = { repository.requestAll(forceReload) }
                    // A request that finishes without suspending yields Unit; the request's own
                    // value is dropped either way.
                    return if (request.startCoroutineUninterceptedOrReturn(this) === suspended) suspended else Unit
                } catch (e: Throwable) {
                    scope!!.ensureActive()
                    e.printStackTrace()
                    return Unit
                }
            }
            1 -> {
                if (started) {
                    if (!started) {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        result.getOrThrow()
                        return Unit
                    } catch (e: Throwable) {
                        scope!!.ensureActive()
                        e.printStackTrace()
                        return Unit
                    }
                }
                result.getOrThrow()
                try {
                    repository1 = state.c as SourceRepository
                    this.scope = scope
                    started = true
                    val request: suspend () -> Any? = { repository1.requestAll(forceReload) }
                    return if (request.startCoroutineUninterceptedOrReturn(this) === suspended) suspended else Unit
                } catch (e: Throwable) {
                    scope!!.ensureActive()
                    e.printStackTrace()
                    return Unit
                }
            }
            2 -> {
                if (started) {
                    if (!started) {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        result.getOrThrow()
                        return Unit
                    } catch (e: Throwable) {
                        scope!!.ensureActive()
                        e.printStackTrace()
                        return Unit
                    }
                }
                result.getOrThrow()
                try {
                    repository2 = state.d_2 as CachedSourceRepository
                    this.scope = scope
                    started = true
                    val request: suspend () -> Any? = { repository2.requestAll(forceReload) }
                    return if (request.startCoroutineUninterceptedOrReturn(this) === suspended) suspended else Unit
                } catch (e: Throwable) {
                    scope!!.ensureActive()
                    e.printStackTrace()
                    return Unit
                }
            }
            3 -> {
                if (started) {
                    if (!started) {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        result.getOrThrow()
                        return Unit
                    } catch (e: Throwable) {
                        scope!!.ensureActive()
                        e.printStackTrace()
                        return Unit
                    }
                }
                result.getOrThrow()
                try {
                    repository3 = state.e as WeatherRepository
                    this.scope = scope
                    started = true
                    val request: suspend () -> Any? = { repository3.requestAll(forceReload) }
                    return if (request.startCoroutineUninterceptedOrReturn(this) === suspended) suspended else Unit
                } catch (e: Throwable) {
                    scope!!.ensureActive()
                    e.printStackTrace()
                    return Unit
                }
            }
            else -> {
                // Unlike kinds 0-3, nothing is caught here: a failure from awaitAll propagates to
                // the caller.
                if (started) {
                    if (started) {
                        return result.getOrThrow()
                    } else {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                result.getOrThrow()
                // The four children run concurrently in scope, each a new instance with no
                // completion of its own; async supplies one via create.
                var deferred = listOf<Deferred<Any?>>(
                    scope!!.async(block = MapLoadLambda(state, forceReload, null, 0) as suspend CoroutineScope.() -> Any?),
                    scope.async(block = MapLoadLambda(state, forceReload, null, 1) as suspend CoroutineScope.() -> Any?),
                    scope.async(block = MapLoadLambda(state, forceReload, null, 2) as suspend CoroutineScope.() -> Any?),
                    scope.async(block = MapLoadLambda(state, forceReload, null, 3) as suspend CoroutineScope.() -> Any?)
                )
                // The scope reference is dropped once the children are launched; nothing after
                // this needs it.
                this.scope = nullOutSpilledVariable(scope)
                started = true
                val awaiting: suspend () -> Any? = { deferred.awaitAll() }
                val awaited = awaiting.startCoroutineUninterceptedOrReturn(this)
                if (awaited === suspended) {
                    return suspended
                }
                // The list holds one result per child in launch order, kinds 0 to 3.
                return awaited
            }
        }
    }
}
