/*
 * Wraps an ordered list of gallery items as one value.
 */
package hu.gallaren.idokep.data.repository.likedGallery.model

data class Gallery(val items: List<GalleryItem>)
