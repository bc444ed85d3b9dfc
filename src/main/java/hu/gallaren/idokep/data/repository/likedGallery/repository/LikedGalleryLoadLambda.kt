package hu.gallaren.idokep.data.repository.likedGallery.repository

class LikedGalleryLoadLambda(private val repository: LikedGalleryRepository) {
    /**
     * Returns the stored user name, which the like and report requests send.
     */
    suspend operator fun invoke() = repository.preferences.getUserName()
}
