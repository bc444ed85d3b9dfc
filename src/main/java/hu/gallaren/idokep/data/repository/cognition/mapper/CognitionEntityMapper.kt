/*
 * Turns one stored cognition row into the Cognition domain object. SkyCodes resolves the sky code,
 * and the coordinates become a GeoPosition only when both are present. The time gets a display
 * text. A local photo path is attached only if a file named after the id exists among the app's
 * files. map() suspends for that file check, so it has to be called from a coroutine.
 */
package hu.gallaren.idokep.data.repository.cognition.mapper

import android.content.Context
import com.google.android.exoplayer2.extractor.g
import hu.gallaren.idokep.common.location.GeoPosition
import hu.gallaren.idokep.common.skycode.SkyCodes
import hu.gallaren.idokep.data.local.database.cognition.entity.CognitionEntity
import hu.gallaren.idokep.data.repository.cognition.domain.Cognition
import java.io.File
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CognitionEntityMapper(
    private val entity: CognitionEntity,
    private val dataSource: g
) {
    suspend fun map(): Cognition {
        val id = entity.id
        val code = SkyCodes.findCode(entity.skyCode)
        val temperature = entity.temperature
        // The locally stored photo (saved under the cognition id among the app's files) is looked
        // up on the IO dispatcher; every other field is copied from the entity as is.
        val image = withContext(Dispatchers.IO) {
            File((dataSource.c_2 as Context).filesDir, entity.id).takeIf { it.exists() }?.path
        }
        val baseUrl = entity.image
        val comment = entity.comment
        val lat = entity.latitude
        val lon = entity.longitude
        // Both values are narrowed to Float, and a single missing coordinate makes location null
        // rather than a half-filled position.
        val location = if (lat != null && lon != null) GeoPosition(lat.toFloat(), lon.toFloat()) else null
        val city = entity.city
        val source = entity.sourceDevice
        val time = entity.time
        // Gives year, full month name, day and 24-hour time; with no locale passed, the month name
        // follows the device's default locale.
        val formatter = DateTimeFormatter.ofPattern("yyyy. MMMM d. HH:mm")
        val formattedTime = entity.time.format(formatter)
        val weather = Cognition(
            id = id,
            userName = entity.userName,
            skyImage = code,
            temperature = temperature,
            localImagePath = image,
            remoteImagePath = baseUrl,
            comment = comment,
            location = location,
            city = city,
            sourceDevice = source,
            time = time,
            timeText = formattedTime
        )
        return weather
    }
}
