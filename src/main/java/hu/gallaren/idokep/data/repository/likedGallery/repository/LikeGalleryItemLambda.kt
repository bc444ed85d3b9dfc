/*
 * Sends like and report requests for a single gallery item, each request carrying the item's id
 * and the given user name.
 */
package hu.gallaren.idokep.data.repository.likedGallery.repository

import hu.gallaren.idokep.data.remote.data.gallery.GalleryApi
import hu.gallaren.idokep.data.remote.data.gallery.model.GalleryItemRequest
import hu.gallaren.idokep.data.repository.likedGallery.model.GalleryItem

class LikeGalleryItemLambda(
    private val repository: LikedGalleryRepository,
    private val item: GalleryItem,
    private val username: String?
) {
    /**
     * Reaches the API by casting repository.galleryApi.b_3 to GalleryApi, so a failed cast throws
     * instead of sending.
     */
    suspend fun like() {
        (repository.galleryApi.b_3 as GalleryApi).likePhoto(GalleryItemRequest(item.id, username ?: ""))
    }

    suspend fun report() {
        (repository.galleryApi.b_3 as GalleryApi).reportPhoto(GalleryItemRequest(item.id, username ?: ""))
    }
}
