/*
 * Wraps an upstream flow so that each value it emits passes through a LocationFlowCollector, which
 * uses the owner and kind byte to substitute fallbacks.
 */
package hu.gallaren.idokep.data.local.database.location

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LocationFlow(
    private val upstream: Flow<Any?>,
    private val owner: LocationRepository,
    private val kind: Byte
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(LocationFlowCollector(collector, owner, kind))
    }
}
