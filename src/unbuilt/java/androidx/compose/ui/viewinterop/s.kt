/*
 * Node that owns a focus child q, built in init with an onFocusStateChange callback and attached
 * through x0 before being stored. F gets a g0 handle out through a Ref filled by a traversal
 * helper. While q.C0().b() holds, F releases the handle kept in r and keeps the new one.
 */
package androidx.compose.ui.viewinterop

import androidx.compose.foundation.i0
import androidx.compose.foundation.lazy.layout.g0
import androidx.compose.ui.focus.w
import androidx.compose.ui.node.n1
import kotlin.jvm.internal.Ref

class s : androidx.compose.ui.node.h(), n1, androidx.compose.ui.node.f {

    @JvmField var r: g0? = null
    @JvmField val q: w

    init {
        val focusNode = w(
            0,
            i0(
                2,
                this,
                s::class.java,
                "onFocusStateChange",
                "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V",
                0,
                1.toByte()
            ),
            9
        )
        x0(focusNode)
        q = focusNode
    }

    override fun F() {
        // The lambda given to i.p writes into this ObjectRef; element stays null if the lambda
        // never assigns it.
        val focusHandle = Ref.ObjectRef<g0?>()
        androidx.compose.ui.node.i.p(this, androidx.compose.foundation.s(focusHandle, this, 15.toByte()))
        val localFocusHandle = focusHandle.element
        if (q.C0().b()) {
            // While focused, release the previous handle and keep the current one.
            r?.b()
            localFocusHandle?.a()
            // If the new handle is null, r becomes null after the old handle is released. When the
            // check fails, r is left unchanged.
            r = localFocusHandle
        }
    }
}
