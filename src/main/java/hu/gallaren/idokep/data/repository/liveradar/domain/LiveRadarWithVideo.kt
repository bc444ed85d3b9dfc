/*
 * Holds one live radar result with video: frame URLs, a required video URL and an optional HD one,
 * a caption, optional mercator bounds, zoom and projection, and optional corner coordinates.
 */
package hu.gallaren.idokep.data.repository.liveradar.domain

import hu.gallaren.idokep.common.location.GeoPosition

data class LiveRadarWithVideo(
    val urls: List<String>,
    val imageWidth: Int?,
    val imageHeight: Int?,

    val videoUrl: String,
    val hdVideoUrl: String?,

    val text: String,

    val mercatorLeft: Int?,
    val mercatorRight: Int?,
    val mercatorTop: Int?,
    val mercatorBottom: Int?,
    val mercatorZoom: Int?,
    val projection: String?,

    val topLeftCoordinate: GeoPosition?,
    val bottomRightCoordinate: GeoPosition?
) : LiveRadarPath {
    /**
     * As in the image variant, the first position is bottom-right and the second top-left, while
     * getPositions returns the frame URL list rather than coordinates.
     */
    override fun getFirstPosition(): GeoPosition? = bottomRightCoordinate
    override fun getSecondPosition(): GeoPosition? = topLeftCoordinate
    override fun getPositions(): List<String> = urls
}
