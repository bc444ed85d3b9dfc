/*
 * Room entity for the news table, with one row per news item keyed by id.
 */
package hu.gallaren.idokep.data.local.database.news.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.ZonedDateTime

@Entity(
        tableName = "news"
)
/**
 * Room has no built-in column type for ZonedDateTime, so storing time needs a type converter;
 * author and pictureLq are the only nullable columns.
 */
data class NewsEntity(
        @PrimaryKey
        val id: Long,
        val cacheId: Long,
        val title: String,
        val author: String?,
        val description: String,
        val icon: String,
        val picture: String,
        val pictureLq: String?,
        val url: String,
        val mobileUrl: String,
        val time: ZonedDateTime,
        val orderIndex: Int
)
