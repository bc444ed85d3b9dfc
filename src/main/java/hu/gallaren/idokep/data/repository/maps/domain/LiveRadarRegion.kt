/*
 * Describes a live radar region shown as video, with Mercator bounds and a projection, and
 * presents it through MapItem.
 */
package hu.gallaren.idokep.data.repository.maps.domain

import hu.gallaren.idokep.common.location.GeoPosition

data class LiveRadarRegion(
    val mapId: Long = 1111,
    override val name: String,
    override val icon: String? = null,
    val topLeftCoord: GeoPosition?,
    val bottomRightCoord: GeoPosition?,
    val mercatorLeft: Int?,
    val mercatorRight: Int?,
    val mercatorTop: Int?,
    val mercatorBottom: Int?,
    val mercatorZoom: Int?,
    val projection: String?,
    val videoUrl: String,
    val hdVideoUrl: String?
) : MapItem {
    /**
     * These are body properties, so equals, hashCode and copy leave them out; isActive is always
     * false and points is always null.
     */
    val hasArchiveItems: Boolean = false
    val archiveUrls: List<String>? = null
    override val location get() = topLeftCoord
    override val points get() = archiveUrls
    override val isActive get() = hasArchiveItems
    override val origin get() = bottomRightCoord
}
