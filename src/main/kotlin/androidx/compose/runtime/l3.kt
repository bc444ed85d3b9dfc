/*
 * Runs one of several coroutine jobs chosen by the kind byte. The jobs are loading a captured
 * photo off the main thread and handing it to the UI, fetching or refreshing the device location
 * for a main-thread receiver, replaying the current user, logging in again when the last login is
 * old, following the selected location, and tearing down permission watching and collectors.
 * Constructors fill the fields for a kind, and invoke switches on it. Kind 14 builds a kind-15
 * instance to run on the IO dispatcher.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.runtime

import android.graphics.Bitmap
import hu.gallaren.idokep.data.repository.cognition.PhotoCapture
import hu.gallaren.idokep.data.repository.location.LocationLoader
import hu.gallaren.idokep.data.repository.location.LocationRepositoryImpl
import hu.gallaren.idokep.data.repository.user.UserRepositoryImpl
import hu.gallaren.idokep.data.repository.user.model.LoggedIn
import hu.gallaren.idokepv3.activity.LocationStateObserver
import hu.gallaren.idokepv3.domainstore.DomainStore
import hu.gallaren.idokepv3.fragment.CognitionFragment
import java.io.File
import sdk.network.data.manager.CollectionManager
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Suspend block shared by several coroutine tasks; [t] selects the task that runs,
 * [w] and [x] hold the values it works on.
 */
class l3 : suspend (Any?) -> Any? {
    /**
     * Any value other than 14, 15 and 17 through 21 reaches the final branch, so kind 23 from the
     * arity constructor runs the teardown.
     */
    val t: Byte
    var w: Any? = null
    var x: Any? = null

    /**
     * Puts first in w and second in x, for kinds that read both fields, such as 14, 17, 18 and 19.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Byte) {
        t = kind
        w = first
        x = second
    }

    /**
     * Leaves w null and puts target in x, which suits kinds that read only x, such as 15, 20 and
     * 21.
     */
    constructor(target: Any?, completion: Continuation<*>?, kind: Byte) {
        t = kind
        x = target
    }

    constructor(arity: Int, completion: Continuation<*>?) {
        t = 23
    }

    override suspend fun invoke(receiver: Any?): Any? {
        when (t.toInt()) {
            14 -> {
                val fragment = x as CognitionFragment
                try {
                    val capture = w as PhotoCapture
                    // Kind 15 returns null when there is no cache file or photo URI. The cast to
                    // Bitmap then throws, so the catch runs the error handler on the main thread
                    // instead of the success one.
                    val bitmap = withContext(Dispatchers.IO, l3(capture, null, 15)) as Bitmap
                    withContext(
                        Dispatchers.Main,
                        androidx.datastore.core.q(bitmap, fragment, null, 11) as suspend CoroutineScope.() -> Any?
                    )
                } catch (e: Exception) {
                    withContext(
                        Dispatchers.Main,
                        com.google.firebase.sessions.settings.r(fragment, null, 7) as suspend CoroutineScope.() -> Any?
                    )
                }
                return Unit
            }
            15 -> {
                val capture = x as PhotoCapture
                val file = capture.createCacheImageFile()
                if (file != null) {
                    val photoUri = capture.photoUri
                    if (photoUri != null) {
                        return withContext(
                            Dispatchers.IO,
                            androidx.compose.foundation.b(capture.imageStorage, photoUri, true, null)
                                as suspend CoroutineScope.() -> Any?
                        )
                    }
                }
                return null
            }
            17 -> {
                val loader = w as LocationLoader
                // The location is fetched on the calling dispatcher and only the delivery is moved
                // to the main thread.
                val location = (loader as LocationRepositoryImpl).getDeviceLocation(false)
                withContext(
                    Dispatchers.Main,
                    androidx.datastore.core.q(x as androidx.compose.ui.scrollcapture.d, location, null, 26)
                        as suspend CoroutineScope.() -> Any?
                )
                return Unit
            }
            18 -> {
                val loader = w as LocationLoader
                val state = (loader as LocationRepositoryImpl).refreshLocation()
                withContext(
                    Dispatchers.Main,
                    androidx.datastore.core.q(x as LocationStateObserver, state, null, 27)
                        as suspend CoroutineScope.() -> Any?
                )
                return Unit
            }
            19 -> {
                val flow = w as kotlinx.coroutines.flow.MutableSharedFlow<Any?>
                val repository = x as UserRepositoryImpl
                // first() suspends until userFlow has a value and takes just that one, so the
                // target flow receives a single snapshot.
                val user = repository.userFlow.first()
                flow.emit(user)
                return Unit
            }
            20 -> {
                val repository = x as UserRepositoryImpl
                val user = repository.userFlow.first()
                // Re-emits the current user into the same flow so collectors see it again, whether
                // or not a login follows.
                repository.userFlow.emit(user)
                if (user !is LoggedIn) {
                    return Unit
                }
                // A missing last_login_time reads as 0, the epoch. One day after that is long
                // past, so a first run always tries to log in.
                val time = Instant.ofEpochMilli(repository.userPreferences.mPrefs.getLong("last_login_time", 0L))
                    .atZone(ZoneId.systemDefault())
                // Logs in again at most once a day.
                if (ZonedDateTime.now() <= time.plusDays(1L)) {
                    return Unit
                }
                try {
                    // A missing user name or password makes !! throw. The catch swallows it and
                    // the last login time stays unchanged, so the next run tries again.
                    val userName = repository.userPreferences.getUserName()!!
                    val password = repository.userPreferences.mPrefs.getString("password", null)!!
                    repository.login(userName, password)
                    // Recorded only when login returns without throwing.
                    repository.userPreferences.setLastLoginTime(ZonedDateTime.now().toInstant().toEpochMilli())
                } catch (e: Throwable) {
                    // A failed login is ignored.
                }
                return Unit
            }
            21 -> {
                val store = x as DomainStore
                val handler = store.selectedLocationHandler
                // Mutable holder seeded with the synchronous selection and passed to the handler
                // of each collected value.
                val selected = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                selected.element = handler.getSelectedLocationSync()
                // collect suspends while the selection flow keeps emitting, so this branch returns
                // only when that flow completes.
                handler.getSelectedLocation().collect {
                    androidx.compose.foundation.d(selected, store, null, 17).invoke(it)
                }
                return Unit
            }
            else -> {
                // Holding the lifecycle mutex keeps this teardown from interleaving with other
                // code that takes the same lock.
                CollectionManager.lifecycleMutex.withLock {
                    val watcher = CollectionManager.permissionWatcher
                    val listeners = watcher.listeners
                    for (listener in listeners.values) {
                        try {
                            // Each listener is unregistered on its own, and a failure on one is
                            // ignored so the rest are still stopped.
                            watcher.appOpsManager.stopWatchingMode(listener)
                        } catch (e: Throwable) {
                        }
                    }
                    listeners.clear()
                    watcher.watchedOperations.clear()
                    for (collector in CollectionManager.collectorList) {
                        try {
                            collector.stop()
                        } catch (e: CancellationException) {
                            // Rethrown so coroutine cancellation still propagates out of the
                            // teardown.
                            throw e
                        } catch (e: Exception) {
                            // A failing collector does not stop the others.
                            Objects.toString(collector)
                        }
                    }
                }
                return Unit
            }
        }
    }
}
