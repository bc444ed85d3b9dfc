package kotlin.reflect.jvm.internal.types

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.l1
import androidx.compose.runtime.m0
import androidx.compose.runtime.o0
import androidx.lifecycle.k1
import androidx.navigation.r0
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.common.base.a0
import com.google.common.base.b0
import com.google.common.base.z
import com.google.common.util.concurrent.ListenableFuture
import hu.gallaren.idokepv3.maps.BitmapCache
import hu.gallaren.idokepv3.wizard.pages.WizardPage
import java.io.Closeable
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugProbesKt
import kotlin.reflect.g0

abstract class f {

    open fun m(type: kotlin.reflect.jvm.internal.impl.types.model.g): kotlin.reflect.jvm.internal.impl.types.model.g = type

    companion object {
        // Same corner radius for all four corners.
        @JvmStatic
        fun a(left: Float, top: Float, right: Float, bottom: Float, fillXY: Long): androidx.compose.ui.geometry.i {
            // Splits fillXY into two 32-bit float halves and repacks their raw bits. The same
            // packed value is used for all four corners. For example, two 4f halves give
            // 0x4080000040800000.
            val fillX = java.lang.Float.intBitsToFloat((fillXY shr 32).toInt())
            val fillY = java.lang.Float.intBitsToFloat((fillXY and 0xFFFFFFFFL).toInt())
            val fill = java.lang.Float.floatToRawIntBits(fillX).toLong() shl 32 or
                    (java.lang.Float.floatToRawIntBits(fillY).toLong() and 0xFFFFFFFFL)
            return androidx.compose.ui.geometry.i(left, top, right, bottom, fill, fill, fill, fill)
        }

        // Type parameters of the class and of the classes enclosing it.
        @JvmStatic
        fun b(klass: kotlin.reflect.d): List<*> {
            val classes = kotlin.sequences.l.x(kotlin.reflect.jvm.internal.types.e.b, klass)
            return kotlin.sequences.l.C(
                kotlin.sequences.h(classes, kotlin.reflect.jvm.internal.types.e.c, kotlin.sequences.n.b)
            )
        }

        // Suspends until the future completes.
        @JvmStatic
        fun <T> c(future: ListenableFuture<T>, continuation: kotlin.coroutines.d<T>): Any? {
            try {
                // A future that is already done returns at once, without creating a cancellable
                // continuation.
                if (future.isDone) {
                    return androidx.concurrent.futures.h.f(future)
                }
            } catch (exception: ExecutionException) {
                // The cause is rethrown instead of the ExecutionException wrapper.
                throw exception.cause!!
            }
            val cancellable = kotlinx.coroutines.o(1, g0.s(continuation))
            cancellable.v()
            // The listener receives the future and the continuation, and runs on l.INSTANCE.
            future.addListener(
                org.osmdroid.views.overlay.mylocation.b(3.toByte(), future, cancellable, false),
                androidx.concurrent.futures.l.INSTANCE
            )
            cancellable.y(androidx.compose.ui.graphics.layer.d(future, 1.toByte()))
            val result = cancellable.t()
            // Only a real suspension is reported to the debug probes. An immediate result is
            // returned as is.
            if (result === kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED) {
                DebugProbesKt.probeCoroutineSuspended(continuation)
            }
            return result
        }

        // Suspends until the task completes.
        @JvmStatic
        fun <T> d(task: Task<T>, source: CancellationTokenSource?, impl: ContinuationImpl): Any? {
            // A completed task is resolved synchronously. Its exception is thrown first, then
            // cancellation, and otherwise its result is returned.
            if (task.isComplete) {
                val exception = task.exception
                if (exception != null) {
                    throw exception
                }
                if (task.isCanceled) {
                    throw CancellationException("Task $task was cancelled normally.")
                }
                return task.result
            }
            val cancellable = kotlinx.coroutines.o(1, g0.s(impl))
            cancellable.v()
            val listener = kotlin.reflect.jvm.internal.impl.types.error.c(cancellable)
            task.addOnCompleteListener(kotlinx.coroutines.tasks.a.a, listener)
            // Without a token source, no cancellation handler is registered on the continuation.
            if (source != null) {
                cancellable.y(kotlinx.coroutines.tasks.b(source, 0.toByte()))
            }
            val result = cancellable.t()
            if (result === kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED) {
                DebugProbesKt.probeCoroutineSuspended(impl)
            }
            return result
        }

        @JvmStatic
        fun e(closeable: Closeable?, e: Throwable?) {
            // A null closeable is ignored. With no pending error, close failures propagate.
            // Otherwise a close failure is caught and passed with e to glide.f.a instead of
            // replacing e.
            if (closeable != null) {
                if (e == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (e1 : Throwable) {
                        com.bumptech.glide.f.a(e, e1)
                    }
                }
            }
        }

        @JvmStatic
        fun f(dataSource: com.google.android.exoplayer2.upstream.k?) {
            // An IOException from close is swallowed. Other exceptions still propagate.
            if (dataSource != null) {
                try {
                    dataSource.close()
                } catch (e: IOException) {
                }
            }
        }


        @JvmStatic
        fun g(closeable: Closeable?) {
            if (closeable != null) {
                // An IOException is printed, not rethrown.
                try {
                    closeable.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }


        @JvmStatic
        fun h(iface: Class<*>, map: Map<String, *>?, methods: List<Method>): Any {

            val callables = kotlin.v(o0(map, 23.toByte()))

            val fakes = kotlin.v(WizardPage(iface, map, 8.toByte()))

            // The proxy implements only iface, uses iface's class loader, and receives both
            // kotlin.v values and methods in its handler.
            return Proxy.newProxyInstance(
                iface.classLoader, arrayOf<Class<*>>(iface),
                kotlin.reflect.jvm.internal.calls.d(iface, map, fakes, callables, methods)
            )
        }


        @JvmStatic
        fun i(c : Class<*>, map: Map<String, *>): Any? {

            // Every key must name a declared no-argument method of c. Otherwise getDeclaredMethod
            // throws NoSuchMethodException.
            val methods = map.map { c.getDeclaredMethod(it.key) }
            return h(c, map, methods)
        }

        @JvmStatic
        fun j(context: Context): Activity? {
            var context = context
            // Unwraps baseContext layers until an Activity is found. A non-wrapper context ends
            // the search, and r0.i is called before returning null.
            while (context is ContextWrapper) {
                if (context is Activity) {
                    return (context)
                }
                context = context.baseContext
            }
            r0.i("no activity")
            return null
        }

        @JvmField
        val a_2: Float = 24f
        @JvmField
        val b: Float = 24f

        // Whether all four corners share one circular radius.
        @JvmStatic
        fun k(rect: androidx.compose.ui.geometry.i): Boolean {
            val radius = rect.e
            // The high and low 32-bit halves of e must match, and f_2, g and h must equal e.
            return (radius ushr 32) == (radius and 0xFFFFFFFFL) &&
                    radius == rect.f_2 &&
                    radius == rect.g &&
                    radius == rect.h
        }

        @JvmStatic
        fun l(z: z<*>?): z<*> {
            // b0 and a0 values are returned as is. Serializable values are wrapped in a0, and the
            // rest, including null, in b0.
            if (z is b0) {
                return z
            } else {
                if (z is a0) {
                    return z
                }
                if (z is Serializable) {
                    return a0(z)
                }
                return b0(z)
            }
        }

        @JvmStatic
        fun n(owner: k1, composer : m0): k1? {
            val runtimeLocal: l1 = androidx.compose.runtime.o.a
            var context = composer.j(androidx.compose.ui.platform.r0.b) as Context
            // The stored factory is reused only when neither context nor owner changed and the
            // slot differs from m.b.
            val changed = composer.f(context) or composer.f(owner)
            var factory = composer.K()
            if (!changed) {
                if (factory !== androidx.compose.runtime.m.b) {
                    return factory as k1?
                }
            }
            // Walks baseContext links to the first androidx.activity.q. The factory made there is
            // stored with f0 for later calls.
            while (true) {
                // A non-wrapper context is reported through gson.a.h and returns null without
                // storing anything.
                if (context !is ContextWrapper) {
                    com.google.gson.a.h(
                        context,
                        "Expected an activity context for creating a HiltViewModelFactory but instead found: "
                    )
                    return null
                }
                if (context is androidx.activity.q) {
                    factory = dagger.hilt.android.internal.lifecycle.f.d(context, owner)
                    composer.f0(factory)
                    break
                }
                context = context.baseContext
            }
            return factory as k1?
        }

        @JvmStatic
        fun o(
            context: BitmapCache,
            owner: kotlin.reflect.jvm.internal.impl.load.java.structure.a
        ): kotlin.reflect.jvm.internal.impl.load.java.lazy.b =
            kotlin.reflect.jvm.internal.impl.load.java.lazy.b(context, owner, false)

        @JvmStatic
        fun p(fs: FloatArray, x: Float, y: Float) {
            // Only a 16-value matrix is translated, in place from offset 0 with z fixed at 0.
            // Other sizes go to i.b.
            when (fs.size) {
                16 -> {
                    // Third dimension is ignored.
                    android.opengl.Matrix.translateM(fs, 0, x, y, 0f)
                }

                else -> org.chromium.net.impl.i.b("Need a 16 values matrix.")
            }
        }
    }
}
