// Piece of androidx.compose.animation.core.k0 (k0.kt): the variants nothing in this program builds (0-4, 12, 13: compose/
// datastore/firebase-settings internals, the shared-flow launcher and the ipinfo traceroute) with the constructors only
// they use, moved here unchanged. (k0.kt's last branch, formerly 11, is now its else.)
package androidx.compose.animation.core
import android.content.Intent
import android.graphics.Bitmap
import android.net.Network
import android.net.Uri
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.l2
import androidx.compose.foundation.gestures.o2
import androidx.compose.foundation.gestures.z1
import androidx.compose.runtime.m3
import hu.gallaren.idokep.data.repository.camera.CameraRepository
import hu.gallaren.idokep.data.repository.camera.ErrorCallbackTask
import hu.gallaren.idokep.data.repository.cognition.CognitionRepository
import hu.gallaren.idokep.data.repository.cognition.CognitionTask
import hu.gallaren.idokep.data.repository.location.LocationCallbackTask
import hu.gallaren.idokep.data.repository.location.LocationRepositoryImpl
import hu.gallaren.idokep.data.repository.maps.converter.ConverterTask
import hu.gallaren.idokep.data.repository.waterTemperature.WaterTemperatureRepository
import hu.gallaren.idokepv3.event.NavigationEvent
import hu.gallaren.idokepv3.fragment.FragmentCallback
import hu.gallaren.idokepv3.maps.strategy.MapStrategy
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import org.json.JSONObject

    /**
     * Variant 4 keeps onSuccess in secondArg, onFailure in thirdArg and headerOptions in extra,
     * matching the casts in fetchJson.
     */
    constructor(
        fetcher: com.google.firebase.sessions.settings.g,
        headerOptions: Map<*, *>,
        onSuccess: androidx.compose.foundation.b,
        onFailure: androidx.compose.runtime.i2,
        completion: Continuation<*>?,
    ) : this(4, fetcher, onSuccess, onFailure, headerOptions)

    constructor(
        thirdArg: Any?,
        completion: Continuation<*>?,
        variant: Byte,
    ) : this(variant, null, null, thirdArg, null)

    /**
     * Stores variant 13, so invoke reaches collectFlow through the else branch; initialValue is
     * kept in extra and handed on to the collector step.
     */
    constructor(
        started: SharingStarted,
        upstream: Flow<*>,
        shared: MutableSharedFlow<*>,
        initialValue: Any?,
        completion: Continuation<*>?,
    ) : this(13, started, upstream, shared, initialValue)

    private suspend fun collectFlow(): Any? {
        val flow = secondArg as Flow<Any?>
        val source = firstArg as SharingStarted
        val collector = thirdArg as MutableSharedFlow<Any?>
        // Eagerly starts upstream collection at once and never looks at subscriber counts.
        if (source === SharingStarted.Eagerly) {
            flow.collect(collector)
            return Unit
        }
        // Any other strategy drives collection from the commands it emits for the current
        // subscription count.
        if (source !== SharingStarted.Lazily) {
            val mappedFlow = kotlinx.coroutines.flow.m.i(source.command(collector.subscriptionCount))
            kotlinx.coroutines.flow.m.g(
                mappedFlow,
                androidx.compose.foundation.gestures.i0(flow, collector, extra, null, 15),
            )
            return Unit
        }
        // For Lazily, upstream collection starts only after this subscription-count step returns.
        kotlinx.coroutines.flow.m.m(collector.subscriptionCount, kotlinx.coroutines.flow.f0(2, null))
        flow.collect(collector)
        return Unit
    }

    private suspend fun loadAndCollect(scope: CoroutineScope): Any? {
        val scale = Ref.FloatRef()
        scale.element = 1.0f
        // This loop has no exit, so the method returns only by exception or cancellation; the
        // scale starts at 1 before the first pass.
        while (true) {
            f.o(i0(secondArg as androidx.compose.runtime.h1, thirdArg as l0, scale, scope, 0))
            // While the scale is zero, suspend until the wrapped flow yields a matching value.
            if (scale.element == 0.0f) {
                val activeFlow = androidx.datastore.core.u(m3(androidx.activity.h0(scope, 1), null), 14)
                kotlinx.coroutines.flow.m.m(activeFlow, j0(2, null))
            }
        }
    }

    private suspend fun syncUserInput(scope: CoroutineScope): Any? {
        val z2 = thirdArg as z1
        while (scope.isActive) {
            val event = Ref.ObjectRef<Any?>()
            event.element = z2.u?.u()
            val start = event.element
            // Events that are not a start event are skipped, and polling continues while the scope
            // is active.
            if (start !is androidx.compose.foundation.gestures.z) continue
            z2.G0(start)
            try {
                val state = z2.R
                state.g(
                    MutatePriority.UserInput,
                    androidx.compose.foundation.d(
                        androidx.compose.foundation.gestures.i0(event, z2, null, 0),
                        state,
                        null,
                        4,
                    ),
                )
                // Read after g returns because the inner block may have replaced the event.
                val last = event.element
                if (last is androidx.compose.foundation.gestures.a0) {
                    z2.H0(last)
                } else if (last is androidx.compose.foundation.gestures.x) {
                    z2.F0()
                }
            } catch (e: CancellationException) {
                z2.F0()
            }
        }
        return Unit
    }

    private suspend fun collectAndRelease(scope: CoroutineScope): Any? {
        val logic = thirdArg as o2
        try {
            while (scope.coroutineContext.isActive) {
                val target = logic.a
                val next = logic.f.u() as l2
                logic.c(target, next)
            }
        } finally {
            logic.g = null
        }
        return Unit
    }

    private suspend fun lockAndRun(): Any? {
        val mutex = secondArg as Mutex
        val block = thirdArg as Function2<*, *, *>
        mutex.lock(null)
        try {
            kotlinx.coroutines.h0.k(androidx.datastore.preferences.core.c(block, null, 2))
        } finally {
            mutex.unlock(null)
        }
        return Unit
    }

    private suspend fun fetchJson(): Any? {
        val onSuccess = secondArg as suspend (JSONObject) -> Any?
        val onFailure = thirdArg as suspend (String) -> Any?
        try {
            val connection = (firstArg as com.google.firebase.sessions.settings.g).a()
                .openConnection() as HttpsURLConnection
            connection.requestMethod = "GET"
            connection.setRequestProperty("Accept", "application/json")
            val headers = extra as Map<*, *>
            // Applied after Accept, so an Accept entry in the map replaces the default value.
            for ((key, value) in headers.entries) {
                connection.setRequestProperty(key as String?, value as String?)
            }
            val responseCode = connection.responseCode
            // Only 200 counts as success; any other code, including other 2xx codes, goes to
            // onFailure.
            if (responseCode == 200) {
                val inputStream = connection.inputStream
                val reader = BufferedReader(InputStreamReader(inputStream))
                val response = StringBuilder()
                var line: String? = null
                try {
                    // Lines are joined with no separator, so line breaks in the body are dropped
                    // before parsing.
                    while ((reader.readLine()).also { line = it } != null) {
                        response.append(line)
                    }
                } finally {
                    reader.close()
                    inputStream.close()
                    connection.disconnect()
                }
                onSuccess(JSONObject(response.toString()))
            } else {
                onFailure("Bad response code: $responseCode")
            }
        } catch (exception: Exception) {
            // Falls back to toString when the message is null. A parse failure or an exception
            // thrown by onSuccess also lands here, so onFailure can run after onSuccess.
            val message = exception.message ?: exception.toString()
            onFailure(message)
        }
        return Unit
    }

    private suspend fun runTraceroute(scope: CoroutineScope): Any? {
        val device = firstArg as io.ipinfo.device.a0
        val network = secondArg as Network
        val traceRouteListener = thirdArg as io.ipinfo.device.models.d
        try {
            val traceroute = io.ipinfo.device.traceroute.u.Companion.a(
                device.a,
                "1.1.1.1",
                network,
                traceRouteListener,
                30,
                3,
                1000L,
            ) as io.ipinfo.device.traceroute.u
            traceroute.g.collect(androidx.compose.material.ripple.g(scope, traceRouteListener))
        } catch (e: CancellationException) {
            throw e
        } catch (e: LinkageError) {
            android.support.v4.media.session.g.n(scope)
            e.message
        } catch (e: Exception) {
            android.support.v4.media.session.g.n(scope)
            e.message
        }
        return Unit
    }

