/*
 * Declares the account endpoints for Retrofit. Each suspend call POSTs its request object as the
 * body and decodes the reply into the matching response type.
 */
package hu.gallaren.idokep.data.remote.data.user

import hu.gallaren.idokep.data.remote.data.user.model.ForgotPasswordRequest
import hu.gallaren.idokep.data.remote.data.user.model.ForgotPasswordResponse
import hu.gallaren.idokep.data.remote.data.user.model.LoginRequest
import hu.gallaren.idokep.data.remote.data.user.model.LoginResponse
import hu.gallaren.idokep.data.remote.data.user.model.RegistrationRequest
import hu.gallaren.idokep.data.remote.data.user.model.RegistrationResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface UserApi {

    /**
     * The relative path ends with a slash, so Retrofit resolves it against the base URL.
     */
    @POST("sight_login/")
    suspend fun login(@Body request: LoginRequest): LoginResponse

    @POST("lostpass/")
    suspend fun forgotPassword(@Body request: ForgotPasswordRequest): ForgotPasswordResponse

    @POST("sight_registration/")
    suspend fun register(@Body request: RegistrationRequest): RegistrationResponse
}
