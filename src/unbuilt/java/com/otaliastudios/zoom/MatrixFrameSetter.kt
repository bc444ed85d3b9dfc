/*
 * Fills a c with factor in a and a(panX, panY) in c, sets d to null, and sets b, e and f to false.
 */
package com.otaliastudios.zoom

import com.otaliastudios.zoom.internal.matrix.c

internal class MatrixFrameSetter(private val factor: Float, private val panX: Float, private val panY: Float) : (c) -> Unit {
    override fun invoke(it: c) {
        it.a = factor
        it.b = false
        it.d = null
        it.c = a(panX, panY)
        it.e = false
        it.f = false
    }
}
