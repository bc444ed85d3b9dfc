/*
 * For type 0, it copies owner.h.g into the target's a and clears b and i; for any other type, it
 * sets a from owner.i.e() and clears b.
 */
package com.otaliastudios.zoom

import com.otaliastudios.zoom.internal.matrix.c

internal class MatrixBoundsUpdater(
    private val owner: n,
    private val type: Byte
) : (c) -> Unit {
    override fun invoke(it: c) {
        when (type.toInt()) {
            0 -> {
                it.a = owner.h.g
                it.b = false
                it.i = false
            }
            else -> {
                it.a = owner.i.e()
                it.b = false
            }
        }
    }
}
