/*
 * Marks whether a location came from a preset or from a location lookup.
 */
package hu.gallaren.idokep.common.location

enum class LocationSource {
    PRESET,
    BY_LOCATION,
}
