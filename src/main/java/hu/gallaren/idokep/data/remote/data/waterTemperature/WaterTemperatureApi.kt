/*
 * Fetches water temperatures from a full caller-given URL inside a coroutine and decodes the body
 * into a WaterTemperatureResponse.
 */
package hu.gallaren.idokep.data.remote.data.waterTemperature

import hu.gallaren.idokep.data.remote.data.waterTemperature.model.WaterTemperatureResponse
import retrofit2.http.GET
import retrofit2.http.Url

interface WaterTemperatureApi {

    @GET
    suspend fun fetchWaterTemperature(
        @Url url: String
    ): WaterTemperatureResponse

}
