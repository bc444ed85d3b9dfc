/*
 * Decodes the current-day weather payload with kotlinx.serialization, mapping snake_case JSON keys
 * such as dress_image onto camelCase properties.
 */
package hu.gallaren.idokep.data.remote.data.wether.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the video, autoplay, loop, dress_av and dress_ct values accept JSON null. No property has a
 * default, so under default Json settings every key must be present in the input or decoding
 * fails.
 */
@Serializable
data class WeatherCurrentDayResponse(
    val city: String,
    val title: String,
    val text: String,
    val author: String,
    val updated: String,
    val image: String,
    @SerialName("dress_image")
    val dressImage: String,
    @SerialName("dress_title")
    val dressTitle: String,
    @SerialName("dress_video_mp4_light")
    val dressVideoMp4Light: String?,
    @SerialName("dress_video_mp4_dark")
    val dressVideoMp4Dark: String?,
    @SerialName("dress_video_autoplay_ms")
    val dressVideoAutoPlayInMs: Int?,
    @SerialName("dress_video_loop_number")
    val dressVideoLoopNumber: Int?,
    @SerialName("dress_av")
    val dressAv: String?,
    @SerialName("dress_ct")
    val dressCt: String?,
)
