/*
 * Flow that re-emits an upstream flow through a MappingCollector, whose byte argument is chosen by
 * the kind given at construction.
 */
package hu.gallaren.idokep.data.local.database.storedLocation

import androidx.datastore.core.MappingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoredLocationFlow<out T>(private val upstream: Flow<T>, private val kind: Byte) : Flow<T?> {
    override suspend fun collect(collector: FlowCollector<T?>) {
        // The kind selects which mapping the wrapping collector applies to upstream values.
        when (kind.toInt()) {
            // The cast to FlowCollector<Any?> is unchecked and erased at runtime, so no type test
            // happens here.
            0 -> upstream.collect(MappingCollector(collector as FlowCollector<Any?>, 1.toByte()))
            1 -> upstream.collect(MappingCollector(collector as FlowCollector<Any?>, 3.toByte()))
            2 -> upstream.collect(MappingCollector(collector as FlowCollector<Any?>, 7.toByte()))
            3 -> upstream.collect(MappingCollector(collector as FlowCollector<Any?>, 13.toByte()))
            4 -> upstream.collect(MappingCollector(collector as FlowCollector<Any?>, 22.toByte()))
            5 -> upstream.collect(MappingCollector(collector as FlowCollector<Any?>, 26.toByte()))
            else -> upstream.collect(MappingCollector(collector as FlowCollector<Any?>, 29.toByte()))
        }
    }
}
