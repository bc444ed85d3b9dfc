/*
 * Wraps one untyped target object and adapts it to several unrelated interfaces: each constructor
 * decides what target holds, and each method casts target to the one type it expects. The byte
 * constructor links codes to methods: 7 builds the bounded deque that recycle fills, 18 the
 * case-insensitive map shared by getOrempty and putValue, and 9 the z1 passed to m by
 * isCurrentWindowDynamic and the skip methods. The skip methods pick a window index and a position
 * and hand them to the abstract seekInternal. A method called on an instance whose target has
 * another type fails at its cast.
 */
package androidx.compose.runtime

import dramerex.bs
import dramerex.ev
import dramerex.fv
import dramerex.hr
import dramerex.sf
import dramerex.x7

import android.graphics.Point
import android.os.Bundle

import com.google.android.exoplayer2.z1

import hu.gallaren.idokepv3.maps.MapEvent

import java.util.TreeMap

import kotlin.reflect.jvm.internal.z4

abstract class v2 : com.bumptech.glide.load.model.t, com.google.android.exoplayer2.k1, com.google.android.play.core.hsdp.service.a, kotlin.reflect.jvm.internal.impl.descriptors.annotations.a, kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.d, org.java_websocket.handshake.d
{
    // Shared by every method. Its runtime type decides which methods can run without a cast
    // failure. A constructor sets it, and setListener can replace it.
    @JvmField
    var target: Any? = null

    // Leaves target null. The nullable casts in getPoint, getConfig and setListener still work,
    // but the non-null casts elsewhere throw.
    constructor()

    constructor(input: Byte) : super()
    {
        // Any other code yields a plain Any, which none of the casting methods here accepts. Code
        // 7's initial capacity of 20 matches the cap in recycle.
        target = when (input.toInt()) {
            7 -> java.util.ArrayDeque<Any>(20)
            9 -> com.google.android.exoplayer2.z1()
            18 -> java.util.TreeMap<String, String>(java.lang.String.CASE_INSENSITIVE_ORDER)
            else -> Any()
        }
    }

    constructor(target: Any?) : super()
    {
        this.target = target
    }

    constructor(target: bs) : super()
    {
        this.target = target
    }

    constructor(target: Map<*, *>) : super()
    {
        this.target = target
    }

    constructor(imageSize: Point, lat: Float, lng: Float)
    {
        // x is z4.y of the image width, 16.0F, 23.0F and lng, rounded. y uses 45.33F, 48.83F and
        // lat, and is subtracted from the height, so a result of 0 maps to imageSize.y and a
        // result equal to the height maps to 0.
        target = Point(
            Math.round(z4.y(imageSize.x.toFloat(), 16.0F, 23.0F, lng)),
            imageSize.y - Math.round(z4.y(imageSize.y.toFloat(), 45.33F, 48.83F, lat))
        )
    }

    constructor(target: kotlin.reflect.jvm.internal.impl.descriptors.annotations.h) : super()
    {
        this.target = target
    }

    constructor(target: kotlin.reflect.jvm.internal.impl.types.b0) : super()
    {
        this.target = target
    }

    constructor(target: androidx.fragment.app.b2)
    {
        this.target = target
    }

    override fun getType(): kotlin.reflect.jvm.internal.impl.types.b0
    {
        // Throws unless the instance was built with a b0 target.
        return target as kotlin.reflect.jvm.internal.impl.types.b0
    }

    override fun getAnnotations(): kotlin.reflect.jvm.internal.impl.descriptors.annotations.h
    {
        return target as kotlin.reflect.jvm.internal.impl.descriptors.annotations.h
    }

    open fun getClassName(): String
    {
        // Constant, independent of target.
        return "androidx.core.app.NotificationCompat\$BigPictureStyle"
    }

    open fun getOrempty(key: String): String
    {
        // The map uses CASE_INSENSITIVE_ORDER, so "Accept" and "accept" find the same entry. A
        // missing key yields an empty string rather than null.
        return (target as TreeMap<String, String>)[key] ?: ""
    }

    open fun isRendererEnabled(target: Int): Boolean
    {
        // The parameter shadows the field, so target here is the Int passed in, not the stored
        // object.
        return V().a_2.a_2.get(target)
    }

    open fun getMatrix(): com.otaliastudios.zoom.internal.matrix.b?
    {
        // Target must be a function. It is invoked on every call, and a null result is returned as
        // null.
        return (target as kotlin.jvm.functions.a).invoke() as com.otaliastudios.zoom.internal.matrix.b?
    }

