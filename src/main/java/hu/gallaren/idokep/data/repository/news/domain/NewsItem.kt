/*
 * Holds one news entry with its order, text, image and link fields, and its time both as a
 * ZonedDateTime and as preformatted text. toString is overridden so the printed label reads News
 * rather than NewsItem.
 */
package hu.gallaren.idokep.data.repository.news.domain

import java.time.ZonedDateTime

data class NewsItem(
    val id: Long,
    val order: Int,
    val title: String,
    val author: String?,
    val description: String,
    val icon: String,
    val picture: String,
    val pictureLq: String?,
    val url: String,
    val mobileUrl: String,
    val time: ZonedDateTime,
    val formattedTime: String
) {
    override fun toString(): String =
        "News(id=$id, order=$order, title=$title, author=$author, description=$description, icon=$icon, " +
            "picture=$picture, pictureLq=$pictureLq, url=$url, mobileUrl=$mobileUrl, time=$time, " +
            "formattedTime=$formattedTime)"
}
