/*
 * Returns owner.i for any type, since both branches yield the same value.
 */
package com.otaliastudios.zoom

internal class ZoomSizeGetter(private val owner: n, private val type: Byte) : () -> Any? {
    override fun invoke(): Any? = when (type.toInt()) {
        0 -> owner.i
        else -> owner.i
    }
}