    open fun recycle(drawables: com.bumptech.glide.load.engine.bitmap_recycle.h)
    {
        val bitmaps = target as java.util.ArrayDeque<Any>

        // Caps the deque at 20 entries. Once it is full, further objects are dropped without
        // error.
        if (bitmaps.size < 20)
        {
            bitmaps.offer(drawables)
        }
    }

    open fun isCurrentWindowDynamic(): Boolean
    {
        val timeline = P()
        // True only when p() is false and the result of m for r0(), the z1 target and 0L reports
        // a(). Because && short-circuits, m is never called when p() is true.
        if (!timeline.p() && timeline.m(r0(), target as z1, 0L).a())
        {
            return true
        }

        return false
    }

    // Uses the same case-insensitive map as getOrempty, so putting "Key" after "key" overwrites
    // one entry instead of adding a second.
    open fun putValue(key: String, value: String)
    {
        (target as TreeMap<String, String>)[key] = value
    }

    override fun Y(factory: com.bumptech.glide.load.model.y): com.bumptech.glide.load.model.s
    {
        val cacheStorage = target as com.bumptech.glide.load.model.b0

        // The factory argument is ignored. The result depends only on the b0 target and the
        // constant byte 2.
        return com.bumptech.glide.load.model.c(cacheStorage, 2.toByte())
    }

    open fun skipToPreviousItem()
    {
        // Does nothing when P().p() or l() is true.
        if (!P().p() && !(l()))
        {
            val timeline = P()
            val nextIndex = if (timeline.p())
            {
                -1
            }
            else
            {
                val windowIndex = r0()
                val repeatMode = w0()
                // A repeat mode of 1 is passed to e as 0, and other modes pass through unchanged,
                // so w0() returning 2 passes 2. A result of -1 means no index, the same value used
                // when p() is true.
                timeline.e(windowIndex, if (repeatMode == 1) 0 else repeatMode, x0())
            }
            if (nextIndex != -1)
            {
                val timeline = P()
                val nextWindowIndex = if (timeline.p())
                {
                    -1
                }
                else
                {
                    val windowIndex = r0()
                    val repeatMode = w0()
                    timeline.e(windowIndex, if (repeatMode == 1) 0 else repeatMode, x0())
                }
                if (nextWindowIndex != -1)
                {
                    // Seeking to the index that equals r0() sets clear to true, and any other
                    // index passes false. Every seek from this method uses command 9.
                    if (nextWindowIndex == r0())
                    {
                        seekInternal(-9223372036854775807L, r0(), 9, true)
                    }
                    else
                    {
                        seekInternal(-9223372036854775807L, nextWindowIndex, 9, false)
                    }
                }
            }
            else if (isCurrentWindowDynamic())
            {
                val timeline = P()
                // With no e index, the current index is reseeked only for a dynamic window whose
                // m(...).i is true. Otherwise nothing happens.
                if (!timeline.p() && timeline.m(r0(), target as z1, 0L).i)
                {
                    seekInternal(-9223372036854775807L, r0(), 9, false)
                }
            }
        }
    }

    open fun skipToNextItem()
    {
        if (!P().p() && !(l()))
        {
            val timeline = P()
            val previousIndex = if (timeline.p())
            {
                -1
            }
            else
            {
                val windowIndex = r0()
                val repeatMode = w0()
                // Uses the same repeat-mode mapping as skipToPreviousItem, but through k instead
                // of e. r records whether k found an index.
                timeline.k(windowIndex, if (repeatMode == 1) 0 else repeatMode, x0())
            }
            val r = previousIndex != -1

            if (isCurrentWindowDynamic())
            {
                val timeline = P()
                // For a dynamic window whose h is false, or when p() is true, only the k index
                // counts. The method seeks to it if it exists and otherwise returns, so the
                // restart at 0 below is skipped.
                if (timeline.p() || !(timeline.m(r0(), target as z1, 0L).h))
                {
                    if (r)
                    {
                        val timeline = P()

                        val nextWindowIndex = if (timeline.p())
                        {
                            -1
                        }
                        else
                        {
                            val windowIndex = r0()
                            val repeatMode = w0()
                            timeline.k(windowIndex, if (repeatMode == 1) 0 else repeatMode, x0())
                        }

                        if (nextWindowIndex == -1) return

                        if (nextWindowIndex == r0())
                        {
                            seekInternal(-9223372036854775807L, r0(), 7, true)
                        }
                        else
                        {
                            seekInternal(-9223372036854775807L, nextWindowIndex, 7, false)
                        }

                        return
                    }
                    else
                    {
                        return
                    }
                }
            }

            if (r)
            {
                // Reached for a non-dynamic window or a dynamic one whose h is true, and the
                // position is read before Z() runs. With r true, a position of 2500 ms seeks to
                // the k index, while 4000 ms falls through to restart r0() at 0.
                val currentPosition = getCurrentPosition()
                Z()
                // Near the start of the current item the neighbouring item is chosen, otherwise the current one restarts
                if (currentPosition <= 3000L)
                {
                    val timeline = P()
                    val nextWindowIndex = if (timeline.p())
                    {
                        -1
                    }
                    else
                    {
                        val windowIndex = r0()
                        val repeatMode = w0()
                        timeline.k(windowIndex, if (repeatMode == 1) 0 else repeatMode, x0())
                    }

                    if (nextWindowIndex == -1) return

                    if (nextWindowIndex == r0())
                    {
                        seekInternal(-9223372036854775807L, r0(), 7, true)
                    }
                    else
                    {
                        seekInternal(-9223372036854775807L, nextWindowIndex, 7, false)
                    }

                    return
                }
            }

            // Also reached when r is false, so without a k index the current item restarts from 0
            // whatever the position. Every seek from this method uses command 7.
            seekInternal(0L, r0(), 7, false)
        }
    }

