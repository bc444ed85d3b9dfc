package hu.gallaren.idokep.data.repository.maps.domain

import hu.gallaren.idokep.common.location.GeoPosition

/**
 * A MapItem backed by a single url. The caller supplies the archive and bounds.
 */
data class SingleImageRegion(
    override val hasArchiveItems: Boolean,
    override val archiveUrls: List<String>?,
    override val mapId: Long,
    override val name: String,
    override val icon: String?,
    override val topLeftCoord: GeoPosition?,
    override val bottomRightCoord: GeoPosition?,
    val url: String
) : MapItem
