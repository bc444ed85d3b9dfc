/*
 * Retrofit endpoint for one city's weather; the Response wrapper lets callers check the HTTP
 * status instead of catching exceptions.
 */
package hu.gallaren.idokep.data.remote.data.wether

import hu.gallaren.idokep.data.remote.data.wether.model.WeatherApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface WeatherApi {
    @GET("weather/{city}/")
    suspend fun getWeather(@Path("city") city: String): Response<WeatherApiResponse>

}
