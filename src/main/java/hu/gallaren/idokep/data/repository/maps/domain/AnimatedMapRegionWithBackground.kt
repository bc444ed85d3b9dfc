/*
 * Holds one animated map region with frame URLs, their times and a background image, and presents
 * it through MapItem.
 */
package hu.gallaren.idokep.data.repository.maps.domain

import hu.gallaren.idokep.common.location.GeoPosition

data class AnimatedMapRegionWithBackground(
    val hasArchiveItems: Boolean,
    val archiveUrls: List<String>?,
    val mapId: Long,
    override val name: String,
    override val icon: String?,
    val topLeftCoord: GeoPosition?,
    val bottomRightCoord: GeoPosition?,
    val urls: List<String>,
    val times: List<AnimatedRegionTime>,
    val backgroundImage: Int
) : MapItem {
    /**
     * MapItem location is the top-left corner, and origin is the bottom-right corner.
     */
    override val location get() = topLeftCoord
    override val points get() = archiveUrls
    override val isActive get() = hasArchiveItems
    override val origin get() = bottomRightCoord
}
