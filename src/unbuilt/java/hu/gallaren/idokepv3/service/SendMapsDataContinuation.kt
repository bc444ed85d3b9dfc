@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hu.gallaren.idokepv3.service

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// ContinuationImpl is internal to the standard library, hence the file-level suppression.
class SendMapsDataContinuation(
    @JvmField val service: WearDataLayerService,
    completion: Continuation<Unit>?,
) : ContinuationImpl(completion as Continuation<Any?>?) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the raw resume value rather than a boxed Result
        this.result = result.value
        // Sign bit marks a resume, so sendMapsData reuses this object instead of allocating a new
        // one.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters the method, continuing from label.
        return service.sendMapsData(this@SendMapsDataContinuation)
    }
}
