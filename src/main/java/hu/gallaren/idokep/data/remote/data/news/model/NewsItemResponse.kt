/*
 * Serializable model of one news item, where every field is nullable so explicit JSON nulls
 * decode.
 */
package hu.gallaren.idokep.data.remote.data.news.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NewsItemResponse(
    val id: String?,
    val title: String?,
    val author: String?,
    val description: String?,
    val icon: String?,
    val picture: String?,
    @SerialName("picture_lq")
    val pictureLq: String?,
    val url: String?,
    @SerialName("mobile_url")
    val mobileUrl: String?,
    val time: Long?
)
