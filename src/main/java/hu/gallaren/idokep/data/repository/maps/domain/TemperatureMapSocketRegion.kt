/*
 * Describes a temperature map region paired with socket settings from SocketData, huge background
 * images at three resolutions and an optional water layer URL.
 */
package hu.gallaren.idokep.data.repository.maps.domain

import hu.gallaren.idokep.common.location.GeoPosition

data class TemperatureMapSocketRegion(
    val hasArchiveItems: Boolean,
    val archiveUrls: List<String>?,
    val mapId: Long,
    override val name: String,
    override val icon: String? = null,
    val topLeftCoord: GeoPosition?,
    val bottomRightCoord: GeoPosition?,
    val socketData: SocketData,
    val hugeBackgroundUrl: String?,
    val hugeBackgroundMediumUrl: String?,
    val hugeBackgroundLowUrL: String?,
    val waterUrl: String?
) : MapItem {
    /**
     * location is the top-left corner, and origin is the bottom-right corner.
     */
    override val location get() = topLeftCoord
    override val points get() = archiveUrls
    override val isActive get() = hasArchiveItems
    override val origin get() = bottomRightCoord
}
