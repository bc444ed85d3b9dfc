/*
 * Declares suspending Retrofit calls for camera data: a POST that sends a request body to get
 * details, and a GET that fetches the camera list.
 */
package hu.gallaren.idokep.data.remote.data.camera

import hu.gallaren.idokep.data.remote.data.camera.model.CameraDetailRequest
import hu.gallaren.idokep.data.remote.data.camera.model.CameraDetailResponse
import hu.gallaren.idokep.data.remote.data.camera.model.CameraListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CameraService {

    /**
     * Because the call returns a Response wrapper, the caller sees non-2xx statuses instead of an
     * exception.
     */
    @POST("camera_details/")
    suspend fun fetchCameraDetails(@Body cameraDetailRequest: CameraDetailRequest): Response<CameraDetailResponse>

    @GET("cameras/")
    suspend fun fetchCameras(): Response<CameraListResponse>
}
