/*
 * Immutable value pairing a sky code and a bitmap icon with a float map position, a title and a
 * zoned time.
 */
package hu.gallaren.idokep.data.repository.mapOverlay.domain

import android.graphics.Bitmap
import hu.gallaren.idokep.common.skycode.SkyCode
import java.time.ZonedDateTime

data class SkyMapOverlayItem(
	val skyCode: SkyCode,
	val latitude: Float,
	val longitude: Float,
	val title: String,
	val time: ZonedDateTime,
	val icon: Bitmap
)
