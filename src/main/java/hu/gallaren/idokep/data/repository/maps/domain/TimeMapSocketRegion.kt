/*
 * Models a time-map region as a MapItem, whose getters map its fields onto the interface: the
 * north-west corner is the location, the south-east corner is the origin, the archive URLs are the
 * points and the archive flag is the active state. hashCode and toString are written out by hand.
 */
package hu.gallaren.idokep.data.repository.maps.domain

import hu.gallaren.idokep.common.location.GeoPosition

data class TimeMapSocketRegion(
    val hasArchiveItems: Boolean,
    val archiveUrls: List<String>?,
    val mapId: Long,
    override val name: String,

    // NORTH WEST - LEFT TOP
    val topLeftCoord: GeoPosition?,

    // SOUTH EAST - RIGHT BOTTOM
    val bottomRightCoord: GeoPosition?,
    val socketData: SocketData
) : MapItem {
    override val icon: String?
        get() = null

    override val location: GeoPosition?
        get() = topLeftCoord

    override val points: List<String>?
        get() = archiveUrls

    override val isActive: Boolean
        get() = hasArchiveItems

    override val origin: GeoPosition?
        get() = bottomRightCoord

    // The always-null icon still takes its slot after the name in hashCode and toString
    override fun hashCode(): Int {
        // Each step multiplies the running hash by 31 and adds the next field's hash, with null
        // fields adding 0. equals is still generated over the constructor properties, and the
        // constant icon term never gives equal instances different hashes.
        var result = hasArchiveItems.hashCode()
        result = result * 31 + (archiveUrls?.hashCode() ?: 0)
        result = result * 31 + mapId.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + (icon?.hashCode() ?: 0)
        result = result * 31 + (topLeftCoord?.hashCode() ?: 0)
        result = result * 31 + (bottomRightCoord?.hashCode() ?: 0)
        result = result * 31 + socketData.hashCode()
        return result
    }

    override fun toString(): String =
        "TimeMapSocketRegion(hasArchiveItems=$hasArchiveItems, archiveUrls=$archiveUrls, mapId=$mapId, " +
            "name=$name, icon=null, topLeftCoord=$topLeftCoord, bottomRightCoord=$bottomRightCoord, " +
            "socketData=$socketData)"
}
