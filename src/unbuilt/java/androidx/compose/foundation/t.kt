/*
 * Fills a node's area with the value in o. When p is n0.a it draws a plain rectangle; otherwise it
 * follows the outline that p yields for the current size and layout direction. B keeps that
 * outline in s_2, with the size, direction and p it was made for kept in q, r and t. It rebuilds
 * the outline only when one of those changes, by handing an s with selector 0 to i.p; that action
 * writes the new outline into u, which B reads and then clears. F resets the cache, and g0 passes
 * p to semantics.
 */
package androidx.compose.foundation

import androidx.compose.ui.graphics.p1
import androidx.compose.ui.node.f2
import androidx.compose.ui.node.n1

class t : androidx.compose.ui.l(), androidx.compose.ui.node.k, n1, f2 {

    /**
     * Drawing is skipped entirely whenever o equals z.h_2.
     */
    @JvmField var o: Long = 0L
    /**
     * p decides which drawing path runs, and s reads it with !!, so it must be set before an
     * outline is needed.
     */
    @JvmField var p: p1? = null
    @JvmField var q: Long = 0L
    @JvmField var r: androidx.compose.ui.unit.t? = null
    /**
     * s_2, q, r and t together form the outline cache, and s_2 is reused only while the other
     * three match the current draw.
     */
    @JvmField var s_2: androidx.compose.ui.graphics.n0? = null
    @JvmField var t: p1? = null
    /**
     * u is set by s case 0, and B clears it right after reading it.
     */
    @JvmField var u: androidx.compose.ui.graphics.n0? = null

    override fun B(scope: androidx.compose.ui.node.h0) {
        val drawScope = scope.a
        if (p === androidx.compose.ui.graphics.n0.a) {
            if (!kotlin.e0.a(o, androidx.compose.ui.graphics.z.h_2)) {
                androidx.compose.ui.graphics.drawscope.e.K(scope, o, 0L, 0L, 0.0f, null, 126)
            }
        } else {
            val currentOutline: androidx.compose.ui.graphics.n0?
            if (
                androidx.compose.ui.geometry.k.a(drawScope.b0(), q) &&
                scope.layoutDirection == r &&
                t == p
            ) {
                // Reuse needs the same size, the same layout direction and the very same p by
                // identity; any change sends B to the rebuild branch.
                currentOutline = s_2!!
            } else {
                androidx.compose.ui.node.i.p(this, s(this, scope, 0.toByte()))
                currentOutline = u
                u = null
            }
            s_2 = currentOutline
            // The cache keys are stored after either branch, so the next draw compares against
            // this one.
            q = drawScope.b0()
            r = scope.layoutDirection
            t = p
            // Throws if neither the cache nor the rebuild produced an outline.
            currentOutline!!
            if (!kotlin.e0.a(o, androidx.compose.ui.graphics.z.h_2)) {
                val color = o
                val style = androidx.compose.ui.graphics.drawscope.g.b
                if (currentOutline is androidx.compose.ui.graphics.z0) {
                    val rect = currentOutline.e
                    val left = rect.a
                    val top = rect.b
                    // Two floats are packed into one Long, with left in the high 32 bits and top
                    // in the low 32 bits. Example: left 0f and top 0f give 0L.
                    val topLeft = (top.toRawBits().toLong() and 0xffffffffL) or (left.toRawBits().toLong() shl 32)
                    val width = rect.c - rect.a
                    val height = rect.d - rect.b
                    // The size is packed the same way, width high and height low, computed from
                    // the rectangle's edges.
                    scope.o(
                        color,
                        topLeft,
                        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                        1.0f,
                        style,
                        null,
                        3,
                    )
                } else if (currentOutline is androidx.compose.ui.graphics.a1) {
                    val path = currentOutline.f_2
                    if (path != null) {
                        scope.c(path, color, style)
                    } else {
                        val roundRect = currentOutline.e
                        val top = roundRect.b_3
                        val left = roundRect.a
                        // Corner radius taken from the packed x component of the first corner
                        val radius = Float.fromBits((roundRect.h shr 32).toInt())
                        val topLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                        val width = roundRect.c - left
                        val height = roundRect.d - top
                        val size = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                        // The single radius fills both halves, so the x and y corner radii are
                        // equal.
                        val cornerRadius = (radius.toRawBits().toLong() and 0xffffffffL) or (radius.toRawBits().toLong() shl 32)
                        val canvas = drawScope.a.c
                        // x and y are unpacked again from topLeft, and the right and bottom edges
                        // are x plus width and y plus height.
                        val x = Float.fromBits((topLeft shr 32).toInt())
                        val y = Float.fromBits((topLeft and 0xffffffffL).toInt())
                        canvas.d(
                            x,
                            y,
                            Float.fromBits((size shr 32).toInt()) + x,
                            Float.fromBits((size and 0xffffffffL).toInt()) + y,
                            Float.fromBits((cornerRadius shr 32).toInt()),
                            Float.fromBits((cornerRadius and 0xffffffffL).toInt()),
                            androidx.compose.ui.graphics.drawscope.b.a(drawScope, color, style, 1.0f, null, 3),
                        )
                    }
                } else {
                    // Any other outline type calls i.a and returns before scope.a runs.
                    if (currentOutline !is androidx.compose.ui.graphics.y0) {
                        org.chromium.net.impl.i.a()
                        return
                    }
                    scope.c(currentOutline.e, color, style)
                }
            }
        }
        scope.a()
    }

    override fun F() {
        // Resets the cached size to this constant and clears s_2, r and t. This drops the cached
        // outline, so the next B compares against the reset values.
        q = 9205357640488583168L
        r = null
        s_2 = null
        t = null
        androidx.compose.ui.node.i.i(this)
    }

    /**
     * Always returns false.
     */
    override fun c(): Boolean = false

    /**
     * Hands p to x.b together with the receiver.
     */
    override fun g0(receiver: androidx.compose.ui.semantics.z) {
        androidx.compose.ui.semantics.x.b(receiver, p)
    }
}
