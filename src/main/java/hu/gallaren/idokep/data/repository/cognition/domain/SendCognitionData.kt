/*
 * Input to sendCognition; only the coordinates are required, and the other fields may be null.
 */
package hu.gallaren.idokep.data.repository.cognition.domain

import android.graphics.Bitmap

data class SendCognitionData(
    val latitude: Float,
    val longitude: Float,
    val skyCode: String?,
    val image: Bitmap?,
    val comment: String?
)
