/*
 * Stores everything a paused emit call on the held store object needs to continue: the outcome, a
 * label and four saved slots. Resuming records the outcome, flags the label and passes this
 * continuation back into emit with a null first argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hu.gallaren.idokep.data.repository.story

import androidx.datastore.core.t
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DataStoreEmitContinuation(
    val store: t,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption of the suspended call.
        label = label or Int.MIN_VALUE
        return store.emit(null, this)
    }

    var savedFirst: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var savedSecond: Any? = null
    var savedThird: Any? = null
    var savedFourth: Any? = null
}
