/*
 * Wraps a plain action as a suspend lambda taking one argument and a continuation; running it
 * calls the action once and returns Unit at once, never suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hu.gallaren.idokep.data.repository.user

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class UserActionLambda(
  private val action: () -> Unit,
  completion: Continuation<Any?>?
): SuspendLambda(2, completion), Function2<Any?, Continuation<Unit>, Any?> {

  override fun invokeSuspend(result: Result<Any?>): Any {
    action()
    return Unit
  }

  @Suppress("UNCHECKED_CAST")
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
    UserActionLambda(action, completion as Continuation<Any?>)

  /**
   * Each call runs a fresh copy bound to p2; thisArg goes unused.
   */
  override fun invoke(thisArg: Any?, p2: Continuation<Unit>): Any? {
    (create(thisArg, p2) as UserActionLambda)
      .invokeSuspend(Result.success(Unit))
    return Unit
  }
}
