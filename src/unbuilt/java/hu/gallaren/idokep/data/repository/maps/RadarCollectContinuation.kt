/*
 * Carries the suspended state of CachedSourceRepository.loadMapRegions across suspension points.
 * The fields keep locals alive, including a collection and an iterator over it. invokeSuspend
 * stores the awaited result, flags the label as a resumption and calls loadMapRegions again with
 * this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package hu.gallaren.idokep.data.repository.maps

import hu.gallaren.idokep.data.repository.liveradar.CachedSourceRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RadarCollectContinuation(val repository: CachedSourceRepository, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var partial: Any? = null
    var savedResult: Any? = null
    var label = 0
        set(value) {
            field = value
        }
    var firstArg: Any? = null
    var secondArg: Any? = null
    var items: Collection<*>? = null
    var owner: Any? = null
    /**
     * Kept as a field so iteration can go on from the same position after resuming.
     */
    var iterator: Iterator<*>? = null
    var current: Any? = null
    var pending: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        savedResult = result.value
        this.label = this.label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes from the saved label.
        return (repository::loadMapRegions as (Continuation<Any?>) -> Any?)(this)
    }
}
