package androidx.compose.animation.core

import kotlin.jvm.internal.Ref

/**
 * Frame callback: builds a new [i] for the given frame time, advances it and stores it in [a].
 */
class e1(
        val a: Ref.ObjectRef<i?>,
        val b: Any?,
        val c: g,
        val d: p,
        val e: k,
        val f_2: Float,
        val g: Function1<Any?, Unit>
) : (Long) -> Unit {
    override fun invoke(l: Long) {
        val q = c.g()
        val o1 = c.i()
        val f2 = f1(e, 1)
        // The frame time l fills two argument slots of the new session.
        val session = i(b, q, d, l, o1, l, f2)
        f.i(session, l, f_2, c, e, g)
        // The session is stored only after f.i has run on it.
        a.element = session
    }
}
