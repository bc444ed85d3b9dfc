/*
 * Gathers static helpers for Compose rounded rectangles, reflection, suspend bridging, quiet
 * resource closing, context unwrapping and GL matrices. b walks enclosing classes through e's
 * shared instances, and i looks up methods before delegating to h. The helpers keep no state of
 * their own; n keeps its factory in the composer's remembered slot.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package kotlin.reflect.jvm.internal.types

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.concurrent.futures.await
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.r0
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.common.base.Supplier
import com.google.common.base.Suppliers
import com.google.common.util.concurrent.ListenableFuture
import java.io.Closeable
import java.io.IOException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.tasks.await

abstract class f {

    /**
     * Returns the marker unchanged unless a subclass overrides it.
     */
    open fun m(type: kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker): kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker = type

    companion object {
        // Same corner radius for all four corners.
        @JvmStatic
        fun a(left: Float, top: Float, right: Float, bottom: Float, fillXY: Long): androidx.compose.ui.geometry.RoundRect {
            // fillXY packs the x radius as float bits in the high 32 bits and the y radius in the
            // low 32 bits, so equal halves give a circular corner.
            val fillX = java.lang.Float.intBitsToFloat((fillXY shr 32).toInt())
            val fillY = java.lang.Float.intBitsToFloat((fillXY and 0xFFFFFFFFL).toInt())
            val fill = androidx.compose.ui.geometry.CornerRadius(fillX, fillY)
            return androidx.compose.ui.geometry.RoundRect(left, top, right, bottom, fill, fill, fill, fill)
        }

        // Type parameters of the class and of the classes enclosing it.
        @JvmStatic
        fun b(klass: kotlin.reflect.KClass<*>): List<*> {
            // Starts at klass and steps outward while each class is inner. For a non-inner class,
            // e.b returns null and the sequence ends, so an inner class Outer.Inner yields Inner
            // and then Outer.
            val classes = generateSequence<Any>(klass) { kotlin.reflect.jvm.internal.types.e.b.invoke(it) }
            return classes.flatMap { kotlin.reflect.jvm.internal.types.e.c.invoke(it) as List<*> }.toList()
        }

        // Suspends until the future completes.
        @JvmStatic
        fun <T> c(future: ListenableFuture<T>, continuation: Continuation<T>): Any? =
            (suspend { future.await() }).startCoroutineUninterceptedOrReturn(continuation)

        // Suspends until the task completes; cancelling the source cancels the wait.
        @JvmStatic
        fun <T> d(task: Task<T>, source: CancellationTokenSource?, impl: ContinuationImpl): Any? =
            (suspend { if (source != null) task.await(source) else task.await() })
                .startCoroutineUninterceptedOrReturn(impl as Continuation<T>)

        /**
         * Closes like a use block: with no pending error, a close failure propagates; otherwise it
         * is attached to e as suppressed, so the first error stays primary.
         */
        @JvmStatic
        fun e(closeable: Closeable?, e: Throwable?) {
            if (closeable != null) {
                if (e == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (e1 : Throwable) {
                        e.addSuppressed(e1)
                    }
                }
            }
        }

        /**
         * Only an IOException from close is swallowed; other throwables still propagate.
         */
        @JvmStatic
        fun f(dataSource: androidx.media3.datasource.DataSource?) {
            if (dataSource != null) {
                try {
                    dataSource.close()
                } catch (e: IOException) {
                }
            }
        }


        /**
         * Works like f but takes any Closeable, and the IOException is printed rather than
         * dropped.
         */
        @JvmStatic
        fun g(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }


        /**
         * Builds an annotation instance for iface, with member values keyed by method name in map
         * and methods naming the members.
         */
        @JvmStatic
        fun h(iface: Class<*>, map: Map<String, *>?, methods: List<Method>): Any {

            @Suppress("UNCHECKED_CAST")
            return kotlin.reflect.jvm.internal.calls.createAnnotationInstance(iface as Class<Any>, map as Map<String, Any>, methods)
        }


        @JvmStatic
        fun i(c : Class<*>, map: Map<String, *>): Any? {

            // getDeclaredMethod throws NoSuchMethodException when a key names no method of c; the
            // list follows the map's iteration order.
            val methods = map.map { c.getDeclaredMethod(it.key) }
            return h(c, map, methods)
        }

        /**
         * Unwraps context wrappers until it finds an Activity, and returns null once it reaches a
         * context that is not a wrapper.
         */
        @JvmStatic
        fun j(context: Context): Activity? {
            var context = context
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
        fun k(rect: androidx.compose.ui.geometry.RoundRect): Boolean {
            val radius = rect.topLeftCornerRadius.packedValue
            // The high and low 32-bit halves of the top-left radius must match, and the other
            // three radii must equal it.
            return (radius ushr 32) == (radius and 0xFFFFFFFFL) &&
                    radius == rect.topRightCornerRadius.packedValue &&
                    radius == rect.bottomRightCornerRadius.packedValue &&
                    radius == rect.bottomLeftCornerRadius.packedValue
        }

        /**
         * The first get calls z once, and later gets return the cached result.
         */
        @JvmStatic
        fun l(z: Supplier<*>?): Supplier<*> = Suppliers.memoize(z)

        /**
         * Caches the factory in the composer's remembered slot and rebuilds it only when the
         * context or the owner changes, or when nothing is remembered yet.
         */
        @JvmStatic
        fun n(owner: ViewModelProvider.Factory, composer : Composer): ViewModelProvider.Factory? {
            var context = composer.consume(LocalContext) as Context
            // The non-short-circuit or runs both changed calls, so each input is compared on every
            // pass.
            val changed = composer.changed(context) or composer.changed(owner)
            var factory = composer.rememberedValue()
            if (!changed) {
                if (factory !== Composer.Empty) {
                    return factory as ViewModelProvider.Factory?
                }
            }
            while (true) {
                // Reaching a context that is not a wrapper before any ComponentActivity throws
                // IllegalStateException.
                if (context !is ContextWrapper) {
                    error("Expected an activity context for creating a HiltViewModelFactory but instead found: $context")
                }
                if (context is androidx.activity.ComponentActivity) {
                    factory = dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.createInternal(context, owner)
                    composer.updateRememberedValue(factory)
                    break
                }
                context = context.baseContext
            }
            return factory as ViewModelProvider.Factory?
        }

        /**
         * Wraps the owner's annotations for lazy resolution, with the last constructor flag fixed
         * to false.
         */
        @JvmStatic
        fun o(
            context: kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext,
            owner: kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner
        ): kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations =
            kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations(context, owner, false)

        /**
         * Translates a 4x4 matrix in place by x and y; only a 16-element array is translated.
         */
        @JvmStatic
        fun p(fs: FloatArray, x: Float, y: Float) {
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
