/*
 * Moves the liked-item filtering onto the Default dispatcher, so the nested list comparison runs
 * off the caller's thread.
 */
package hu.gallaren.idokep.data.repository.likedGallery.repository

import hu.gallaren.idokep.data.local.database.gallery.model.GalleryItemEntity
import hu.gallaren.idokep.data.local.database.gallery.model.LikedGalleryItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LikedGalleryCombineLambda {

    /**
     * Returns only the items whose id matches no liked entry, delegating to a new
     * LikedGalleryFilterLambda each call.
     */
    suspend fun combine(
        items: List<GalleryItemEntity>,
        likedItems: List<LikedGalleryItemEntity>
    ): List<GalleryItemEntity> =
        withContext(Dispatchers.Default) { LikedGalleryFilterLambda().filterLiked(items, likedItems) }
}
