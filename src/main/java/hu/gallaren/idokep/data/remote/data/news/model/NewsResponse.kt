/*
 * Top-level news payload that holds the decoded item list.
 */
package hu.gallaren.idokep.data.remote.data.news.model

import kotlinx.serialization.Serializable

@Serializable
data class NewsResponse(
    val items: List<NewsItemResponse>
)
