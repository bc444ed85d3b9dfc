/*
 * Retrofit service for the photo gallery: one GET lists the photos, and two POSTs send a photo id
 * and user to report or like a photo.
 */
package hu.gallaren.idokep.data.remote.data.gallery

import hu.gallaren.idokep.data.remote.data.gallery.model.GalleryItemRequest
import hu.gallaren.idokep.data.remote.data.gallery.model.GalleryResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface GalleryApi {
    @GET("photos/")
    suspend fun getPhotos(): Response<GalleryResponse>

    /**
     * With a Unit return, non-2xx statuses surface as exceptions, not values.
     */
    @POST("photo_report/")
    suspend fun reportPhoto(@Body request: GalleryItemRequest)

    @POST("photo_like/")
    suspend fun likePhoto(@Body request: GalleryItemRequest)
}
