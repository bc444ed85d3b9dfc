/*
 * Turns a collector and a pair of a string and an IdokepLocation into a stream of stored stories.
 * It asks the repository's local store to observe stories for the location's city name and that
 * string, then forwards every element to the collector with emitAll. invoke builds a fresh
 * instance per call that carries the collector and the pair. invokeSuspend runs in two steps,
 * keyed by started: the first run queries and emits, and a later resumption only checks the
 * outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hu.gallaren.idokep.data.repository.story

import hu.gallaren.idokep.common.location.IdokepLocation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.jvm.internal.nullOutSpilledVariable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class CityStoryFlowLambda(
    val kind: Byte,
    val repository: StoryRepository,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<FlowCollector<Any?>, Any?, Continuation<Any?>, Any?> {

    /**
     * Each branch builds a new instance with kind 0 or 1 and the caller's continuation, so
     * concurrent invocations never share collector or pair fields. Starting it with a Unit success
     * runs the first step at once.
     */
    override fun invoke(p1: FlowCollector<Any?>, p2: Any?, p3: Continuation<Any?>): Any? = when (kind) {
        0.toByte() -> {
            val lambda = CityStoryFlowLambda(0, repository, p3)
            lambda.flow = p1
            lambda.pair = p2
            lambda.invokeSuspend(Result.success(Unit))
        }
        else -> {
            val lambda = CityStoryFlowLambda(1, repository, p3)
            lambda.flow = p1
            lambda.pair = p2
            lambda.invokeSuspend(Result.success(Unit))
        }
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? = when (kind) {
        else -> {
            val collector = flow as FlowCollector<Any?>?
            val pairValue = pair
            var outcome: Any? = Unit

            // On the first run started is false, so the query is built and emitAll is called. If
            // emitAll suspends and is later resumed, started is true and only the resumed outcome
            // is checked, rethrowing any failure from emitAll.
            when (started) {
                true -> {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                else -> {
                    result.getOrThrow()
                    // The pair must hold a nullable String first and an IdokepLocation second, the
                    // shape LocationPairLambda produces; any other element types fail here with a
                    // cast exception.
                    val locationPair = pairValue as Pair<*, *>
                    val storyFlow = repository.localStore.observeStories(
                        (locationPair.second as IdokepLocation).mCityName,
                        locationPair.first as String?
                    )

                    flow = nullOutSpilledVariable(collector)
                    pair = nullOutSpilledVariable(pairValue)
                    // started is set before emitAll is called, so a resumption after suspension
                    // takes the first branch instead of querying the store a second time.
                    started = true

                    // Calls the suspending emitAll directly with this continuation.
                    val emitAllCall: suspend FlowCollector<Any?>.(Flow<Any?>) -> Unit = FlowCollector<Any?>::emitAll
                    // If emitAll suspends, the suspension marker is passed up to the caller. If it
                    // completes at once, Unit is returned and the lambda is finished.
                    if ((emitAllCall as Function3<FlowCollector<Any?>?, Flow<Any?>, Continuation<Unit>, Any?>)
                            .invoke(collector, storyFlow, this) == COROUTINE_SUSPENDED
                    ) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
            }
            outcome
        }
    }

    var pair: Any? = null
    var flow: Any? = null
    var started: Boolean = false
}
