/*
 * Wraps two untyped operands and a selector byte into a no-argument function, so one class can
 * stand for many small deferred actions. invoke switches on the selector, casts b and c to the
 * types that branch expects, and then does one of three things: it changes one of the operands,
 * calls into Compose, WorkManager, kotlinx.serialization or OkHttp, or returns a computed value.
 * Whoever creates an instance must pair each selector with operands of the matching types, because
 * a mismatch fails with ClassCastException when invoke runs, not at construction. Selector 0 is
 * the outline step that t.B hands over when its cached outline is stale.
 */
package androidx.compose.foundation

import android.net.ConnectivityManager
import android.view.KeyEvent
import androidx.compose.runtime.e2
import androidx.compose.ui.node.f2
import androidx.compose.ui.node.h2
import androidx.compose.ui.node.l1
import androidx.compose.ui.platform.m2
import androidx.compose.ui.platform.o2
import androidx.datastore.preferences.protobuf.v1
import androidx.work.WorkRequest
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.utils.CancelWorkRunnable
import androidx.work.impl.utils.StatusRunnable
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.JsonNamesMapKt
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import sdk.network.data.manager.TestManager
import sdk.network.data.remote.model.PrivacyConfig

/**
 * b and c are read only inside invoke, and their meaning depends entirely on a_2; none of the
 * three fields changes after construction.
 */
