/*
 * A map entry with key a and value b, plus links c and d to other entries and a flag e.
 */
package androidx.lifecycle

class i(
        @JvmField val a: u,
        @JvmField val b: y
) : Map.Entry<u, y> {
    @JvmField
    var c: i? = null

    @JvmField
    var d: i? = null

    @JvmField
    var e = false

    override val key: u get() = a
    override val value: y get() = b

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // Keys are compared with equals, but values must be the same instance.
        return other is i &&
                a == other.a &&
                b === other.b
    }

    override fun hashCode() = a.hashCode() * 31 + b.hashCode()

    override fun toString() = "Entry(key=$a, value=$b)"
}
