/*
 * Suspend lambda that reports whether a number is positive: invoke converts the first argument to
 * Float, create builds a fresh instance holding it in t, and invokeSuspend returns t > 0f without
 * suspending, so 0.5 gives true and 0 gives false.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package androidx.compose.animation.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class j0(
    arity: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion),
    Function2<Any?, Any?, Any?> {

    @JvmField
    var t: Float = 0f

    @Suppress("UNCHECKED_CAST")
    override fun create(
        p1: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        val j = j0(2, completion as Continuation<Any?>)
        j.t = (p1 as Number).toFloat()
        return j as Continuation<Unit>
    }

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        val floatValue = (p1 as Number).toFloat()
        val completion = p2 as Continuation<*>
        return (create(floatValue, completion) as j0).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(p1: Result<Any?>): Any? {
        // Rethrows when resumed with a failure.
        p1.getOrThrow()
        return t > 0f
    }
}
