/*
 * Carries the suspended state of CachedSourceRepository.saveMapsResponse, which takes two object
 * arguments and a Long. invokeSuspend saves the awaited result and sets the label's sign bit to
 * flag a resumption. It then calls saveMapsResponse again with this object, passing null, null and
 * 0L for the parameters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package hu.gallaren.idokep.data.repository.maps

import hu.gallaren.idokep.data.repository.liveradar.CachedSourceRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RadarTimedContinuation(val repository: CachedSourceRepository, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var partial: Any? = null
    var items: Collection<*>? = null
    /**
     * A Long kept across suspension, held unboxed rather than in an Any? slot.
     */
    var delayMillis: Long = 0
    var savedResult: Any? = null
    var label = 0
        set(value) {
            field = value
        }
    var firstArg: Any? = null
    var secondArg: Any? = null
    var thirdArg: Any? = null
    var owner: Any? = null
    var collection: Collection<*>? = null
    var iterator: Iterator<*>? = null
    var current: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        savedResult = result.value
        this.label = this.label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes from the saved label.
        return (repository::saveMapsResponse as (Any?, Any?, Long, Continuation<Any?>) -> Any?)(null, null, 0L, this)
    }
}
