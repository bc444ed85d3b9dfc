/*
 * Holds the state of a suspended SourceRepository.unbindFromService call; when resumed it saves
 * the result in input, sets the sign bit of labelBits and calls unbindFromService again with null
 * and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hu.gallaren.idokep.data.repository.temperatureStation

import hu.gallaren.idokep.data.repository.camera.SourceRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CameraResumeContinuation(
  private val repository: SourceRepository,
  completion: Continuation<Any?>?
): ContinuationImpl(completion) {
  var stateA: Any? = null
  var stateB: Any? = null
  var stateC: Any? = null
  var input: Any? = null
  var labelBits: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.input = result
    this.labelBits = this.labelBits or Int.MIN_VALUE
    return repository.unbindFromService(null, this)
  }
}
