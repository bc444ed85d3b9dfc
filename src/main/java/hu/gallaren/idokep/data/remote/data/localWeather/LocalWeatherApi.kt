/*
 * Retrofit suspend call that fetches a city's current weather, with the city string filling the
 * path segment.
 */
package hu.gallaren.idokep.data.remote.data.localWeather

import hu.gallaren.idokep.data.remote.data.localWeather.model.LocalWeatherResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface LocalWeatherApi {
    /**
     * The Response wrapper leaves HTTP status checks to callers.
     */
    @GET("current_weather/{city}/")
    suspend fun getCurrentWeather(
        @Path("city") city: String,
    ): Response<LocalWeatherResponse>
}
