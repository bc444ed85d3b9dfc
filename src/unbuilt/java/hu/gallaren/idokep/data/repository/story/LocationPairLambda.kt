/*
 * Combines a nullable city string and a nullable IdokepLocation into a Pair. invoke creates a
 * fresh instance holding both arguments and runs it at once. Because invokeSuspend never suspends,
 * the Pair is returned directly to the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hu.gallaren.idokep.data.repository.story

import hu.gallaren.idokep.common.location.IdokepLocation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class LocationPairLambda(
    arity: Int,
    completion: Continuation<Any?>?,
    val kind: Byte
) : SuspendLambda(arity, completion), Function3<String?, IdokepLocation?, Continuation<Any?>, Any?> {

    /**
     * Both branches pass arity 3 regardless of this instance's own arity. The new kind is 0 when
     * this one is 0, and 1 for any other value.
     */
    override fun invoke(p1: String?, p2: IdokepLocation?, p3: Continuation<Any?>): Any? = when (kind) {
        0.toByte() -> {
            val lambda = LocationPairLambda(3, p3, 0)
            lambda.city = p1
            lambda.location = p2
            lambda.invokeSuspend(Result.success(Unit))
        }
        else -> {
            val lambda = LocationPairLambda(3, p3, 1)
            lambda.city = p1
            lambda.location = p2
            lambda.invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? = when (kind) {
        else -> {
            val city = city
            val location = location
            // The start outcome is Unit success, so this only rethrows if the lambda is resumed
            // with a failure.
            result.getOrThrow()
            Pair(city, location)
        }
    }

    var city: String? = null
    var location: IdokepLocation? = null
}
