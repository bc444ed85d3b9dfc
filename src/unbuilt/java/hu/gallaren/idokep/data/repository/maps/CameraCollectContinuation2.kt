/*
 * Holds the resume state of a suspended ChoiceFlow.collect call. When the awaited operation
 * finishes, invokeSuspend records its result and marks the label as a resumption. It then calls
 * collect again with this object, so no other state has to be passed back in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package hu.gallaren.idokep.data.repository.maps

import hu.gallaren.idokep.data.repository.camera.ChoiceFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CameraCollectContinuation2(val flow: ChoiceFlow, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /**
     * Result of the awaited call, stored before collect is re-entered.
     */
    var value: Any? = null
    var label = 0
        set(value) {
            field = value
        }
    var collector: Any? = null
    var current: Any? = null
    var pending: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        value = result.value
        this.label = this.label or Int.MIN_VALUE
        // Re-enters collect with this continuation so it resumes from the saved label.
        return (flow::collect as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
