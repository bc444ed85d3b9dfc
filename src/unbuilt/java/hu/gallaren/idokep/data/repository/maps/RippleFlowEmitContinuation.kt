/*
 * Keeps the outcome and state word of a suspended emit on the held ripple object; resuming stores
 * the outcome, flags the state and re-enters emit with this object.
 */
package hu.gallaren.idokep.data.repository.maps

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

class RippleFlowEmitContinuation(val ripple: androidx.compose.material.ripple.g, completion: Continuation<Any?>?) :
	ContinuationImpl(completion) {
	var firstExtraSpill: Any? = null
	var secondExtraSpill: Any? = null
	var firstSpill: Any? = null
	var suspendResult: Any? = null
	var suspendState: Int = 0
	var spilledFlow: Any? = null
	var spilledContinuation: Any? = null
	var spilledCollector: Any? = null
	var spilledSharedFlow: FlowCollector<Any?>? = null

	override fun invokeSuspend(value: Result<Any?>): Any? {
		// The sign bit is added on top of the saved state, so a state of 4 keeps 4 in its low bits
		// after this line.
		this.suspendResult = value
		this.suspendState = this.suspendState or Int.MIN_VALUE
		return this.ripple.emit(null, this)
	}
}
