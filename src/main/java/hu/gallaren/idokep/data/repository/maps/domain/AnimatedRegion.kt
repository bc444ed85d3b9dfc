/*
 * Holds one animated map region as frame URLs within optional corner coordinates, and presents it
 * through MapItem without per-frame times or a background.
 */
package hu.gallaren.idokep.data.repository.maps.domain

import hu.gallaren.idokep.common.location.GeoPosition

data class AnimatedRegion(
    val hasArchiveItems: Boolean,
    val archiveUrls: List<String>?,
    val mapId: Long,
    override val name: String,
    override val icon: String?,
    val topLeftCoord: GeoPosition?,
    val bottomRightCoord: GeoPosition?,
    val urls: List<String>
) : MapItem {
    override val location get() = topLeftCoord
    /**
     * points exposes the archive URLs and may be null.
     */
    override val points get() = archiveUrls
    override val isActive get() = hasArchiveItems
    override val origin get() = bottomRightCoord
}
