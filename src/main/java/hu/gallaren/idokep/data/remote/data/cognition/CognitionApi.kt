package hu.gallaren.idokep.data.remote.data.cognition

import hu.gallaren.idokep.data.remote.data.cognition.model.CognitionListRequest
import hu.gallaren.idokep.data.remote.data.cognition.model.CognitionListResponse
import hu.gallaren.idokep.data.remote.data.cognition.model.CognitionReportRequest
import hu.gallaren.idokep.data.remote.data.cognition.model.CognitionReportResponse
import hu.gallaren.idokep.data.remote.data.cognition.model.CognitionResultResponse
import hu.gallaren.idokep.data.remote.data.cognition.model.SendCognitionRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface CognitionApi {

    @POST("sight_report/")
    suspend fun sendReport(
        @Body request: CognitionReportRequest,
    ): CognitionReportResponse

    /**
     * Wrapped in Response so the caller can read HTTP status and headers without an exception on
     * non-2xx. The caller sets Cache-Control on each call to choose cached or fresh data; a null
     * value sends no Cache-Control header.
     */
    @POST("sight_lists/")
    suspend fun fetchList(
        @Header("Cache-Control") cacheControl: String?,
        @Body request: CognitionListRequest,
    ): Response<CognitionListResponse>

    @POST("sight_send/")
    suspend fun sendCognition(
        @Body request: SendCognitionRequest,
    ): CognitionResultResponse
}
