package hu.gallaren.idokep.data.repository.maps.domain

import hu.gallaren.idokep.common.location.GeoPosition

data class OsmRegion(
    override val mapId: Long,
    override val name: String,
    override val icon: String? = null,
    val tileUrl: String,
    val overlayUrl: String
) : MapItem {
    /**
     * Bounds and archive are fixed to null and false, so only tileUrl and overlayUrl describe this
     * region.
     */
    override val topLeftCoord: GeoPosition? = null
    override val archiveUrls: List<String>? = null
    override val hasArchiveItems: Boolean = false
    override val bottomRightCoord: GeoPosition? = null
}
