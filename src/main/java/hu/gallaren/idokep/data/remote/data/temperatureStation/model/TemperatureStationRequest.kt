package hu.gallaren.idokep.data.remote.data.temperatureStation.model

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class TemperatureStationRequest(
    val user: String,
    // Always sent and expected, even though it has a default
    @Required
    val fields: String = "hom",
)
