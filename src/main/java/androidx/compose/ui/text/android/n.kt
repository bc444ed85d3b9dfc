/*
 * Resolves the Layout.Alignment constants named ALIGN_LEFT and ALIGN_RIGHT by name at class load,
 * storing them in a and b.
 */
package androidx.compose.ui.text.android

import android.text.Layout

object n {

    @JvmField val a: Layout.Alignment
    @JvmField val b: Layout.Alignment

    init {
        // Both start as ALIGN_NORMAL, which a or b keeps if values() holds no constant with that
        // name.
        var left = Layout.Alignment.ALIGN_NORMAL
        var right = Layout.Alignment.ALIGN_NORMAL
        for (alignment in Layout.Alignment.values()) {
            when (alignment.name) {
                "ALIGN_LEFT" -> left = alignment
                "ALIGN_RIGHT" -> right = alignment
            }
        }
        a = left
        b = right
    }
}
