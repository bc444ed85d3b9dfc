/*
 * Lets a paused loadFromDatabase call on the repository resume. invokeSuspend saves the outcome,
 * sets the label's sign bit and calls loadFromDatabase with null and this continuation, which
 * reads back its five saved slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hu.gallaren.idokep.data.repository.story

import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadStoriesContinuation(
    val repository: StoryRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption of the suspended call.
        label = label or Int.MIN_VALUE
        return repository.loadFromDatabase(null, this)
    }

    var label: Int = 0
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedThird: Any? = null
    var savedFourth: Any? = null
    var savedFifth: Any? = null
    var result: Result<Any?> = Result.success(null)
}
