/*
 * Retrofit suspend endpoint that fetches one station's measurements, wrapped in Response so the
 * caller can still see the HTTP status.
 */
package hu.gallaren.idokep.data.remote.data.weatherStation

import hu.gallaren.idokep.data.remote.data.weatherStation.data.WeatherStationResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface WeatherStationApi {
    /**
     * Both values fill path placeholders, so Retrofit URL-encodes them before substitution.
     */
    @GET("station_measurements/&user={user}&fields={fields}")
    suspend fun fetchStationMeasurements(
        @Path("user") user: String,
        @Path("fields") fields: String,
    ): Response<WeatherStationResponse>
}
