package hu.gallaren.idokep.data.repository.camera.domain

/**
 * A stored camera as the screens show it, with its distance in meters from the selected location.
 */
data class Camera2(
    @JvmField val cameraId: String,
    @JvmField val userName: String,
    @JvmField val url: String,
    @JvmField val imageUrl: String,
    @JvmField val latitude: Float,
    @JvmField val longitude: Float,
    @JvmField val title: String?,
    @JvmField val imageLq: String?,
    @JvmField val orientation: Int?,
    @JvmField val timelapse: String?,
    @JvmField val liveUrl: String?,
    @JvmField val priority: Int?,
    @JvmField val distance: Float
)
