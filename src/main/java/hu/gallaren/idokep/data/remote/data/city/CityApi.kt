/*
 * Declares Retrofit endpoints for city lookups. Each suspend call sends one HTTP request and
 * returns the reply deserialized into its response model.
 */
package hu.gallaren.idokep.data.remote.data.city

import hu.gallaren.idokep.data.remote.data.city.model.CityLocationResolverRequest
import hu.gallaren.idokep.data.remote.data.city.model.CityLocationResolverResponse
import hu.gallaren.idokep.data.remote.data.city.model.CitySearchResponse
import hu.gallaren.idokep.data.remote.data.city.model.ClosestCityRequest
import hu.gallaren.idokep.data.remote.data.city.model.ClosestCityResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CityApi {
    /**
     * Sends the request model as the POST body through the client's converter.
     */
    @POST("closest_city/")
    suspend fun closestCity(
        @Body request: ClosestCityRequest
    ): ClosestCityResponse

    /**
     * Retrofit URL-encodes the query before putting it into the path segment.
     */
    @GET("cities_coord/{query}/")
    suspend fun searchCities(
        @Path("query") query: String
    ): CitySearchResponse

    /**
     * Resolves a city name to coordinates. Both fields of the reply are nullable, so callers must
     * check each one.
     */
    @POST("city/")
    suspend fun resolveCity(
        @Body request: CityLocationResolverRequest
    ): CityLocationResolverResponse
}
