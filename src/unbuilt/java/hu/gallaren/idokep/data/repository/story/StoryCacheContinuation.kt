/*
 * Resumption state for saveStories on the repository. invokeSuspend records the outcome, flags the
 * label and calls saveStories with two nulls, 0L and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hu.gallaren.idokep.data.repository.story

import com.google.android.exoplayer2.extractor.n
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StoryCacheContinuation(
    val repository: StoryRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption of the suspended call.
        label = label or Int.MIN_VALUE
        return repository.saveStories(null, null, 0L, this)
    }

    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    /**
     * These typed fields keep a Long, an Int, a collection with its iterator and an extractor
     * value across suspensions. The remaining fields are untyped saved slots.
     */
    var offset: Long = 0
    var items: Collection<*>? = null
    var index: Int = 0
    var extractor: n? = null
    var iterator: Iterator<*>? = null
    var savedA: Any? = null
    var savedC: Any? = null
    var savedD: Any? = null
    var savedE: Any? = null
    var savedT: Any? = null
    var savedU: Any? = null
    var savedV: Any? = null
    var savedW: Any? = null
    var savedX: Any? = null
    var savedY: Any? = null
}
