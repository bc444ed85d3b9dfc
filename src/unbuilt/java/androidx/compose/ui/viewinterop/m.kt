/*
 * Modifier element that creates an n node holding handler a and, on update, swaps that handler
 * into the existing node.
 */
package androidx.compose.ui.viewinterop

import androidx.compose.ui.node.b1

internal class m(
    @JvmField val a: androidx.compose.ui.input.pointer.u
) : b1() {

    override fun d(): androidx.compose.ui.l = n(a)

    override fun e(l1: androidx.compose.ui.l) {
        val node = l1 as n
        node.o = a
        // When n_2 is set, the new handler receives the node's stored p right away.
        if (node.n_2) {
            a.invoke(node.p)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is m) return false
        val thisHandler = a
        val otherHandler = other.a
        // Equal elements share one handler instance, so they also agree on hashCode.
        return thisHandler === otherHandler
    }

    override fun hashCode() = a.hashCode()
}
