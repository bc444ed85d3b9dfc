/*
 * Sets the target's a to scale; type 0 sets b to false, and any other type sets b to true.
 */
package com.otaliastudios.zoom

import com.otaliastudios.zoom.internal.matrix.c

internal class MatrixScaleUpdater(private val scale: Float, private val type: Byte) : (c) -> Unit {
    override fun invoke(it: c) {
        when (type.toInt()) {
            0 -> {
                it.a = scale
                it.b = false
            }
            else -> {
                it.a = scale
                it.b = true
            }
        }
    }
}
