/*
 * Submits a sky observation. It builds a request from the stored credentials and the given data,
 * and sends it through the API taken from remote. An error in the response becomes a
 * CognitionException. On success it calls the uploader with the user name and returns the response
 * id.
 */
package hu.gallaren.idokep.data.repository.cognition

import android.graphics.Bitmap
import android.util.Base64
import com.google.android.gms.measurement.internal.x
import hu.gallaren.idokep.common.crashlytics.callCatching
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.remote.data.cognition.CognitionApi
import hu.gallaren.idokep.data.remote.data.cognition.model.SendCognitionRequest
import hu.gallaren.idokep.data.repository.cognition.domain.CognitionException
import hu.gallaren.idokep.data.repository.cognition.domain.SendCognitionData
import hu.gallaren.idokep.data.repository.rating.RatingRepository
import hu.gallaren.idokepv3.utils.ErrorReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream

class CognitionRepository2(
    private val remote: x,
    private val preferences: IdokepPreferences,
    private val uploader: CognitionRepository,
    private val eventLogger: RatingRepository,
    private val dispatcher: ErrorReporter
) {

    private companion object {}

    suspend fun sendCognition(data: SendCognitionData): String {
        // This runs before the request is built, so it happens even when the send fails later.
        RatingRepository.sendRating(eventLogger, "észlelés beküldés", 3)

        return callCatching(dispatcher) {
            // Both credentials must already be in preferences; a missing one throws
            // NullPointerException here.
            SendCognitionRequest(
                userName = preferences.userName!!,
                password = preferences.mPrefs.getString("password", null)!!,
                latitude = data.latitude,
                longitude = data.longitude,
                skyCode = data.skyCode,
                // The image is encoded off the calling thread
                imageContent = withContext(Dispatchers.IO) {
                    // A null image leaves imageContent null.
                    data.image?.let { bitmap ->
                        val stream = ByteArrayOutputStream()
                        // 100 is the highest JPEG quality; Base64.DEFAULT output contains line
                        // breaks.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
                    }
                },
                comment = data.comment
            ).let { (remote.b_3 as CognitionApi).sendCognition(it) }
        }.also { response ->
            response.error?.also { error ->
                throw CognitionException(error.message ?: "")
            }
        }.also {
            // This is reached only when the response had no error; a null id then throws
            // IllegalArgumentException.
            uploader.loadCachedResponse(preferences.userName, true)
        }.let { requireNotNull(it.id) }
    }
}
