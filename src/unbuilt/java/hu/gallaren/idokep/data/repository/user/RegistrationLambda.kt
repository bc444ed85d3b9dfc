/*
 * Sends a registration as a one-argument suspend lambda: the first run builds a
 * RegistrationRequest from the captured values and passes it to UserApi.register through
 * repository.providerRef, and a later run, after register resumes it, hands back that outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hu.gallaren.idokep.data.repository.user

import hu.gallaren.idokep.data.remote.data.user.UserApi
import hu.gallaren.idokep.data.remote.data.user.model.RegistrationRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class RegistrationLambda(
  private val repository: UserRepositoryImpl,
  private val password: String,
  private val email: String,
  private val name: String,
  private val phone: String,
  private val language: String,
  completion: Continuation<Any?>?
): SuspendLambda(1, completion), Function1<Continuation<*>, Any?> {
  /**
   * True once register has been called.
   */
  private var kept = false

  override fun invokeSuspend(result: Result<Any?>): Any? {
    if (kept) return result.getOrThrow()
    val api = repository.providerRef
    val request = RegistrationRequest(password, email, name, phone, language)
    // Set before the call, so that a resume takes the early return and rethrows any failure.
    kept = true
    return (api.a as UserApi).register(request, this)
  }

  @Suppress("UNCHECKED_CAST")
  override fun create(completion: Continuation<*>): Continuation<Unit> =
    RegistrationLambda(repository, password, email, name, phone, language, completion as Continuation<Any?>)

  override fun invoke(thisArg: Continuation<*>): Any? {
    return (create(thisArg) as RegistrationLambda).invokeSuspend(Result.success(Unit))
  }
}
