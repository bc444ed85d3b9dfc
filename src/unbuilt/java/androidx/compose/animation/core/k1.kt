/*
 * Value type compared on a and b, hashed as 31*(31*a.hashCode()+b.hashCode()). Its a(...) ignores
 * its argument and returns s1(a, b).
 */
package androidx.compose.animation.core

class k1(
    @JvmField val a: Int,
    @JvmField val b: z
) : y {

    override fun equals(q: Any?): Boolean {
        if (q !is k1) return false
        return q.a == a && q.b == b
    }

    override fun hashCode(): Int {
        val result = a.hashCode()
        val result2 = b.hashCode()
        return 31 * (31 * result + result2)
    }

    override fun a(q: com.google.common.collect.q1): n1 {
        return s1(a, b)
    }
}
