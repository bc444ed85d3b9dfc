/*
 * Every branch stores source in d and sets c to null; the type only chooses the e and f flags.
 */
package com.otaliastudios.zoom

import com.otaliastudios.zoom.internal.matrix.c

internal class MatrixStateApplier(private val source: g?, private val type: Byte) : (c) -> Unit {
    override fun invoke(it: c) {
        when (type.toInt()) {
            // Type 0 sets both e and f to false, type 1 sets both to true, and type 2 sets only f
            // to true.
            0 -> {
                it.d = source
                it.c = null
                it.e = false
                it.f = false
            }
            1 -> {
                it.d = source
                it.c = null
                it.e = true
                it.f = true
            }
            2 -> {
                it.d = source
                it.c = null
                it.e = false
                it.f = true
            }
            else -> {
                it.d = source
                it.c = null
                it.e = true
                it.f = true
            }
        }
    }
}
