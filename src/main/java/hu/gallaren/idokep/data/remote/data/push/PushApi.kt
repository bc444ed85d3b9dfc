/*
 * Retrofit endpoint posting a PushRequest to android_push/; since it returns the decoded body
 * directly, non-2xx replies surface as thrown exceptions.
 */
package hu.gallaren.idokep.data.remote.data.push

import hu.gallaren.idokep.data.remote.data.push.model.PushRequest
import hu.gallaren.idokep.data.remote.data.push.model.PushResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface PushApi {

    @POST("android_push/")
    suspend fun sendPush(@Body request: PushRequest): PushResponse
}
