/*
 * Keeps a collect call on a StoredLocationFlow resumable. The flow is held next to the outcome, a
 * label and three saved slots. Each resumption records the outcome, flags the label and calls
 * collect again with null and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hu.gallaren.idokep.data.repository.story

import hu.gallaren.idokep.data.local.database.storedLocation.StoredLocationFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StoredLocationCollectContinuation(
    val locations: StoredLocationFlow,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption of the suspended call.
        label = label or Int.MIN_VALUE
        return locations.collect(null, this)
    }

    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedThird: Any? = null
}
