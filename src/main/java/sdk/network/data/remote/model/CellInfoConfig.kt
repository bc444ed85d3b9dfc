/*
 * Cell-info settings defaulting to 300 monthly executions, radius 100 and buffer radius 200.
 */
package sdk.network.data.remote.model

data class CellInfoConfig(
    val maximumExecutionPerMonth: Int = 300,
    val radius: Int = 100,
    val bufferRadius: Int = 200,
)
