/*
 * Suspend block that hands the Long v to one of four kinds of target held in w. Codes above 2 and
 * negative codes treat w as ca2, and a wrong type throws ClassCastException.
 */
package androidx.compose.ui.viewinterop

import dramerex.ca2
import dramerex.k70
import dramerex.t22
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class h(
    @JvmField val t: Byte,
    @JvmField val v: Long,
    @JvmField val w: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    // t selects which kind of target w holds.
    override suspend fun invoke(p1: CoroutineScope) {
        when (t) {
            0.toByte() -> (w as i).a_2.c(v)
            1.toByte() -> ((w as androidx.appcompat.widget.s).d_2 as t22).e(v)
            2.toByte() -> {
                val target = w as k70
                // Passes the target's own m and o fields back in, alongside v.
                target.a(target.m, target.o, v)
            }
            else -> (w as ca2).a(v, null, null, false)
        }
    }
}
