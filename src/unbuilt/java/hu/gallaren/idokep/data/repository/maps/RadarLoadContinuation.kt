/*
 * Carries the suspended state of CachedSourceRepository.loadLiveRadarEntry. invokeSuspend saves
 * the awaited result, sets the label's sign bit and re-enters loadLiveRadarEntry with this object.
 * The parameter is passed as null on re-entry, so any value the call needs after resuming must
 * come from this object's fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package hu.gallaren.idokep.data.repository.maps

import hu.gallaren.idokep.data.repository.liveradar.CachedSourceRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RadarLoadContinuation(val repository: CachedSourceRepository, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var firstArg: Any? = null
    var secondArg: Any? = null
    var savedResult: Any? = null
    var label = 0
        set(value) {
            field = value
        }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        savedResult = result.value
        this.label = this.label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes from the saved label.
        return (repository::loadLiveRadarEntry as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
