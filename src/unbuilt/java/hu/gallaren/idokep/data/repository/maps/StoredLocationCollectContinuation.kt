/*
 * Holds the suspended state of StoredLocationFlow.collect. invokeSuspend keeps the awaited result
 * in savedResult, sets the label's sign bit to mark a resumption and re-enters collect with this
 * object. The collector argument is passed as null, so anything collect needs after resuming must
 * be read from this object's fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package hu.gallaren.idokep.data.repository.maps

import hu.gallaren.idokep.data.local.database.storedLocation.StoredLocationFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StoredLocationCollectContinuation(val flow: StoredLocationFlow, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var savedResult: Any? = null
    var label = 0
        set(value) {
            field = value
        }
    var collector: Any? = null
    var current: Any? = null
    var pending: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        savedResult = result.value
        this.label = this.label or Int.MIN_VALUE
        // Re-enters collect with this continuation so it resumes from the saved label.
        return (flow::collect as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
