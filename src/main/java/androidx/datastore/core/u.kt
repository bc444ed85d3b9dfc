@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.datastore.core

import hu.gallaren.idokep.data.local.database.location.LocationFlow
import hu.gallaren.idokep.data.local.database.storedLocation.StoredLocationFlow
import hu.gallaren.idokep.data.repository.camera.CameraLocationFlow
import hu.gallaren.idokep.data.repository.camera.ChoiceFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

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
            1 -> (b as ChoiceFlow).collect(MappingCollector(collector, 6.toByte()))
            2 -> (b as Flow<Any?>).collect(MappingCollector(collector, 8.toByte()))
            3 -> (b as LocationFlow).collect(MappingCollector(collector, 10.toByte()))
            4 -> (b as ChoiceFlow).collect(MappingCollector(collector, 14.toByte()))
            // b is another u here, so collection nests through its own a_2 dispatch.
            5 -> (b as u).collect(MappingCollector(collector, 16.toByte()))
            6 -> (b as u).collect(MappingCollector(collector, 17.toByte()))
            7 -> (b as ChoiceFlow).collect(MappingCollector(collector, 19.toByte()))
            8 -> (b as ChoiceFlow).collect(MappingCollector(collector, 20.toByte()))
            9 -> (b as StoredLocationFlow<*>).collect(MappingCollector(collector, 23.toByte()))
            10 -> (b as StoredLocationFlow<*>).collect(MappingCollector(collector, 27.toByte()))
            11 -> (b as LocationFlow).collect(MappingCollector(collector, 28.toByte()))
            // emits every element of the iterable in order
            12 -> for (value in b as Iterable<*>) {
                // An empty iterable completes without emitting.
                collector.emit(value)
            }
            // emits the single held value
            13 -> collector.emit(b)
            // runs the builder block on a safe collector and releases it afterwards
            14 -> {
                // The flow builder runs the block on a safe collector in the collecting context, so the block
                // must emit from that context.
                flow(b as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
            }
        }
    }
}
