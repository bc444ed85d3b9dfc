/*
 * Decodes a station's descriptive fields together with its list of measurement rows, renaming the
 * JSON keys.
 */
package hu.gallaren.idokep.data.remote.data.weatherStation.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property is nullable or defaulted, so decoding fails if any key is absent or null.
 */
@Serializable
data class WeatherStationResponse(
    @SerialName("helyseg") val location: String,
    @SerialName("fullnev") val name: String,
    @SerialName("honlap") val webPage: String,
    @SerialName("cam_jog") val cameraPermission: Int,
    @SerialName("id") val camId: String,
    @SerialName("data") val items: List<WeatherStationDataResponse>
)
