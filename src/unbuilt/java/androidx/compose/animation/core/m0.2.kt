// Piece of androidx.compose.animation.core.m0 (m0.kt): the whole merged class as it stood; cases 0-3 (compose animation, popup
// layout, fragment transition and WorkManager foreground internals under R8 names) are built nowhere in this program. m0.kt keeps
// the weather card click (case 4).
package androidx.compose.animation.core

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.platform.l2
import androidx.fragment.app.b2
import androidx.work.ForegroundInfo
import androidx.work.impl.utils.WorkForegroundUpdater
import hu.gallaren.idokep.data.repository.weather.domain.WeatherDefaultAction
import hu.gallaren.idokep.data.repository.weather.domain.WeatherItem
import hu.gallaren.idokep.data.repository.weather.domain.WeatherLinkAction
import java.util.Objects
import java.util.UUID

class m0(
    @JvmField val b_3: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val a: Byte
) : kotlin.jvm.functions.Function0<Any?> {

    constructor(
        b_3: Float,
        d: h0,
        c: Float,
        e: f0
    ) : this(b_3, c, d, e, 0)

    // a selects which of the merged lambda bodies runs
    override fun invoke(): Any? = when (a.toInt()) {
    0 -> Unit.also {
        val value = b_3 as Float
        val velocity = d as h0
        val target = c as Float
        val frameClockHelper = e as f0

        // The animation is rebuilt only when the start value or target changed. Otherwise the
        // running one is left untouched.
        if (value != velocity.a || target != velocity.b) {
            velocity.a = value
            velocity.b = target
            // A new j1 is created from value to target. Clearing e and setting f_2 makes the frame
            // loop restart its clock on the next frame.
            velocity.d = j1(frameClockHelper, f.j, value, target, null)
            velocity.h.b.setValue(true)
            velocity.e = false
            velocity.f_2 = true
        }
    }
    1 -> Unit.also {
        val owner = b_3 as androidx.compose.ui.window.j
        val properties = d as androidx.compose.ui.window.h
        val layoutCoordinates = c as l2
        val parentApp = e as androidx.compose.ui.unit.t

        owner.f(layoutCoordinates, properties, parentApp)
    }
    2 -> Unit.also {
        val saveState = (b_3 as androidx.fragment.app.k)
        val operations = d
        val container = (c as ViewGroup)
        val effectHookExecuted = (e as kotlin.jvm.internal.Ref.ObjectRef<Any?>)
        // The result of this call is ignored here.
        androidx.fragment.app.e1.L(2)
        val awaitingContainerChanges = saveState.f.i(container, operations)
        saveState.p = awaitingContainerChanges
        // A null result from f.i sets q, and no j is created.
        if (awaitingContainerChanges == null) {
            androidx.fragment.app.e1.L(2)
            saveState.q = true
        } else {
            effectHookExecuted.element = androidx.fragment.app.j(saveState, operations, container)
            // The two toString calls run only when L(2) returns true, and their results are
            // discarded.
            if (androidx.fragment.app.e1.L(2)) {
                val mFragmentMgr: b2 = saveState.d
                val mContainerId: b2 = saveState.e
                Objects.toString(mFragmentMgr)
                Objects.toString(mContainerId)
            }
        }
    }
    3 -> WorkForegroundUpdater.a(b_3 as WorkForegroundUpdater, c as UUID, d as ForegroundInfo, e as Context)
    else -> Unit.also {
        val data = (b_3 as com.bumptech.glide.f)
        val navMenu = (c as androidx.compose.foundation.w)
        val viewModel = (d as WeatherItem)
        val open = (e as Function1<Any?, Any?>)

        // WeatherDefaultAction is matched by equality, while link actions are matched by type. Any
        // other data does nothing.
        if (data == WeatherDefaultAction) {
            navMenu.invoke(viewModel)
        } else if (data is WeatherLinkAction) {
            open.invoke(data.url)
        }
    }
}
}
