/*
 * Holds one observation as an immutable value; only id, userName and time are required, and
 * readers must handle every other field being null.
 */
package hu.gallaren.idokep.data.repository.cognition.domain

import hu.gallaren.idokep.common.location.GeoPosition
import hu.gallaren.idokep.common.skycode.SkyCode
import java.time.ZonedDateTime

data class Cognition(
    val id: String,
    val userName: String,
    val skyImage: SkyCode?,
    val temperature: Int?,
    val localImagePath:String?,
    val remoteImagePath:String?,
    val comment: String?,
    val location: GeoPosition?,
    val city: String?,
    val sourceDevice: String?,
    val time: ZonedDateTime,
    val timeText: String?,
)
