@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.gestures

import dramerex.r6
import android.content.Intent
import android.os.Bundle
import android.os.HandlerThread
import com.google.android.gms.location.LocationRequest
import hu.gallaren.idokep.common.network.speed.NetworkSpeedMonitor
import hu.gallaren.idokep.data.remote.language.LanguageService
import hu.gallaren.idokep.data.repository.CachedRepository
import hu.gallaren.idokep.data.repository.NetworkUsageMode
import hu.gallaren.idokep.data.repository.cognition.mapper.TaggedFlowLambda
import hu.gallaren.idokep.data.repository.location.LocationRepositoryImpl
import hu.gallaren.idokep.data.repository.maps.converter.SuspendDispatcherLambda
import hu.gallaren.idokep.data.repository.rating.RatingRepository
import hu.gallaren.idokep.data.repository.storedLocation.StoredLocationRepository
import hu.gallaren.idokep.data.repository.storedLocation.StoredLocationSource
import hu.gallaren.idokep.data.repository.user.UserRepositoryImpl
import hu.gallaren.idokep.data.repository.user.model.LoggedOut
import hu.gallaren.idokepv3.activity.DashboardActivity
import hu.gallaren.idokepv3.activity.DeeplinkActivity
import hu.gallaren.idokepv3.databinding.ActivityBinding
import hu.gallaren.idokepv3.event.NavigationEvent
import hu.gallaren.idokepv3.receiver.BigWidgetProvider
import hu.gallaren.idokepv3.receiver.LargeWidgetProvider
import hu.gallaren.idokepv3.receiver.SmallWidgetProvider
import hu.gallaren.idokepv3.receiver.WidgetUpdaterReceiver
import hu.gallaren.idokepv3.widget.WidgetCallbacks
import hu.gallaren.idokepv3.widget.WidgetUpdater
import hu.gallaren.idokepv3.wizard.pages.DataDownloadPage
import hu.gallaren.idokepv3.wizard.pages.DataDownloadViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import sdk.data.model.location.LocationSnapshot
import sdk.data.model.time.TrueTime
import sdk.network.CaptivePortalBssidStore
import sdk.network.LocationTracker
import unnamed.LocationRequestManager
import unnamed.LocationResultCallback

/**
 * Coroutine body shared by several call sites: [tag] selects the body and
 * [payload] holds the value it works on.
 */
