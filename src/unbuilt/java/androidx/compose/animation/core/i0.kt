/*
 * A single Function1 whose byte a picks one of five bodies, each casting the same four captured
 * fields to its own types. Case 0 advances a list of h0 entries from a frame time. Case 1 feeds
 * the change in a value through state.c and a callback, keeping a running float total. Case 2 sets
 * a flag and calls a navigator. Case 3 attaches a listener to a request. Any other value builds a
 * PlayerView.
 */
package androidx.compose.animation.core

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.foundation.gestures.e2
import androidx.compose.runtime.n3
import androidx.compose.runtime.z2
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import hu.gallaren.idokep.feature.story.ui.StoryImageRequestListener

class i0(
    @JvmField val c_2: Any?,
    @JvmField val d: Any?,
    @JvmField val b: Any?,
    @JvmField val e: Any?,
    @JvmField val a: Byte
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * Always selects case 1 and reorders its arguments into the field slots that case 1 casts them
     * from.
     */
    constructor(
        b: kotlin.jvm.internal.Ref.FloatRef,
        c_2: androidx.compose.foundation.gestures.g1,
        d: e2,
        e: androidx.compose.foundation.gestures.b1
    ) : this(c_2, d, b, e, 1)

    // a selects which of the merged lambda bodies runs
    override fun invoke(p1: Any?): Any? = when (a.toInt()) {
    0 -> Unit.also {
        val state = (c_2 as androidx.compose.runtime.h1)
        val helper = (d as l0)
        val holder = (b as kotlin.jvm.internal.Ref.FloatRef)
        val extra = (e as kotlinx.coroutines.e0)
        val frameTimeMillis = p1 as Long
        // Uses the Long value held in the state's n3 when there is one, otherwise the frame time
        // itself.
        val durationScale = (state.getValue() as n3?)?.let { (it.getValue() as Number).toLong() } ?: frameTimeMillis
        val startTimeMillis = helper.c
        val anims = helper.a
        // Restarts when no start time is set (Long.MIN_VALUE) or the value from f.j no longer
        // matches the stored one. The restart makes this frame the start time and flags every
        // entry to re-base its own offset.
        if (startTimeMillis == Long.MIN_VALUE || holder.element != f.j(extra.coroutineContext)) {
            helper.c = frameTimeMillis
            val content = anims.a
            val size = anims.c
            for (index in 0 until size) {
                (content[index] as h0).f_2 = true
            }
            holder.element = f.j(extra.coroutineContext)
        }
        val lastFrameTimeMillis = holder.element
        // A zero divisor makes elapsed time meaningless, so each entry is set straight to anim.d.c
        // and left flagged.
        if (lastFrameTimeMillis == 0f) {
            val content = anims.a
            val size = anims.c
            for (index in 0 until size) {
                val anim = content[index] as h0
                anim.c.setValue(anim.d.c)
                anim.f_2 = true
            }
        } else {
            // For example, 1000 minus a start of 400, divided by 2f, gives 300.
            val playTimeNanos = ((durationScale - helper.c) / lastFrameTimeMillis).toLong()
            var allFinished = true
            val content = anims.a
            val size = anims.c
            for (index in 0 until size) {
                val anim = content[index] as h0
                var finished = anim.e
                if (!finished) {
                    anim.h.b.setValue(false)
                    // A flagged entry takes the current time as its zero, so its playTime starts
                    // at 0 on this pass.
                    if (anim.f_2) {
                        anim.f_2 = false
                        anim.g = playTimeNanos
                    }
                    val playTime = playTimeNanos - anim.g
                    val targetValue = anim.d.h(playTime)
                    anim.c.setValue(targetValue)
                    finished = anim.d.e(playTime)
                    anim.e = finished
                }
                if (!finished) allFinished = false
            }
            // Stays true while any entry is unfinished; it becomes false once all entries have
            // finished or the list is empty.
            helper.d.setValue(!allFinished)
        }
    }
    1 -> Unit.also {
        val holder = (b as kotlin.jvm.internal.Ref.FloatRef)
        val state = (c_2 as androidx.compose.foundation.gestures.g1)
        val helper = (d as e2)
        val extra = (e as androidx.compose.foundation.gestures.b1)
        val dragScope = p1 as i
        val consumedDelta = (dragScope.e.getValue() as Number).toFloat()
        // For example, a read value of 10 against a total of 4 gives 6.
        val dragDeltaFromCurrentOffset = consumedDelta - holder.element
        if (!androidx.compose.foundation.gestures.c.e(dragDeltaFromCurrentOffset)) {
            val beforeFling = state.c(helper, dragDeltaFromCurrentOffset)
            // If c.e rejects the part that state.c did not return, dragScope.a() runs and this
            // case ends without updating the total or calling extra.
            if (!androidx.compose.foundation.gestures.c.e(dragDeltaFromCurrentOffset - beforeFling)) {
                dragScope.a()
                return@also
            }
            holder.element += dragDeltaFromCurrentOffset
        }
        // extra sees the running total, and a true result also calls dragScope.a().
        val onDragStopped = extra.invoke(holder.element) as Boolean
        if (onDragStopped) {
            dragScope.a()
        }
    }
    2 -> Unit.also {
        val clearBackStackWithSeparatePop = (c_2 as kotlin.jvm.internal.Ref.BooleanRef)
        val navigator = (d as androidx.navigation.internal.j)
        val destination = (b as androidx.navigation.z)
        val navOptions = e as Bundle?
        val entryIterator = p1 as androidx.navigation.k
        // Set before the navigator call, so the caller's BooleanRef records that this body ran.
        clearBackStackWithSeparatePop.element = true
        navigator.a(destination, navOptions, entryIterator, kotlin.collections.a0.a)
    }
    3 -> (p1 as com.bumptech.glide.t).s(
            StoryImageRequestListener(
                c_2 as androidx.compose.runtime.h1,
                d as androidx.compose.runtime.h1,
                b as z2,
                e as androidx.compose.runtime.h1
            )
        )
    else -> {
        val context = c_2 as Context
        val shutterColor = d as androidx.compose.ui.graphics.z?
        val player = b as ExoPlayer
        val resizeMode = e as Int?

        PlayerView(context).apply {
            // The color is converted by n0.m only when one is given; with none, the shutter keeps
            // its default.
            if (shutterColor != null) this@apply.setShutterBackgroundColor(androidx.compose.ui.graphics.n0.m(shutterColor.a))
            useController = false
            this.player = player
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // A null resizeMode leaves the PlayerView's own default in place.
            if (resizeMode != null) this@apply.resizeMode = resizeMode
        }
    }
}
}
