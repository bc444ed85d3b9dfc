/*
 * Holds the state of a suspended UserRepositoryImpl.login call, with email and password as plain
 * fields; when resumed it saves the result in input and calls login again with nulls and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hu.gallaren.idokep.data.repository.user

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class UserLoginContinuation(
	private val repository: UserRepositoryImpl,
	completion: Continuation<Any?>?
): ContinuationImpl(completion) {
	var result: Any? = null
	@JvmField
	var email: Any? = null
	@JvmField
	var password: Any? = null
	var input: Any? = null
	var labelBits: Int = 0

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.input = result
		this.labelBits = this.labelBits or Int.MIN_VALUE
		return repository.login(null, null, this)
	}
}
