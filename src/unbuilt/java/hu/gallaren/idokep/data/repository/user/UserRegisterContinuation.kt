/*
 * Holds the state of a suspended UserRepositoryImpl.register call, including name, email and
 * password; when resumed it saves the result in input and calls register again with three nulls
 * and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hu.gallaren.idokep.data.repository.user

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class UserRegisterContinuation(
	private val source: UserRepositoryImpl,
	completion: Continuation<Any?>?
): ContinuationImpl(completion) {
	var name: String? = null
	var email: Any? = null
	var password: Any? = null
	var repository: Any? = null
	var stateA: Any? = null
	var input: Any? = null
	var labelBits: Int = 0

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.input = result
		this.labelBits = this.labelBits or Int.MIN_VALUE
		return source.register(null, null, null, this)
	}
}
