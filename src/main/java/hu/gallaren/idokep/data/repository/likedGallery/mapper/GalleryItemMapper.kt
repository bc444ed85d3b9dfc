/*
 * Converts remote gallery and news responses into database entities. Each entity is stamped with a
 * caller-supplied timestamp as its cache id and with its position in the fetched list. Gallery
 * items are always mapped, while news items can come back as null, and a news item's epoch-second
 * time is turned into a date-time in the system's default zone.
 */
package hu.gallaren.idokep.data.repository.likedGallery.mapper

import hu.gallaren.idokep.data.local.database.gallery.model.GalleryItemEntity
import hu.gallaren.idokep.data.local.database.news.model.NewsEntity
import hu.gallaren.idokep.data.remote.data.gallery.model.GalleryItemResponse
import hu.gallaren.idokep.data.remote.data.news.model.NewsItemResponse
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

class GalleryItemMapper {

    /**
     * Stores the list position as order and the timestamp as cacheId, so items mapped from one
     * fetch with the same timestamp share one cacheId; a null likeNumber is stored as 0.
     */
    fun mapGalleryItem(response: GalleryItemResponse, currentIndex: Int, timestamp: Long): GalleryItemEntity =
        GalleryItemEntity(
            id = response.id,
            order = currentIndex,
            cacheId = timestamp,
            user = response.user,
            path = response.path,
            title = response.title,
            likeNumber = response.likeNumber ?: 0,
        )

    // Returns null as soon as any required field of the response is missing.
    fun mapNewsItem(
        response: NewsItemResponse,
        requestTimeStamp: Long,
        currentIndex: Int
    ): NewsEntity? = NewsEntity(
        id = response.id?.toLong() ?: return null,
        cacheId = requestTimeStamp,
        title = response.title ?: return null,
        author = response.author,
        description = response.description ?: return null,
        icon = response.icon ?: return null,
        picture = response.picture ?: return null,
        pictureLq = response.pictureLq,
        url = response.url ?: return null,
        mobileUrl = response.mobileUrl ?: return null,
        time = ZonedDateTime.ofInstant(
            Instant.ofEpochSecond(response.time ?: return null),
            ZoneId.systemDefault()
        ),
        orderIndex = currentIndex
    )
}
