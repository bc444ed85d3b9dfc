/*
 * Decodes a response body that holds its entries in a list under the items field.
 */
package hu.gallaren.idokep.data.remote.data.gallery.model

import kotlinx.serialization.Serializable

@Serializable
data class GalleryResponse(
    val items: List<GalleryItemResponse>,
)
