/*
 * Describes the advert payload for kotlinx.serialization, which maps each JSON key given in
 * @SerialName onto a property; ten placements share the AdvertDataResponse shape and clothing uses
 * its own type.
 */
package hu.gallaren.idokep.data.remote.data.advert.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so with the default Json configuration every key is required and a
 * missing one fails decoding, even for the four nullable strings, which only allow an explicit
 * null; exceptions may be an empty list.
 */
@Serializable
data class AdvertResponse(
    @SerialName("splashscreen_ad")
    val splashScreenAd: AdvertDataResponse,
    @SerialName("slidermap_ad")
    val sliderMapAd: AdvertDataResponse,
    @SerialName("prnews")
    val prNews: AdvertDataResponse,
    @SerialName("interstitialt_ad")
    val interstitialAd: AdvertDataResponse,
    @SerialName("slider_dash")
    val sliderDash: AdvertDataResponse,
    @SerialName("billboard")
    val billboard: AdvertDataResponse,
    @SerialName("clothing")
    val clotheAd: ClothesAdvertResponse,
    @SerialName("zoom_ad")
    val zoomAd: AdvertDataResponse,
    @SerialName("gyroscope_ad")
    val gyroscopeAd: AdvertDataResponse,
    @SerialName("webcam_fullscreen")
    val webcamFullscreenAd: AdvertDataResponse,
    @SerialName("slidermap_google")
    val sliderMapGoogleAd: AdvertDataResponse,
    @SerialName("nonconsent_ct")
    val nonConsentCt: String?,
    @SerialName("nonconsent_image_normal")
    val nonConsentImageNormal: String?,
    @SerialName("nonconsent_image_large")
    val nonConsentImageLarge: String?,
    @SerialName("nonconsent_image_huge")
    val nonConsentImageHuge: String?,
    @SerialName("exceptions")
    val exceptions: List<String>,
)
