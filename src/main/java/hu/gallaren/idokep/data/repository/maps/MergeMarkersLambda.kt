package hu.gallaren.idokep.data.repository.maps

import hu.gallaren.idokep.data.repository.maps.domain.MapDescriptor

/**
 * Merges the markers, the descriptor and the overlays of one map into a MapList.
 */
class MergeMarkersLambda : suspend (List<Any?>, List<Any?>, MapDescriptor?, Boolean) -> Any? {

	override suspend fun invoke(
		markers: List<Any?>, overlays: List<Any?>, mapItem: MapDescriptor?, includeFirst: Boolean
	): Any? {
		// The order is markers, then descriptor, then overlays: two markers, a descriptor and
		// three overlays give six items, or four when the flag is set.
		val list = ArrayList<Any?>()
		// When the flag is set, the markers are left out of the merged list.
		if (!includeFirst) {
			list.addAll(markers)
		}
		if (mapItem != null) {
			list.add(mapItem)
		}
		list.addAll(overlays)
		
		return MapList(list)
	}
}
