package hu.gallaren.idokep.data.repository.maps.domain

import hu.gallaren.idokep.common.location.GeoPosition

/**
 * Like AnimatedRegion, but adds per-entry times and an Int background image. Nothing checks that
 * urls and times have the same size.
 */
data class AnimatedMapRegionWithBackground(
    override val hasArchiveItems: Boolean,
    override val archiveUrls: List<String>?,
    override val mapId: Long,
    override val name: String,
    override val icon: String?,
    override val topLeftCoord: GeoPosition?,
    override val bottomRightCoord: GeoPosition?,
    val urls: List<String>,
    val times: List<AnimatedRegionTime>,
    val backgroundImage: Int
) : MapItem
