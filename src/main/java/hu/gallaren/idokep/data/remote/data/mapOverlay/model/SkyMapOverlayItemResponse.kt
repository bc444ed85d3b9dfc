/*
 * One sky-code marker for a map overlay, with position and time.
 */
package hu.gallaren.idokep.data.remote.data.mapOverlay.model

data class SkyMapOverlayItemResponse(
    val skyCode: String,
    val latitude: Float,
    val longitude: Float,
    val title: String,
    val time: Long
)
