/*
 * Holds one row of the "locations" table: coordinates, city name and the source of the location,
 * keyed by an id that Room generates.
 */
package hu.gallaren.idokep.data.local.database.location.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import hu.gallaren.idokep.common.location.LocationSource

@Entity(tableName = "locations")
data class LocationEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val latitude: Float,
    val longitude: Float,
    val city: String,
    val source: LocationSource
) {
    /**
     * Room builds rows through the primary constructor; this one passes id 0 so Room assigns a new
     * id on insert.
     */
    @Ignore
    constructor(latitude: Float, longitude: Float, city: String, source: LocationSource) :
        this(0L, latitude, longitude, city, source)

    override fun toString(): String {
        return "LocationEntity(id=$id, latitude=$latitude, longitude=$longitude, city=$city, source=$source)"
    }
}
