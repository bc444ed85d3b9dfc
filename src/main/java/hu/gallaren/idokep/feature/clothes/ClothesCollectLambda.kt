/*
 * Wires the reload pipeline of ClothesViewModel. Each new dress image or event reruns
 * ClothesUpdateLambda, whose result is ANDed with isReady and written to isRefreshing.
 */
package hu.gallaren.idokep.feature.clothes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal class ClothesCollectLambda(private val owner: ClothesViewModel) : suspend (CoroutineScope) -> Unit {
	override suspend operator fun invoke(scope: CoroutineScope) {
		// Image State Flow
		val imageFlow = owner.locationState
			.filterNotNull()
			.map { location -> location.dressImageInfo }
			.distinctUntilChanged()

		// Reloads the video whenever the image changes or a refresh is requested
		val updatedFlow = combine(imageFlow, owner.events, ClothesUpdateLambda(owner))

		// updatedFlow first emits only after both imageFlow and events have emitted, and events
		// keeps no replay, so an event sent before this collection starts is lost.
		val readyFlow = combine(updatedFlow, owner.isReady, BooleanAndLambda())

		readyFlow.collectLatest(FlowCollectContinuation(owner))
	}
}
