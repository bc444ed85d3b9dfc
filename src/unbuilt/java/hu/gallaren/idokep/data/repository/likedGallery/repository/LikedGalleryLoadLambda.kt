package hu.gallaren.idokep.data.repository.likedGallery.repository

class LikedGalleryLoadLambda(private val repository: LikedGalleryRepository) {
    /**
     * Returns the result of the repository's preferences load unchanged.
     */
    suspend operator fun invoke() = repository.preferences.load()
}
