// SuspendLambda is internal to the standard library, so its use needs the suppressions below.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.google.firebase.sessions

import androidx.room.coroutines.FlowUtil
import hu.gallaren.idokep.common.location.IdokepLocation
import hu.gallaren.idokep.data.local.database.camera.dao.CameraDao
import hu.gallaren.idokep.data.local.database.camera.dao.CameraDetailDaoImpl
import hu.gallaren.idokep.data.local.database.cognition.dao.CognitionDao
import hu.gallaren.idokep.data.local.database.cognition.dao.CognitionDaoImpl
import hu.gallaren.idokep.data.local.database.liveradar.dao.LiveRadarDao
import hu.gallaren.idokep.data.local.database.liveradar.dao.LiveRadarDaoImpl
import hu.gallaren.idokep.data.local.database.nowcast.dao.NowCastDao
import hu.gallaren.idokep.data.local.database.nowcast.dao.NowCastDaoImpl
import hu.gallaren.idokep.data.local.database.nowcast.dao.NowCastWithProbabilityLookup
import hu.gallaren.idokep.data.local.database.storedLocation.StoredLocationFlow
import hu.gallaren.idokep.data.repository.BaseRepository
import hu.gallaren.idokep.data.repository.advert.AdvertRepositoryImpl
import hu.gallaren.idokep.data.repository.camera.CameraLocationFlow
import hu.gallaren.idokep.data.repository.camera.ChoiceFlow
import hu.gallaren.idokep.data.repository.camera.SourceRepository
import hu.gallaren.idokep.data.repository.cognition.CognitionRepository
import hu.gallaren.idokep.data.repository.liveradar.CachedSourceRepository
import hu.gallaren.idokep.data.repository.weather.WeatherRepository
import hu.gallaren.idokepv3.databinding.ActivityBinding
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * A three-argument suspend lambda taking a FlowCollector, a value and the continuation. t picks
 * one of eight behaviours, and x holds what that behaviour reads from: a p1 for 0 and a repository
 * for 1 to 7.
 */
