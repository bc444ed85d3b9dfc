/*
 * Resumption state for fetchFromRemote on the repository. Each wake-up records the outcome, flags
 * the label and re-enters fetchFromRemote with null, false and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hu.gallaren.idokep.data.repository.story

import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadStoriesFlagContinuation(
    val repository: StoryRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption of the suspended call.
        label = label or Int.MIN_VALUE
        return repository.fetchFromRemote(null, false, this)
    }

    var label: Int = 0
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedThird: Any? = null
    /**
     * Keeps a Boolean value across the suspension, separate from the untyped slots.
     */
    var flag: Boolean = false
    var result: Result<Any?> = Result.success(null)
}
