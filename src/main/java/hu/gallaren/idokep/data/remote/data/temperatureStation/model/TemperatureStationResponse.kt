/*
 * Decodes the station reply, with @SerialName mapping the JSON keys to English names. No field has
 * a default, so every key must appear, and only data may be null.
 */
package hu.gallaren.idokep.data.remote.data.temperatureStation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TemperatureStationResponse(
    @SerialName("helyseg")
    val place: String,
    @SerialName("fullnev")
    val fullName: String,
    @SerialName("honlap")
    val webpage: String,
    @SerialName("cam_jog")
    val cameraRight: Int,
    val data: List<TemperatureStationDataResponseItem>?
)