class e1(
    @JvmField val payload: Any?,
    completion: Continuation<Any?>?,
    @JvmField val tag: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /** Suspension label for most tags; the captured value for tag 14. */
    @JvmField
    var flag: Boolean = false

    /**
     * This constructor is used only for tag 14. flag is assigned after the primary constructor, so
     * it holds the captured value rather than a suspension label.
     */
    constructor(
        invoked: Boolean,
        payload: androidx.compose.runtime.h1<Boolean>,
        completion: Continuation<Any?>?
    ) : this(payload, completion, 14) {
        this.flag = invoked
    }

    /**
     * A fresh instance starts with flag false, so each invoke runs its body from the start. Tag 14
     * goes through the secondary constructor so the captured Boolean in flag is carried over
     * instead of being reset.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return if (tag.toInt() == 14) {
            @Suppress("UNCHECKED_CAST")
            e1(
                flag,
                payload as androidx.compose.runtime.h1<Boolean>,
                completion as Continuation<Any?>?
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            e1(payload, completion as Continuation<Any?>?, tag)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val completion: Continuation<Unit> = p2 as Continuation<Unit>
        // Tag 14 never suspends, so its result is dropped and Unit is returned. Every other tag
        // passes through invokeSuspend's result, which may be COROUTINE_SUSPENDED.
        return if (tag.toInt() == 14) {
            (create(p1, completion) as e1).invokeSuspend(Unit)
            Unit
        } else {
            (create(p1, completion) as e1).invokeSuspend(Unit)
        }
    }

    /**
     * Each branch is a small state machine. On first entry flag is false, and it is set to true
     * just before the one suspending call. If that call returns COROUTINE_SUSPENDED, the coroutine
     * resumes here with flag true and the call's outcome in result.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (tag.toInt()) {
            0 -> {
                if (flag) {
                    if (!flag) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return result
                } else {
                    val channel = (payload as g1).g
                    // This must be set before the call. If the call suspends, resumption re-enters
                    // with flag true and returns result instead of starting again.
                    flag = true
                    return kotlinx.coroutines.h0.k(androidx.compose.foundation.b(channel, null, 3.toByte()), this)
                }
            }
            1 -> {
                if (flag) {
                    if (!flag) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    val thiz = payload as androidx.datastore.core.h0
                    flag = true
                    if (thiz.e(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            2 -> {
                val thiz = payload as LocationRequestManager
                val config = thiz.config
                val context = thiz.context
                val logger = thiz.logger
                if (flag) {
                    if (!flag) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    try {
                        // The guards run in order: already running, blocked package, too soon
                        // since the last run, then the permission check. Collection starts only
                        // when all of them pass.
                        if (thiz.isRunning) {
                            logger.v("LocationRequestManager", "LocationRequestManager already running")
                        } else if (thiz.blockedApps.contains(context.packageName)) {
                            logger.v("LocationRequestManager", "LocationRequestManager App is blocked")
                        } else if (!LocationRequestManager.canRunAgain(thiz)) {
                            logger.v("LocationRequestManager", "LocationRequestManager cannot run again yet")
                        } else if (com.pelmelix.m2sdk.permissions.g.c(context)
                            && !com.pelmelix.m2sdk.permissions.g.a(context)
                        ) {
                            // The manager is marked running and lastRunTime is stored before the
                            // request is made. A run that throws below still counts as a run in
                            // these fields.
                            thiz.isRunning = true
                            val editor = thiz.preferences.edit()
                            editor.putLong("lastRunTime", System.currentTimeMillis())
                            editor.apply()
                            logger.v("LocationRequestManager", "LocationRequestManager Starting Collection")
                            // The Builder's second argument is the update interval in
                            // milliseconds.
                            val request = LocationRequest.Builder(100, config.y()).setWaitForAccurateLocation(true).build()
                            thiz.locationCallback = LocationResultCallback()
                            // Any earlier location thread is quit before a new one is created, so
                            // repeated runs do not leave looper threads behind. quitSafely lets
                            // messages that are already due finish first.
                            val previousThread: HandlerThread? = thiz.handlerThread
                            if (previousThread != null) {
                                previousThread.quitSafely()
                            }

                            val thread = HandlerThread("LocationThread")
                            thread.start()
                            thiz.handlerThread = thread
                            val client = thiz.locationClient
                            val callback = thiz.locationCallback
                            val handlerThread = thiz.handlerThread
                            // Both the callback and the thread were assigned just above in this
                            // branch.
                            client.requestLocationUpdates(request, callback!!, handlerThread!!.looper)
                            val duration = config.z()
                            flag = true
                            if (thiz.collectFor(duration, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                            logger.v("LocationRequestManager", "LocationRequestManager You do not have the right Permission configuration to run")
                        }
                    } catch (e: Exception) {
                        logger.v("LocationRequestManager", dramerex.x7.k("Exception Stopped location updates ", e.message))
                        thiz.stopLocationUpdates()
                    }
                }
                return Unit
            }
            3 -> {
                val thiz = payload as com.bumptech.glide.integration.compose.f
                if (flag) {
                    if (!flag) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    flag = true
                    if (thiz.b.d(1.0f, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            4 -> {
                if (flag) {
                    if (!flag) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    val thiz = payload as r6
                    val error = com.google.android.libraries.ads.mobile.sdk.common.p(
                        com.google.android.libraries.ads.mobile.sdk.common.o.APP_NOT_FOREGROUND,
                        "Activity failed to start, platform generated window has no DecorView.",
                        null
                    )
                    flag = true
                    if (thiz.a(error, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            5 -> {
                val value: Any?
                if (flag) {
                    if (!flag) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    value = result
                } else {
                    val thiz = payload as com.google.firebase.datastorage.b
                    val data = thiz.c_2.data
                    flag = true
                    value = kotlinx.coroutines.flow.m.n(data, this)
                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // A null preferences value yields an empty map rather than null.
                val preferences = value as androidx.datastore.preferences.core.b?
                return if (preferences != null) preferences.a() else emptyMap<Any?, Any?>()
            }
            6 -> {
                if (flag) {
                    if (!flag) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return result
                } else {
                    val thiz = payload as com.google.android.gms.measurement.internal.x
                    flag = true
                    return thiz.y(this)
                }
            }
            7 -> {
                if (flag) {
                    if (!flag) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    val thiz = payload as NetworkSpeedMonitor
                    flag = true
                    val outcome = kotlinx.coroutines.i.d(
                        kotlinx.coroutines.s0.a,
                        com.google.firebase.sessions.settings.r(thiz, null, 3.toByte()),
                        this
                    )
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            8 -> {
                if (flag) {
                    if (!flag) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    val thiz = payload as hu.gallaren.idokep.common.oldDb.LegacyDatabase
                    flag = true
                    val outcome = kotlinx.coroutines.i.d(
                        kotlinx.coroutines.scheduling.f.b_3,
                        com.google.firebase.sessions.settings.r(thiz, null, 4.toByte()),
                        this
                    )
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            9 -> {
                if (flag) {
                    if (!flag) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    val thiz = payload as LanguageService
                    flag = true
                    val binding = thiz as ActivityBinding
                    val outcome = kotlinx.coroutines.i.d(
                        kotlinx.coroutines.s0.a,
                        com.google.firebase.sessions.settings.r(binding, null, 28.toByte()),
                        this
                    )
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            10 -> {
                val thiz = payload as CachedRepository
                val value: Any?
                if (flag) {
                    if (!flag) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    value = result
                } else if (thiz.networkUsageMode() == NetworkUsageMode.NEVER) {
                    return true
                } else if (thiz.networkUsageMode() != NetworkUsageMode.ONLY_WIFI) {
                    return false
                } else {
                    val checker = thiz.networkChecker
                    flag = true
                    value = kotlinx.coroutines.i.d(
                        kotlinx.coroutines.s0.a,
                        com.google.firebase.sessions.settings.r(checker, null, 2.toByte()),
                        this
                    )
                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return !(value as Boolean)
            }
            11 -> {
                if (flag) {
                    if (!flag) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return result
                } else {
                    val thiz = payload as LocationRepositoryImpl
                    val deviceFlow = thiz.getDeviceFlow()
                    flag = true
                    return kotlinx.coroutines.flow.m.l(deviceFlow, this)
                }
            }
            12 -> {
                if (flag) {
                    if (!flag) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return result
                } else {
                    val thiz = payload as StoredLocationSource
                    flag = true
                    return kotlinx.coroutines.flow.m.l((thiz as StoredLocationRepository).observeStoredLocations(), this)
                }
            }
            13 -> {
                val thiz = payload as UserRepositoryImpl
                if (flag) {
                    if (!flag) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    val userState = thiz.userState
                    flag = true
                    // LoggedOut is emitted before the stored credentials are cleared. If the emit
                    // suspends, the clearing runs on resumption.
                    if (userState.emit(LoggedOut, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }

                val ratingRepository = thiz.ratingRepository
                val preferences = thiz.preferences
                RatingRepository.recordEvent(ratingRepository, "logout", -2)
                preferences.setUserName(null)
                preferences.setPassword(null)
                preferences.setUserHasStation(false)
                return Unit
            }
            // Here flag is not a label but the captured value. The branch writes its negation
            // without suspending: a captured true stores false.
            14 -> {
                @Suppress("UNCHECKED_CAST")
                (payload as androidx.compose.runtime.h1<Boolean>).value = !flag
                return Unit
            }
            15 -> {
                val thiz = payload as DeeplinkActivity
                val value: Any?
                if (flag) {
                    if (!flag) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    value = result
                } else {
                    val handler = thiz.deeplinkHandler
                    val data = thiz.intent.data
                    flag = true
                    value = kotlinx.coroutines.i.d(
                        kotlinx.coroutines.s0.a,
                        SuspendDispatcherLambda(data, handler, null, 15.toByte()),
                        this
                    )
                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }

                // A null outcome from the handler means no navigation.
                val event = value as NavigationEvent?
                if (event != null) {
                    val intent = Intent(thiz, DashboardActivity::class.java)
                    val bundle = Bundle()
                    // The event sits in a Bundle under "deep_link_data", and that Bundle is itself
                    // an extra under the same key. The receiver must unwrap both levels.
                    bundle.putSerializable("deep_link_data", event)
                    intent.putExtra("deep_link_data", bundle)
                    intent.setFlags(268468224)
                    thiz.startActivity(intent)
                }

                // This runs whether or not an event was produced, so this activity always closes.
                // With a null event nothing is started.
                thiz.finish()
                return Unit
            }
            // Tags 16 to 20 share this body and differ only in the type payload is cast to.
            16 -> {
                if (flag) {
                    if (!flag) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    val thiz = payload as BigWidgetProvider
                    val updater: WidgetUpdater = thiz.widgetUpdater
                    flag = true
                    if (updater.refreshWidgets(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }

                return Unit
            }
            17 -> {
                if (flag) {
                    if (!flag) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    val thiz = payload as LargeWidgetProvider
                    val updater: WidgetUpdater = thiz.widgetUpdater
                    flag = true
                    if (updater.refreshWidgets(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }

                return Unit
            }
            18 -> {
                if (flag) {
                    if (!flag) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    val thiz = payload as SmallWidgetProvider
                    val updater: WidgetUpdater = thiz.widgetUpdater
                    flag = true
                    if (updater.refreshWidgets(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }

                return Unit
            }
            19 -> {
                if (flag) {
                    if (!flag) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    val thiz = payload as WidgetUpdaterReceiver
                    val updater: WidgetUpdater = thiz.widgetUpdater
                    flag = true
                    if (updater.refreshWidgets(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }

                return Unit
            }
            20 -> {
                if (flag) {
                    if (!flag) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    val thiz = payload as WidgetCallbacks
                    flag = true
                    if ((thiz as WidgetUpdater).refreshWidgets(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            21 -> {
                val thiz = payload as DataDownloadPage
                if (flag) {
                    if (!flag) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    val progress = (thiz.viewModel.value as DataDownloadViewModel).progressStateFlow
                    val lifecycle = thiz.lifecycle
                    val state = androidx.lifecycle.q.STARTED
                    val flow = kotlinx.coroutines.flow.m.e(i0(lifecycle, state, progress, null, 8.toByte()))
                    val collector = androidx.compose.material3.c(thiz, 4.toByte())
                    flag = true
                    // This call does not return until the flow completes, so this coroutine stays
                    // alive for as long as it collects.
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            22 -> {
                val thiz = payload as io.ipinfo.device.a0
                if (flag) {
                    if (!flag) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    val source = thiz.k
                    val flow = kotlinx.coroutines.flow.m.e(TaggedFlowLambda(source, null, 22.toByte()))
                    val collector = androidx.compose.material3.c(thiz, 5.toByte())
                    flag = true
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            23 -> {
                if (flag) {
                    if (!flag) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    val thiz = payload as kotlinx.coroutines.flow.r
                    flag = true
                    if (thiz.collect(kotlinx.coroutines.flow.internal.t.a, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            24 -> {
                if (flag) {
                    if (!flag) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    flag = true
                    // The branch waits 250 ms before dispatching, so the snapshot pending at that
                    // moment is the one sent.
                    if (kotlinx.coroutines.n0.a(250L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }

                val thiz = payload as LocationTracker
                // The snapshot and pendingState are cleared under thiz's monitor, so a snapshot is
                // dispatched at most once. If it is already null, nothing is sent. Each listener
                // gets its own launched coroutine in thiz.scope.
                synchronized(thiz) {
                    val snapshot: LocationSnapshot? = thiz.pendingSnapshot
                    if (snapshot != null) {
                        thiz.pendingSnapshot = null
                        thiz.pendingState = null
                        for (listener in thiz.listeners) {
                            kotlinx.coroutines.i.c(
                                thiz.scope,
                                null,
                                null,
                                SuspendDispatcherLambda(listener, snapshot, null, 18.toByte()),
                                3
                            )
                        }
                    }
                }
                return Unit
            }
            25 -> {
                if (flag) {
                    if (!flag) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    val thiz = payload as List<*>
                    flag = true
                    if (kotlinx.coroutines.h0.v(thiz, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Returns true whenever h0.v completes without throwing.
                return true
            }
            else -> {
                // Any tag not listed above lands here. payload must then be the String key stored
                // in the map.
                val value: Any?
                if (flag) {
                    if (!flag) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    value = result
                } else {
                    val collector = CaptivePortalBssidStore.trueTimeCollector
                    flag = true
                    value = collector.fetchTrueTime(this)
                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }

                // The store is only touched after the time fetch completes. If the fetch suspends,
                // this runs on resumption with the fetched value in result.
                val timestamp = (value as TrueTime).timestamp
                val key = payload as String
                // Pruning, re-inserting, trimming and saving all happen under one lock. Another
                // holder of the lock never sees the map between these steps.
                synchronized(CaptivePortalBssidStore.lock) {
                    // Entries older than 30 days are dropped; at most 100 are kept.
                    val iterator = CaptivePortalBssidStore.bssidTimestamps.entries.iterator()
                    while (iterator.hasNext()) {
                        val seenAt = iterator.next().value as Number
                        // 2592000000 ms is 30 × 24 × 3600 × 1000. The test is strict, so an entry
                        // exactly 30 days older than the fetched TrueTime value is kept. Ages are
                        // measured against that fetched value.
                        if (timestamp - seenAt.toLong() > 2592000000L) {
                            iterator.remove()
                        }
                    }

                    val timestamps = CaptivePortalBssidStore.bssidTimestamps
                    // Remove then put, rather than a plain put, so that with an insertion-ordered
                    // map this key moves to the end and is the last one the trimming loop below
                    // evicts. A plain put on an existing key would keep its old position.
                    timestamps.remove(key)
                    timestamps.put(key, timestamp)

                    while (true) {
                        val current = CaptivePortalBssidStore.bssidTimestamps
                        if (current.size <= 100) {
                            break
                        }

                        // The first entry in iteration order is taken as the oldest. With 103
                        // entries after the put, three passes remove the first three and leave
                        // 100. The map holds more than 100 entries here, so next() always finds
                        // one.
                        val oldest = current.entries.iterator().next().key
                        current.remove(oldest as String)
                    }

                    // The map is saved on every call, even when nothing was pruned or trimmed.
                    CaptivePortalBssidStore.saveBssids()
                    return Unit
                }
            }
        }
    }
}
