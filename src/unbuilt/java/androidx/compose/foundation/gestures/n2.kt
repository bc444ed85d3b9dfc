/*
 * Runs eight different suspending two-argument bodies from one SuspendLambda class, with the kind
 * byte t_2 set by the constructor choosing which body runs. Each constructor puts its captured
 * values into the slots v, w, x, y_2 and z. invoke calls create to get a fresh instance of the
 * same kind, holding those captures and the caller's continuation, and then starts it by calling
 * invokeSuspend with a Unit result. Before any call that may suspend, invokeSuspend writes the
 * locals it will still need into v, w or x and sets u; on resume it reads them back instead of
 * repeating the setup. The bodies are a loop that feeds packed positions from a channel into two
 * trackers, single delegating calls, choosing and building a Cronet engine, a removal done while
 * holding store.m's lock, a run that registers a job and undoes it on normal and failing exits,
 * and a lifecycle-bound call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.foundation.gestures

import dramerex.ad
import dramerex.al2
import dramerex.bz1
import dramerex.ec3
import dramerex.h41
import dramerex.he
import dramerex.hs3
import dramerex.ir
import dramerex.k70
import dramerex.n53
import dramerex.nu3
import dramerex.r31
import dramerex.rr3
import dramerex.uj2
import dramerex.x7

import android.app.Activity
import android.view.ViewGroup
import android.view.Window

import androidx.compose.runtime.l3
import androidx.compose.runtime.v2

import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import org.chromium.net.CronetEngine
import org.chromium.net.CronetProvider
import org.chromium.net.impl.HttpEngineNativeProvider

/**
 * Several suspend lambda bodies sharing one class; [t_2] selects the body that runs.
 * [u] is set once the body has suspended and is being resumed.
 */
class n2 : SuspendLambda, (Any?, Any?) -> Any? {
    /**
     * False on a fresh instance and set to true just before each call that may suspend, so the
     * next invokeSuspend takes the resume branch; in kind 0 it stays true across every loop pass.
     */
    @JvmField var u: Boolean = false
    /**
     * Fixed at construction and copied into clones by create; values 0 to 6 have their own
     * branches and every other value falls to the last branch, which the lifecycle constructor
     * reaches with 7.
     */
    @JvmField val t_2: Byte
    /**
     * y_2 and z are assigned only in constructors and are never written afterwards, so they
     * survive every suspension unchanged.
     */
    @JvmField val y_2: Any?
    @JvmField val z: Any?
    @JvmField var x: Any? = null
    /**
     * Also a save slot: kind 4 keeps the AtomicReference here and kind 5 keeps the store while
     * suspended.
     */
    @JvmField var w: Any? = null
    /**
     * Also a save slot: kind 0 keeps the accumulated holder, kind 4 the chosen provider, kind 5
     * the lock object and kind 6 the unregister handle.
     */
    @JvmField var v: Any? = null

