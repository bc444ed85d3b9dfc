/*
 * Declares a Retrofit suspend GET that fetches stories by user and location; the Response wrapper
 * lets callers check the HTTP status before reading the body.
 */
package hu.gallaren.idokep.data.remote.data.story

import hu.gallaren.idokep.data.remote.data.story.model.StoryResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface StoryApi {
    @GET("stories/")
    suspend fun fetchStories(
        @Query("user") user: String,
        @Query("location") location: String,
    ): Response<StoryResponse>

}
