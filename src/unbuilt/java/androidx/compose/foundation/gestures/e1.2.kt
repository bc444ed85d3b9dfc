// Piece of androidx.compose.foundation.gestures.e1 (e1.kt): the when-branches that nothing in this program builds (tags 0-5: compose
// gestures, datastore, the location SDK, glide compose, the ads SDK, firebase storage internals; 10: CachedRepository's network check,
// which CachedRepository holds itself; 21-26: wizard/SDK bookkeeping that the SDK part and the wizard do in their own code), moved here
// unchanged so that e1 builds with the tags the app uses. (The else branch here is the old tag-26 body; e1.kt's else is tag 20.)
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
// from invokeSuspend():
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
// from invokeSuspend():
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
// from invokeSuspend():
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
// from invokeSuspend():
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
// from invokeSuspend():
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
// from invokeSuspend():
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
// from invokeSuspend():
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
// from invokeSuspend():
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
// from invokeSuspend():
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
// from invokeSuspend():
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
// from invokeSuspend():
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
// from invokeSuspend():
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
// from invokeSuspend():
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
