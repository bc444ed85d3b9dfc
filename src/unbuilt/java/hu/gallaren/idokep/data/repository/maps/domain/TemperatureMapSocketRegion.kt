package hu.gallaren.idokep.data.repository.maps.domain

import hu.gallaren.idokep.common.location.GeoPosition

/**
 * Region fed through socketData. The three background URLs and waterUrl are optional, and icon
 * defaults to null.
 */
data class TemperatureMapSocketRegion(
    override val hasArchiveItems: Boolean,
    override val archiveUrls: List<String>?,
    override val mapId: Long,
    override val name: String,
    override val icon: String? = null,
    override val topLeftCoord: GeoPosition?,
    override val bottomRightCoord: GeoPosition?,
    val socketData: SocketData,
    val hugeBackgroundUrl: String?,
    val hugeBackgroundMediumUrl: String?,
    val hugeBackgroundLowUrL: String?,
    val waterUrl: String?
) : MapItem
