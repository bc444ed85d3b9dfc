package hu.gallaren.idokep.data.repository.camera.domain

/**
 * The recent shots of one camera, as stored.
 */
data class CameraDetail(
    @JvmField val id: String,
    @JvmField val hiResUrl: String?,
    @JvmField val baseUrl: String,
    @JvmField val shots: List<String>
)
