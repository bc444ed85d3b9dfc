/*
 * Bundles nineteen unrelated suspend blocks into one two-argument suspend lambda and picks the
 * block by the byte caseId set at construction. A caller builds an instance with one of the
 * constructors, which store captured values in firstArg through fourthArg. invoke then calls
 * create to copy those captures into a fresh instance bound to the caller's continuation, and
 * create puts the lambda's first parameter into a slot for some cases. invoke starts the copy's
 * invokeSuspend with a successful Unit result. Each branch runs in up to two passes: the first
 * sets resumed and hands this to a suspending call, and the resumed pass reads that call's result
 * and finishes the work.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.foundation.gestures

import dramerex.ad
import dramerex.fl1
import dramerex.h41
import dramerex.he
import dramerex.i01
import dramerex.is0
import dramerex.ls0
import dramerex.nq
import dramerex.qs0
import dramerex.r31
import dramerex.uh
import dramerex.x7

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.ScrollCaptureSession
import android.widget.RemoteViews

import androidx.compose.ui.platform.d3
import androidx.room.util.DBUtil

import com.google.gson.Gson

import hu.gallaren.idokep.common.location.CityCoordinates
import hu.gallaren.idokep.common.skycode.SkyCodes
import hu.gallaren.idokep.data.local.database.city.dao.CityDaoImpl
import hu.gallaren.idokep.data.local.database.city.entity.CityEntity
import hu.gallaren.idokep.data.remote.data.user.model.LoginCamResponse
import hu.gallaren.idokep.data.remote.data.user.model.LoginResponse
import hu.gallaren.idokep.data.repository.city.CityPreferences
import hu.gallaren.idokep.data.repository.localWeather.domain.LocalWeather
import hu.gallaren.idokep.data.repository.rating.RatingRepository
import hu.gallaren.idokep.data.repository.user.CallbackCollector
import hu.gallaren.idokep.data.repository.user.UserRepository
import hu.gallaren.idokep.data.repository.user.model.LoggedInUser
import hu.gallaren.idokep.feature.story.ui.StoryViewModel
import hu.gallaren.idokepv3.R
import hu.gallaren.idokepv3.widget.resizable.WidgetViews
import hu.gallaren.idokepv3.widget.resizable.itemhandlers.BackgroundItemHandler

import java.util.ArrayList
import java.util.Objects
import java.util.UUID
import java.util.function.Consumer

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.z2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.SharingCommand

import sdk.data.WebBrowsingTestSample
import sdk.data.enums.MeasurementType
import sdk.data.model.location.LocationSnapshot
import sdk.data.model.network.NetworkInfo
import sdk.data.model.time.TrueTime
import sdk.data.model.webbrowsing.WebBrowsingResult
import sdk.network.MeasurementEngine
import sdk.network.OutageCheckTask
import sdk.network.PermissionCollector
import sdk.network.SystemInfoCollector
import sdk.network.UsageCollector
import sdk.network.data.remote.model.OutageDetectionConfig
import sdk.network.data.remote.model.OutageServiceConfig
import sdk.network.data.remote.webbrowsing.WebBrowsingBlockConfig

/** Suspend-lambda dispatcher that routes invokeSuspend to specialized logic. */
class SuspendLambdaDispatcher : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Starts false, and a branch sets it just before it hands this to a suspending call. When the
     * coroutine machinery re-enters invokeSuspend with resumed true, the branch skips its setup
     * and only reads the result it was resumed with.
     */
    @JvmField
    var resumed = false

    /**
     * Selects the branch in create, invoke and invokeSuspend. Cases 11 and 18 are fixed by their
     * own constructors, and the general constructors take the value from the caller. Any value
     * other than 0 to 17 falls to the outage-check else branches.
     */
    @JvmField
    val caseId: Byte

    /**
     * The only immutable capture. Every constructor sets it, and create passes it on to the copy,
     * cast back to its case's type except in case 15.
     */
    @JvmField
    val fourthArg: Any?

    @JvmField
    var firstArg: Any? = null

    /**
     * Holds a captured value in most cases. Case 16 reads its channel flow from here, and cases 0
     * and 13 keep their only non-fourth capture here.
     */
    @JvmField
    var secondArg: Any? = null

    /**
     * Holds either a captured value or the lambda's first parameter. create stores the parameter
     * here for cases 0, 2, 8, 9, 10 and 15, and cases 0 and 8 write it again before suspending so
     * the resumed pass reads the same object.
     */
    @JvmField
    var thirdArg: Any? = null

    /**
     * General four-capture form, which create uses for cases 3, 4, 6, 7, 12, 14 and 17. The super
     * call with arity 2 declares a lambda of two parameters, the receiver and the continuation.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: Continuation<Any?>?,
        id: Byte
    ) : super(2, completion) {
        caseId = id
        firstArg = first
        secondArg = second
        thirdArg = third
        fourthArg = fourth
    }

    /**
     * Used only for case 11. The preferences go into fourthArg, and firstArg stays null until
     * invokeSuspend stores the preferences there before suspending.
     */
    constructor(cityPreferences: CityPreferences, completion: Continuation<Any?>?) : super(2, completion) {
        caseId = 11
        fourthArg = cityPreferences
    }

    /**
     * Three-capture form for cases 2, 8, 9, 10 and 15. thirdArg is left null so that create can
     * place the lambda parameter there afterwards.
     */
    constructor(first: Any?, second: Any?, fourth: Any?, completion: Continuation<Any?>?, id: Byte) : super(2, completion) {
        caseId = id
        firstArg = first
        secondArg = second
        fourthArg = fourth
    }

    /**
     * Two-capture form for cases 0, 13 and 16. After construction, create puts case 0's parameter
     * in thirdArg and case 16's parameter in firstArg.
     */
    constructor(second: Any?, fourth: Any?, completion: Continuation<Any?>?, id: Byte) : super(2, completion) {
        caseId = id
        secondArg = second
        fourthArg = fourth
    }

    /**
     * Listener form for cases 1 and 5. The listener name goes into firstArg for the message text,
     * the listener into secondArg, and the two call arguments into thirdArg and fourthArg. Unlike
     * the other constructors, the continuation is the third parameter here.
     */
    constructor(
        listenerName: String,
        listener: he,
        completion: Continuation<Any?>?,
        third: Any?,
        fourth: Any?,
        id: Byte
    ) : super(2, completion) {
        caseId = id
        firstArg = listenerName
        secondArg = listener
        thirdArg = third
        fourthArg = fourth
    }

    /**
     * Builds the outage-check case with caseId fixed at 18, which only the else branches handle.
     * firstArg stays null until invokeSuspend copies the service config into it before suspending.
     */
    constructor(
        serviceConfig: OutageServiceConfig,
        holder: kotlin.reflect.jvm.internal.impl.load.kotlin.h,
        detectionConfig: OutageDetectionConfig,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        caseId = 18
        secondArg = serviceConfig
        thirdArg = holder
        fourthArg = detectionConfig
    }

    /** Copies the captured arguments into a fresh instance bound to the given completion. */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The completion is cast once and shared by every branch. fourthArg is read into a local
        // because nearly every branch passes it on.
        val continuation = completion as Continuation<Any?>
        val fourth = fourthArg
        // Each branch calls the constructor that matches its case and casts the captures to
        // concrete types again. A capture of the wrong type therefore fails here with
        // ClassCastException, before any work in invokeSuspend.
        val created = when (caseId.toInt()) {
            // The two-capture constructor has no slot for the lambda parameter, so value is
            // written to thirdArg afterwards through also.
            0 -> SuspendLambdaDispatcher(
                secondArg as Ref.ObjectRef<Any?>,
                fourth as z1,
                continuation,
                0.toByte()
            ).also { it.thirdArg = value }
            // Cases 1 and 5 ignore value, because both only call a listener with values captured
            // at construction.
            1 -> SuspendLambdaDispatcher(
                firstArg as String,
                secondArg as he,
                continuation,
                thirdArg as i01,
                fourth as com.google.android.libraries.ads.mobile.sdk.common.d0,
                1.toByte()
            )
            2 -> SuspendLambdaDispatcher(
                firstArg as String,
                secondArg as String,
                fourth as UUID,
                continuation,
                2.toByte()
            ).also { it.thirdArg = value }
            3 -> SuspendLambdaDispatcher(
                firstArg as nq,
                secondArg as h41,
                thirdArg as uh,
                fourth as r31,
                continuation,
                3.toByte()
            )
            4 -> SuspendLambdaDispatcher(
                firstArg as qs0,
                secondArg as is0,
                thirdArg as Bundle,
                fourth as String,
                continuation,
                4.toByte()
            )
            5 -> SuspendLambdaDispatcher(
                firstArg as String,
                secondArg as he,
                continuation,
                thirdArg as String,
                fourth as String,
                5.toByte()
            )
            6 -> SuspendLambdaDispatcher(
                firstArg as Ref.ObjectRef<Any?>,
                secondArg as androidx.compose.runtime.l2,
                thirdArg as androidx.lifecycle.v,
                fourth as d3,
                continuation,
                6.toByte()
            )
            7 -> SuspendLambdaDispatcher(
                firstArg as androidx.compose.ui.scrollcapture.c,
                secondArg as ScrollCaptureSession,
                thirdArg as Rect,
                fourth as Consumer<Any?>,
                continuation,
                7.toByte()
            )
            8 -> SuspendLambdaDispatcher(
                firstArg as androidx.lifecycle.r,
                secondArg as androidx.lifecycle.q,
                fourth as kotlinx.coroutines.flow.n0,
                continuation,
                8.toByte()
            ).also { it.thirdArg = value }
            9 -> SuspendLambdaDispatcher(
                firstArg as androidx.lifecycle.r,
                secondArg as androidx.lifecycle.q,
                fourth as Function2<Any?, Any?, Any?>,
                continuation,
                9.toByte()
            ).also { it.thirdArg = value }
            10 -> SuspendLambdaDispatcher(
                firstArg as org.osmdroid.tileprovider.modules.g,
                secondArg as com.bumptech.glide.t,
                fourth as com.bumptech.glide.v,
                continuation,
                10.toByte()
            ).also { it.thirdArg = value }
            // Case 11 ignores value and rebuilds the copy from the preferences alone.
            11 -> SuspendLambdaDispatcher(fourth as CityPreferences, continuation)
            12 -> SuspendLambdaDispatcher(
                firstArg as UserRepository,
                secondArg as String,
                thirdArg as String,
                fourth as LoginResponse,
                continuation,
                12.toByte()
            )
            13 -> SuspendLambdaDispatcher(
                secondArg as StoryViewModel,
                fourth as kotlin.jvm.functions.a,
                continuation,
                13.toByte()
            )
            14 -> SuspendLambdaDispatcher(
                firstArg as BackgroundItemHandler,
                secondArg as Context,
                thirdArg as Resources,
                fourth as WidgetViews,
                continuation,
                14.toByte()
            )
            // fourthArg is passed without a cast because case 15 compares it by identity against a
            // flow object and may hand it on unchanged.
            15 -> SuspendLambdaDispatcher(
                firstArg as kotlinx.coroutines.flow.i,
                secondArg as kotlinx.coroutines.flow.l0,
                fourthArg,
                continuation,
                15.toByte()
            ).also { it.thirdArg = value }
            // Case 16 stores value in firstArg, where invokeSuspend later reads it as the
            // CoroutineScope given to its collector.
            16 -> SuspendLambdaDispatcher(
                secondArg as kotlinx.coroutines.flow.internal.j,
                fourth as kotlinx.coroutines.flow.j,
                continuation,
                16.toByte()
            ).also { it.firstArg = value }
            17 -> SuspendLambdaDispatcher(
                firstArg as WebBrowsingBlockConfig,
                secondArg as LocationSnapshot,
                thirdArg as TrueTime,
                fourth as NetworkInfo,
                continuation,
                17.toByte()
            )
            else -> SuspendLambdaDispatcher(
                secondArg as OutageServiceConfig,
                thirdArg as kotlin.reflect.jvm.internal.impl.load.kotlin.h,
                fourth as OutageDetectionConfig,
                continuation
            )
        }
        // Unchecked cast. The caller gets a continuation whose invokeSuspend dispatches on the
        // copied caseId.
        return created as Continuation<Unit>
    }

    /**
     * Entry point of the suspend lambda. It builds a fresh copy bound to p2 and starts it with
     * Result.success(Unit), which every first pass discards through getOrThrow. The cast on p1
     * checks the receiver type per case, so a receiver of another type throws ClassCastException
     * before any work starts. When a branch suspends, COROUTINE_SUSPENDED is returned to the
     * caller.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Result.success(Unit)
        return when (caseId.toInt()) {
            // Case 0 takes a function as its receiver. create stores it in thirdArg, and
            // invokeSuspend calls it for each matching element.
            0 -> (create(p1 as Function1<*, *>, p2 as Continuation<*>) as SuspendLambdaDispatcher).invokeSuspend(unit)
            1 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendLambdaDispatcher).invokeSuspend(unit)
            2 -> (create(p1 as fl1, p2 as Continuation<*>) as SuspendLambdaDispatcher).invokeSuspend(unit)
            3 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendLambdaDispatcher).invokeSuspend(unit)
            4 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendLambdaDispatcher).invokeSuspend(unit)
            5 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendLambdaDispatcher).invokeSuspend(unit)
            6 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendLambdaDispatcher).invokeSuspend(unit)
            7 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendLambdaDispatcher).invokeSuspend(unit)
            // Cases 8 and 10 run with a producer scope as receiver, and their branches call into
            // that scope directly.
            8 -> (create(p1 as ProducerScope<*>, p2 as Continuation<*>) as SuspendLambdaDispatcher).invokeSuspend(unit)
            9 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendLambdaDispatcher).invokeSuspend(unit)
            10 -> (create(p1 as ProducerScope<*>, p2 as Continuation<*>) as SuspendLambdaDispatcher).invokeSuspend(unit)
            11 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendLambdaDispatcher).invokeSuspend(unit)
            12 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendLambdaDispatcher).invokeSuspend(unit)
            13 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendLambdaDispatcher).invokeSuspend(unit)
            14 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendLambdaDispatcher).invokeSuspend(unit)
            // Case 15 receives a SharingCommand instead of a scope, and invokeSuspend switches on
            // it.
            15 -> (create(p1 as SharingCommand, p2 as Continuation<*>) as SuspendLambdaDispatcher).invokeSuspend(unit)
            16 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendLambdaDispatcher).invokeSuspend(unit)
            17 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendLambdaDispatcher).invokeSuspend(unit)
            else -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendLambdaDispatcher).invokeSuspend(unit)
        }
    }

    /**
     * Runs the body chosen by caseId, and the coroutine machinery re-enters it with the outcome of
     * the suspending call. A branch either returns COROUTINE_SUSPENDED, with resumed set and the
     * values it needs kept in fields, or returns its final value. A failed result is rethrown by
     * getOrThrow at the top of either pass.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Read once so that every branch compares suspending results against the same marker by
        // identity.
        val suspended = COROUTINE_SUSPENDED
        val fourth = fourthArg
        return when (caseId.toInt()) {
            0 -> {
                // Case 0 keeps the current element in the ObjectRef held in secondArg. Each pass
                // of the loop inspects ref.element, calls the callback for a y value and then
                // receives the next element into the ref.
                val ref = secondArg as Ref.ObjectRef<Any?>
                val callback: Function1<Any?, Any?>
                if (resumed) {
                    if (!resumed) {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, firstArg and thirdArg hold the ref and the callback that were
                    // saved just before the receive suspended.
                    val resultRef = firstArg as Ref.ObjectRef<Any?>
                    callback = thirdArg as Function1<Any?, Any?>
                    // The received value becomes the current element, so the loop condition is
                    // checked against it first.
                    resultRef.element = result.getOrThrow() as b0?
                } else {
                    result.getOrThrow()
                    callback = thirdArg as Function1<Any?, Any?>
                }
                var outcome: Any? = Unit
                // Forwards pending events until a terminal one arrives or the receive suspends.
                while (true) {
                    val current = ref.element
                    // An a0 or x element ends the loop, and the branch returns Unit unless the
                    // receive suspended first.
                    if (current is a0 || current is x) {
                        break
                    }
                    // Any other element that is not a y is skipped without calling the callback.
                    val event: y? = if (current is y) current else null
                    if (event != null) {
                        callback.invoke(event)
                    }
                    val channel = (fourth as z1).u
                    val next: b0?
                    if (channel != null) {
                        // Callback, ref and resumed are saved before the receive, because a
                        // suspended receive re-enters the resumed pass, which reads them back from
                        // the fields.
                        thirdArg = callback
                        firstArg = ref
                        resumed = true
                        // The receive is called on the u field of fourthArg with this as
                        // continuation.
                        val received = channel.u(this)
                        if (received === suspended) {
                            outcome = suspended
                            break
                        }
                        // A value returned without suspending goes straight into the ref, and the
                        // loop continues at once.
                        next = received as b0?
                    } else {
                        next = null
                    }
                    ref.element = next
                }
                outcome
            }
            // Case 1 passes x7.A a message naming the listener in firstArg, then calls the
            // listener's a method with the two error values. The resumed pass has nothing left to
            // do, so the branch returns Unit once that call completes.
            1 -> {
                var outcome: Any? = Unit
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    // The message is built from the fixed text naming onAdFailedToLoad, the
                    // listener name and a closing bracket.
                    x7.A(
                        "Invoking function [onAdFailedToLoad] asynchronously on listener [",
                        firstArg as String,
                        "]",
                        null
                    )
                    val listener = secondArg as ad
                    val adError = thirdArg as i01
                    val loadError = fourth as com.google.android.libraries.ads.mobile.sdk.common.d0
                    // Set before the listener call, so a suspension resumes into the branch's
                    // resumed pass.
                    resumed = true
                    if (listener.a(adError, loadError, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            // Case 2 hands the fl1 receiver, the two strings and the UUID to fl1.a. It returns
            // whatever that call produces, either at once or as the value it was resumed with.
            2 -> {
                var outcome: Any?
                if (resumed) {
                    if (resumed) {
                        outcome = result.getOrThrow()
                    } else {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val session = thirdArg as fl1
                    val first = firstArg as String
                    val second = secondArg as String
                    val uuid = fourth as UUID
                    resumed = true
                    // A non-suspended result is returned unchanged. The identity check that
                    // follows leaves the value as it is in both outcomes.
                    outcome = fl1.a(session, first, second, uuid, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            // Case 3 calls h0.a with the owner, the request, the owner's f_2 value and the result
            // of b() on thirdArg. Only after that call finishes, on whichever pass, does it call
            // onPause on fourthArg and return Unit.
            3 -> {
                if (resumed) {
                    if (!resumed) {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The owner's f_2 is read at call time, not at construction.
                    val owner = firstArg as nq
                    val request = secondArg as h41
                    val state = owner.f_2
                    val info = (thirdArg as uh).b()
                    resumed = true
                    if (dramerex.h0.a(owner, request, state, info, this) === suspended) {
                        return suspended
                    }
                }
                (fourth as r31).onPause()
                Unit
            }
            // Case 4 passes the a_2 field of firstArg, the listener, the bundle and the name to
            // ls0.a. That call takes no continuation, so this branch completes in its first pass
            // and returns Unit.
            4 -> {
                var outcome: Any? = Unit
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val handler = (firstArg as qs0).a_2
                    val listener = secondArg as is0
                    val bundle = thirdArg as Bundle
                    val name = fourth as String
                    resumed = true
                    ls0.a(handler, listener, bundle, name)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            // Case 5 follows the same two-pass shape as case 1 for the onAppEvent call. The
            // listener in secondArg receives the name and data from thirdArg and fourthArg.
            5 -> {
                var outcome: Any? = Unit
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    // The message text differs from case 1 only in the function name it quotes.
                    x7.A("Invoking function [onAppEvent] asynchronously on listener [", firstArg as String, "]", null)
                    val listener = secondArg as dramerex.z
                    val name = thirdArg as String
                    val data = fourth as String
                    resumed = true
                    if (listener.a(name, data, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            // Case 6 runs a block for the value named recomposer. On every exit path of both
            // passes, normal or exceptional, it calls lifecycle.b with the observer from fourthArg
            // on the owner in thirdArg.
            6 -> {
                val observer = fourth as d3
                val owner = thirdArg as androidx.lifecycle.v
                val recomposer = secondArg as androidx.compose.runtime.l2
                if (resumed) {
                    if (!resumed) {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // An exception delivered on resume still reaches lifecycle.b before it is
                    // rethrown.
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        owner.lifecycle.b(observer)
                        throw e
                    }
                } else {
                    result.getOrThrow()
                    // If the ObjectRef in firstArg holds a c2, its b field is set from
                    // recomposer.x before the block starts. A null element skips this step.
                    val holder = (firstArg as Ref.ObjectRef<Any?>).element as androidx.compose.ui.platform.c2?
                    if (holder != null) {
                        holder.b = kotlinx.coroutines.h0.b(recomposer.x)
                    }
                    try {
                        resumed = true
                        // The block and the frame clock are built from the recomposer and from
                        // this coroutine's context.
                        val block = androidx.compose.runtime.k2(recomposer, null)
                        val frameClock = androidx.compose.runtime.t.l(context)
                        // Runs n2 with recomposer.a_2 through kotlinx.coroutines.i.d. Any
                        // non-suspended result is replaced by Unit, so only the suspended marker
                        // leaves early.
                        var outcome = kotlinx.coroutines.i.d(recomposer.a_2, n2(recomposer, block, frameClock, null), this)
                        if (outcome !== suspended) {
                            outcome = Unit
                        }
                        if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        owner.lifecycle.b(observer)
                        throw e
                    }
                }
                // Reached after a normal completion on either pass.
                owner.lifecycle.b(observer)
                Unit
            }
            // Case 7 converts the Rect in thirdArg to bounds and passes them with the session to
            // capture.a. Once that call finishes, it passes the returned bounds through n0.l and
            // hands the result to the Consumer in fourthArg.
            7 -> {
                val captured: Any?
                if (resumed) {
                    if (!resumed) {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    captured = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val capture = firstArg as androidx.compose.ui.scrollcapture.c
                    val session = secondArg as ScrollCaptureSession
                    val rect = thirdArg as Rect
                    // The four edges are copied in left, top, right, bottom order. For example,
                    // Rect(0, 10, 100, 200) gives q(0, 10, 100, 200).
                    val bounds = androidx.compose.ui.unit.q(rect.left, rect.top, rect.right, rect.bottom)
                    resumed = true
                    captured = capture.a(session, bounds, this)
                    if (captured === suspended) {
                        return suspended
                    }
                }
                // The value returned on either pass must be a q, or this cast throws before the
                // consumer is called.
                val bounds = captured as androidx.compose.ui.unit.q
                (fourth as Consumer<Any?>).accept(androidx.compose.ui.graphics.n0.l(bounds))
                Unit
            }
            // Case 8 runs a block built from the n0 in fourthArg and the producer scope under x0.k
            // with the lifecycle and state from firstArg and secondArg. After that call returns,
            // it calls v(null) on the scope.
            8 -> {
                val scope: ProducerScope<*>
                if (resumed) {
                    if (!resumed) {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = thirdArg as ProducerScope<*>
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    scope = thirdArg as ProducerScope<*>
                    val lifecycle = firstArg as androidx.lifecycle.r
                    val state = secondArg as androidx.lifecycle.q
                    val block = androidx.compose.foundation.b(
                        fourth as kotlinx.coroutines.flow.n0,
                        scope,
                        null,
                        18.toByte()
                    )
                    // thirdArg already holds the scope from create. It is written again so the
                    // resumed pass reads the same instance.
                    thirdArg = scope
                    resumed = true
                    if (androidx.lifecycle.x0.k(lifecycle, state, block, this) === suspended) {
                        return suspended
                    }
                }
                (scope as kotlinx.coroutines.channels.x).v(null)
                Unit
            }
            // Case 9 builds a p0 from the lifecycle, the state, the receiver scope and the
            // function in fourthArg. It runs the p0 through kotlinx.coroutines.i.d with the e
            // field of o.a, and returns Unit once that call finishes.
            9 -> {
                var outcome: Any? = Unit
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val scope = thirdArg as CoroutineScope
                    val dispatcher = kotlinx.coroutines.internal.o.a.e
                    val block = androidx.lifecycle.p0(
                        firstArg as androidx.lifecycle.r,
                        secondArg as androidx.lifecycle.q,
                        scope,
                        fourth as Function2<Any?, Any?, Any?>,
                        null
                    )
                    resumed = true
                    if (kotlinx.coroutines.i.d(dispatcher, block, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            // Case 10 builds a target from the producer scope and the g value and passes it to
            // request.x. It then builds a close action from the v value and the target, and
            // suspends in z2.a until that call returns.
            10 -> {
                var outcome: Any? = Unit
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val scope = thirdArg as ProducerScope<*>
                    // The same target object is passed twice to request.x, along with the request
                    // itself.
                    val target = com.bumptech.glide.integration.ktx.b(
                        scope,
                        firstArg as org.osmdroid.tileprovider.modules.g
                    )
                    val request = secondArg as com.bumptech.glide.t
                    request.x(target, target, request, androidx.arch.core.executor.a(3.toByte()))
                    val onClose = androidx.datastore.migrations.a(fourth as com.bumptech.glide.v, target, 3.toByte())
                    resumed = true
                    if (z2.a(scope, onClose, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            // Case 11 moves cities stored as JSON under the city_coordinates key into the
            // database, then calls onCitiesMigrated. onCitiesMigrated runs only after the database
            // write finishes, and only on paths that reach that write.
            11 -> {
                var cityPreferences = fourth as CityPreferences
                if (resumed) {
                    if (!resumed) {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // In the resumed pass, the preferences come from firstArg, where the first
                    // pass stored them before suspending.
                    cityPreferences = firstArg as CityPreferences
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // A missing key, or a JSON string that Gson parses to null, leaves the default
                    // object whose cityList is an empty ArrayList.
                    val string = cityPreferences.cityStore.mPrefs.getString("city_coordinates", null)
                    var coordinates = CityCoordinates()
                    coordinates.cityList = ArrayList()
                    if (string != null) {
                        val stored = Gson().fromJson(string, CityCoordinates::class.java)
                        if (stored != null) {
                            coordinates = stored
                        }
                    }
                    // A parsed object whose cityList is null makes the branch return null without
                    // writing anything.
                    val cityList = coordinates.cityList ?: return null
                    // An empty list returns Unit at once, so onCitiesMigrated is not called in
                    // that case.
                    if (cityList.isEmpty()) {
                        return Unit
                    }
                    val holder = cityPreferences.databaseHolder
                    val entities = ArrayList<CityEntity>(cityList.size)
                    for (city in cityList) {
                        // Each city becomes one CityEntity, so three stored cities give three
                        // entities. A city whose name is null throws NullPointerException before
                        // any row is written.
                        entities.add(CityEntity(Objects.requireNonNull(city.city), city.latitude, city.longitude))
                    }
                    firstArg = cityPreferences
                    resumed = true
                    val dao = holder.b_3 as CityDaoImpl
                    // The entities go through DBUtil.performSuspending on the DAO's database, with
                    // flags false and true and the work wrapped in a j for the DAO and the list.
                    var saved = DBUtil.performSuspending(
                        dao.db,
                        false,
                        true,
                        androidx.work.impl.model.j(dao, entities, 9.toByte()),
                        this
                    )
                    if (saved !== suspended) {
                        saved = Unit
                    }
                    // As in case 6, only the suspended marker returns early, and any other result
                    // continues to onCitiesMigrated.
                    if ((if (saved !== suspended) Unit else saved) === suspended) {
                        return suspended
                    }
                }
                cityPreferences.cityStore.onCitiesMigrated()
                Unit
            }
            // Case 12 stores a successful login in the user preferences and emits a LoggedInUser
            // to userFlow. After the emit returns, it registers "login" with 1 in the rating
            // repository.
            12 -> {
                val userKey = thirdArg as String
                val userName = secondArg as String
                val cam: LoginCamResponse? = (fourth as LoginResponse).cam
                val repository = firstArg as UserRepository
                val preferences = repository.userPreferences
                if (resumed) {
                    if (!resumed) {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The preference writes happen before the emit, so they are kept even if the
                    // emit later fails.
                    preferences.setUserName(userName)
                    preferences.setUserKey(userKey)
                    // A missing cam gives camId 0 and camEnabled false. Any nonzero camEnabled
                    // counts as enabled, so 2 gives true.
                    preferences.setCamId(cam?.camId ?: 0)
                    preferences.setCamEnabled((cam?.camEnabled ?: 0) != 0)
                    preferences.setLastLoginTime(System.currentTimeMillis())
                    val userFlow = repository.userFlow
                    val camId = cam?.camId ?: 0
                    val camEnabled = cam?.camEnabled ?: 0
                    // The emitted user repeats the values just written to preferences, with the
                    // same defaults for a missing cam.
                    val user = LoggedInUser(userName, userKey, camId, camEnabled != 0)
                    resumed = true
                    // The emit suspends with this as continuation, and the rating step runs only
                    // once it has returned.
                    if (userFlow.emit(user, this) === suspended) {
                        return suspended
                    }
                }
                RatingRepository.registerEvent(repository.ratingRepository, "login", 1)
                Bundle().putString("user_name", userName)
                Unit
            }
            // Case 13 collects the view model's eventFlow into a CallbackCollector that wraps the
            // function in fourthArg. The branch stays suspended for as long as that collection
            // runs.
            13 -> {
                if (resumed) {
                    if (!resumed) {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val events = (secondArg as StoryViewModel).eventFlow
                    // The collector is built with null and the byte 1 besides the function.
                    val collector = CallbackCollector(fourth as kotlin.jvm.functions.a, null, 1.toByte())
                    resumed = true
                    if (kotlinx.coroutines.flow.m.g(events, collector, this) === suspended) {
                        return suspended
                    }
                }
                androidx.navigation.r0.i("SharedFlow never completes, this call should never return.")
                null
            }
            // Case 14 sets the widget background. When the transparent preference is on, it clears
            // the image and returns without loading weather. Otherwise it fetches the local
            // weather, and the sky code picks the background resource.
            14 -> {
                val widgetViews = fourth as WidgetViews
                val handler = firstArg as BackgroundItemHandler
                val loaded: Any?
                if (resumed) {
                    if (!resumed) {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    loaded = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Both the preference key and its default come from resources, so the default
                    // from R.bool.widget_resizable_transparent applies when the key is absent.
                    if ((handler.preferences as SharedPreferences).getBoolean(
                            (secondArg as Context).getString(R.string.key_widget_resizable_transparent),
                            (thirdArg as Resources).getBoolean(R.bool.widget_resizable_transparent)
                        )
                    ) {
                        // Passing a null bitmap clears R.id.widget_bg, and the branch ends before
                        // any weather is loaded.
                        widgetViews.remoteViews.setImageViewBitmap(R.id.widget_bg, null)
                        return Unit
                    }
                    val repository = handler.liveRadarRepository
                    resumed = true
                    loaded = repository.getLocalWeather(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // A null weather leaves the current background as it is and returns Unit.
                val weather = loaded as LocalWeather?
                if (weather != null) {
                    val remoteViews: RemoteViews = widgetViews.remoteViews
                    val backgroundId = R.id.widget_bg
                    val skyCode = weather.skyCode
                    // If SkyCodes.fromCode maps the stored code to an entry whose own code equals
                    // it, the regular background is used. If fromCode returns an entry with a
                    // different code, that entry's alternate background is used.
                    remoteViews.setImageViewResource(
                        backgroundId,
                        if (SkyCodes.fromCode(skyCode).getCode().equals(skyCode))
                            SkyCodes.fromCode(skyCode).getBackgroundRes()
                        else
                            SkyCodes.fromCode(skyCode).getAlternateBackgroundRes()
                    )
                }
                Unit
            }
            // Case 15 reacts to one SharingCommand, with the flow l0 in secondArg as the shared
            // target.
            15 -> {
                val shared = secondArg as kotlinx.coroutines.flow.l0
                val command = thirdArg as SharingCommand
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                        return Unit
                    }
                    androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                } else {
                    result.getOrThrow()
                    // The when covers every SharingCommand constant, and each branch returns, so
                    // only the resumed path reaches the final null.
                    when (command) {
                        // START collects the upstream in firstArg into the shared flow and
                        // suspends while the collection runs.
                        SharingCommand.START -> {
                            val upstream = firstArg as kotlinx.coroutines.flow.i
                            resumed = true
                            var outcome: Any? = Unit
                            if (upstream.collect(shared, this) === suspended) {
                                outcome = suspended
                            }
                            return outcome
                        }
                        // STOP returns at once and leaves the shared flow as it is.
                        SharingCommand.STOP -> return Unit
                        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                            // When fourthArg is the object kotlinx.coroutines.flow.m.a_2, d() is
                            // called on the shared flow. Otherwise fourthArg itself is passed to
                            // a().
                            if (fourth === kotlinx.coroutines.flow.m.a_2) {
                                shared.d()
                                return Unit
                            }
                            shared.a(fourth)
                            return Unit
                        }
                    }
                }
                null
            }
            // Case 16 collects the upstream d of the channel flow through an a0 built from a fresh
            // ObjectRef, the receiver scope in firstArg, the channel flow and the j value in
            // fourthArg. It returns Unit once that collection finishes.
            16 -> {
                val scope = firstArg as CoroutineScope
                var outcome: Any? = Unit
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    // Created fresh on every first pass with a null element and handed only to
                    // this collector.
                    val previous = Ref.ObjectRef<Any?>()
                    val channelFlow: kotlinx.coroutines.flow.internal.g = secondArg as kotlinx.coroutines.flow.internal.j
                    val upstream = channelFlow.d
                    val collector = androidx.compose.foundation.a0(
                        previous,
                        scope,
                        channelFlow,
                        fourth as kotlinx.coroutines.flow.j,
                        1.toByte()
                    )
                    resumed = true
                    if (upstream.collect(collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            // Case 17 runs a web browsing test with the config and the location snapshot. It then
            // builds a WebBrowsingTestSample and inserts it under MeasurementType.WEB_BROWSING,
            // and returns the test result.
            17 -> {
                val tested: Any?
                if (resumed) {
                    if (!resumed) {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    tested = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val engine = MeasurementEngine.INSTANCE
                    val config = firstArg as WebBrowsingBlockConfig
                    val snapshot = secondArg as LocationSnapshot
                    resumed = true
                    // The test suspends with this as continuation, and its result comes back on
                    // either pass as tested.
                    tested = engine.runWebBrowsingTest(config, snapshot, this)
                    if (tested === suspended) {
                        return suspended
                    }
                }
                // A null test result is still stored in the sample and returned.
                val webResult = tested as WebBrowsingResult?
                val trueTime = thirdArg as TrueTime?
                val info = fourth as NetworkInfo?
                try {
                    // Each engine member is checked before use. A missing one throws
                    // UninitializedPropertyAccessException, and the empty catch below discards it.
                    // No sample is stored in that case, but webResult is still returned.
                    val identityManager = MeasurementEngine.identityManager
                        ?: throw UninitializedPropertyAccessException("identityManager")
                    // The collector values are read in a fixed order. A failure at any step skips
                    // all later steps and the insert.
                    val identity = identityManager.getIdentity()
                    if (MeasurementEngine.usageCollector == null) {
                        throw UninitializedPropertyAccessException("usageCollector")
                    }
                    val bucket = UsageCollector.getStandbyBucket()
                    if (MeasurementEngine.permissionCollector == null) {
                        throw UninitializedPropertyAccessException("permissionCollector")
                    }
                    val permissions = PermissionCollector.getPermissions()
                    if (MeasurementEngine.systemInfoCollector == null) {
                        throw UninitializedPropertyAccessException("systemInfoCollector")
                    }
                    val appPackageName = SystemInfoCollector.getSystemInfo().appPackageName
                    if (MeasurementEngine.usageCollector == null) {
                        throw UninitializedPropertyAccessException("usageCollector")
                    }
                    val inactive = UsageCollector.isAppInactive()
                    val collectionManager = MeasurementEngine.collectionManager
                        ?: throw UninitializedPropertyAccessException("collectionManager")
                    // The sample combines the true time and network info captured at construction
                    // with the values just read and the current sensor snapshot.
                    val sample = WebBrowsingTestSample(
                        null,
                        0,
                        0,
                        trueTime,
                        identity,
                        bucket,
                        permissions,
                        appPackageName,
                        null,
                        inactive,
                        webResult,
                        info,
                        collectionManager.sensorCollector.sensorSnapshot,
                        263,
                        null
                    )
                    val dbHelper = MeasurementEngine.dbHelper
                        ?: throw UninitializedPropertyAccessException("dbHelper")
                    // Any Exception from the insert itself is also swallowed by the same catch.
                    dbHelper.insert(MeasurementType.WEB_BROWSING, sample)
                } catch (_: Exception) {
                }
                webResult
            }
            else -> {
                // The else branch runs OutageCheckTask with the retry amount and engine on the b_3
                // field of kotlinx.coroutines.scheduling.f. It returns a Pair of the service
                // config and the check's result.
                val serviceConfig: OutageServiceConfig
                val checked: Any?
                if (resumed) {
                    if (!resumed) {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, the config comes from firstArg, because secondArg is not read
                    // again in this pass.
                    serviceConfig = firstArg as OutageServiceConfig
                    checked = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    serviceConfig = secondArg as OutageServiceConfig
                    // The engine is taken from the d field of the holder in thirdArg and must be a
                    // MeasurementEngine.
                    val engine = (thirdArg as kotlin.reflect.jvm.internal.impl.load.kotlin.h).d as MeasurementEngine
                    // The retry amount is read once from the detection config when the task is
                    // built.
                    val retryAmount = (fourth as OutageDetectionConfig).retryAmount
                    firstArg = serviceConfig
                    resumed = true
                    // A result returned without suspending skips the resumed pass and goes
                    // straight into the Pair.
                    checked = kotlinx.coroutines.i.d(
                        kotlinx.coroutines.scheduling.f.b_3,
                        OutageCheckTask(retryAmount, engine, serviceConfig, null),
                        this
                    )
                    if (checked === suspended) {
                        return suspended
                    }
                }
                // For example, a config C whose check returns R gives Pair(C, R). R may be
                // whatever OutageCheckTask produced, including null.
                Pair(serviceConfig, checked)
            }
        }
    }
}
