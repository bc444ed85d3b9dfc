/*
 * Holds the state of a suspended ChoiceFlow.collect call; when resumed it saves the result and
 * calls collect again with itself and a null collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hu.gallaren.idokep.data.repository.temperatureStation

import hu.gallaren.idokep.data.repository.camera.ChoiceFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CameraCollectContinuation(
  private val source: ChoiceFlow,
  completion: Continuation<Any?>?
): ContinuationImpl(completion) {
  var result: Any? = null
  var labelBits: Int = 0
  var stateA: Any? = null
  var stateB: Any? = null
  var stateC: Any? = null

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Or-ing Int.MIN_VALUE sets only the sign bit and keeps the lower bits.
    this.labelBits = this.labelBits or Int.MIN_VALUE
    return source.collect(null, this)
  }
}
