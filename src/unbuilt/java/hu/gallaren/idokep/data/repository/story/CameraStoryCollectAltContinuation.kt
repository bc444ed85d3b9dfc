/*
 * Keeps a collect call on a ChoiceFlow resumable. The flow is held with the outcome, a label and
 * three untyped slots. On resumption invokeSuspend records the outcome, flags the label and
 * re-enters collect on that flow with null and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hu.gallaren.idokep.data.repository.story

import hu.gallaren.idokep.data.repository.camera.ChoiceFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CameraStoryCollectAltContinuation(
    val flow: ChoiceFlow,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption of the suspended call.
        label = label or Int.MIN_VALUE
        return flow.collect(null, this)
    }

    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var savedSecond: Any? = null
    var savedThird: Any? = null
    var savedFourth: Any? = null
}
