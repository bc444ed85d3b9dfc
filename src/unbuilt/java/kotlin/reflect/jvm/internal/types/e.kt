package kotlin.reflect.jvm.internal.types

/**
 * Selector a picks the function: 0 maps a class to its declaring class or null, 1 to its type
 * parameters, others to a t classifier's first upper bound.
 */
class e(a: Byte) : kotlin.jvm.functions.k {
    @JvmField
    val a = a

    override fun invoke(p1: Any?): Any? {
        return when (a.toInt()) {
            0 -> {
                val d = p1 as kotlin.reflect.d
                if (d.f())
                    org.greenrobot.eventbus.g.D(d).declaringClass?.let { kotlin.jvm.internal.l0.a.b(it) }
                else
                    null
            }

            1 -> {
                val d = p1 as kotlin.reflect.d
                d.typeParameters
            }

            else -> {
                val w = p1 as kotlin.reflect.w
                (w.classifier as? kotlin.jvm.internal.t)?.let { kotlin.collections.t.k0(it.upperBounds) as kotlin.reflect.w? }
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
