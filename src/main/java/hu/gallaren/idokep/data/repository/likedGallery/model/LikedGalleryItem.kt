/*
 * Pairs a liked gallery item's id with the time it was saved.
 */
package hu.gallaren.idokep.data.repository.likedGallery.model

import java.time.ZonedDateTime

data class LikedGalleryItem(
    val id: String,
    val saveTime: ZonedDateTime
)
