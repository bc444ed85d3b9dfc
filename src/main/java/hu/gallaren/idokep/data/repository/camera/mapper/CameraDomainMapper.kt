/*
 * Turns a stored camera entity into a Camera2 domain object that also carries the distance from a
 * given location to the camera. The entity and the location are fixed at construction, so map()
 * takes no arguments. It computes the distance on the Default dispatcher, then copies the entity's
 * fields into Camera2 as they are.
 */
package hu.gallaren.idokep.data.repository.camera.mapper

import hu.gallaren.idokep.common.distance.DistanceCalculator
import hu.gallaren.idokep.common.location.IdokepLocation
import hu.gallaren.idokep.data.local.database.camera.model.CameraEntity
import hu.gallaren.idokep.data.repository.camera.domain.Camera2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CameraDomainMapper(
    private val cameraEntity: CameraEntity,
    private val dependency: com.google.android.material.bottomnavigation.c,
    private val location: IdokepLocation
) {
    /**
     * Builds a Camera2 from the stored entity, with the distance measured from the given location to the
     * camera.
     */
    suspend fun map(): Camera2 {
        val endLat = cameraEntity.latitude
        val endLon = cameraEntity.longitude

        val startLat = location.mLatitude.toDouble()
        val startLon = location.mLongitude.toDouble()

        // DistanceCalculator is built with the location as the start point and the camera as the
        // end point, then invoked. That computation runs on Dispatchers.Default while map suspends
        // until it returns.
        val distance = withContext(Dispatchers.Default) {
            DistanceCalculator(startLat, startLon, endLat.toDouble(), endLon.toDouble())()
        }

        val camera = Camera2(
            cameraId = cameraEntity.id,
            userName = cameraEntity.userName,
            url = cameraEntity.url,
            imageUrl = cameraEntity.imageUrl,
            latitude = cameraEntity.latitude,
            longitude = cameraEntity.longitude,
            title = cameraEntity.title,
            imageLq = cameraEntity.imageLq,
            orientation = cameraEntity.orientation,
            timelapse = cameraEntity.timelapse,
            liveUrl = cameraEntity.liveUrl,
            priority = cameraEntity.priority,
            distance = distance
        )

        return camera
    }
}
