/*
 * Continuation for f.b that keeps the fields t to w across suspension. On resume, invokeSuspend
 * stores the result in x, sets the top bit of y, and calls f.b again with itself and null or zero
 * arguments.
 */
package androidx.compose.animation.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class i1(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField
    var t: k? = null
    @JvmField
    var u: g? = null
    @JvmField
    var v: kotlin.jvm.functions.Function1<Any?, Any?>? = null
    @JvmField
    var w: kotlin.jvm.internal.Ref.ObjectRef<Any?>? = null
    var x: Result<Any?> = Result.success(null)
    @JvmField
    var y: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.x = result
        this.y = this.y or kotlin.Int.Companion.MIN_VALUE
        return f.b(null, null, 0L, null, this)
    }
}
