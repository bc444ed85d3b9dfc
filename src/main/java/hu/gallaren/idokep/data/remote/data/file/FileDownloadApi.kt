/*
 * Retrofit call that downloads from a URL given at call time and streams the body instead of
 * buffering it.
 */
package hu.gallaren.idokep.data.remote.data.file

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileDownloadApi {
    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): Response<ResponseBody>
}
