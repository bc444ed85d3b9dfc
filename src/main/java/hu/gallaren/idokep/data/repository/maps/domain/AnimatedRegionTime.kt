/*
 * Pairs a frame time, kept as text, with a flag marking it as predicted.
 */
package hu.gallaren.idokep.data.repository.maps.domain

data class AnimatedRegionTime(
    val time: String,
    val isPredicted: Boolean
)
