/*
 * Retrofit endpoint for the news list; callers get the raw Response and must check its status.
 */
package hu.gallaren.idokep.data.remote.data.news

import hu.gallaren.idokep.data.remote.data.news.model.NewsResponse
import retrofit2.Response
import retrofit2.http.GET

interface NewsApi {
    @GET("news/")
    suspend fun fetchNews(): Response<NewsResponse>
}
