/*
 * Suspension state for a call on the held composer: on resume it stores the value, sets the
 * state's sign bit, and calls G with false and itself.
 */
package hu.gallaren.idokep.data.repository.maps

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ComposerContinuation(val composer: androidx.compose.runtime.internal.c, completion: ContinuationImpl?) :
	ContinuationImpl(completion) {
	var result: Any? = null
	var suspendState: Int = 0

	override fun invokeSuspend(value: Any?): Any? {
		this.result = value
		this.suspendState = this.suspendState or Int.MIN_VALUE
		return this.composer.G(false, this)
	}
}