    /**
     * Used for kinds 1 and 3, whose kind byte is passed in; first to fifth land in v, w, x, y_2
     * and z in that order, and the arity 2 passed to super matches the two-argument invoke.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: Continuation<Any?>?,
        kind: Byte
    ) : super(2, completion) {
        t_2 = kind
        v = first
        w = second
        this.x = third
        y_2 = fourth
        z = fifth
    }

    /**
     * Builds a new instance of the same kind from the receiver's captures and the given
     * completion, so each invocation gets its own saved state; the receiver's saved locals are not
     * carried over.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val lambda: n2 = when (t_2.toInt()) {
            0 -> {
                // The owner/target/accumulated constructor has no slot for the scope, so the
                // invoke argument is stored into x afterwards, where invokeSuspend reads it.
                val created = n2(y_2 as o2, z as g2, w as kotlin.jvm.internal.k0, continuation)
                created.x = value
                created
            }
            // Kinds 1 to 5 ignore value; their bodies get everything they need from the captures.
            1 -> n2(v as bz1, w as ViewGroup, this.x as n53, y_2 as Activity, z as Window, continuation, 1)
            2 -> n2(
                v as String, w as he, continuation, this.x as ec3, y_2 as dramerex.i2,
                z as com.google.android.libraries.ads.mobile.sdk.common.d0
            )
            3 -> n2(v as nu3, w as h41, this.x as String, y_2 as String, z as String, continuation, 3)
            // The kind 4 constructor takes the loader from x, matching where that constructor
            // stored it.
            4 -> n2(this.x as k70, y_2 as AtomicReference<Any?>, z as Long?, continuation)
            5 -> n2(y_2 as al2, z as kotlin.p, continuation)
            6 -> {
                val created = n2(
                    w as androidx.compose.runtime.l2, y_2 as androidx.compose.runtime.k2,
                    z as androidx.compose.runtime.a1, continuation
                )
                // For kind 6, value is the CoroutineScope whose coroutineContext supplies the job
                // that invokeSuspend registers.
                created.x = value
                created
            }
            else -> {
                val created = n2(
                    v as androidx.lifecycle.r, w as androidx.lifecycle.q, y_2 as CoroutineContext,
                    z as Flow<*>, continuation
                )
                // For kind 7, value is the y1 producer passed into the l3 block.
                created.x = value
                created
            }
        }
        return lambda as Continuation<Unit>
    }

    /**
     * Casts the first argument to the type the kind expects, so a wrong type fails with
     * ClassCastException before any work; the return is either the body's final value or
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        return when (t_2.toInt()) {
            0 -> (create(p1 as e2, p2 as Continuation<*>) as n2).invokeSuspend(Result.success(unit))
            1, 2, 3, 4, 6 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as n2).invokeSuspend(Result.success(unit))
            5 -> {
                p1 as CoroutineScope
                // Kind 5 builds its instance directly instead of through create; the scope
                // argument is only cast and is not kept.
                n2(y_2 as al2, z as kotlin.p, p2 as Continuation<Any?>?).invokeSuspend(Result.success(unit))
            }
            else -> (create(p1 as androidx.compose.runtime.y1, p2 as Continuation<*>) as n2)
                .invokeSuspend(Result.success(unit))
        }
    }

    /**
     * Entered once at start and once more after each suspension; u chooses between running setup
     * and reloading saved locals, and the outer when dispatches on t_2.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (t_2.toInt()) {
            0 -> {
                val target = this.z as g2
                val accumulated = this.w as kotlin.jvm.internal.k0
                val owner = this.y_2 as o2
                // Kind 0 alternates between processing the current accumulated value and waiting
                // for the next one from owner.f, until that value's c field is true.
                val suspended = COROUTINE_SUSPENDED
                val resumed = u
                var dispatched: Any?
                var holder: kotlin.jvm.internal.k0
                val scope: e2
                if (resumed) {
                    if (!resumed) {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    holder = v as kotlin.jvm.internal.k0
                    scope = this.x as e2
                    dispatched = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    scope = this.x as e2
                    // The first value is pushed through target.f and target.j, then dispatcher.e
                    // and dispatcher.i, then scope.a(1, ...), and back through dispatcher.f and
                    // dispatcher.h, before any waiting happens.
                    val available = target.j(target.f((accumulated.a as l2).a))
                    val dispatcher = owner.a_2
                    val consumed = dispatcher.i(dispatcher.e(available))
                    dispatcher.h(dispatcher.f(scope.a(1, consumed)))
                    // When the accumulated value's c field is true, the body ends with Unit and
                    // waits for nothing.
                    if ((accumulated.a as l2).c) {
                        return Unit
                    }
                    val channel = owner.f
                    // scope and accumulated go into x and v, and u is set, before the call that
                    // may suspend, because only fields survive a suspension.
                    this.x = scope
                    v = accumulated
                    u = true
                    // A non-suspended result is used at once, the same way as a value delivered
                    // later through the resume branch.
                    dispatched = kotlinx.coroutines.h0.k(androidx.compose.foundation.b(channel, null, 3), this)
                    // COROUTINE_SUSPENDED must be passed straight up so the caller knows the body
                    // has parked.
                    if (dispatched === suspended) {
                        return suspended
                    }
                    holder = accumulated
                }
                // holder and accumulated refer to the same object, so writing holder.a replaces
                // the current accumulated value before it is read below.
                while (true) {
                    holder.a = dispatched
                    val current = accumulated.a as l2
                    val tracker = owner.e_2
                    // The position packs two floats: the high 32 bits go to tracker b and the low
                    // 32 bits to tracker d_2, each with the same time. For example,
                    // 0x3F80000040000000 gives 1.0f and 2.0f.
                    val time = current.b
                    val position = current.a
                    // Feed both axes of the packed position into the trackers.
                    (tracker.b as androidx.compose.ui.input.pointer.util.f)
                        .a(Float.fromBits((position shr 32).toInt()), time)
                    (tracker.d_2 as androidx.compose.ui.input.pointer.util.f)
                        .a(Float.fromBits((position and 0xffffffffL).toInt()), time)
                    // o2.e may give one more value without waiting; if it does, that value is fed
                    // into the same trackers and combined into accumulated via a(next), so one
                    // dispatch covers both.
                    val next: l2? = o2.e(owner.f)
                    if (next != null) {
                        val nextTracker = owner.e_2
                        val nextTime = next.b
                        val nextPosition = next.a
                        (nextTracker.b as androidx.compose.ui.input.pointer.util.f)
                            .a(Float.fromBits((nextPosition shr 32).toInt()), nextTime)
                        (nextTracker.d_2 as androidx.compose.ui.input.pointer.util.f)
                            .a(Float.fromBits((nextPosition and 0xffffffffL).toInt()), nextTime)
                        accumulated.a = (accumulated.a as l2).a(next)
                    }
                    // This is the same dispatch step as in the first pass, applied to the possibly
                    // combined value.
                    val available = target.j(target.f((accumulated.a as l2).a))
                    val dispatcher = owner.a_2
                    val consumed = dispatcher.i(dispatcher.e(available))
                    dispatcher.h(dispatcher.f(scope.a(1, consumed)))
                    if ((accumulated.a as l2).c) {
                        return Unit
                    }
                    // Save and wait exactly as on the first pass; if the next value is ready at
                    // once, the loop continues without returning.
                    val channel = owner.f
                    this.x = scope
                    v = accumulated
                    u = true
                    dispatched = kotlinx.coroutines.h0.k(androidx.compose.foundation.b(channel, null, 3), this)
                    if (dispatched === suspended) {
                        return suspended
                    }
                    holder = accumulated
                }
            }
            // Kind 1 has one suspension point: it calls controller.a with the captured view
            // objects plus the controller's own h_2 and g fields.
            1 -> {
                val controller = v as bz1
                val suspended = COROUTINE_SUSPENDED
                val resumed = u
                if (resumed) {
                    if (!resumed) {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val container = this.w as ViewGroup
                    val layout = this.x as n53
                    val activity = y_2 as Activity
                    val window = z as Window
                    val config: r31 = controller.h_2
                    val options: h41 = controller.g
                    // u is set before the call so that, if it suspends, the resume only checks the
                    // result for failure and returns Unit.
                    u = true
                    if (controller.a(container, layout, activity, window, config, options, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 2 passes the listener name in v into a message string for x7.A, then delegates
            // to the listener.
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = u
                if (resumed) {
                    if (!resumed) {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    x7.A("Invoking function [onAdLoaded] asynchronously on listener [", v as String, "]", null)
                    // The listener must also be an ad; if it is not, the cast throws before the
                    // call.
                    val listener = (this.w as he) as ad
                    val source = this.x as ec3
                    val details = y_2 as dramerex.i2
                    val extra = z as com.google.android.libraries.ads.mobile.sdk.common.d0
                    u = true
                    if (listener.a(source, details, extra, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 3 passes the h41's a field and the three captured strings, in capture order, to
            // service.a.
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = u
                if (resumed) {
                    if (!resumed) {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val service = v as nu3
                    val config: r31 = (this.w as h41).a
                    val first = this.x as String
                    val second = y_2 as String
                    val third = z as String
                    u = true
                    if (service.a(config, first, second, third, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 4 picks one Cronet provider, lets k70.a configure its builder, and then stores
            // the built engine in the captured AtomicReference.
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = u
                val builderResult: Any?
                val provider: CronetProvider
                val engineRef: AtomicReference<Any?>
                if (resumed) {
                    if (!resumed) {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    engineRef = this.w as AtomicReference<Any?>
                    provider = v as CronetProvider
                    builderResult = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val loader = this.x as k70
                    // CronetProvider.getAllProviders takes loader.d as the Android context.
                    val allProviders: List<CronetProvider> = CronetProvider.getAllProviders(loader.d)
                    val enabled = ArrayList<CronetProvider>()
                    for (candidate in allProviders) {
                        // Disabled providers and the one named Fallback-Cronet-Provider are
                        // dropped, so neither can be chosen below.
                        if (candidate.isEnabled && candidate.name != "Fallback-Cronet-Provider") {
                            enabled.add(candidate)
                        }
                    }
                    val providers = ArrayList<CronetProvider>(enabled)
                    // The native provider is added only if no provider with that name is in the
                    // list already, its construction does not throw and
                    // HttpEngineNativeProvider.a() returns true.
                    if (providers.none { it.name == "HttpEngine-Native-Provider" }) {
                        try {
                            val nativeProvider = HttpEngineNativeProvider(loader.d)
                            if (HttpEngineNativeProvider.a()) {
                                providers.add(nativeProvider)
                            }
                        } catch (e: Throwable) {
                            // The native provider is optional.
                        }
                    }
                    // When loader.r holds true, the list is passed to y.S with ir.`a$23` before
                    // selection.
                    if (loader.r.value as Boolean) {
                        kotlin.collections.y.S(providers, ir.`a$23`)
                    }
                    val settings: v2? = loader.b
                    // The preferred provider name comes from the gads:cronet_provider setting with
                    // "" as default; without settings it is null.
                    val preferred: String? = if (settings != null) {
                        settings.a("gads:cronet_provider", "", ir.`a$28`) as String?
                    } else {
                        null
                    }
                    var chosen: CronetProvider?
                    if (preferred != null && !kotlin.text.j.Y(preferred)) {
                        chosen = providers.firstOrNull { it.name == preferred }
                    } else {
                        // With no preference, the native provider wins, then the second named
                        // provider, and otherwise t.k0 of the list decides.
                        chosen = providers.firstOrNull { it.name == "HttpEngine-Native-Provider" }
                        if (chosen == null) {
                            chosen = providers.firstOrNull { it.name == "Google-Play-Services-Cronet-Provider" }
                            if (chosen == null) {
                                chosen = kotlin.collections.t.k0(providers) as CronetProvider?
                            }
                        }
                    }
                    // With no usable provider, r0.i is called with a message and the body returns
                    // null without touching engineRef.
                    if (chosen == null) {
                        androidx.navigation.r0.i("No native Cronet provider found.")
                        return null
                    }
                    provider = chosen
                    val builder: CronetEngine.Builder = provider.createBuilder()
                    engineRef = y_2 as AtomicReference<Any?>
                    val configuredLoader = this.x as k70
                    val setting = z as Long?
                    v = provider
                    this.w = engineRef
                    u = true
                    builderResult = k70.a(configuredLoader, builder, setting, this)
                    if (builderResult === suspended) {
                        return suspended
                    }
                }
                // The built engine is published through the AtomicReference, which is shared with
                // whoever passed it in.
                engineRef.set((builderResult as CronetEngine.Builder).build())
                // The provider name is written into stats.z only when both hs3.b().a and its e()
                // are non-null.
                val registry: rr3? = hs3.b().a
                var stats: uj2? = null
                if (registry != null) {
                    stats = registry.e()
                }
                if (stats != null) {
                    stats.z = provider.name
                }
                return Unit
            }
            // Kind 5 calls lock on store.m, removes key from store.n, and returns whatever remove
            // returns as the body's result.
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = u
                val store: al2
                val mutex: kotlinx.coroutines.sync.f
                val key: kotlin.p
                if (resumed) {
                    if (!resumed) {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    key = this.x as kotlin.p
                    store = this.w as al2
                    mutex = v as kotlinx.coroutines.sync.f
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    store = y_2 as al2
                    mutex = store.m
                    key = z as kotlin.p
                    // The lock object, the store and the key are saved before lock may suspend,
                    // because all three are used after resume.
                    v = mutex
                    this.w = store
                    this.x = key
                    u = true
                    if (mutex.lock(null, this) === suspended) {
                        return suspended
                    }
                }
                // unlock runs in finally, so the lock is released even if remove throws.
                try {
                    return store.n.remove(key)
                } finally {
                    mutex.unlock(null)
                }
            }
            // Kind 6 registers the scope's job on the object in w, runs a block, and then undoes
            // the registration on both normal and failing exits.
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = u
                val job: kotlinx.coroutines.m1
                val unregister: androidx.activity.j0
                var failure: Throwable? = null
                if (!resumed) {
                    result.getOrThrow()
                    job = kotlinx.coroutines.h0.p((this.x as CoroutineScope).coroutineContext)
                    val recomposer = this.w as androidx.compose.runtime.l2
                    // All checks and the write of d happen under c_2, so two runs cannot both see
                    // d as null. A set close cause e is rethrown as is, and a state at or below
                    // ShuttingDown in the h2 ordering is refused.
                    synchronized(recomposer.c_2) {
                        val closeCause = recomposer.e
                        if (closeCause != null) {
                            throw closeCause
                        }
                        if ((recomposer.u.value as androidx.compose.runtime.h2) <= androidx.compose.runtime.h2.ShuttingDown) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (recomposer.d != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        // Each throw above happens before any registration, so nothing needs
                        // undoing when one of them fires.
                        recomposer.d = job
                        if (recomposer.y() != null) {
                            androidx.compose.runtime.o.a("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    // The handle returned here must have e() called at the end; the cleanup
                    // section does this on every non-suspending exit.
                    unregister = androidx.compose.runtime.snapshots.h.d(
                        androidx.compose.animation.core.g0(this.w as androidx.compose.runtime.l2, 6)
                    )
                    val info = (this.w as androidx.compose.runtime.l2).y_2
                    // Register this recomposer in the shared set.
                    do {
                        val registry = androidx.compose.runtime.l2.z
                        val current = registry.value as androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.c
                        val updated = current.a(info)
                    } while (current !== updated && !registry.k(current, updated))
                    try {
                        val running = this.w as androidx.compose.runtime.l2
                        // D() is called under c_2 to get the list, and the entries are then walked
                        // outside the lock.
                        val compositions = synchronized(running.c_2) {
                            running.D()
                        }
                        val size = compositions.size
                        for (index in 0 until size) {
                            // Every d2 entry found in a composition's f_2.c whose a is non-null
                            // gets s(entry, null) called on that composition.
                            for (entry in (compositions[index] as androidx.compose.runtime.s).f_2.c) {
                                val movable = entry as? androidx.compose.runtime.d2
                                if (movable != null) {
                                    val composition = movable.a
                                    if (composition != null) {
                                        composition.s(movable, null)
                                    }
                                }
                            }
                        }
                        val block = androidx.compose.foundation.d(
                            this.y_2 as androidx.compose.runtime.k2,
                            this.z as androidx.compose.runtime.a1, null, 7
                        )
                        // job and unregister go into x and v before the block may suspend, because
                        // the cleanup after resume needs both.
                        this.x = job
                        v = unregister
                        u = true
                        if (kotlinx.coroutines.h0.k(block, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // Any failure is held until cleanup finishes and is then rethrown.
                        failure = e
                    }
                } else {
                    if (!resumed) {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    unregister = v as androidx.activity.j0
                    job = this.x as kotlinx.coroutines.m1
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // d is cleared only if it still holds this run's job, so another job stored there
                // is left alone; the same compare-and-set pattern then removes info.
                unregister.e()
                val recomposer = this.w as androidx.compose.runtime.l2
                synchronized(recomposer.c_2) {
                    if (recomposer.d === job) {
                        recomposer.d = null
                    }
                    if (recomposer.y() != null) {
                        androidx.compose.runtime.o.a("called outside of runRecomposeAndApplyChanges")
                    }
                }
                val info = (this.w as androidx.compose.runtime.l2).y_2
                // Remove this recomposer from the shared set.
                do {
                    val registry = androidx.compose.runtime.l2.z
                    val current = registry.value as androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.c
                    val updated = current.c(info)
                } while (current !== updated && !registry.k(current, updated))
                // The held failure is rethrown only after every cleanup step, so a failing run
                // still unregisters itself.
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val resumed = u
                if (resumed) {
                    if (!resumed) {
                        androidx.navigation.r0.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val producer = this.x as androidx.compose.runtime.y1
                    val lifecycle = v as androidx.lifecycle.r
                    val state = this.w as androidx.lifecycle.q
                    val block = l3(y_2 as CoroutineContext, z as Flow<*>, producer, null)
                    u = true
                    if (androidx.lifecycle.x0.k(lifecycle, state, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Kind 6 constructor; x is filled by create with the scope, and v stays free for the
     * unregister handle.
     */
    constructor(
        recomposer: androidx.compose.runtime.l2,
        blockArgument: androidx.compose.runtime.k2,
        blockContext: androidx.compose.runtime.a1,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        t_2 = 6
        w = recomposer
        y_2 = blockArgument
        z = blockContext
    }

