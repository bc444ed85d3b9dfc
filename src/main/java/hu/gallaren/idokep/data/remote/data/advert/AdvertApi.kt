package hu.gallaren.idokep.data.remote.data.advert

import hu.gallaren.idokep.data.remote.data.advert.model.AdvertResponse
import retrofit2.Response
import retrofit2.http.GET

interface AdvertApi {

    /**
     * The list beside the API (/rss/ next to /api/ of the base address, the setting idokep.api.url).
     * Response returns HTTP error codes instead of throwing.
     */
    @GET("../rss/android_ads.json")
    suspend fun fetchAdvert(): Response<AdvertResponse>
}
