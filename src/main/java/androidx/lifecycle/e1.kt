package androidx.lifecycle

import kotlin.jvm.internal.FunctionAdapter

/** Observer that forwards every change to the wrapped function. */
class e1(@JvmField val a: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = a

    override fun onChanged(value: Any?) {
        a.invoke(value)
    }

    /**
     * Two adapters are equal when they wrap equal functions. hashCode follows the
     * wrapped function, so equal adapters hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            a == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode() = a.hashCode()
}
