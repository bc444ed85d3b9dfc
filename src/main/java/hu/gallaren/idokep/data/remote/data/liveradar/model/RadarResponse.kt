/*
 * Models the live radar JSON payload that kotlinx.serialization decodes into one immutable value,
 * with GeoPositionResponse corner coordinates and RadarVideoResponse video entries nested inside
 * it.
 */
package hu.gallaren.idokep.data.remote.data.liveradar.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RadarResponse(
    val enabled: Int,
    val frames: List<String>?,
    val text: String?,
    val url: String?,
    @SerialName("isradar") val isRadar: Int?,
    @SerialName("imagex") val imageX: Int?,
    @SerialName("imagey") val imageY: Int?,
    @SerialName("top_left_coords") val topLeftCoords: GeoPositionResponse?,
    @SerialName("bottom_right_coords") val bottomRightCoords: GeoPositionResponse?,
    val projection: String?,
    val video: RadarVideoResponse?,
    @SerialName("video_hd") val hdVideo: RadarVideoResponse?,
    @SerialName("mercator_left") val mercatorLeft: Int?,
    @SerialName("mercator_right") val mercatorRight: Int?,
    @SerialName("mercator_top") val mercatorTop: Int?,
    @SerialName("mercator_bottom") val mercatorBotom: Int?,
    @SerialName("mercator_zoom") val mercatorZoom: Int?,
)
