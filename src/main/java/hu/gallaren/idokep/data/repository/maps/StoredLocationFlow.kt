/*
 * Adapts the local-database StoredLocationFlow to a Flow of untyped values: each collect call
 * wraps the caller's collector in a MappingCollector and collects the source through it.
 */
package hu.gallaren.idokep.data.repository.maps

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoredLocationFlow(
	val storedLocations: hu.gallaren.idokep.data.local.database.storedLocation.StoredLocationFlow<Any?>,
	val kind: Byte
) : Flow<Any?> {
	// The kind selects which mapping the wrapping collector applies.
	override suspend fun collect(collector: FlowCollector<Any?>) {
		when (kind) {
			// Kind 0 passes 11 to the wrapper; every other byte passes 24, so only an exact 0
			// takes the first branch.
			0.toByte() -> this.storedLocations.collect(androidx.datastore.core.MappingCollector(collector, 11))
			else -> this.storedLocations.collect(androidx.datastore.core.MappingCollector(collector, 24))
		}
	}
}
