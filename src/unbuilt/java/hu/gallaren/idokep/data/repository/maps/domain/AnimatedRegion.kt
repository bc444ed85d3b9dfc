package hu.gallaren.idokep.data.repository.maps.domain

import hu.gallaren.idokep.common.location.GeoPosition

/**
 * A MapItem whose content is the urls list. Nothing here requires it to be non-empty.
 */
data class AnimatedRegion(
    override val hasArchiveItems: Boolean,
    override val archiveUrls: List<String>?,
    override val mapId: Long,
    override val name: String,
    override val icon: String?,
    override val topLeftCoord: GeoPosition?,
    override val bottomRightCoord: GeoPosition?,
    val urls: List<String>
) : MapItem
