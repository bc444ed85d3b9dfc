package hu.gallaren.idokep.common.image

/** Told on the main thread whether the picked photo could be loaded (the cognition screen). */
interface ImageResultListener {
    fun onImageLoaded()

    fun onImageLoadFailed()
}
