/*
 * Keeps the resume value and state word of a suspended saveInternationalMaps call, and resumes it
 * by calling saveInternationalMaps again with itself as the continuation.
 */
package hu.gallaren.idokep.data.repository.maps

import com.google.android.gms.measurement.internal.x
import hu.gallaren.idokep.data.repository.camera.SourceRepository
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of SourceRepository.saveInternationalMaps.
class SaveInternationalMapsContinuation(val repository: SourceRepository, completion: ContinuationImpl?) :
	ContinuationImpl(completion) {
	var firstSpill: Any? = null
	var secondSpill: Any? = null
	var lockState: x? = null
	var timestamp: Long = 0
	var spilledValue: Any? = null
	var suspendState: Int = 0

	override fun invokeSuspend(value: Result<Any?>): Any? {
		// Unlike the other continuations here, the resume value lands in spilledValue rather than
		// a suspendResult field.
		this.spilledValue = value
		this.suspendState = this.suspendState or Int.MIN_VALUE
		// Re-enters with null, null and 0L ahead of itself, and returns whatever that call
		// returns.
		return this.repository.saveInternationalMaps(null, null, 0L, this)
	}
}
