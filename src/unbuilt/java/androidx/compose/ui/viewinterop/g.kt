/*
 * Suspend block that makes one call on x, chosen by the tag t, passing w and using v to choose
 * between two forms of that call. Code 0 expects an i, 1 expects fi, and any other byte expects
 * pt2. A mismatched x throws ClassCastException.
 */
package androidx.compose.ui.viewinterop

import dramerex.fi
import dramerex.pt2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class g(
    @JvmField val v: Boolean,
    @JvmField val x: Any?,
    @JvmField val w: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val t: Byte
) : suspend (CoroutineScope) -> Unit {

    // t selects which kind of target x holds; v picks the direction of the call.
    override suspend fun invoke(p1: CoroutineScope) {
        when (t) {
            0.toByte() -> {
                val dispatcher = (x as i).a_2
                if (!v) {
                    // With v false, w goes second and 0 first; the true branch swaps them, so w =
                    // 5 gives a(0, 5) or a(5, 0).
                    dispatcher.a(0L, w)
                } else {
                    dispatcher.a(w, 0L)
                }
            }
            1.toByte() -> {
                val target = x as fi
                if (v) {
                    target.d(w)
                } else {
                    target.b(w)
                }
            }
            else -> {
                val target = x as pt2
                if (v) {
                    pt2.c(target, w)
                } else {
                    pt2.d(target, w)
                }
            }
        }
    }
}
