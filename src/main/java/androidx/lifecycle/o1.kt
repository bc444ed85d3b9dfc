@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle

public class o1 {

    @JvmField
    public val a = LinkedHashMap<String, ViewModel>()

    /**
     * Clears internal storage and notifies the stored entries that they are no longer used.
     */
    public fun a() {
        // The map is copied and emptied first, so clearing the entries never happens while they
        // are still held by this store.
        val views = a.toMap()
        a.clear()
        views.values.forEach { it.clear() }
    }

    public override fun toString(): String = buildString {
        append(o1::class.simpleName ?: "ViewModelStore")
        // The hash code is shown in hexadecimal.
        append("@${this@o1.hashCode().toString(16)}")
        append("(keys=${a.keys.toSet()})")
    }
}
