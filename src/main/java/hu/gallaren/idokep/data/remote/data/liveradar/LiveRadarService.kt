/*
 * Retrofit suspend endpoint that fetches live radar data for a city.
 */
package hu.gallaren.idokep.data.remote.data.liveradar

import hu.gallaren.idokep.data.remote.data.liveradar.model.LiveRadarResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface LiveRadarService {

    /**
     * cityName fills the {city} path segment, and callers read the HTTP status from the returned
     * Response.
     */
    @GET("radar/{city}")
    suspend fun fetchLiveRadar(
        @Path("city") cityName: String
    ): Response<LiveRadarResponse>
}
