package hu.gallaren.idokep.data.repository.camera.domain

/**
 * The stored cameras, nearest first.
 */
data class CameraList(
    @JvmField val items: List<Camera2>
)
