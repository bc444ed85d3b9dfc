/*
 * Retrofit interface with one suspend call that POSTs a station request to station_measurements/
 * and decodes the reply.
 */
package hu.gallaren.idokep.data.remote.data.temperatureStation

import hu.gallaren.idokep.data.remote.data.temperatureStation.model.TemperatureStationRequest
import hu.gallaren.idokep.data.remote.data.temperatureStation.model.TemperatureStationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TemperatureStationApi {
    /**
     * Because the return type is Response, non-2xx replies return instead of throwing, so callers
     * must check isSuccessful and a possibly null body.
     */
    @POST("station_measurements/")
    suspend fun submitMeasurement(@Body request: TemperatureStationRequest): Response<TemperatureStationResponse>
}
