package hu.gallaren.idokep.data.remote.data.advert

import hu.gallaren.idokep.data.remote.data.advert.model.AdvertResponse
import retrofit2.Response
import retrofit2.http.GET

interface AdvertApi {

    /**
     * The absolute URL overrides the Retrofit base URL. Response returns HTTP error codes instead
     * of throwing.
     */
    @GET("https://androidapi.example/rss/android_ads.json")
    suspend fun fetchAdvert(): Response<AdvertResponse>
}
