/*
 * Suspension state for CameraFlow.collect: on resumption it stores the value, raises the state's
 * sign bit and calls that collect again with itself as the continuation.
 */
package hu.gallaren.idokep.data.repository.maps

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MapFlowCollectContinuation(val sourceFlow: CameraFlow, completion: Continuation<Any?>?) :
	ContinuationImpl(completion) {
	var suspendResult: Any? = null
	var suspendState: Int = 0
	var spilledFlow: Any? = null
	var spilledContinuation: Any? = null
	var spilledCollector: Any? = null

	override fun invokeSuspend(result: Any?): Any? {
		this.suspendResult = result
		this.suspendState = this.suspendState or Int.MIN_VALUE
		// The same CameraFlow object is used, so its fixed kind still picks 12 or 25 on re-entry.
		return this.sourceFlow.collect(null, this)
	}
}
