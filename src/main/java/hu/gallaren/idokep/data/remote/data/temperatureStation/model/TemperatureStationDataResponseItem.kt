/*
 * One measurement: a timestamp and a temperature, read from JSON key hom, which may be null.
 */
package hu.gallaren.idokep.data.remote.data.temperatureStation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TemperatureStationDataResponseItem(
    val timestamp: Long,
    @SerialName("hom")
    val temperature: Float?
)
