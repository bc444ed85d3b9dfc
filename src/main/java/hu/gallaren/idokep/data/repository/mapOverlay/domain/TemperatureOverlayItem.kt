/*
 * Immutable value pairing a whole-number temperature and a bitmap icon with a float map position,
 * a title and a zoned time.
 */
package hu.gallaren.idokep.data.repository.mapOverlay.domain

import android.graphics.Bitmap
import java.time.ZonedDateTime

data class TemperatureOverlayItem(
	val temperature: Int,
	val latitude: Float,
	val longitude: Float,
	val title: String,
	val time: ZonedDateTime,
	val icon: Bitmap
)
