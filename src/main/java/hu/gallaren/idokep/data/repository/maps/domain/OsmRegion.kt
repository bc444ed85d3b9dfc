/*
 * Describes a region drawn from a tile URL plus an overlay URL, and presents it through MapItem.
 */
package hu.gallaren.idokep.data.repository.maps.domain

import hu.gallaren.idokep.common.location.GeoPosition

data class OsmRegion(
    val mapId: Long,
    override val name: String,
    override val icon: String? = null,
    val tileUrl: String,
    val overlayUrl: String
) : MapItem {
    /**
     * These are fixed body values outside equals and copy, so location, points and origin are
     * always null and isActive is always false.
     */
    val topLeftCoord: GeoPosition? = null
    val archiveUrls: List<String>? = null
    val hasArchiveItems: Boolean = false
    val bottomRightCoord: GeoPosition? = null
    override val location get() = topLeftCoord
    override val points get() = archiveUrls
    override val isActive get() = hasArchiveItems
    override val origin get() = bottomRightCoord
}