class s(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val a_2: Byte,
) : kotlin.jvm.functions.Function0<Any?> {

    /**
     * Branches that end in Unit act by side effect; the others return the value produced, such as
     * a provider, a pager helper, a tooling result or a geometry value.
     */
    override fun invoke(): Any? =
        when (a_2.toInt()) {
            0 -> {
                // The result is written into node.u instead of being returned, because t.B reads u
                // right after this runs and then clears it; p must be set or the !! throws.
                val node = b as t
                val scope = c as androidx.compose.ui.node.h0
                node.u = node.p!!.a(scope.a.b0(), scope.layoutDirection, scope)
                Unit
            }
            1 -> {
                // The found value goes into the shared box so the code that created this function
                // can read it after the call.
                val box = b as Ref.ObjectRef<Any?>
                box.element = androidx.compose.ui.node.i.f(c as j0, androidx.compose.ui.layout.m0.a)
                Unit
            }
            2 -> {
                // A fresh provider is built from the two saveable operands on every call, so
                // nothing is cached between invocations.
                val provider = androidx.compose.foundation.lazy.layout.u0(
                    b as androidx.compose.runtime.saveable.h,
                    kotlin.collections.b0.a,
                    c as androidx.compose.runtime.saveable.f,
                )
                provider
            }
            3 -> {
                val state = b as androidx.compose.runtime.b0
                val pagerState = c as androidx.compose.foundation.pager.e
                // The state is read once, so the key index map and the returned object are built
                // from the same snapshot even if the state changes afterwards.
                val snapshot = state.value as androidx.compose.foundation.pager.u
                val keyIndexMap = androidx.compose.foundation.lazy.layout.v0(
                    (pagerState.d_2.f as androidx.compose.foundation.lazy.layout.f0).value as kotlin.ranges.f,
                    snapshot,
                )
                androidx.compose.foundation.pager.w(pagerState, snapshot, keyIndexMap)
            }
            4 -> {
                val scope = b as androidx.appcompat.app.s0
                val callback = c as e2
                // callback runs only when the counter read from scope.b_3 is exactly zero; any
                // other count leaves it unrun.
                if ((scope.b_3 as androidx.compose.runtime.internal.a).get() == 0) callback.invoke()
                Unit
            }
            5 -> {
                val keys = b as androidx.collection.k0
                val composition = c as androidx.compose.runtime.s
                val elements = keys.b
                val metadata = keys.a_2
                // Each metadata word covers eight slots, and limit is the index of the last word
                // that gets scanned.
                val limit = metadata.size - 2
                // Visit every occupied slot recorded in the set's metadata words
                if (limit >= 0) {
                    var i = 0
                    while (true) {
                        var group = metadata[i]
                        // A word is skipped only when every one of its bytes has the high bit set
                        // and the low bit clear; otherwise its bytes are checked one by one,
                        // lowest byte first.
                        if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // n is 8 for every word before limit and 7 for the word at limit,
                            // because (i - limit).inv() is negative only when i equals limit.
                            // Example: with metadata of size 3, limit is 1, so word 0 checks 8
                            // bytes and word 1 checks 7.
                            val n = 8 - ((i - limit).inv() ushr 31)
                            var j = 0
                            while (j < n) {
                                // A byte below 128 marks a slot whose element is passed to z. The
                                // element index is the word index times 8 plus the byte position,
                                // so word 2, byte 3 gives element 19.
                                if ((group and 0xFFL) < 128L) {
                                    composition.z(elements[(i shl 3) + j])
                                }
                                group = group shr 8
                                j++
                            }
                            // A count below 8 means the last word was just handled, so the outer
                            // loop ends here.
                            if (n != 8) break
                        }
                        if (i == limit) break
                        i++
                    }
                }
                Unit
            }
            6 -> {
                val composition = (b as androidx.compose.runtime.tooling.g).a
                val table = composition.c_2
                val reader = table.d()
                var location: androidx.compose.runtime.tooling.l? = null
                // Find the first group whose key, or one of whose slots, holds the target object
                try {
                    var group = 0
                    // The first match wins and stops both loops. A match on the group key records
                    // a null slot, and a match on a slot records that slot's index.
                    search@ while (group < table.b) {
                        if (reader.l(group)) {
                            val key = reader.n(group)
                            // Matching is by identity, either directly or through the a field of a
                            // q0 wrapper.
                            if (key === c || (key as? androidx.compose.runtime.q0)?.a === c) {
                                location = androidx.compose.runtime.tooling.l(null, group)
                                break@search
                            }
                        }
                        val groups = reader.b
                        val slotStart = androidx.compose.runtime.composer.gapbuffer.j.d(groups, group)
                        val nextGroup = group + 1
                        // Each group takes five ints in groups, and index 4 holds where its slots
                        // start. The slot count is therefore the next group's start minus this
                        // one's, or reader.e for the last group. Example: for group 2 the end is
                        // read from groups[19].
                        val slotCount = (if (nextGroup < reader.c) groups[nextGroup * 5 + 4] else reader.e) - slotStart
                        for (slot in 0 until slotCount) {
                            val value = reader.h(group, slot)
                            if (value === c || (value as? androidx.compose.runtime.q0)?.a === c) {
                                location = androidx.compose.runtime.tooling.l(slot, group)
                                break@search
                            }
                        }
                        group = nextGroup
                    }
                } finally {
                    // The reader is closed even when a cast or lookup throws, and a separate
                    // reader is opened below for the path.
                    reader.c()
                }
                // Without a match the tooling result gets an empty list instead of a path.
                val list = if (location != null) {
                    val pathReader = table.d()
                    val path = try {
                        com.bumptech.glide.e.G(pathReader, location.a, location.b)
                    } finally {
                        pathReader.c()
                    }
                    kotlin.collections.t.y0(path, composition.D() as Iterable<*>)
                } else {
                    emptyList<Any?>()
                }
                androidx.compose.runtime.tooling.a(list, composition.C)
            }
            7 -> {
                val node = c as androidx.compose.ui.focus.w
                val box = b as Ref.ObjectRef<Any?>
                box.element = node.z0()
                Unit
            }
            8 -> {
                val scope = b as androidx.compose.ui.input.pointer.b
                scope.d(c as androidx.compose.ui.l)
                Unit
            }
            9 -> {
                val layoutNode = b as androidx.compose.ui.node.f0
                val out = c as Ref.ObjectRef<Any?>
                // The walk runs only when nodes.g has bit 8 set in d_2; after that, each chain
                // entry also needs bit 8 in its own c_2.
                val nodes = layoutNode.E
                if (((nodes.g as androidx.compose.ui.l).d_2 and 8) != 0) {
                    var node: androidx.compose.ui.l? = nodes.f as h2?
                    while (node != null) {
                        if ((node.c_2 and 8) != 0) {
                            var inner: androidx.compose.ui.l? = node
                            var stack: androidx.compose.runtime.collection.e<androidx.compose.ui.l>? = null
                            while (inner != null) {
                                if (inner is f2) {
                                    // When q() is true, a new config replaces whatever out held
                                    // and gets its d flag set, so later nodes write into that new
                                    // config.
                                    if (inner.q()) {
                                        val config = androidx.compose.ui.semantics.m()
                                        out.element = config
                                        config.d = true
                                    }
                                    // i0 only sets c on the current config, which must already
                                    // exist from an earlier q() or from the caller, or the cast
                                    // fails on null.
                                    if (inner.i0()) {
                                        (out.element as androidx.compose.ui.semantics.m).c = true
                                    }
                                    inner.g0(out.element as androidx.compose.ui.semantics.z)
                                } else if ((inner.c_2 and 8) != 0 && inner is androidx.compose.ui.node.h) {
                                    // For a delegating node, children with bit 8 are followed
                                    // depth first. The first match becomes inner directly. Once a
                                    // second match is found, the pending inner and every later
                                    // match go onto a stack created with room for 16.
                                    var count = 0
                                    var child = inner.p_2
                                    while (child != null) {
                                        if ((child.c_2 and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                inner = child
                                            } else {
                                                if (stack == null) {
                                                    stack = androidx.compose.runtime.collection.e(arrayOfNulls<androidx.compose.ui.l>(16))
                                                }
                                                if (inner != null) {
                                                    stack.b(inner)
                                                    inner = null
                                                }
                                                stack.b(child)
                                            }
                                        }
                                        child = child.f_2
                                    }
                                    // With exactly one matching child, the loop resumes with that
                                    // child and leaves the stack alone. Otherwise the next node
                                    // comes from i.q(stack), and the inner walk ends when that is
                                    // null.
                                    if (count == 1) continue
                                }
                                inner = androidx.compose.ui.node.i.q(stack)
                            }
                        }
                        // After one chain entry is handled, e_2 moves to the next entry, until it
                        // is null.
                        node = node.e_2
                    }
                }
                Unit
            }
            10 -> {
                val view = b as androidx.compose.ui.platform.z
                // Returns whatever h gives for this view and key event.
                androidx.compose.ui.platform.z.h(view, c as KeyEvent)
            }
            11 -> {
                val anim = b as androidx.compose.ui.platform.e2
                val holder = c as androidx.compose.ui.platform.h0
                val horizontal = anim.e
                val vertical = anim.f
                val horizontalOld = anim.c
                val verticalOld = anim.d
                // Each delta is the current scroll value minus the last stored one, and it is 0
                // when either side is missing. Example: a stored 10f and a current 25f give dx of
                // 15f.
                val dx = if (horizontal != null && horizontalOld != null) (horizontal.a.invoke() as Number).toFloat() - horizontalOld else 0f
                val dy = if (vertical != null && verticalOld != null) (vertical.a.invoke() as Number).toFloat() - verticalOld else 0f
                // The bounds and owner work is done only when something moved, while the stored
                // values below are refreshed either way.
                if (dx != 0f || dy != 0f) {
                    val semanticsId = holder.A(anim.a)
                    val infoA = holder.s().b(holder.k_2) as androidx.compose.ui.semantics.s?
                    if (infoA != null) {
                        // An IllegalStateException while building or applying the bounds is
                        // swallowed, so the second node and the owner update still run.
                        try {
                            val nodeInfo = holder.m
                            if (nodeInfo != null) {
                                val bounds = holder.k(infoA)
                                nodeInfo.a.setBoundsInScreen(bounds)
                            }
                        } catch (ignored: IllegalStateException) {
                        }
                    }
                    val infoB = holder.s().b(holder.l_2) as androidx.compose.ui.semantics.s?
                    if (infoB != null) {
                        try {
                            val nodeInfo = holder.n_2
                            if (nodeInfo != null) {
                                val bounds = holder.k(infoB)
                                nodeInfo.a.setBoundsInScreen(bounds)
                            }
                        } catch (ignored: IllegalStateException) {
                        }
                    }
                    // invalidate runs after both bounds updates and before the owner is looked up.
                    holder.d.invalidate()
                    val ownerNode = holder.s().b(semanticsId) as androidx.compose.ui.semantics.s?
                    if (ownerNode != null) {
                        val ownerNodeInfo = ownerNode.a
                        if (ownerNodeInfo != null) {
                            val owner = ownerNodeInfo.c
                            // The scroll values are recorded under the semantics id, and w is
                            // called, only when the node, its info and its owner all exist.
                            if (owner != null) {
                                if (horizontal != null) {
                                    holder.p_2.i(semanticsId, horizontal)
                                }
                                if (vertical != null) {
                                    holder.q_2.i(semanticsId, vertical)
                                }
                                holder.w(owner)
                            }
                        }
                    }
                }
                // Saving the current values here makes the next invocation compute its delta from
                // them.
                if (horizontal != null) anim.c = horizontal.a.invoke() as Float?
                if (vertical != null) anim.d = vertical.a.invoke() as Float?
                Unit
            }
            12 -> {
                val view = b as androidx.compose.ui.platform.a
                // The listener is detached from the view, which must be the same listener object
                // that was added earlier.
                view.removeOnAttachStateChangeListener(c as m2)
                Unit
            }
            13 -> {
                val lifecycle = b as androidx.lifecycle.r
                lifecycle.b(c as o2)
                Unit
            }
            14 -> {
                val supplier = b as kotlin.jvm.functions.Function0<*>?
                val coordinator = c as l1
                // A supplied value wins. Otherwise a value is derived from coordinator.c_2, but
                // only when G0().n_2 is true; in every other case the result is null.
                val provided = supplier?.invoke() as androidx.compose.ui.geometry.g?
                if (provided != null) {
                    provided
                } else if (coordinator.G0().n_2) {
                    org.acra.util.a.C(v1.F(coordinator.c_2))
                } else {
                    null
                }
            }
            15 -> {
                val box = b as Ref.ObjectRef<Any?>
                box.element = androidx.compose.ui.node.i.f(c as androidx.compose.ui.viewinterop.s, androidx.compose.ui.layout.m0.a)
                Unit
            }
            16 -> {
                val impl = b as WorkManagerImpl
                // Selectors 16 to 26 each forward both operands to a static helper and return its
                // result unchanged.
                WorkerUpdater.c(impl, c as WorkRequest)
            }
            17 -> {
                val impl = b as WorkManagerImpl
                val id = c as UUID
                CancelWorkRunnable.g(impl, id)
            }
            18 -> {
                val block = b as kotlin.jvm.functions.k<*, *>
                val db = c as WorkDatabase
                StatusRunnable.b(block, db)
            }
            19 -> {
                val holder = b as com.google.android.material.bottomsheet.c
                val callback = c as io.ipinfo.device.network.e
                (holder.b_3 as ConnectivityManager).unregisterNetworkCallback(callback)
                Unit
            }
            20 -> {
                val serialName = b as String
                val serializer = c as SealedClassSerializer<*>
                SealedClassSerializer.b(serialName, serializer)
            }
            21 -> {
                val serializer = b as EnumSerializer<*>
                val name = c as String
                EnumSerializer.a(serializer, name)
            }
            22 -> {
                val serialName = b as String
                val serializer = c as ObjectSerializer<*>
                ObjectSerializer.a(serialName, serializer)
            }
            23 -> {
                val descriptor = b as SerialDescriptor
                val json = c as Json
                JsonNamesMapKt.a(descriptor, json)
            }
            24 -> {
                val descriptor = b as SerialDescriptor
                val strategy = c as JsonNamingStrategy
                JsonNamesMapKt.b(descriptor, strategy)
            }
            25 -> {
                val connection = b as Http2Connection
                val stream = c as Http2Stream
                Http2Connection.ReaderRunnable.c(connection, stream)
            }
            26 -> {
                val connection = b as Http2Connection
                val ref = c as Ref.ObjectRef<*>
                Http2Connection.ReaderRunnable.a(connection, ref)
            }
            else -> {
                // Every selector not listed above lands here, including negative bytes and values
                // above 26, so these operands must be a PrivacyConfig and a TestManager.
                val config = b as PrivacyConfig
                val manager = c as TestManager
                TestManager.j(config, manager)
            }
        }
}
