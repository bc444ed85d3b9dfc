/*
 * Writes each value collected from the reload pipeline into owner.isRefreshing.
 */
package hu.gallaren.idokep.feature.clothes

internal class FlowCollectContinuation(private val owner: ClothesViewModel) : suspend (Boolean) -> Unit {
	override suspend operator fun invoke(value: Boolean) {
		owner.isRefreshing.value = value
	}
}
