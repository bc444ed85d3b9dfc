/*
 * Holds the resume state of a suspended emit call on a DataStore collector. invokeSuspend stores
 * the awaited result and sets the label's sign bit to flag a resumption. It then re-enters emit
 * with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package hu.gallaren.idokep.data.repository.maps

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DataStoreEmitContinuation2(val collector: androidx.datastore.core.t, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var receiver: Any? = null
    var value: Any? = null
    var label = 0
        set(value) {
            field = value
        }
    var emitted: Any? = null
    var current: Any? = null
    var pending: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        value = result.value
        // The sign bit separates a resumption from a fresh call, while the lower bits keep the
        // saved step.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters emit with this continuation so it resumes from the saved label.
        return (collector::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
