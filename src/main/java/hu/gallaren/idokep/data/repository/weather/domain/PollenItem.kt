package hu.gallaren.idokep.data.repository.weather.domain

/**
 * Equals, toString and componentN follow primary order: name, value, color.
 */
data class PollenItem private constructor(
    val name: String,
    val value: String,
    val color: Int,
) {

    // Public constructor takes the color first
    constructor(color: Int, name: String, value: String) : this(name, value, color)
}
