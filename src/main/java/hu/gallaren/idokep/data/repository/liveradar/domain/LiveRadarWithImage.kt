/*
 * Holds one still-image live radar result: caption, frame URLs, optional pixel size and optional
 * corner coordinates, read through LiveRadarPath.
 */
package hu.gallaren.idokep.data.repository.liveradar.domain

import hu.gallaren.idokep.common.location.GeoPosition

data class LiveRadarWithImage(
    val text: String,
    val urls: List<String>,

    val imageWidth: Int?,
    val imageHeight: Int?,

    val topLeftCoordinate: GeoPosition?,
    val bottomRightCoordinate: GeoPosition?,
) : LiveRadarPath {
    /**
     * The LiveRadarPath first position is the bottom-right corner and the second is the top-left,
     * so either may be null.
     */
    override fun getFirstPosition(): GeoPosition? = bottomRightCoordinate
    override fun getSecondPosition(): GeoPosition? = topLeftCoordinate
    override fun getPositions(): List<String> = urls
}
