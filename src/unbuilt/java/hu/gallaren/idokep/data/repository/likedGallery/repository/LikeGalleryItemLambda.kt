package hu.gallaren.idokep.data.repository.likedGallery.repository

import hu.gallaren.idokep.data.remote.data.gallery.model.GalleryItemRequest
import hu.gallaren.idokep.data.repository.likedGallery.model.GalleryItem

/**
 * Both calls send only the photo id and user. A null username is sent as an empty string.
 */
class LikeGalleryItemLambda(
    private val repository: LikedGalleryRepository,
    private val item: GalleryItem,
    private val username: String?
) {
    suspend fun like() {
        repository.galleryDataSource.galleryApi.likePhoto(
            item = GalleryItemRequest(photoId = item.id, user = username ?: "")
        )
    }

    suspend fun report() {
        repository.galleryDataSource.galleryApi.reportPhoto(
            item = GalleryItemRequest(photoId = item.id, user = username ?: "")
        )
    }
}
