/*
 * Suspend predicates for combine: BooleanAndLambda needs both inputs true; BooleanCombineLambda
 * needs the first true and the second false.
 */
package hu.gallaren.idokep.feature.clothes

internal class BooleanAndLambda : suspend (Boolean, Boolean) -> Boolean {
	override suspend operator fun invoke(updated: Boolean, ready: Boolean): Boolean {
		return updated && ready
	}
}

internal class BooleanCombineLambda : suspend (Boolean, Boolean) -> Boolean {
	override suspend operator fun invoke(refreshing: Boolean, busy: Boolean): Boolean {
		return refreshing && !busy
	}
}
