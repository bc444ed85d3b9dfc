/*
 * A coroutine continuation that stores the resumed value and hands itself back to owner's o
 * method.
 */
package hu.gallaren.idokep.data.remote.data.waterTemperature

import com.google.android.material.bottomsheet.c
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WaterTemperatureContinuation(
    val owner: c,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var savedValue: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        this.result = value
        // ORing in Int.MIN_VALUE sets only the top bit, so the lower bits of label survive.
        this.label = this.label or Int.MIN_VALUE
        return owner.o(null, this)
    }
}
