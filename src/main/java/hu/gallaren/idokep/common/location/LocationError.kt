/*
 * Pairs a numeric location error code with a readable message.
 */
package hu.gallaren.idokep.common.location

data class LocationError(
    val errorCode: Int,
    val errorMessage: String,
)
