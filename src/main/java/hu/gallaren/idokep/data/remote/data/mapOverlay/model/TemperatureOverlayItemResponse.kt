/*
 * One temperature reading for a map overlay, with position and time.
 */
package hu.gallaren.idokep.data.remote.data.mapOverlay.model

data class TemperatureOverlayItemResponse(
    val temperature: Int,
    val latitude: Float,
    val longitude: Float,
    val title: String,
    val time: Long
)
