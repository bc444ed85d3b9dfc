/*
 * Decodes a JSON object with kotlinx.serialization into a user string and eleven nullable flags,
 * one per ad placement. Each SerialName maps a snake_case JSON key to a camelCase property.
 */
package hu.gallaren.idokep.data.remote.data.advert.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only user is non-nullable, so a JSON null there fails decoding, while any flag may decode as
 * null.
 */
@Serializable
internal data class AdvertRuleResponse(
    val user: String,
    @SerialName("splashscreen_ad")
    val splashScreenAd: Boolean?,
    @SerialName("slidermap_ad")
    val sliderMapAd: Boolean?,
    @SerialName("prnews")
    val prNewsAd: Boolean?,
    @SerialName("interstitialt_ad")
    val interstitialAd: Boolean?,
    @SerialName("slider_dash")
    val sliderDashAd: Boolean?,
    @SerialName("progress_ad")
    val progressAd: Boolean?,
    @SerialName("billboard")
    val billboardAd: Boolean?,
    @SerialName("zoom_ad")
    val zoomAd: Boolean?,
    @SerialName("gyroscope_ad")
    val gyroscopeAd: Boolean?,
    @SerialName("webcam_fullscreen")
    val webcamFullScreenAd: Boolean?,
    @SerialName("slider_google_ad")
    val sliderGoogleAd: Boolean?
)
