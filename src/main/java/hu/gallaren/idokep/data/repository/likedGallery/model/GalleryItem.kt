/*
 * Holds one gallery item: id, user, path, optional title, like count.
 */
package hu.gallaren.idokep.data.repository.likedGallery.model

data class GalleryItem(
    val id: String,
    val user: String,
    val path: String,
    val title: String?,
    val likeNumber: Int
)
