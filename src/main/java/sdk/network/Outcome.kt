/*
 * Pairs a list of results with whether the connectivity type changed.
 */
package sdk.network

internal data class Outcome(
    val results: List<*>,
    val connectivityTypeChanged: Boolean,
)
