/*
 * Declares a multipart POST that sends one video file part to a caller-supplied URL. Title,
 * language, sky type, optional credentials, comment and coordinates go as query parameters, and
 * the reply is parsed as a CognitionResultResponse.
 */
package hu.gallaren.idokep.data.remote.data.videoUpload

import hu.gallaren.idokep.data.remote.data.cognition.model.CognitionResultResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface VideoUploadApi {

    @Multipart
    @POST
    fun uploadVideo(
        @Url baseUrl: String,
        @Query("title") title: String,
        @Query("lang") lang: String,
        @Query("sky_type") skyType: String,
        @Query("username") userName: String?,
        @Query("password") password: String?,
        @Query("comment") comment: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Part file: MultipartBody.Part
    ): Call<CognitionResultResponse>

}