    open fun resolveOr(name: String, default: Any?, fn: kotlin.jvm.functions.k): Any?
    {
        // A null from a becomes default, and a non-null result is returned as is.
        return (target as hr).a(name, fn) ?: default
    }

    open suspend fun configureAll(jsContext: sf)
    {
        (target as Map<String, fv>).forEach { (key, modifier) ->
            x7.A("Configuring JsContext with modifier [", key, "]", null)
            // Modifiers run in the map's iteration order, each logged before it runs. An exception
            // from one stops the loop, so later modifiers are not applied.
            modifier.a(jsContext)
        }
    }

    open fun setListener(callback: androidx.core.app.p)
    {
        // Compares by identity, so passing the current callback again does nothing. A new callback
        // replaces target and receives this instance through f.
        if ((target as androidx.core.app.p?) !== callback)
        {
            target = callback
            callback.f(this)
        }
    }

    open fun getConfig(): ev? {
        // A null target yields null, and a non-null target of another type throws.
        return target as ev?
    }

    // The three bundle callbacks forward unchanged to the q1 target.
    override fun onDismissed(bundle: Bundle)
    {
        (target as com.google.common.collect.q1).onDismissed(bundle)
    }

    override fun onError(bundle: Bundle)
    {
        (target as com.google.common.collect.q1).onError(bundle)
    }

    override fun onShown(bundle: Bundle)
    {
        (target as com.google.common.collect.q1).onShown(bundle)
    }

    // True only when m0() is 3, W() is true and N() is 0, all read on each call.
    open fun isReadyToPlay(): Boolean = m0() == 3 && W() && N() == 0

    open fun hasVisibilityChanged(): Boolean
    {
        val container = (target as androidx.fragment.app.b2).c.K

        val containerViewState = if (container != null)
        {
            androidx.fragment.app.d2.a(container)
        }
        else
        {
            null
        }

        val fragmentViewState = (target as androidx.fragment.app.b2).a

        // Returns false when the two states differ and either is VISIBLE. Equal states, or
        // differing states with neither VISIBLE, return true. For example, a null K with a VISIBLE
        // fragment state gives false.
        if (containerViewState != fragmentViewState &&
            (containerViewState == androidx.fragment.app.f2.VISIBLE || fragmentViewState == androidx.fragment.app.f2.VISIBLE)
        )
        {
            return false
        }
        else
        {
            return true
        }
    }

    open fun getPoint(): Point? {
        return target as Point?
    }

    abstract fun onStart()

    abstract fun onStop()

    abstract fun onEventReceived(message: kotlinx.coroutines.channels.n)

    abstract fun handleChannelMessage(source: kotlinx.coroutines.channels.b0)

    abstract fun handleMapEvent(event: MapEvent)

    abstract fun createCallback(
        channel: kotlinx.coroutines.channels.b0
    ): kotlin.jvm.functions.k

    // The skip methods pass -9223372036854775807L or 0L as positionMs and 9 or 7 as seekCommand.
    // They set clear only when the target index equals r0().
    abstract fun seekInternal(positionMs: Long, windowIndex: Int, seekCommand: Int, clear: Boolean)
}
