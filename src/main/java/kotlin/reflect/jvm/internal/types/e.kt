/*
 * Maps a reflection input to one result chosen by the byte a: 0 gives an inner class's enclosing
 * class, 1 gives a class's type parameters, and any other value gives a type parameter's first
 * upper bound.
 */
package kotlin.reflect.jvm.internal.types

class e(a: Byte) : (Any?) -> Any? {
    @JvmField
    val a = a

    override fun invoke(p1: Any?): Any? {
        return when (a.toInt()) {
            0 -> {
                val d = p1 as kotlin.reflect.KClass<*>
                if (d.isInner)
                    // A non-inner class yields null here, which is what ends the walk in f.b.
                    d.java.declaringClass?.kotlin
                else
                    null
            }

            1 -> {
                val d = p1 as kotlin.reflect.KClass<*>
                d.typeParameters
            }

            else -> {
                val w = p1 as kotlin.reflect.KType
                (w.classifier as? kotlin.reflect.KTypeParameter)?.let { it.upperBounds.firstOrNull() }
            }
        }
    }

    companion object {
        @JvmField
        val b = e(0)
        @JvmField
        val c = e(1)
        @JvmField
        val d = e(2)
    }
}
