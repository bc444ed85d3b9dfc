// SuspendLambda is internal to the standard library, so its use needs the suppressions below.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.google.firebase.sessions

import androidx.datastore.core.DataStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class k1(
    @JvmField val v: p1,
    continuation: Continuation<Any?>?,
    @JvmField val t: Byte,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Starts false and is set to true just before the suspending call, so when the call resumes
     * this lambda, invokeSuspend takes the already-started branch instead of starting the work
     * again.
     */
    @JvmField
    var u: Boolean = false

    /**
     * Copies v into the new instance; any t other than 0 becomes 1, so later code only ever sees
     * the two values.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val t = this.t
        val v = this.v
        return when (t.toInt()) {
            0 -> k1(v, completion as Continuation<Any?>, 0)
            else -> k1(v, completion as Continuation<Any?>, 1)
        }
    }

    /**
     * Each call builds a fresh instance through create and runs its first step with a Unit result,
     * so state in u never leaks between runs.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val t = this.t
        val unit = Unit
        val coroutineScope = scope as CoroutineScope
        val continuation = completion as Continuation<*>
        return when (t.toInt()) {
            0 -> (create(coroutineScope, continuation) as k1).invokeSuspend(Result.success(unit))
            else -> (create(coroutineScope, continuation) as k1).invokeSuspend(Result.success(unit))
        }
    }

    // Each suspending call is started with this lambda as its continuation.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val t = this.t
        var outcome: Any? = Unit
        val v = this.v
        when (t.toInt()) {
            // Body 0 passes v.e.data and a j1 built on v to kotlinx.coroutines.flow.p, then
            // collects the result into c(v, 3).
            0 -> {
                val u = this.u
                if (u) {
                    if (u) {
                        result.getOrThrow()
                    } else {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val data = v.e.data
                    val errorHandler = j1(v, null)
                    val caught = kotlinx.coroutines.flow.p(data, errorHandler, 1)
                    val collector = androidx.compose.material3.c(v, 3)
                    // Must come before the call: a suspension resumes through invokeSuspend, which
                    // must then only check the result rather than collect again.
                    this.u = true
                    // If collection completes without suspending, outcome stays Unit and is
                    // returned directly.
                    if ((suspend { caught.collect(collector) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            else -> {
                val u = this.u
                val e: Throwable = if (u) {
                    if (!u) {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        result.getOrThrow()
                        return outcome
                    } catch (e1: Exception) {
                        e1
                    }
                } else {
                    result.getOrThrow()
                    try {
                        val dataStore = v.e as DataStore<Any?>
                        val transform = n1(v, null, 0)
                        this.u = true
                        if ((suspend { dataStore.updateData(transform as suspend (Any?) -> Any?) })
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            outcome = COROUTINE_SUSPENDED
                        }
                        return outcome
                    } catch (e1: Exception) {
                        e1
                    }
                }
                e.message
                // Recovery requires h_2 to be set; when null, s.h is called with the property name
                // and a NullPointerException is thrown.
                val localSessionData = v.h_2
                if (localSessionData == null) {
                    kotlin.jvm.internal.s.h("localSessionData")
                    throw NullPointerException()
                }
                // h_2 is replaced by o0.a built from the old value and u1.a(), so a failed write
                // still changes the in-memory session data.
                v.h_2 = o0.a(localSessionData, null, u1.a(), null, 5)
                return outcome
            }
        }
    }
}
