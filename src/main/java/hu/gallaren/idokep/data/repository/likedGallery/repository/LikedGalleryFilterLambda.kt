/*
 * Holds pure list transforms: removing gallery items that are already liked, and turning today's
 * and current alert responses into alert entities tagged with their duration type.
 */
package hu.gallaren.idokep.data.repository.likedGallery.repository

import hu.gallaren.idokep.data.local.database.gallery.model.GalleryItemEntity
import hu.gallaren.idokep.data.local.database.gallery.model.LikedGalleryItemEntity
import hu.gallaren.idokep.data.local.database.localWeather.model.AlertEntity
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherType
import hu.gallaren.idokep.data.remote.data.localWeather.model.AlertResponse

class LikedGalleryFilterLambda {

    // Keeps only the items that are not among the liked ones.
    fun filterLiked(
        items: List<GalleryItemEntity>,
        likedItems: List<LikedGalleryItemEntity>
    ): List<GalleryItemEntity> =
        items.filter { item -> likedItems.none { it.id == item.id } }

    /**
     * Today's alerts come first, then the current ones, each keeping its level and type; for
     * example, two today and one now give three entities, with only the last tagged NOW.
     */
    fun toAlertEntities(
        today: List<AlertResponse>,
        now: List<AlertResponse>
    ): List<AlertEntity> = buildList {
        today.forEach { add(AlertEntity(
            alertDurationType = LocalWeatherType.TODAY,
            level = it.level,
            type = it.type
        )) }
        now.forEach { add(AlertEntity(
            alertDurationType = LocalWeatherType.NOW,
            level = it.level,
            type = it.type
        )) }
    }
}
