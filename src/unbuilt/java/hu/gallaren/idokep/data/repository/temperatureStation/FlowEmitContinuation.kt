/*
 * Holds the state of a suspended emit call on emitter; when resumed it saves the result in input,
 * sets the sign bit of labelBits and calls emit again with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hu.gallaren.idokep.data.repository.temperatureStation

import androidx.compose.material.ripple.g
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.j

internal class FlowEmitContinuation(
  private val emitter: g,
  completion: Continuation<Any?>?
): ContinuationImpl(completion) {
  var stateA: Any? = null
  var input: Any? = null
  var labelBits: Int = 0
  var stateB: Any? = null
  var stateC: Any? = null
  var stateD: Any? = null
  @JvmField
  var collector: j? = null
  var stateE: Any? = null
  var stateF: Any? = null
  var stateG: Any? = null

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.input = result
    this.labelBits = this.labelBits or Int.MIN_VALUE
    return emitter.emit(null, this)
  }
}
