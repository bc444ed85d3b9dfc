/*
 * Adapts a ChoiceFlow to a Flow of untyped values: each collect call wraps the caller's collector
 * in a MappingCollector and collects the source through that wrapper.
 */
package hu.gallaren.idokep.data.repository.maps

import hu.gallaren.idokep.data.repository.camera.ChoiceFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CameraFlow(val cameraFlow: ChoiceFlow, val kind: Byte) : Flow<Any?> {
	// The kind selects which mapping the wrapping collector applies.
	override suspend fun collect(collector: FlowCollector<Any?>) {
		when (kind) {
			// Kind 0 passes 12 to the wrapper; any other byte, 1 or -1 alike, falls to the else
			// branch and passes 25.
			0.toByte() -> this.cameraFlow.collect(androidx.datastore.core.MappingCollector(collector, 12))
			else -> this.cameraFlow.collect(androidx.datastore.core.MappingCollector(collector, 25))
		}
	}
}
