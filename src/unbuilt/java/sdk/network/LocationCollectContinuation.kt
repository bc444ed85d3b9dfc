/*
 * Holds the state of a suspended LocationCollector.collect call between suspensions: collector
 * references, a state index and the last result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sdk.network

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import sdk.network.repository.collectors.location.LocationCollector

class LocationCollectContinuation(val owner: LocationCollector, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var locationCollector: LocationCollector? = null
    var pendingCollector: LocationCollector? = null
    var stateIndex: Int = 0

    var suspendResult: Any? = null

    /**
     * Stores the resumed result and sets the highest bit of stateIndex, keeping its lower bits. It
     * then re-enters owner.collect with this continuation.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.suspendResult = result
        this.stateIndex = this.stateIndex or Integer.MIN_VALUE
        return owner.collect(this)
    }
}
