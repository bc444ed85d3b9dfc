/*
 * Holds a city name paired with its resolved latitude and longitude as floats.
 */
package hu.gallaren.idokep.data.local.database.city.entity

data class ResolvedCityCoordinateEntity(
    val city: String,

    val latitude: Float,

    val longitude: Float
)
