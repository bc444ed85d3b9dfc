/*
 * Defines the Room row for the advert_rule table, linking a user name to an AdvertType under a
 * numeric id.
 */
package hu.gallaren.idokep.data.local.database.advert.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import hu.gallaren.idokep.common.advert.AdvertType

/**
 * forceState is nullable, so a rule may hold no forced value.
 */
@Entity(tableName = "advert_rule")
data class AdvertRuleEntity(
    @PrimaryKey
    val id: Long,
    val userName: String,
    val advertType: AdvertType,
    val forceState: Boolean?
)
