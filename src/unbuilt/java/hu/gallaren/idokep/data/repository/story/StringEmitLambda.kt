/*
 * Emits one string, read from the repository's preferences, into the given collector. create makes
 * a new instance holding the collector, and invoke builds one with create and starts it.
 * invokeSuspend reads the stored string and calls emit on the first run; on resumption it only
 * checks the outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hu.gallaren.idokep.data.repository.story

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.jvm.internal.nullOutSpilledVariable
import kotlinx.coroutines.flow.FlowCollector

class StringEmitLambda(
    val kind: Byte,
    val repository: StoryRepository,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<FlowCollector<String>, Continuation<Any?>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (kind) {
        0.toByte() -> {
            val lambda = StringEmitLambda(0, repository, completion as Continuation<Any?>)
            lambda.flow = value
            lambda
        }
        else -> {
            val lambda = StringEmitLambda(1, repository, completion as Continuation<Any?>)
            lambda.flow = value
            lambda
        }
    }

    override fun invoke(p1: FlowCollector<String>, p2: Continuation<Any?>): Any? = when (kind) {
        0.toByte() -> (create(p1, p2) as StringEmitLambda).invokeSuspend(Result.success(Unit))
        else -> (create(p1, p2) as StringEmitLambda).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? = when (kind) {
        else -> {
            val currentFlow = flow as FlowCollector<String>?
            var outcome: Any? = Unit

            // The first run reads the preference and emits it. After a suspension, resumed is
            // true, so only the outcome of emit is checked and any failure is rethrown.
            when (resumed) {
                true -> {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                else -> {
                    result.getOrThrow()
                    // The preference is read once per run, before resumed is set. A resumption
                    // therefore never reads it again or emits a second value.
                    val storedValue = repository.preferences.readString()
                    flow = nullOutSpilledVariable(currentFlow)
                    resumed = true

                    // Calls the suspending emit directly with this continuation.
                    val emitCall: suspend FlowCollector<String>.(String) -> Unit = FlowCollector<String>::emit
                    // If emit suspends, the suspension marker goes up to the caller. Otherwise
                    // Unit is returned and the single emission is complete.
                    if ((emitCall as Function3<FlowCollector<String>?, String, Continuation<Unit>, Any?>)
                            .invoke(currentFlow, storedValue, this) == COROUTINE_SUSPENDED
                    ) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
            }
            outcome
        }
    }

    /**
     * flow holds the collector between create and the first run of invokeSuspend.
     */
    var flow: Any? = null
    var resumed: Boolean = false
}
