/*
 * Declares the Retrofit consent endpoints: a GET that loads settings by asset key and locale, and
 * a POST that sends a consent update body.
 */
package com.ixdatra

import com.ixdatra.consent.models.ConsentSettings
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface ConsentApi {
    @GET("consent/settings")
    suspend fun fetchConsentSettings(
        @Query("asset") assetKey: String,
        @Query("locale") locale: String
    ): Response<ConsentSettings>

    @POST("consent/update")
    suspend fun postConsentUpdate(@Body request: ConsentRequest): Response<Any>
}
