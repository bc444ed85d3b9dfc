@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.datastore.core

import hu.gallaren.idokep.data.local.database.location.LocationFlow
import hu.gallaren.idokep.data.local.database.storedLocation.StoredLocationFlow
import hu.gallaren.idokep.data.repository.camera.CameraLocationFlow
import hu.gallaren.idokep.data.repository.camera.ChoiceFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

/**
 * A [Flow] whose collection is chosen by [a_2]. Most variants forward an upstream flow
 * held in [b] through a [t] collector; the others emit the elements of an iterable,
 * emit a single value, or run a flow builder block.
 */
class u(
    @JvmField val b: Any?,
    @JvmField val a_2: Byte,
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(
        collector: FlowCollector<Any?>
    ) {
        // Values outside 0..14 fall to the final branch, so a wrong a_2 silently takes that path.
        // For the other values, a b of a different type throws ClassCastException on the cast.
        when (a_2.toInt()) {
            // The second argument to t is fixed per case. Changing it here changes how t treats
            // the forwarded values, not which upstream is collected.
            0 -> (b as kotlinx.coroutines.flow.r).collect(t(collector, 0.toByte()))
            1 -> (b as ChoiceFlow).collect(t(collector, 6.toByte()))
            2 -> (b as CameraLocationFlow).collect(t(collector, 8.toByte()))
            3 -> (b as LocationFlow).collect(t(collector, 10.toByte()))
            4 -> (b as ChoiceFlow).collect(t(collector, 14.toByte()))
            // b is another u here, so collection nests through its own a_2 dispatch.
            5 -> (b as u).collect(t(collector, 16.toByte()))
            6 -> (b as u).collect(t(collector, 17.toByte()))
            7 -> (b as ChoiceFlow).collect(t(collector, 19.toByte()))
            8 -> (b as ChoiceFlow).collect(t(collector, 20.toByte()))
            9 -> (b as StoredLocationFlow).collect(t(collector, 23.toByte()))
            10 -> (b as StoredLocationFlow).collect(t(collector, 27.toByte()))
            11 -> (b as LocationFlow).collect(t(collector, 28.toByte()))
            // emits every element of the iterable in order
            12 -> for (value in b as Iterable<*>) {
                // An empty iterable completes without emitting.
                collector.emit(value)
            }
            // emits the single held value
            13 -> collector.emit(b)
            // runs the builder block on a safe collector and releases it afterwards
            14 -> {
                // SafeCollector is built with the collecting coroutine's context, so the block
                // must emit from that context.
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (b as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    // Runs in finally, so release happens even when the block throws or is
                    // cancelled.
                    safeCollector.releaseIntercepted()
                }
            }
            else -> {
                val ref = kotlin.jvm.internal.g0()
                kotlinx.coroutines.flow.t0.l(
                    b as kotlinx.coroutines.flow.internal.z,
                    androidx.compose.material.ripple.g(ref, collector, 19.toByte())
                )
                dramerex.v0.v()
            }
        }
    }
}
