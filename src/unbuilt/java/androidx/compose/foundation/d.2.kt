// Piece of androidx.compose.foundation.d (d.kt): the R8-merged class as the first commit holds it, without the bodies of
// kinds 14 to 17, which d.kt runs as plain suspend code. The other kinds hold Compose's, AppCompat's, DataStore's, Glide's
// and the SDKs' internals under R8 names that no file holds, and nothing in the app builds them (kind 18 is io.ipinfo's
// traceroute, which waits with that SDK).
package androidx.compose.foundation

import android.content.Context
import android.graphics.Bitmap
import android.location.Location

import androidx.compose.foundation.gestures.e2
import androidx.compose.foundation.gestures.g2
import androidx.compose.foundation.gestures.n1
import androidx.compose.runtime.k2
import androidx.compose.ui.node.l1
import androidx.compose.ui.platform.s1
import androidx.datastore.core.o1
import androidx.navigation.r0

import hu.gallaren.idokep.common.location.IdokepLocation

import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.jvm.internal.boxBoolean
import kotlin.coroutines.jvm.internal.nullOutSpilledVariable
import kotlin.coroutines.jvm.internal.probeCoroutineSuspended

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.u1

import sdk.data.enums.Trusted
import sdk.data.model.location.LocationSnapshot
import sdk.network.LocationReporter

/**
 * Several suspend lambdas merged into one class; [type] selects which body runs.
 */
class d : SuspendLambda, Function2<Any?, Any?, Any?> {

    val type : Byte
    /**
     * This is set just before each suspending call, so a resume takes the started branch.
     */
    var started : Boolean = false
    var argument : Any? = null
    val extra : Any?
    var receiver : Any? = null

    constructor(receiver: Any?, it: Any?, extra: Any?, continuation: Continuation<*>?, type: Byte) : super(2, continuation as Continuation<Any?>?) {
        this.type = type
        this.receiver = receiver
        this.argument = it
        this.extra = extra
    }

    /**
     * receiver is left null here. create fills it from its value where the body needs it.
     */
    constructor(it: Any?, extra: Any?, continuation: Continuation<*>?, type: Byte) : super(2, continuation as Continuation<Any?>?) {
        this.type = type
        this.argument = it
        this.extra = extra
    }

    /**
     * Only extra is set here. receiver and argument stay null until create or the body sets them.
     */
    constructor(extra: kotlinx.coroutines.channels.b0, continuation: Continuation<*>?, type: Byte) : super(2, continuation as Continuation<Any?>?) {
        this.type = type
        this.extra = extra
    }

