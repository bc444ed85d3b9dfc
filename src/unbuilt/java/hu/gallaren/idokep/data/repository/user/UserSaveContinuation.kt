/*
 * Holds the state of a suspended UserRepositoryImpl.getUserState call; when resumed it saves the
 * result in input, sets the sign bit of labelBits and calls getUserState again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hu.gallaren.idokep.data.repository.user

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class UserSaveContinuation(
	private val repository: UserRepositoryImpl,
	completion: Continuation<Any?>?
): ContinuationImpl(completion) {
	var input: Any? = null
	var labelBits: Int = 0

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.input = result
		this.labelBits = this.labelBits or Int.MIN_VALUE
		return repository.getUserState(this)
	}
}
