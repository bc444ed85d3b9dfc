/*
 * Suspension state for an emit call on the held dataStore object: it keeps the resume value and a
 * state word, then re-enters emit with itself as the continuation.
 */
package hu.gallaren.idokep.data.repository.maps

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DataStoreEmitContinuation(val dataStore: androidx.datastore.core.t, completion: Continuation<Any?>?) :
	ContinuationImpl(completion) {
	var firstSpill: Any? = null
	var suspendResult: Any? = null
	var suspendState: Int = 0
	var firstSpill2: Any? = null
	var spilledContinuation: Any? = null
	var spilledCollector: Any? = null

	override fun invokeSuspend(value: Any?): Any? {
		this.suspendResult = value
		// OR with Int.MIN_VALUE sets only the top bit, so a saved state of 2 becomes 0x80000002
		// and the low bits still read 2.
		this.suspendState = this.suspendState or Int.MIN_VALUE
		return this.dataStore.emit(null, this)
	}
}