class j1 : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set to true just before the one suspending call starts. When invokeSuspend runs again as
     * that call's continuation, true means only the result is left to check.
     */
    @JvmField
    var u: Boolean = false

    /**
     * The collector, kept from invoke until invokeSuspend starts the emit.
     */
    @JvmField
    var v: Any? = null

    /**
     * The second invoke argument: a Throwable for variant 0, a String for 3, and an IdokepLocation
     * for every other variant.
     */
    @JvmField
    var w: Any? = null

    @JvmField
    val t: Byte

    @JvmField
    val x: Any

    /**
     * Builds variant 0 only.
     */
    constructor(owner: p1, continuation: Continuation<Any?>?) : super(3, continuation) {
        t = 0
        x = owner
    }

    /**
     * The repository must match the variant: AdvertRepositoryImpl for 1, SourceRepository for 2
     * and 6, CognitionRepository for 3, CachedSourceRepository for 4 and 5, WeatherRepository for
     * 7. A mismatch surfaces as a ClassCastException only when invoked.
     */
    constructor(continuation: Continuation<Any?>?, repository: BaseRepository, variant: Byte) : super(3, continuation) {
        t = variant
        x = repository
    }

    /**
     * The body never runs on this instance. Each call builds a fresh copy with the same t and x,
     * so u, v and w start clean and repeated calls share no state.
     */
    override fun invoke(collector: Any?, value: Any?, completion: Any?): Any? {
        val t = this.t
        val unit = Unit
        val target = x
        val flowCollector = collector as FlowCollector<*>
        when (t.toInt()) {
            0 -> {
                val throwable = value as Throwable
                val continuation = completion as Continuation<Any?>
                val lambda = j1(target as p1, continuation)
                lambda.v = flowCollector
                lambda.w = throwable
                return lambda.invokeSuspend(Result.success(unit))
            }
            1 -> {
                val continuation = completion as Continuation<Any?>
                val lambda = j1(continuation, target as AdvertRepositoryImpl, 1)
                lambda.v = flowCollector
                lambda.w = value
                return lambda.invokeSuspend(Result.success(unit))
            }
            2 -> {
                val continuation = completion as Continuation<Any?>
                val lambda = j1(continuation, target as SourceRepository, 2)
                lambda.v = flowCollector
                lambda.w = value
                return lambda.invokeSuspend(Result.success(unit))
            }
            3 -> {
                val continuation = completion as Continuation<Any?>
                val lambda = j1(continuation, target as CognitionRepository, 3)
                lambda.v = flowCollector
                lambda.w = value
                return lambda.invokeSuspend(Result.success(unit))
            }
            4 -> {
                val continuation = completion as Continuation<Any?>
                val lambda = j1(continuation, target as CachedSourceRepository, 4)
                lambda.v = flowCollector
                lambda.w = value
                return lambda.invokeSuspend(Result.success(unit))
            }
            5 -> {
                val continuation = completion as Continuation<Any?>
                val lambda = j1(continuation, target as CachedSourceRepository, 5)
                lambda.v = flowCollector
                lambda.w = value
                return lambda.invokeSuspend(Result.success(unit))
            }
            6 -> {
                val continuation = completion as Continuation<Any?>
                val lambda = j1(continuation, target as SourceRepository, 6)
                lambda.v = flowCollector
                lambda.w = value
                return lambda.invokeSuspend(Result.success(unit))
            }
            else -> {
                // Any t outside 0 to 6 lands here, and the copy is built with 7.
                val continuation = completion as Continuation<Any?>
                val lambda = j1(continuation, target as WeatherRepository, 7)
                lambda.v = flowCollector
                lambda.w = value
                return lambda.invokeSuspend(Result.success(unit))
            }
        }
    }

    // Each suspending call is started with this lambda as its continuation.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val t = this.t
        // Ends as Unit if the call finished without suspending, or as COROUTINE_SUSPENDED if it
        // suspended. On resume, getOrThrow rethrows a failure handed back to this continuation.
        var outcome: Any? = Unit
        val target = x
        when (t.toInt()) {
            0 -> {
                val u = this.u
                if (u) {
                    if (u) {
                        result.getOrThrow()
                    } else {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val v = this.v as FlowCollector<Any?>
                    val w = this.w as Throwable
                    // The throwable is not rethrown. Downstream gets one value built from p1's b
                    // in its place, so the flow ends normally instead of failing.
                    val fallback = o0((target as p1).b.a(null), null, null)
                    w.message
                    // Clearing the field means the lambda no longer holds the collector; the emit
                    // uses the local copy.
                    this.v = null
                    this.u = true
                    if ((suspend { v.emit(fallback) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            1 -> {
                val repository = target as AdvertRepositoryImpl
                val v = this.v as FlowCollector<Any?>
                val w = this.w
                val u = this.u
                if (u) {
                    if (u) {
                        result.getOrThrow()
                    } else {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val location = w as IdokepLocation
                    // The query parameter is read once, when this location arrives. A later
                    // settings change is not seen until the next location value.
                    val flow = repository.localSource.observeAdverts(location.mCityName, repository.settings.getQueryParameter())
                    this.u = true
                    // emitAll forwards every value of the inner flow, so this call stays suspended
                    // until that flow completes or collection is cancelled.
                    if ((suspend { v.emitAll(flow) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            2 -> {
                val repository = target as SourceRepository
                val v = this.v as FlowCollector<Any?>
                val w = this.w
                val u = this.u
                if (u) {
                    if (u) {
                        result.getOrThrow()
                    } else {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val location = w as IdokepLocation
                    // Room re-runs the query whenever the "camera" table is invalidated; false
                    // means the query is not run inside a transaction.
                    val flow = FlowUtil.createFlow(
                        ((repository.cameraSource as com.google.android.material.bottomsheet.c).b_3 as CameraDao as CameraDetailDaoImpl).db,
                        false, arrayOf("camera"), androidx.work.impl.model.h(12)
                    )
                    // Each wrapper takes the previous one as its source, so values pass through
                    // StoredLocationFlow, then CameraLocationFlow, then ChoiceFlow, in that order.
                    val storedFlow = StoredLocationFlow(flow, 1)
                    val locationFlow = CameraLocationFlow(storedFlow, repository, location, 0)
                    val choiceFlow = ChoiceFlow(locationFlow, repository, 0)
                    this.u = true
                    if ((suspend { v.emitAll(choiceFlow) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            3 -> {
                val v = this.v as FlowCollector<Any?>
                val w = this.w
                val u = this.u
                if (u) {
                    if (u) {
                        result.getOrThrow()
                    } else {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    // This is the only variant keyed by a String rather than a location.
                    val s = w as String
                    val localSource = (target as CognitionRepository).localSource
                    val dao = localSource.a_2 as CognitionDao as CognitionDaoImpl
                    val flow = FlowUtil.createFlow(
                        dao.db, false, arrayOf("cognition"),
                        androidx.work.impl.model.k(s, dao, 8)
                    )
                    this.u = true
                    if ((suspend { v.emitAll(flow) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            4 -> {
                val v = this.v as FlowCollector<Any?>
                val w = this.w
                val u = this.u
                if (u) {
                    if (u) {
                        result.getOrThrow()
                    } else {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val location = w as IdokepLocation
                    val localSource = (target as CachedSourceRepository).localSource as com.google.android.material.snackbar.d
                    val cityName = location.mCityName
                    // Watches "live_radar" only, using the city name captured when this location
                    // arrived.
                    val flow = FlowUtil.createFlow(
                        (localSource.a_2 as LiveRadarDao as LiveRadarDaoImpl).db,
                        false, arrayOf("live_radar"), androidx.work.impl.model.k(cityName, 12)
                    )
                    this.u = true
                    if ((suspend { v.emitAll(flow) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            5 -> {
                val repository = target as CachedSourceRepository
                val v = this.v as FlowCollector<Any?>
                val w = this.w
                val u = this.u
                if (u) {
                    if (u) {
                        result.getOrThrow()
                    } else {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val location = w as IdokepLocation
                    // Unlike the Room-backed variants, this flow comes from flowSource. As in
                    // variant 1, the query parameter is read once, here.
                    val flow = (repository.flowSource as com.google.android.material.bottomsheet.c)
                        .j(location.mCityName, (repository.localSource as ActivityBinding).getQueryParameter())
                    val storedFlow = StoredLocationFlow(flow, 6)
                    val choiceFlow = kotlinx.coroutines.flow.m.i(ChoiceFlow(storedFlow, repository, 7))
                    this.u = true
                    if ((suspend { v.emitAll(choiceFlow) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            6 -> {
                val v = this.v as FlowCollector<Any?>
                val w = this.w
                val u = this.u
                if (u) {
                    if (u) {
                        result.getOrThrow()
                    } else {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val location = w as IdokepLocation
                    val nowCastSource = (target as SourceRepository).nowCastSource as com.google.android.gms.measurement.internal.x
                    // The coordinates are fixed for this query; a different position takes effect
                    // only with the next location value.
                    val latitude = location.mLatitude
                    val longitude = location.mLongitude
                    val dao = nowCastSource.b_3 as NowCastDao as NowCastDaoImpl
                    // true runs each query in a transaction so both tables are read together. A
                    // change to either listed table triggers a new query.
                    val flow = FlowUtil.createFlow(
                        dao.db, true,
                        arrayOf("now_cast_probability", "now_cast"),
                        NowCastWithProbabilityLookup(latitude, longitude, dao)
                    )
                    this.u = true
                    if ((suspend { v.emitAll(flow) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            else -> {
                val repository = target as WeatherRepository
                val v = this.v as FlowCollector<Any?>
                val w = this.w
                val u = this.u
                if (u) {
                    if (u) {
                        result.getOrThrow()
                    } else {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val location = w as IdokepLocation
                    // Same shape as variant 1, for weather: city name plus a query parameter read
                    // once per location.
                    val flow = repository.localSource.observeWeather(location.mCityName, repository.settings.getQueryParameter())
                    this.u = true
                    if ((suspend { v.emitAll(flow) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
        }
    }
}
