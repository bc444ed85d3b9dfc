/*
 * Wraps the news entries in one value as a list.
 */
package hu.gallaren.idokep.data.repository.news.domain

data class NewsList(
    val items: List<NewsItem>
)