    /**
     * Kind 7 constructor; x stays null until create stores the producer.
     */
    constructor(
        lifecycle: androidx.lifecycle.r,
        state: androidx.lifecycle.q,
        context: CoroutineContext,
        flow: Flow<*>,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        t_2 = 7
        v = lifecycle
        w = state
        y_2 = context
        z = flow
    }

    /**
     * Kind 0 constructor; x gets the scope in create, and v is used only to save the accumulated
     * holder.
     */
    constructor(
        owner: o2,
        target: g2,
        accumulated: kotlin.jvm.internal.k0,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        t_2 = 0
        y_2 = owner
        z = target
        w = accumulated
    }

    /**
     * Kind 5 constructor; v, w and x stay null until the body saves the lock object, the store and
     * the key before locking.
     */
    constructor(store: al2, key: kotlin.p, completion: Continuation<Any?>?) : super(2, completion) {
        t_2 = 5
        y_2 = store
        z = key
    }

    /**
     * Kind 4 constructor; the loader sits in x so that v and w can hold the provider and the
     * reference across a suspension.
     */
    constructor(
        loader: k70,
        engineRef: AtomicReference<Any?>,
        setting: Long?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        t_2 = 4
        this.x = loader
        y_2 = engineRef
        z = setting
    }

    /**
     * Kind 2 constructor; unlike the others, the continuation is the third parameter, and the
     * listener name comes first.
     */
    constructor(
        listenerName: String,
        listener: he,
        completion: Continuation<Any?>?,
        source: ec3,
        details: dramerex.i2,
        extra: com.google.android.libraries.ads.mobile.sdk.common.d0
    ) : super(2, completion) {
        t_2 = 2
        v = listenerName
        w = listener
        this.x = source
        y_2 = details
        z = extra
    }
}
