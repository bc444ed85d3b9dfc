/*
 * Retrofit endpoints for map listings and transparent overlay images. The listing calls return
 * Response wrappers, so callers check HTTP status themselves, while the image call returns the
 * body and throws on failure.
 */
package hu.gallaren.idokep.data.remote.data.maps

import hu.gallaren.idokep.data.remote.data.maps.model.InternationalMapsResponse
import hu.gallaren.idokep.data.remote.data.maps.model.MapsResponse
import hu.gallaren.idokep.data.remote.data.maps.model.TransparentImageApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface MapsApi {

    @GET("maps")
    suspend fun getMaps(): Response<MapsResponse>

    @GET("maps_int/")
    suspend fun getInternationalMaps(): Response<InternationalMapsResponse>

    @GET
    suspend fun getTransparentImage(@Url url: String): TransparentImageApiResponse

}
