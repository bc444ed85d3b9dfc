/*
 * Holds the paused state of insertAndTrim on the repository. invokeSuspend stores the outcome,
 * marks the label and re-enters insertAndTrim with null and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hu.gallaren.idokep.data.repository.story

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RefreshContinuation(
    val repository: StoryRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption of the suspended call.
        label = label or Int.MIN_VALUE
        return repository.insertAndTrim(null, this)
    }

    var savedFirst: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
}
