/*
 * Photo id and user, sent as the JSON body by the report and like calls.
 */
package hu.gallaren.idokep.data.remote.data.gallery.model

import kotlinx.serialization.Serializable

@Serializable
data class GalleryItemRequest(
    val id: String,
    val user: String,
)
