// Piece of androidx.compose.foundation.gestures.f1 (f1.kt): the when-branches that nothing in this program builds or that hold
// library internals (kinds 0-7: the ads SDK's internals, dramerex.*; 8: DataStore's actor; 9-10: firebase-sessions; 16: compose pager;
// 17: story autoplay, built nowhere), moved here unchanged so that f1 builds with the kinds the app uses. (Kind 2 is built by
// InterstitialAdManager with ads-SDK internals that no file holds.)
package androidx.compose.foundation.gestures
import dramerex.b43
import dramerex.cm1
import dramerex.ec3
import dramerex.ex0
import dramerex.g41
import dramerex.gn
import dramerex.hq
import dramerex.i01
import dramerex.id2
import dramerex.ir
import dramerex.ir3
import dramerex.je2
import dramerex.m3
import dramerex.mb0
import dramerex.nk
import dramerex.q01
import dramerex.r31
import dramerex.s93
import dramerex.si1
import dramerex.vi2
import dramerex.ze2
import android.net.Uri
import android.os.SystemClock
import android.webkit.WebResourceRequest
import androidx.compose.runtime.l3
import androidx.room.coroutines.FlowUtil
import com.google.android.gms.common.internal.Preconditions
import hu.gallaren.idokep.common.dayNight.DayNightLambda
import hu.gallaren.idokep.common.location.SelectedLocationHandler
import hu.gallaren.idokep.data.local.database.gallery.dao.GalleryDao
import hu.gallaren.idokep.data.local.database.gallery.dao.GalleryDaoImpl
import hu.gallaren.idokep.data.local.database.gallery.dao.GalleryItemDao
import hu.gallaren.idokep.data.local.database.gallery.dao.GalleryItemDaoImpl
import hu.gallaren.idokep.data.local.database.maps.dao.InternationalMapDao
import hu.gallaren.idokep.data.local.database.maps.dao.InternationalMapDaoImpl
import hu.gallaren.idokep.data.local.database.maps.dao.MapDao
import hu.gallaren.idokep.data.local.database.maps.dao.MapDaoImpl
import hu.gallaren.idokep.data.local.database.news.dao.NewsDao
import hu.gallaren.idokep.data.local.database.news.dao.NewsDaoImpl
import hu.gallaren.idokep.data.local.database.storedLocation.WrappedFlow
import hu.gallaren.idokep.data.local.database.storedLocation.dao.StoredLocationDaoImpl
import hu.gallaren.idokep.data.local.database.story.QueryCallable
import hu.gallaren.idokep.data.local.database.weatherStation.dao.WeatherStationDao
import hu.gallaren.idokep.data.local.database.weatherStation.dao.WeatherStationDaoImpl
import hu.gallaren.idokep.data.repository.advert.AdvertFlow
import hu.gallaren.idokep.data.repository.camera.CameraRepository
import hu.gallaren.idokep.data.repository.camera.CombinedFlow
import hu.gallaren.idokep.data.repository.camera.TransformingFlow
import hu.gallaren.idokep.data.repository.camera.domain.Camera
import hu.gallaren.idokep.data.repository.cognition.domain.Cognition
import hu.gallaren.idokep.data.repository.likedGallery.model.LikedGallery
import hu.gallaren.idokep.data.repository.likedGallery.model.LikedGalleryEntry
import hu.gallaren.idokep.data.repository.likedGallery.model.LikedGalleryItem
import hu.gallaren.idokep.data.repository.likedGallery.repository.GalleryCombineLambda
import hu.gallaren.idokep.data.repository.likedGallery.repository.LikedGalleryRepository
import hu.gallaren.idokep.data.repository.liveradar.LiveRadarRepository
import hu.gallaren.idokep.data.repository.liveradar.domain.LiveRadar
import hu.gallaren.idokep.data.repository.localWeather.domain.LocalWeather
import hu.gallaren.idokep.data.repository.maps.MapsCombineLambda
import hu.gallaren.idokep.data.repository.maps.MapsData
import hu.gallaren.idokep.data.repository.maps.MapsFlow
import hu.gallaren.idokep.data.repository.maps.MapsStateFlow
import hu.gallaren.idokep.data.repository.maps.converter.ConverterLambda
import hu.gallaren.idokep.data.repository.news.domain.News
import hu.gallaren.idokep.data.repository.nowcast.domain.Nowcast
import hu.gallaren.idokep.data.repository.story.Stories
import hu.gallaren.idokep.data.repository.story.StoryCombineLambda
import hu.gallaren.idokep.data.repository.story.StoryFlowLambda
import hu.gallaren.idokep.data.repository.story.StoryTransformLambda
import hu.gallaren.idokep.data.repository.user.UserRepository
import hu.gallaren.idokep.data.repository.user.UserRepositoryImpl
import hu.gallaren.idokep.data.repository.weather.WeatherRepository
import hu.gallaren.idokep.data.repository.weather.domain.Weather
import hu.gallaren.idokep.data.repository.weatherStation.domain.WeatherStation
import hu.gallaren.idokep.feature.story.ui.StoryViewModel
import hu.gallaren.idokep.feature.story.ui.model.StoryPage
import hu.gallaren.idokepv3.domainstore.DomainStore
import hu.gallaren.idokepv3.domainstore.DomainStoreCollector
import hu.gallaren.idokepv3.maps.ChannelConsumer
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive
// from create():
            0 -> {
                val lambda = f1(second as g1, continuation, 0)
                lambda.v = value
                lambda
            }
