package hu.gallaren.idokep.data.local.database.storedLocation

import androidx.datastore.core.t
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoredLocationFlow<out T>(private val upstream: Flow<T>, private val kind: Byte) : Flow<T?> {
    /**
     * Each call collects upstream anew. Kinds outside 0..5, negatives included, take the last
     * branch.
     */
    override suspend fun collect(collector: FlowCollector<T?>) {
        // The kind selects which mapping the wrapping collector applies to upstream values.
        when (kind.toInt()) {
            0 -> upstream.collect(t(collector, 1.toByte()))
            1 -> upstream.collect(t(collector, 3.toByte()))
            2 -> upstream.collect(t(collector, 7.toByte()))
            3 -> upstream.collect(t(collector, 13.toByte()))
            4 -> upstream.collect(t(collector, 22.toByte()))
            5 -> upstream.collect(t(collector, 26.toByte()))
            else -> upstream.collect(t(collector, 29.toByte()))
        }
    }
}
