/*
 * A gallery photo decoded from JSON; title and likeNumber read the keys cim and likenum and accept
 * null.
 */
package hu.gallaren.idokep.data.remote.data.gallery.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GalleryItemResponse(
    val id: String,
    val user: String,
    val path: String,
    @SerialName("cim")
    val title: String?,
    @SerialName("likenum")
    val likeNumber: Int?
)