// from create():
            1 -> {
                val lambda = f1(second as b43, continuation, 1)
                lambda.v = value
                lambda
            }
// from create():
            2 -> f1(v as cm1, second as Function1<Any?, Any?>, continuation, 2)
// from create():
            3 -> f1(second as je2, continuation, 3)
// from create():
            4 -> f1(v as g41, second as WebResourceRequest, continuation, 4)
// from create():
            5 -> f1(second as r31, continuation, 5)
// from create():
            6 -> f1(second as si1, continuation, 6)
// from create():
            7 -> f1(v as g41, second as Uri, continuation, 7)
// from create():
            8 -> f1(second as ChannelConsumer, continuation, 8)
// from create():
            9 -> f1(v as com.google.firebase.sessions.q, second as com.google.firebase.sessions.g1, continuation, 9)
// from create():
            10 -> f1(v as com.google.firebase.sessions.p1, second as com.google.firebase.sessions.o0, continuation, 10)
// from create():
            16 -> f1(v as androidx.compose.foundation.pager.e, second as Function1<Any?, Any?>, continuation, 16)
// from create():
            17 -> f1(v as StoryViewModel, second as StoryPage, continuation, 17)
// from invoke():
            1 -> {
                val scope = p1 as CoroutineScope
                val continuation = p2 as Continuation<Any?>
                val lambda = f1(second as b43, continuation, 1)
                lambda.v = scope
                return lambda.invokeSuspend(Result.success(unit))
            }
// from invoke():
            2 -> {
                p1 as CoroutineScope
                val continuation = p2 as Continuation<Any?>
                return f1(v as cm1, second as Function1<Any?, Any?>, continuation, 2).invokeSuspend(Result.success(unit))
            }
// from invoke():
            3 -> {
                p1 as CoroutineScope
                val continuation = p2 as Continuation<Any?>
                return f1(second as je2, continuation, 3).invokeSuspend(Result.success(unit))
            }
// from invoke():
            4 -> {
                p1 as CoroutineScope
                val continuation = p2 as Continuation<Any?>
                return f1(v as g41, second as WebResourceRequest, continuation, 4).invokeSuspend(Result.success(unit))
            }
// from invoke():
            5 -> {
                p1 as CoroutineScope
                val continuation = p2 as Continuation<Any?>
                return f1(second as r31, continuation, 5).invokeSuspend(Result.success(unit))
            }
