/*
 * Stateless modifier element whose shared instance a creates q nodes. Update does nothing, and
 * equality is identity.
 */
package androidx.compose.ui.viewinterop

import androidx.compose.ui.node.b1

internal class o : b1() {

    override fun d(): androidx.compose.ui.l = q()

    override fun e(l: androidx.compose.ui.l) {
    }

    override fun equals(other: Any?) = other === this

    override fun hashCode() = -1929324230

    companion object {
        @JvmField val a = o()
    }
}
