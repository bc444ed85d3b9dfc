package hu.gallaren.idokep.data.repository.maps.domain

import hu.gallaren.idokep.common.location.GeoPosition

/**
 * A map entry with a location, origin, points, icon, name and active flag.
 */
interface MapItem {
    val location: GeoPosition?

    val points: List<*>?

    val icon: String?

    val name: String

    val origin: GeoPosition?

    val isActive: Boolean
}
