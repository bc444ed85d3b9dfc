/*
 * Retrofit endpoint that posts coordinates to nowcast/ and returns the raw Response, so callers
 * can check the HTTP status.
 */
package hu.gallaren.idokep.data.remote.data.nowcast

import hu.gallaren.idokep.data.remote.data.nowcast.model.NowCastApiRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface NowCastApi {

    @POST("nowcast/")
    suspend fun fetchNowCast(@Body request: NowCastApiRequest): Response<Map<String, Int>>
}
