/*
 * Groups a pollen section's title and description with its PollenItem entries.
 */
package hu.gallaren.idokep.data.repository.weather.domain

data class PollenInfo(
    val title: String,
    val description: String,
    val items: ArrayList<PollenItem>,
)
