// Piece of com.google.firebase.sessions.j1 (j1.kt): variant 0 (firebase-sessions' own code) and variants 1 and 7 (the advert and
// weather location flows, which AdvertRepositoryImpl and WeatherRepository now build themselves), moved here unchanged.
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
// from invoke():
            0 -> {
                val throwable = value as Throwable
                val continuation = completion as Continuation<Any?>
                val lambda = j1(target as p1, continuation)
                lambda.v = flowCollector
                lambda.w = throwable
                return lambda.invokeSuspend(Result.success(unit))
            }
// from invoke():
            1 -> {
                val continuation = completion as Continuation<Any?>
                val lambda = j1(continuation, target as AdvertRepositoryImpl, 1)
                lambda.v = flowCollector
                lambda.w = value
                return lambda.invokeSuspend(Result.success(unit))
            }
// from invoke():
            else -> {
                // Any t outside 0 to 6 lands here, and the copy is built with 7.
                val continuation = completion as Continuation<Any?>
                val lambda = j1(continuation, target as WeatherRepository, 7)
                lambda.v = flowCollector
                lambda.w = value
                return lambda.invokeSuspend(Result.success(unit))
            }
// from invokeSuspend():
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
// from invokeSuspend():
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
// from invokeSuspend():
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
