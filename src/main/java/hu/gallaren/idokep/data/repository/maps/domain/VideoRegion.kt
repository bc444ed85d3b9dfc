/*
 * Describes a map region that carries a video URL. As a MapItem it reports the north-west corner
 * as location and the south-east corner as origin, never has points and is never active.
 */
package hu.gallaren.idokep.data.repository.maps.domain

import hu.gallaren.idokep.common.location.GeoPosition

data class VideoRegion(
    val mapId: Long,
    override val name: String,
    override val icon: String?,
    // NORTH WEST
    val topLeftCoord: GeoPosition?,
    // SOUTH EAST
    val bottomRightCoord: GeoPosition?,
    val videoUrl: String
): MapItem {
    override val location: GeoPosition?
        get() = topLeftCoord

    override val points: List<String>?
        get() = null

    override val isActive: Boolean
        get() = false

    override val origin: GeoPosition?
        get() = bottomRightCoord
}
