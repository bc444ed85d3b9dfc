/*
 * Holds the resume value and state word of a suspended SourceRepository.loadLatest call, and when
 * resumed hands control straight back to loadLatest with itself as continuation.
 */
package hu.gallaren.idokep.data.repository.maps

import hu.gallaren.idokep.data.repository.camera.SourceRepository
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of SourceRepository.loadLatest.
class LoadLatestContinuation(val repository: SourceRepository, completion: ContinuationImpl?) :
	ContinuationImpl(completion) {
	var firstSpill: Any? = null
	var secondSpill: Any? = null
	var suspendResult: Any? = null
	var suspendState: Int = 0

	override fun invokeSuspend(result: Any?): Any? {
		this.suspendResult = result
		this.suspendState = this.suspendState or Int.MIN_VALUE
		// Whatever loadLatest returns is passed back unchanged to the code that resumed this
		// continuation.
		return this.repository.loadLatest(null, this)
	}
}
