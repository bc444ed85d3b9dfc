/*
 * Holds the suspended state of emit on a ripple collector. Its many fields keep locals alive
 * across suspension, including an iterator over a collection and a flow reference. invokeSuspend
 * stores the awaited result, flags the label as a resumption and re-enters emit with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package hu.gallaren.idokep.data.repository.maps

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RippleEmitContinuation2(val collector: androidx.compose.material.ripple.g, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var target: Any? = null
    var key: Any? = null
    var entry: Any? = null
    var owner: Any? = null
    var items: Collection<*>? = null
    var destination: Any? = null
    var iterator: Iterator<*>? = null
    var element: Any? = null
    var current: Any? = null
    var mapped: Any? = null
    var receiver: Any? = null
    var value: Any? = null
    var label = 0
        set(value) {
            field = value
        }
    var emitted: Any? = null
    var state: Any? = null
    var source: Any? = null
    var flow: kotlinx.coroutines.flow.j? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        value = result.value
        // Or-ing with Int.MIN_VALUE sets only the sign bit, so a label of 2 becomes a negative
        // value whose low bits still read 2.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters emit with this continuation so it resumes from the saved label.
        return (collector::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
