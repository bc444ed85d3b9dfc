package hu.gallaren.idokep.data.repository.maps

import hu.gallaren.idokep.data.repository.maps.domain.MapDescriptor
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Arity is five because the continuation counts as a parameter alongside the four inputs.
 */
class MergeMarkersLambda(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion),
	Function5<List<Any?>, List<Any?>, MapDescriptor?, Boolean, Continuation<Any?>, Any?> {
	var markers: List<Any?>? = null
	var overlays: List<Any?>? = null
	var mapItem: MapDescriptor? = null
	var includeFirst: Boolean = false

	override operator fun invoke(
		markers: List<Any?>, overlays: List<Any?>, descriptor: MapDescriptor?,
		includeFirst: Boolean, continuation: Continuation<Any?>
	): Any? {
		// A fresh instance per call keeps concurrent merges from sharing fields, which
		// invokeSuspend reads after they are set.
		val lambda = MergeMarkersLambda(5, continuation)
		lambda.markers = markers
		lambda.overlays = overlays
		lambda.mapItem = descriptor
		lambda.includeFirst = includeFirst
		return lambda.invokeSuspend(Unit)
	}

	override fun invokeSuspend(result: Any?): Any? {
		val markers = markers
		val overlays = overlays
		val mapItem = mapItem
		val includeFirst = includeFirst
		
		// The order is markers, then descriptor, then overlays: two markers, a descriptor and
		// three overlays give six items, or four when the flag is set.
		val list = ArrayList<Any?>()
		// When the flag is set, the markers are left out of the merged list.
		if (!includeFirst) {
			list.addAll(markers!!)
		}
		if (mapItem != null) {
			list.add(mapItem)
		}
		list.addAll(overlays!!)
		
		return MapList(list)
	}
}
