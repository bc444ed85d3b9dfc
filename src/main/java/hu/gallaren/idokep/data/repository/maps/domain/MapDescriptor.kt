/*
 * Groups a map's regions under its id, name and preview.
 */
package hu.gallaren.idokep.data.repository.maps.domain

data class MapDescriptor(
    val id: Long,
    val name: String,
    val preview: String?,
    val regions: List<MapItem>
) {
    /**
     * Returns the region named exactly Magyarország, or else the first region; throws
     * NoSuchElementException when regions is empty.
     */
    fun findDefaultRegion(): MapItem {
        return regions.firstOrNull { it.name == "Magyarország" } ?: regions.first()
    }

    override fun toString(): String {
        return "Map(id=$id, name=$name, preview=$preview, regions=$regions)"
    }
}
