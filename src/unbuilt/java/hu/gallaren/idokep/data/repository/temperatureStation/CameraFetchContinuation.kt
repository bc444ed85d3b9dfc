/*
 * Holds the state of a suspended SourceRepository.startChoice call, including a timeout; when
 * resumed it saves the result in input and calls startChoice again with null, null, 0 and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hu.gallaren.idokep.data.repository.temperatureStation

import hu.gallaren.idokep.data.repository.camera.SourceRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CameraFetchContinuation(
  private val repository: SourceRepository,
  completion: Continuation<Any?>?
): ContinuationImpl(completion) {
  var stateA: Any? = null
  var stateB: Any? = null
  var stateC: Any? = null
  @JvmField
  var timeout: Long = 0L
  var input: Any? = null
  var labelBits: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.input = result
    this.labelBits = this.labelBits or Int.MIN_VALUE
    return repository.startChoice(null, null, 0L, this)
  }
}
