/*
 * Room data access for stored maps and their regions. insertEntities wipes the maps table and then
 * inserts each map followed by its regions, all in one transaction, so a failure partway leaves
 * the previous contents in place. Each region is stored with the id its map received on insert,
 * replacing whatever mapId it carried before.
 */
package hu.gallaren.idokep.data.local.database.maps.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import hu.gallaren.idokep.data.local.database.maps.entity.MapEntity
import hu.gallaren.idokep.data.local.database.maps.entity.MapRegionEntity
import hu.gallaren.idokep.data.local.database.maps.entity.MapWithRegions

@Dao
interface MapDao {
    /**
     * Returns the row id the database assigned to the new map, which insertEntities then writes
     * into each region's mapId.
     */
    @Insert
    suspend fun insert(map: MapEntity): Long

    @Insert
    suspend fun insert(regions: List<MapRegionEntity>)

    // Replaces all stored maps; each region is linked to the id its map got on insert
    @Transaction
    suspend fun insertEntities(entities: List<MapWithRegions>) {
        // Deleting first makes the call a replacement rather than an append.
        deleteAll()
        // An empty list leaves the maps table empty after the delete.
        entities.forEach { mapWithRegions ->
            val mapId = insert(mapWithRegions.map)
            // Copies every region field unchanged except mapId; for example, a map stored as row 7
            // has all its regions saved with mapId 7.
            val regions = mapWithRegions.regions.map { region ->
                MapRegionEntity(
                    id = region.id,
                    mapId = mapId,
                    icon = region.icon,
                    name = region.name,
                    centerLat = region.centerLat,
                    centerLng = region.centerLng,
                    info = region.info,
                    image = region.image,
                    backgroundLow = region.backgroundLow,
                    backgroundHigh = region.backgroundHigh,
                    videoMp4 = region.videoMp4,
                    videoWebm = region.videoWebm,
                    animUrls = region.animUrls,
                    topLeftLat = region.topLeftLat,
                    topLeftLng = region.topLeftLng,
                    bottomRightLat = region.bottomRightLat,
                    bottomRightLng = region.bottomRightLng,
                    defaultZoomLevel = region.defaultZoomLevel,
                    transparentFramesUrl = region.transparentFramesUrl
                )
            }
            insert(regions)
        }
    }

    @Query("DELETE FROM maps")
    suspend fun deleteAll()
}