    /**
     * For most types the value passed to create becomes receiver. Type 19 stores it in argument
     * instead. Types built with the four-argument constructor ignore it. Any type not listed
     * builds type 23.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (type.toInt()) {
            0 -> return d((receiver as androidx.compose.foundation.interaction.i), argument as androidx.compose.foundation.interaction.j, extra as kotlinx.coroutines.u0?, completion, 0)
            1 -> return d((receiver as androidx.compose.foundation.interaction.i), argument as androidx.compose.foundation.interaction.h, extra as kotlinx.coroutines.u0?, completion, 1)
            2 -> {
                val resumableBlock = d((argument as androidx.appcompat.widget.y), extra as Function2<*, *, *>, completion, 2)
                resumableBlock.receiver = value
                return resumableBlock
            }
            3 -> return d((receiver as androidx.appcompat.widget.y), argument as y0, extra as Function2<*, *, *>, completion, 3)
            4 -> {
                val resumableBlock = d((argument as androidx.compose.foundation.gestures.i0), extra as g2, completion, 4)
                resumableBlock.receiver = value
                return resumableBlock
            }
            5 -> {
                val resumableBlock = d(argument as g2, extra as Function2<*, *, *>, completion, 5)
                resumableBlock.receiver = value
                return resumableBlock
            }
            6 -> return d((receiver as androidx.compose.foundation.relocation.c), argument as l1, extra as s, completion, 6)
            7 -> {
                val resumableBlock = d(argument as k2, extra as androidx.compose.runtime.a1, completion, 7)
                resumableBlock.receiver = value
                return resumableBlock
            }
            8 -> return d(extra as kotlinx.coroutines.channels.j, completion, 8)
            9 -> {
                val resumableBlock = d(argument as androidx.datastore.core.h0, extra as Function2<*, *, *>, completion, 9)
                resumableBlock.receiver = value
                return resumableBlock
            }
            10 -> {
                val resumableBlock = d(argument as com.bumptech.glide.integration.compose.a0, extra as com.bumptech.glide.t, completion, 10)
                resumableBlock.receiver = value
                return resumableBlock
            }
            11 -> return d((receiver as com.google.firebase.datastorage.b), argument as androidx.datastore.preferences.core.e, extra, completion, 11)
            12 -> return d((receiver as com.google.firebase.datastorage.b), argument as androidx.datastore.preferences.core.e, extra as Long?, completion, 12)
            13 -> {
                val resumableBlock = d(argument as Array<String>, extra as hu.gallaren.idokep.data.remote.data.image.ImageRemoteDataSource, completion, 13)
                resumableBlock.receiver = value
                return resumableBlock
            }
            14 -> return d((receiver as hu.gallaren.idokep.data.repository.camera.CameraRepository), argument as hu.gallaren.idokepv3.fragment.FragmentCallback, extra as hu.gallaren.idokepv3.fragment.FragmentCallback, completion, 14)
            15 -> return d((receiver as hu.gallaren.idokep.data.repository.cognition.CognitionRepository), argument as Bitmap, extra as String?, completion, 15)
            16 -> return d(argument as hu.gallaren.idokep.data.local.database.storedLocation.dao.StoredLocationCallback, extra as hu.gallaren.idokep.data.repository.user.UserRepository, completion, 16)
            17 -> {
                val resumableBlock = d(
                    argument as kotlin.jvm.internal.k0,
                    extra as hu.gallaren.idokepv3.domainstore.DomainStore,
                    completion,
                    17
                )
                resumableBlock.receiver = value
                return resumableBlock
            }
            18 -> {
                val resumableBlock = d(receiver as io.ipinfo.device.traceroute.u, argument as String?, extra as String?, completion, 18)
                return resumableBlock
            }
            19 -> {
                val resumableBlock = d(extra as kotlinx.coroutines.channels.b0, completion, 19)
                resumableBlock.argument = value
                return resumableBlock
            }
            20 -> {
                val resumableBlock = d(argument as kotlinx.coroutines.flow.j, extra as kotlinx.coroutines.flow.internal.e, completion, 20)
                resumableBlock.receiver = value
                return resumableBlock
            }
            21 -> return d(receiver as kotlinx.coroutines.flow.internal.j, argument as kotlinx.coroutines.flow.j, extra, completion, 21)
            22 -> return d(receiver as Context, argument as androidx.compose.animation.core.h1, extra as androidx.compose.animation.core.h1, completion, 22)
            else -> return d(argument as LocationReporter, extra as Location, completion, 23)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call builds a fresh instance through create, so the fields are never shared between
        // runs. The first step runs with Result.success(Unit).
        return (create(p1, p2 as Continuation<*>) as d).invokeSuspend(Result.success(Unit))
    }

    /**
     * When started is false, this is the first entry and the arguments are read from the fields.
     * When started is true, this is a resume: getOrThrow rethrows a failure from the suspended
     * call, or yields its value.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (type.toInt()) {
            0 -> {
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    started = true
                    // extra.a() runs only after a completes normally, either at once or on resume.
                    // A failure skips it.
                    if (receiver.let { it as androidx.compose.foundation.interaction.i; it.a(argument as androidx.compose.foundation.interaction.j, this) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (extra as kotlinx.coroutines.u0?)?.a()
                return Unit
            }
            1 -> {
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    started = true
                    // extra.a() runs only after a completes normally, either at once or on resume.
                    // A failure skips it.
                    if (receiver.let { it as androidx.compose.foundation.interaction.i; it.a(argument as androidx.compose.foundation.interaction.h, this) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (extra as kotlinx.coroutines.u0?)?.a()
                return Unit
            }
            2 -> {
                val isUserInteractionInProgress = ((argument as androidx.appcompat.widget.y).e_2 as androidx.compose.runtime.h1)
                val intrinsic = COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            // A failure delivered on resume must also clear the flag before it
                            // propagates.
                            isUserInteractionInProgress.value = false
                            throw e
                        }
                    } else {
                        r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val scope = receiver as n1
                    // The flag is set before the block runs and cleared on every exit: normal end,
                    // a throw from the call below, or a failure delivered on resume. It never
                    // stays true once this body has finished.
                    isUserInteractionInProgress.value = true
                    try {
                        val block = extra as Function2<Any?, Any?, Any?>
                        started = true
                        if (block.invoke(scope, this) === intrinsic) {
                            return intrinsic
                        }
                    } catch (e: Throwable) {
                        isUserInteractionInProgress.value = false
                        throw e
                    }
                }
                isUserInteractionInProgress.value = false
                return Unit
            }
            3 -> {
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val holder: androidx.appcompat.widget.y = receiver as androidx.appcompat.widget.y
                    val target: c1 = holder.d as c1
                    val gestureState: androidx.compose.foundation.gestures.r = holder.c_2 as androidx.compose.foundation.gestures.r
                    val interactionSource = argument as y0
                    // This builds a fresh type-2 body with no continuation and hands it to b1. It
                    // gets its own continuation when invoked, and it carries the flag handling of
                    // type 2.
                    val resumableBlock = d(holder, (extra as Function2<*, *, *>), null, 2)
                    started = true
                    if (kotlinx.coroutines.h0.k(b1(interactionSource, target, resumableBlock, gestureState, null), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            4 -> {
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val scope: e2 = receiver as e2
                    val action = argument as androidx.compose.foundation.gestures.i0
                    val state = extra as g2
                    val block = androidx.compose.animation.core.n0(scope, state, 4)
                    started = true
                    if (action.invoke(block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            5 -> {
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val scope = receiver as n1
                    val state = argument as g2
                    // The scope is stored in state.k_2 before the block runs.
                    state.k_2 = scope
                    val block = extra as Function2<Any?, Any?, Any?>
                    val tmp = state.l
                    started = true
                    if (block.invoke(tmp, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            6 -> {
                val unit = Unit
                val node = receiver as androidx.compose.foundation.relocation.c
                val intrinsic = COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val scrollNode = node.o
                    val boundsProvider = androidx.compose.foundation.relocation.a(node, argument as l1, extra as s)
                    started = true
                    // When there are no bounds, or z0 returns true for them, there is nothing to
                    // queue and Unit is returned without suspending.
                    val bounds = boundsProvider.invoke() as androidx.compose.ui.geometry.g?
                    var r: Any?
                    if (bounds != null && !androidx.compose.foundation.gestures.o.z0(scrollNode, bounds, 0L, 0L, 3)) {
                        // The caller suspends until this continuation is resumed. v() is called
                        // before the continuation is handed to the request.
                        val block = kotlinx.coroutines.o(1, kotlin.reflect.g0.s(this))
                        block.v()
                        val request = androidx.compose.foundation.gestures.j(boundsProvider, block)
                        val queue = scrollNode.t
                        val requests = queue.a_2
                        // The bounds are read again because they can change after the check above.
                        // If they are null now, the caller is resumed at once and nothing is
                        // queued.
                        val requestBounds = boundsProvider.invoke() as androidx.compose.ui.geometry.g?
                        if (requestBounds == null) {
                            block.resumeWith(Result.success(unit))
                        } else {
                            // The handler is registered on the continuation before the request is
                            // added to the queue.
                            block.y(androidx.compose.animation.core.n0(queue, request, 3))
                            // Insert after the last queued request whose bounds contain the new ones.
                            val range = org.osmdroid.tileprovider.modules.d.C(0, requests.c)
                            val first = range.a
                            var index = range.b
                            var inserted = false
                            // This walks from the last queued request towards the first. The new
                            // request goes just after the first one found whose c(other) equals
                            // the new bounds.
                            if (first <= index) {
                                while (true) {
                                    val other = (requests.a[index] as androidx.compose.foundation.gestures.j).a.invoke() as androidx.compose.ui.geometry.g?
                                    if (other != null) {
                                        val intersection = requestBounds.c(other)
                                        if (intersection == requestBounds) {
                                            requests.a(index + 1, request)
                                            inserted = true
                                            break
                                        }
                                        if (intersection != other) {
                                            val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                            var i = requests.c - 1
                                            if (i <= index) {
                                                while (true) {
                                                    (requests.a[index] as androidx.compose.foundation.gestures.j).b.p(cause)
                                                    if (i == index) {
                                                        break
                                                    }
                                                    i++
                                                }
                                            }
                                        }
                                    }
                                    if (index == first) {
                                        break
                                    }
                                    index--
                                }
                            }
                            // When nothing matched, including on an empty queue, the request goes
                            // to the front.
                            if (!inserted) {
                                requests.a(0, request)
                            }
                            if (!scrollNode.w) {
                                scrollNode.A0(0L)
                            }
                        }
                        // t() gives COROUTINE_SUSPENDED while the request is pending. Any other
                        // value is replaced by Unit, so this body yields only Unit or suspension.
                        r = block.t()
                        if (r === COROUTINE_SUSPENDED) {
                            probeCoroutineSuspended(this)
                        }
                        if (r !== COROUTINE_SUSPENDED) {
                            r = unit
                        }
                    } else {
                        r = unit
                    }
                    if (r === intrinsic) return intrinsic
                }
                return unit
            }
            7 -> {
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val scope = receiver as CoroutineScope
                    val block = argument as k2
                    val state = extra as androidx.compose.runtime.a1
                    started = true
                    if (block.invoke(scope, state, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            8 -> {
                val intrinsic = COROUTINE_SUSPENDED
                val channel: kotlinx.coroutines.channels.a0
                var iterator: kotlinx.coroutines.channels.o? = null
                if (started) {
                    if (started) {
                        iterator = argument as kotlinx.coroutines.channels.o
                        channel = receiver as kotlinx.coroutines.channels.a0
                    } else {
                        r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    channel = extra as kotlinx.coroutines.channels.j
                }
                try {
                    var hasNext: Any?
                    if (iterator != null) {
                        hasNext = result.getOrThrow()
                    } else {
                        val created = kotlinx.coroutines.channels.c(extra as kotlinx.coroutines.channels.j)
                        iterator = created
                        // The channel and iterator are stored before each suspension. The resume
                        // path reads them back and continues the loop with the hasNext result.
                        receiver = channel
                        argument = iterator
                        started = true
                        hasNext = created.b(this)
                        if (hasNext === intrinsic) {
                            return intrinsic
                        }
                    }
                    // For each element, c() is called, s1.b is reset and snapshots h.f() runs
                    // before the next wait. The loop stops when hasNext is false.
                    while (hasNext as Boolean) {
                        val current = iterator as kotlinx.coroutines.channels.c
                        current.c()
                        s1.b.set(false)
                        androidx.compose.runtime.snapshots.h.f()
                        receiver = channel
                        argument = current
                        started = true
                        hasNext = current.b(this)
                        if (hasNext === intrinsic) {
                            return intrinsic
                        }
                    }
                } catch (e: Throwable) {
                    // Every failure, including one delivered on resume, is rethrown. The finally
                    // first passes the channel and the error to f.
                    try {
                        throw e
                    } finally {
                        kotlin.reflect.jvm.internal.i.f(channel, e)
                    }
                }
                // This is reached only after the channel reports no more elements.
                channel.a(null)
                return Unit
            }
            9 -> {
                val datastore = (argument as androidx.datastore.core.h0)
                val intrinsic = COROUTINE_SUSPENDED
                return if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        r0.i("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                } else {
                    result.getOrThrow()
                    val scope = receiver as CoroutineScope
                    val body = kotlinx.coroutines.u()
                    // The state is read before the message is built, so the message holds the
                    // state as it was at the time of this call.
                    val state: o1 = datastore.h_2.f()
                    val tail = androidx.datastore.core.v0(extra as Function2<*, *, *>, body, state, scope.coroutineContext)
                    val actor = datastore.l
                    val r = (actor.messageQueue as kotlinx.coroutines.channels.n).e(tail)
                    // A channels.p result means the queue refused the message. Its cause is
                    // rethrown, or the "closed normally" error when it has no cause.
                    if (r is kotlinx.coroutines.channels.p) {
                        val cause = r.a
                        throw cause ?: androidx.media3.common.r("Channel was closed normally")
                    }
                    // The counter is touched only after the message was accepted. A channels.r
                    // result ends in a failed check instead.
                    if (r !is kotlinx.coroutines.channels.r) {
                        // Only the caller that moves the counter from 0 launches the processing
                        // coroutine. Later callers only enqueue and rely on that one.
                        if (((actor.remainingMessages as androidx.appcompat.app.o0).a_2 as AtomicInteger).getAndIncrement() == 0) {
                            kotlinx.coroutines.i.c(actor.scope as CoroutineScope, null, null, androidx.compose.foundation.gestures.f1(actor, null, 8), 3)
                        }
                        started = true
                        // The value returned comes from body.A, not from the send. The queued
                        // message carries body.
                        body.A(this)
                    } else {
                        r0.i("Check failed.")
                        null
                    }
                }
            }
            10 -> {
                val glide = extra as com.bumptech.glide.t
                val resolvableGlideSizePreComposeAsync = argument as com.bumptech.glide.integration.compose.a0
                val intrinsic = COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val scope = receiver as CoroutineScope
                    // A and C are cleared before collecting starts.
                    resolvableGlideSizePreComposeAsync.A = null
                    resolvableGlideSizePreComposeAsync.C = null
                    val resolvableGlideSize = resolvableGlideSizePreComposeAsync.r
                    // r must be set before this body runs. Otherwise h is called with the name and
                    // a NullPointerException is thrown.
                    if (resolvableGlideSize == null) {
                        kotlin.jvm.internal.s.h("resolvableGlideSize")
                        throw NullPointerException()
                    }

                    val options = glide.v
                    val sizeUpdates = kotlinx.coroutines.flow.m.e(androidx.compose.foundation.gestures.i0(resolvableGlideSize, glide, options, null, 10))
                    val collector = com.bumptech.glide.integration.compose.y(resolvableGlideSizePreComposeAsync, scope, glide, 0)
                    started = true
                    if (sizeUpdates.collect(collector, this) === intrinsic) {
                        return intrinsic
                    }
                }
                return Unit
            }
            11 -> {
                val intrinsic = COROUTINE_SUSPENDED
                val maybe: Any?
                if (started) {
                    if (started) {
                        maybe = result.getOrThrow()
                    } else {
                        r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val data = (receiver as com.google.firebase.datastorage.b).c_2.data
                    started = true
                    maybe = kotlinx.coroutines.flow.m.n(data, this)
                    if (maybe === intrinsic) {
                        return intrinsic
                    }
                }

                val preferences = maybe as androidx.datastore.preferences.core.b?
                if (preferences != null) {
                    val key = argument as androidx.datastore.preferences.core.e
                    var value = preferences.a_2.get(key)
                    if (value is ByteArray) {
                        // The stored ByteArray is copied so callers never hold the array kept in
                        // preferences.
                        value = Arrays.copyOf(value, value.size)
                    }
                    // A missing key or a null value returns extra as the default. extra is also
                    // returned when no preferences object was read.
                    if (value != null) {
                        return value
                    }
                }

                return extra
            }
            12 -> {
                val intrinsic = COROUTINE_SUSPENDED
                var maybe: Any?
                if (started) {
                    if (started) {
                        maybe = result.getOrThrow()
                    } else {
                        r0.i("call to 'resume' before 'invoke' with coroutine")
                        maybe = null
                    }
                } else {
                    result.getOrThrow()
                    val data = (receiver as com.google.firebase.datastorage.b).c_2

                    val key = (argument as androidx.datastore.preferences.core.e)
                    val value = extra as Long?
                    val update = com.google.firebase.datastorage.a(key, value, null)
                    started = true
                    maybe = data.a(androidx.datastore.preferences.core.c(update, null, 1), this)
                    if (maybe === intrinsic) {
                        return intrinsic
                    }
                }
                return maybe
            }
            13 -> {
                val scope = receiver as CoroutineScope?
                val intrinsic = COROUTINE_SUSPENDED
                var maybe: Any?
                if (started) {
                    if (started) {
                        maybe = result.getOrThrow()
                    } else {
                        r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val items = argument as Array<String>
                    val loader = extra as hu.gallaren.idokep.data.remote.data.image.ImageRemoteDataSource
                    // Each string gets its own i.a call in scope. The resulting list goes to h0.g,
                    // whose value is read as one Bitmap? per string.
                    val downloads = items.map { kotlinx.coroutines.i.a(scope!!, null, b(loader, it, null, 25), 3) }
                    // The scope is not used after suspension, so it is cleared from receiver
                    // before suspending.
                    receiver = nullOutSpilledVariable(scope)
                    started = true
                    maybe = kotlinx.coroutines.h0.g(downloads, this)
                    if (maybe === intrinsic) {
                        return intrinsic
                    }
                }

                // An empty input array gives an empty list, for which all() is true.
                maybe as List<Bitmap?>
                // True only when every download produced a bitmap.
                maybe = maybe.all { it != null }
                return maybe
            }
            18 -> {
                val intrinsic = COROUTINE_SUSPENDED
                return if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val device = receiver as io.ipinfo.device.traceroute.u
                    val target = argument as String?
                    val option = extra as String?
                    started = true
                    device.a(target, option, this)
                }
            }
            19 -> {
                var value: Any? = Unit
                val coroutineScope = argument as CoroutineScope?
                val intrinsic = COROUTINE_SUSPENDED
                // A failure from w, whether thrown at once or delivered on resume, is captured
                // here and never propagates.
                var failure: Throwable? = null
                if (started) {
                    if (started) {
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            failure = e
                        }
                    } else {
                        r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val channel = extra as kotlinx.coroutines.channels.b0
                    try {
                        argument = nullOutSpilledVariable(coroutineScope)
                        // argument and receiver are both cleared because the scope is not read
                        // after the send.
                        receiver = nullOutSpilledVariable(coroutineScope)
                        started = true
                        if (channel.w(Unit, this) === intrinsic) {
                            return intrinsic
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Wrap the outcome of the send into a channel result.
                val outcome: Any? = if (failure == null) Unit else kotlin.r(failure)
                if (outcome is kotlin.r) {
                    // A failed send is returned as a channels.p holding the error inside
                    // channels.s. A successful send returns Unit inside channels.s.
                    value = kotlinx.coroutines.channels.p(kotlin.s.a(outcome))
                }
                return kotlinx.coroutines.channels.s(value)
            }
            20 -> {
                val intrinsic = COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val scope = receiver as CoroutineScope
                    val collector = argument as kotlinx.coroutines.flow.j
                    val channel = (extra as kotlinx.coroutines.flow.internal.e).i(scope)
                    // The scope is not needed after suspension, so it is cleared from receiver
                    // before suspending.
                    receiver = nullOutSpilledVariable(scope)
                    started = true
                    val r = kotlinx.coroutines.flow.m.k(collector, channel, true, this)
                    if (r === intrinsic) {
                        return intrinsic
                    }
                }
                return Unit
            }
            21 -> {
                val intrinsic = COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val transform = ((receiver as kotlinx.coroutines.flow.internal.j).e as Function3<Any?, Any?, Any?, Any?>)
                    val collector = argument as kotlinx.coroutines.flow.j
                    val value = extra
                    started = true
                    if (transform.invoke(collector, value, this) === intrinsic) {
                        return intrinsic
                    }
                }
                return Unit
            }
            22 -> {
                val intrinsic = COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val client = sdk.network.NetworkClient.instance

                    val context = receiver as Context
                    val primary = argument as androidx.compose.animation.core.h1
                    val secondary = extra as androidx.compose.animation.core.h1
                    started = true
                    if (client.initialize(context, primary, secondary, this) === intrinsic) {
                        return intrinsic
                    }
                }
                return Unit
            }
            else -> {
                val intrinsic = COROUTINE_SUSPENDED
                val provider: LocationReporter
                val time : LocationSnapshot
                if (started) {
                    if (started) {
                        provider = receiver as LocationReporter
                        time = result.getOrThrow() as LocationSnapshot
                    } else {
                        r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    provider = argument as LocationReporter
                    val location = extra as Location
                    // The provider is stored before suspending because the resume path reads it
                    // back from receiver. The snapshot then arrives as the result.
                    receiver = provider
                    started = true
                    val r = provider.toSnapshot(location, this)
                    if (r === intrinsic) {
                        return intrinsic
                    }
                    time = r as LocationSnapshot
                }

                // The selection and the job launch both run under the provider's lock, so two
                // snapshots that finish at the same time cannot both read the same lastSnapshot or
                // both launch a report job.
                synchronized(provider) {
                    val last = provider.lastSnapshot
                    if (last != null) {
                        // Prefer trusted time, then real over mock, then better accuracy, then fresher, then provider rank and timestamp.
                        var replace = false
                        // A snapshot counts as trusted unless its time is NOT_TRUSTED. When only
                        // one of the two is trusted, that one wins and no later rule is checked.
                        val trusted = time.time.trusted != Trusted.NOT_TRUSTED
                        if (trusted != (last.time.trusted != Trusted.NOT_TRUSTED)) {
                            replace = trusted
                        } else {
                            // A null isMock counts as not mocked. When exactly one side is mocked,
                            // the real one wins.
                            val mock = time.isMock == true
                            if (mock != (last.isMock == true)) {
                                replace = !mock
                            } else {
                                // A missing accuracy becomes Float.MAX_VALUE, so a snapshot
                                // without accuracy loses to any snapshot that has one. Two
                                // snapshots without accuracy tie and are decided by age. Lower is
                                // better: 12f replaces 30f, but 30f never replaces 12f.
                                val accuracy = time.accuracy ?: Float.MAX_VALUE
                                val lastAccuracy = last.accuracy ?: Float.MAX_VALUE
                                if (accuracy == lastAccuracy) {
                                    // When accuracy is equal, the smaller ageMillis wins; for
                                    // example, 500 replaces 2000.
                                    if (time.ageMillis != last.ageMillis) {
                                        if (time.ageMillis < last.ageMillis) {
                                            replace = true
                                        }
                                    } else {
                                        val rank = LocationReporter.providerRank(time.provider)
                                        val lastRank = LocationReporter.providerRank(last.provider)
                                        // When age is also equal, the higher providerRank wins.
                                        // When rank is equal too, the later timestamp wins. A full
                                        // tie keeps the existing snapshot.
                                        if (if (rank != lastRank) rank > lastRank else time.time.timestamp > last.time.timestamp) {
                                            replace = true
                                        }
                                    }
                                } else if (accuracy < lastAccuracy) {
                                    replace = true
                                }
                            }
                        }
                        if (replace) {
                            provider.lastSnapshot = time
                        }
                    } else {
                        // When no earlier snapshot exists, the first one is always kept.
                        provider.lastSnapshot = time
                    }
                    // A new report job is started only when none exists or the current job's g()
                    // is false. Because this check is under the lock, a concurrent caller sees the
                    // job stored here.
                    val job : u1? = provider.reportJob
                    if (job == null || !job.g()) {
                        provider.reportJob = kotlinx.coroutines.i.c(provider.scope, null, null, androidx.compose.foundation.gestures.e1(provider, null, 24), 3)
                    }
                }
                return Unit
            }
        }
    }
}
