/*
 * Defines the Room row for the advert_cache table, keyed by AdvertType, so at most one cached
 * advert exists per type.
 */
package hu.gallaren.idokep.data.local.database.advert.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import hu.gallaren.idokep.common.advert.AdvertType

/**
 * Because type is the primary key, a second row of the same type conflicts with the first; only ct
 * and isEnabled must always be set.
 */
@Entity(tableName = "advert_cache")
data class AdvertEntity(
    @PrimaryKey
    val type: AdvertType,
    val cacheId: Long,
    val imageNormal: String?,
    val imageLarge: String?,
    val imageHuge: String?,
    val isEnabled: Boolean,
    val av: String?,
    val av2: String?,
    val ct: String,
    val rule: String?,
    val targetingType: String?,
    val interval: Int?,
    val length: Int?,
    val xPosition: Float?,
    val yPosition: Float?,
    val zoomLevel: Float?,
    val measureEnabled: Boolean?,
    val nonConsentCt: String?,
    val nonConsentImageNormal: String?,
    val nonConsentImageLarge: String?,
    val nonConsentImageHuge: String?
)
