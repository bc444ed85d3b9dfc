/*
 * Serializable snapshot of a playback exception: class name, optional type, error code and
 * renderer details, stack trace, and its string form.
 */
package com.obrazo.sdk.speedtestvideo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExoPlaybackExceptionReport(
    @SerialName("class") val className: String,
    val type: Int? = null,
    val errorCode: Int? = null,
    val errorCodeName: String? = null,
    val rendererName: String? = null,
    val stackTrace: String,
    @SerialName("toString") val toString: String,
) {
}
