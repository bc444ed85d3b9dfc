/*
 * Retrofit suspend endpoints that fetch map overlay data for an integer bounding box.
 */
package hu.gallaren.idokep.data.remote.data.mapOverlay

import hu.gallaren.idokep.data.remote.data.mapOverlay.model.MapOverlayResponse
import retrofit2.http.GET
import retrofit2.http.Query

internal interface MapOverlayApi {
    /**
     * Query keys a, b, c and d carry west, south, east and north, in that order; the other
     * endpoint uses the same order.
     */
    @GET("globalHoterkep/")
    suspend fun getHoterkepOverlay(
        @Query("a") west: Int, @Query("b") south: Int, @Query("c") east: Int, @Query("d") north: Int
    ): MapOverlayResponse

    @GET("globalIdokep/")
    suspend fun getIdokepOverlay(
        @Query("a") west: Int, @Query("b") south: Int, @Query("c") east: Int, @Query("d") north: Int
    ): MapOverlayResponse
}
