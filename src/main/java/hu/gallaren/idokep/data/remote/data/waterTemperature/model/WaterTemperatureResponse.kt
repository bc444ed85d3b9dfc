/*
 * Holds the top-level JSON object whose temperatures array carries the entries.
 */
package hu.gallaren.idokep.data.remote.data.waterTemperature.model

import kotlinx.serialization.Serializable

@Serializable
data class WaterTemperatureResponse(
    val temperatures: List<WaterTemperatureItemResponse>
)
