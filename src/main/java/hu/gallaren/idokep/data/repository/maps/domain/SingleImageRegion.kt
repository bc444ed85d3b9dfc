/*
 * Describes a region shown as a single image URL within optional corners, and presents it through
 * MapItem with its archive URLs as points.
 */
package hu.gallaren.idokep.data.repository.maps.domain

import hu.gallaren.idokep.common.location.GeoPosition

data class SingleImageRegion(
    val hasArchiveItems: Boolean,
    val archiveUrls: List<String>?,
    val mapId: Long,
    override val name: String,
    override val icon: String?,
    val topLeftCoord: GeoPosition?,
    val bottomRightCoord: GeoPosition?,
    val url: String
) : MapItem {
    override val location get() = topLeftCoord
    override val points get() = archiveUrls
    /**
     * isActive mirrors hasArchiveItems.
     */
    override val isActive get() = hasArchiveItems
    override val origin get() = bottomRightCoord
}