// from invoke():
            6 -> {
                p1 as CoroutineScope
                val continuation = p2 as Continuation<Any?>
                return f1(second as si1, continuation, 6).invokeSuspend(Result.success(unit))
            }
// from invoke():
            7 -> {
                p1 as CoroutineScope
                val continuation = p2 as Continuation<Any?>
                return f1(v as g41, second as Uri, continuation, 7).invokeSuspend(Result.success(unit))
            }
// from invokeSuspend():
            0 -> {
                val gesture = w as g1
                val suspended = COROUTINE_SUSPENDED
                val state = u.toInt()
                if (state != 0 && state != 1 && state != 2) {
                    androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (state == 0) {
                    result.throwOnFailure()
                }
                val scope = v as CoroutineScope
                try {
                    var received: Any? = null
                    if (state != 0) {
                        result.throwOnFailure()
                        if (state == 1) {
                            received = result.getOrNull()
                        }
                    }
                    // Resuming after a receive goes straight to handling the received event.
                    var haveEvent = state == 1
                    while (true) {
                        if (!haveEvent) {
                            // Activity is checked only before waiting for the next event. An event
                            // that has already been received is still passed to d.
                            if (!scope.coroutineContext.isActive) {
                                break
                            }
                            val events = gesture.g
                            v = scope
                            u = 1
                            received = events.u(this)
                            if (received === suspended) {
                                return suspended
                            }
                        }
                        haveEvent = false
                        val event = received as z0
                        // Both values are recomputed for every event, so a change in c_2 between
                        // events takes effect on the next one.
                        val scaledSix = gesture.c_2.W(6.0f)
                        val scaledOne = gesture.c_2.W(1.0f)
                        val target = gesture.a_2
                        v = scope
                        u = 2
                        if (gesture.d(target, event, scaledSix, scaledOne, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // h_2 is cleared on every exit, including a failure or cancellation thrown out
                    // of the receive or out of d.
                    gesture.h_2 = null
                    throw e
                }
                // Normal exit happens only when the loop breaks because the scope is no longer
                // active.
                gesture.h_2 = null
                return Unit
            }
// from invokeSuspend():
            1 -> {
                val timer = w as b43
                val suspended = COROUTINE_SUSPENDED
                val scope: CoroutineScope
                when (u.toInt()) {
                    0 -> {
                        result.throwOnFailure()
                        scope = v as CoroutineScope
                    }
                    1 -> {
                        scope = v as CoroutineScope
                        result.throwOnFailure()
                        v = scope
                        u = 2
                        if (timer.a(this) === suspended) {
                            return suspended
                        }
                    }
                    2 -> {
                        scope = v as CoroutineScope
                        result.throwOnFailure()
                    }
                    else -> {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Label 0 enters the loop without calling timer.a first. After that, timer.a runs
                // once per pass of the select.
                while (true) {
                    if (!scope.isActive) {
                        return Unit
                    }
                    // The select has two clauses, one built from timer.b() and one from timer.i_2.
                    // Whichever clause wins, timer.a runs next (label 2).
                    val select = kotlinx.coroutines.selects.g<Any?>(context)
                    kotlinx.coroutines.selects.j.a(select, kotlin.time.c.e(timer.b()), nk(1, null, 1))
                    select.i(timer.i_2.n(), m3(2, null, 4))
                    v = scope
                    u = 1
                    // Label 1 marks this wait. Resuming there runs timer.a before the loop checks
                    // isActive again.
                    if (kotlinx.coroutines.selects.g.f(select, this) === suspended) {
                        return suspended
                    }
                    v = scope
                    u = 2
                    if (timer.a(this) === suspended) {
                        return suspended
                    }
                }
            }
// from invokeSuspend():
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                when (u.toInt()) {
                    0 -> {
                        result.throwOnFailure()
                        val job = (v as cm1).z
                        u = 1
                        // block runs only after q on cm1.z has returned, never before.
                        if (job.q(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    2 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val block = w as Function1<Any?, Any?>
                u = 2
                if (block.invoke(this) === suspended) {
                    return suspended
                }
                return Unit
            }
// from invokeSuspend():
            3 -> {
                var session = w as je2
                val signals = session.g
                val suspended = COROUTINE_SUSPENDED
                val state = u.toInt()
                if (state == 3) {
                    session = v as je2
                    result.throwOnFailure()
                } else {
                    val outcome: Any?
                    when (state) {
                        0 -> {
                            result.throwOnFailure()
                            u = 1
                            // Label 1 resumes with this Boolean. true takes the s0 path and skips
                            // all OMID cleanup.
                            outcome = ze2.a(signals, this)
                            if (outcome === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            result.throwOnFailure()
                            outcome = result.getOrNull()
                        }
                        2, 4, 5 -> {
                            result.throwOnFailure()
                            return Unit
                        }
                        else -> {
                            androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    if (outcome as Boolean) {
                        val action = dramerex.s0(session)
                        u = 2
                        if (ze2.a(signals, action, this) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    val omidSession = session.i_2
                    // With no OMID session there is nothing to finish or delay, so only the loader
                    // runs (label 5).
                    if (omidSession == null) {
                        val loader = session.f.a
                        u = 5
                        if (loader.a(this) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    val tracker = session.e
                    val errorReporter = tracker.f
                    val finish = id2(omidSession, 1)
                    // A failure while finishing the session is reported under "FinishOmidSession"
                    // and does not stop the cleanup. i_2 is cleared and the loader still runs.
                    try {
                        finish.invoke()
                    } catch (e: Exception) {
                        errorReporter.a("FinishOmidSession", e)
                    }
                    // Cleared before the delay, so nothing during the wait can reach the finished
                    // session.
                    session.i_2 = null
                    val flags = session.a_2 as ex0
                    // The delay comes from the "gads:omid:destroy_webview_delay" flag and falls
                    // back to 2 seconds.
                    val destroyDelay = (flags.a(
                        "gads:omid:destroy_webview_delay",
                        gn.e(2, DurationUnit.SECONDS, "gads:omid:destroy_webview_delay"),
                        ir.`a$24`
                    ) as kotlin.time.c).a
                    // The session is kept in v across the delay (label 3). It is cleared before
                    // the final loader call, because nothing needs it after that.
                    v = session
                    u = 3
                    if (kotlinx.coroutines.n0.b(destroyDelay, this) === suspended) {
                        return suspended
                    }
                }
                // Labels 4 and 5 both end in this same loader call, reached with or without a
                // finished session.
                val loader = session.f.a
                v = null
                u = 4
                if (loader.a(this) === suspended) {
                    return suspended
                }
                return Unit
            }
// from invokeSuspend():
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                when (u.toInt()) {
                    0 -> {
                        result.throwOnFailure()
                        // The URL is passed to s93.a only when tracker u is non-null. Otherwise
                        // the branch goes straight to the z lookup.
                        val tracker = (v as g41).u
                        if (tracker != null) {
                            val url = (w as WebResourceRequest).url.toString()
                            u = 1
                            if (s93.a(tracker, url, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> result.throwOnFailure()
                    2 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val client = v as g41
                // The fifth delegated property of g41 (index 4 of g41.w). A null value ends the
                // lambda without calling o.
                val value = client.p.getValue(client, g41.w[4]) as dramerex.z?
                if (value != null) {
                    u = 2
                    if (value.o(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
// from invokeSuspend():
            5 -> {
                var loader = w as r31
                val metrics = loader.d
                val suspended = COROUTINE_SUSPENDED
                when (u.toInt()) {
                    0 -> {
                        result.throwOnFailure()
                        // "awfllc" is reported only when v is set. The time is
                        // SystemClock.elapsedRealtime() taken as a millisecond duration.
                        val loaded = loader.v
                        if (loaded != null) {
                            u = 1
                            val id = loaded.a
                            val reported = metrics.a(
                                "awfllc",
                                id,
                                kotlin.time.j.o(SystemClock.elapsedRealtime(), DurationUnit.MILLISECONDS),
                                this
                            )
                            if (reported === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> result.throwOnFailure()
                    2 -> {
                        // Label 2 resumes with the started view load, so it is stored on the
                        // loader read back from v.
                        loader = v as r31
                        result.throwOnFailure()
                        loader.w = result.getOrNull() as ir3?
                        return Unit
                    }
                    else -> {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                var viewLoad = loader.w
                // A view load is started only when w is still null. A later run keeps the existing
                // one.
                if (viewLoad == null) {
                    v = loader
                    u = 2
                    val started = mb0.a(metrics, "native:view_load", this)
                    if (started === suspended) {
                        return suspended
                    }
                    viewLoad = started as ir3?
                }
                loader.w = viewLoad
                return Unit
            }
// from invokeSuspend():
            6 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                val repository: vi2
                val fetched: Any?
                when (u.toInt()) {
                    0 -> {
                        result.throwOnFailure()
                        val source = w as si1
                        repository = source.g
                        val fetcher = source.f_2
                        v = repository
                        u = 1
                        fetched = fetcher.b(this)
                        if (fetched === outcome) {
                            return outcome
                        }
                    }
                    1 -> {
                        repository = v as vi2
                        result.throwOnFailure()
                        fetched = result.getOrNull()
                    }
                    2 -> {
                        result.throwOnFailure()
                        return result.getOrNull()
                    }
                    else -> {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val response = fetched as hq
                // An i01 response is returned unchanged and nothing is stored. Any hq that is
                // neither i01 nor q01 throws ClassCastException.
                if (response is i01) {
                    outcome = response
                } else {
                    val body = (response as q01).b as ec3
                    v = null
                    u = 2
                    // The lambda returns whatever repository.a returns, not Unit. When that call
                    // suspends, outcome stays COROUTINE_SUSPENDED and is returned as the
                    // suspension marker.
                    val stored = repository.a(body, this)
                    if (stored !== outcome) {
                        outcome = stored
                    }
                }
                return outcome
            }
// from invokeSuspend():
            7 -> {
                val suspended = COROUTINE_SUSPENDED
                when (u.toInt()) {
                    0 -> {
                        result.throwOnFailure()
                        val tracker = (v as g41).u
                        if (tracker != null) {
                            // Same steps as kind 4, but the URL comes from a Uri instead of a
                            // WebResourceRequest.
                            val url = (w as Uri).toString()
                            u = 1
                            if (s93.a(tracker, url, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> result.throwOnFailure()
                    2 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val client = v as g41
                val value = client.p.getValue(client, g41.w[4]) as dramerex.z?
                if (value != null) {
                    u = 2
                    if (value.o(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
// from invokeSuspend():
            8 -> {
                val consumer = w as ChannelConsumer
                val suspended = COROUTINE_SUSPENDED
                when (u.toInt()) {
                    0 -> {
                        result.throwOnFailure()
                        // Precondition: the shared pending count must be positive on entry.
                        // Otherwise the "Check failed." path is taken.
                        if (((consumer.pendingCount as androidx.appcompat.app.o0).a_2 as AtomicInteger).get() <= 0) {
                            androidx.navigation.r0.i("Check failed.")
                            return null
                        }
                    }
                    1 -> {
                        // The handler was kept in v across the receive (label 1), so the item goes
                        // to the same handler that was read before suspending.
                        val handler: Function2<Any?, Any?, Any?> = v as androidx.compose.foundation.b
                        result.throwOnFailure()
                        v = null
                        u = 2
                        if (handler.invoke(result.getOrNull(), this) === suspended) {
                            return suspended
                        }
                        // The worker that brings the shared count to zero stops. For example, with
                        // a count of 3 and one worker, exactly three items are handled.
                        if (((consumer.pendingCount as androidx.appcompat.app.o0).a_2 as AtomicInteger).decrementAndGet() == 0) {
                            return Unit
                        }
                    }
                    2 -> {
                        result.throwOnFailure()
                        if (((consumer.pendingCount as androidx.appcompat.app.o0).a_2 as AtomicInteger).decrementAndGet() == 0) {
                            return Unit
                        }
                    }
                    else -> {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Cancellation is checked before each receive. The handler and channel are read
                // again on every pass.
                while (true) {
                    (consumer.scope as CoroutineScope).coroutineContext.ensureActive()
                    val handler: Function2<Any?, Any?, Any?> = consumer.handler as androidx.compose.foundation.b
                    val channel = consumer.channel as kotlinx.coroutines.channels.n<*>
                    v = handler
                    u = 1
                    val item = channel.u(this)
                    if (item === suspended) {
                        return suspended
                    }
                    v = null
                    u = 2
                    if (handler.invoke(item, this) === suspended) {
                        return suspended
                    }
                    if (((consumer.pendingCount as androidx.appcompat.app.o0).a_2 as AtomicInteger).decrementAndGet() == 0) {
                        return Unit
                    }
                }
            }
// from invokeSuspend():
            9 -> {
                val sessions = v as com.google.firebase.sessions.q
                val settings = sessions.b
                val suspended = COROUTINE_SUSPENDED
                val state = u.toInt()
                if (state == 2) {
                    result.throwOnFailure()
                } else {
                    val subscribers: Any?
                    when (state) {
                        0 -> {
                            result.throwOnFailure()
                            val registry = com.google.firebase.sessions.api.c.a_2
                            u = 1
                            subscribers = registry.b(this)
                            if (subscribers === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            result.throwOnFailure()
                            subscribers = result.getOrNull()
                        }
                        else -> {
                            androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // With no subscribers, or none whose a.a() is true, settings are never loaded
                    // and no listener is added.
                    val iterable = (subscribers as Map<*, *>).values as Iterable<*>
                    if (iterable is Collection<*> && iterable.isEmpty()) {
                        return Unit
                    }
                    val iterator = iterable.iterator()
                    do {
                        if (!iterator.hasNext()) {
                            return Unit
                        }
                    } while (!(iterator.next() as com.google.firebase.crashlytics.internal.common.j).a.a())
                    // Settings are loaded only after the first subscriber with a true a.a() is
                    // found. The rest are not checked.
                    u = 2
                    if (settings.b(this) === suspended) {
                        return suspended
                    }
                }
                // a_2 takes precedence over b. When both are null, the default is true.
                var enabled = true
                val localSetting = settings.a_2.a()
                if (localSetting != null) {
                    enabled = localSetting
                } else {
                    val remoteSetting = settings.b.a()
                    if (remoteSetting != null) {
                        enabled = remoteSetting
                    }
                }
                if (enabled) {
                    val app = sessions.a
                    val listener = com.google.firebase.crashlytics.c(24)
                    app.a()
                    // checkNotNull throws NullPointerException on null, so the listener is added
                    // only when it exists.
                    Preconditions.checkNotNull(listener)
                    app.j_2.add(listener)
                }
                return Unit
            }
// from invokeSuspend():
            10 -> {
                val session = w as com.google.firebase.sessions.o0
                val manager = v as com.google.firebase.sessions.p1
                val suspended = COROUTINE_SUSPENDED
                val error: Exception
                when (u.toInt()) {
                    0 -> {
                        result.throwOnFailure()
                        // A failure from store.a is caught here, and also after resuming at label
                        // 1. It is not rethrown. It leads to the fallback below when manager.d
                        // accepts the session.
                        try {
                            val store = manager.e
                            val update = com.google.firebase.sessions.n1(manager, null, 1)
                            u = 1
                            if (store.a(update, this) === suspended) {
                                return suspended
                            }
                            return Unit
                        } catch (e: Exception) {
                            error = e
                        }
                    }
                    1 -> {
                        try {
                            result.throwOnFailure()
                            return Unit
                        } catch (e: Exception) {
                            error = e
                        }
                    }
                    2 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The message is read and then discarded.
                error.message
                if (manager.d(session)) {
                    val details = manager.b.a(session.a)
                    // The fallback details replace h_2 before the launch and before manager.e, so
                    // both see the new session.
                    manager.h_2 = com.google.firebase.sessions.o0.a(session, details, null, null, 4)
                    val lifecycle = manager.c_2 as com.google.firebase.sessions.b1
                    // Launched in a scope built from lifecycle.e. This lambda does not wait for
                    // the launched work.
                    kotlinx.coroutines.i.c(
                        CoroutineScope(lifecycle.e),
                        null,
                        null,
                        com.google.firebase.sessions.z0(lifecycle, details, null),
                        3
                    )
                    val sessionId = details.a
                    val source = com.google.firebase.sessions.l1.FALLBACK
                    u = 2
                    // The session id is reported with source FALLBACK (label 2).
                    if (manager.e(sessionId, source, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
// from invokeSuspend():
            16 -> {
                val pager = v as androidx.compose.foundation.pager.e
                val suspended = COROUTINE_SUSPENDED
                when (u.toInt()) {
                    0 -> {
                        result.throwOnFailure()
                        // Does nothing unless pager.s_2 holds exactly 1.
                        if ((pager.s_2.value as Number).toInt() != 1) {
                            return Unit
                        }
                        u = 1
                        // After 200 ms, w is invoked with null, and only then is l0.u called with
                        // 0.
                        if (kotlinx.coroutines.n0.a(200L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.throwOnFailure()
                    2 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (w as Function1<Any?, Any?>).invoke(null)
                u = 2
                if (androidx.compose.foundation.pager.l0.u(pager, 0, this) === suspended) {
                    return suspended
                }
                return Unit
            }
// from invokeSuspend():
            17 -> {
                val suspended = COROUTINE_SUSPENDED
                when (u.toInt()) {
                    0 -> result.throwOnFailure()
                    1 -> {
                        result.throwOnFailure()
                        val pause = kotlin.time.j.n(50, DurationUnit.MILLISECONDS)
                        u = 2
                        if (kotlinx.coroutines.n0.b(pause, this) === suspended) {
                            return suspended
                        }
                    }
                    2 -> result.throwOnFailure()
                    else -> {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Repeats until cancelled. ConverterLambda runs on the main dispatcher, then the
                // loop pauses 50 ms. Label 1 resumes into the pause and label 2 back into the
                // loop.
                while (true) {
                    val block = ConverterLambda(v as StoryViewModel, w as StoryPage, null, 12)
                    u = 1
                    if (kotlinx.coroutines.i.d(Dispatchers.Main, block, this) === suspended) {
                        return suspended
                    }
                    val pause = kotlin.time.j.n(50, DurationUnit.MILLISECONDS)
                    u = 2
                    if (kotlinx.coroutines.n0.b(pause, this) === suspended) {
                        return suspended
                    }
                }
            }

// from f1.kt collectDomain() (the StoryReadState collector as first rewritten; the story flow classes it names are in no file):
            StoryReadState::class.java -> {
                val stories = store.storyRepository
                val storyFlow = androidx.datastore.core.u(StoryFlowLambda(1, stories, null), 14).flowOn(Dispatchers.IO)
                val transformed = CombinedFlow(storyFlow, stories.selectedLocationHandler.getSelectedLocation(), StoryCombineLambda(3, null, 1), 1)
                    .transformLatest(StoryTransformLambda(1, stories, null))
                val merge = androidx.datastore.preferences.m(3, null, 1)
                CombinedFlow(transformed, stories.preferences.observe(), merge, 1).flowOn(Dispatchers.Default).distinctUntilChanged()
                    .collectInto(store, 1)
            }
