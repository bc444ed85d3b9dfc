/*
 * convert maps each region row through toRegion in list order. toRegion fills missing corner
 * coordinates from the map row, then takes the first branch whose field is set. Only the
 * transparent-frames branch suspends, waiting on MapsCache.loadImage; the others build their item
 * from the rows alone. Socket settings, the water flag and the fallback image come from the map
 * row, so every region of one map shares them. Nothing is caught here, so an exception from
 * loadImage reaches the caller of convert.
 */
package hu.gallaren.idokep.data.repository.maps.converter

import hu.gallaren.idokep.common.location.GeoPosition
import hu.gallaren.idokep.data.local.database.maps.entity.MapEntity
import hu.gallaren.idokep.data.local.database.maps.entity.MapRegionEntity
import hu.gallaren.idokep.data.local.database.maps.entity.MapWithRegions
import hu.gallaren.idokep.data.remote.data.maps.MapsCache
import hu.gallaren.idokep.data.repository.maps.domain.AnimatedMapRegionWithBackground
import hu.gallaren.idokep.data.repository.maps.domain.AnimatedRegion
import hu.gallaren.idokep.data.repository.maps.domain.AnimatedRegionTime
import hu.gallaren.idokep.data.repository.maps.domain.MapDescriptor
import hu.gallaren.idokep.data.repository.maps.domain.MapItem
import hu.gallaren.idokep.data.repository.maps.domain.SingleImageRegion
import hu.gallaren.idokep.data.repository.maps.domain.SocketData
import hu.gallaren.idokep.data.repository.maps.domain.TemperatureMapSocketRegion
import hu.gallaren.idokep.data.repository.maps.domain.TimeMapSocketRegion
import hu.gallaren.idokep.data.repository.maps.domain.VideoRegion
import hu.gallaren.idokepv3.DrawableResources
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Turns a stored map and its regions into the MapDescriptor the maps screen shows. Each region's
 * kind follows from what its row carries: a video, transparent radar frames (loaded through the
 * maps client), animation frames, the map's socket, or else a single image.
 */
class MapEntityConverter(private val mapsClient: MapsCache) {

    /**
     * Null for a map without regions, which has nothing to show.
     */
    suspend fun convert(map: MapWithRegions): MapDescriptor? {
        // map keeps one item per row, so regions is empty exactly when the stored map has no
        // region rows.
        val regions = map.regions.map { toRegion(map.map, it) }
        if (regions.isEmpty()) return null
        return MapDescriptor(map.map.id, map.map.name, map.map.preview, regions)
    }

    /**
     * The when tests fields in a fixed order, so a row with both videoMp4 and animUrls becomes a
     * VideoRegion, and a map socket is used only by rows with no video or frames.
     */
    private suspend fun toRegion(map: MapEntity, region: MapRegionEntity): MapItem {
        // A region without its own bounds takes the map's.
        val topLeft = position(region.topLeftLat ?: map.topLeftLat, region.topLeftLng ?: map.topLeftLng)
        val bottomRight = position(region.bottomRightLat ?: map.bottomRightLat, region.bottomRightLng ?: map.bottomRightLng)
        // Kept in a local so the null test in the when lets socketUrl be used as non-null inside
        // its branch.
        val socketUrl = map.socketBaseUrl
        // A row with none of the tested fields becomes a single image, using its own image, else
        // the map's, else an empty string.
        return when {
            region.videoMp4 != null -> VideoRegion(map.id, region.name, region.icon, topLeft, bottomRight, region.videoMp4)
            region.transparentFramesUrl != null -> {
                val radar = mapsClient.loadImage(region.transparentFramesUrl).radar
                // zip stops at the shorter list, so 5 timestamps with 4 predicted flags give 4
                // times; each epoch second becomes HH:mm in the device zone, so 0 reads 00:00 in a
                // UTC zone.
                val times = radar.timestamps.zip(radar.predicted) { time, predicted ->
                    AnimatedRegionTime(TIME_FORMAT.format(Instant.ofEpochSecond(time).atZone(ZoneId.systemDefault())), predicted)
                }
                AnimatedMapRegionWithBackground(false, null, map.id, region.name, region.icon, topLeft, bottomRight,
                    radar.images, times, DrawableResources.bg_radar_map)
            }
            // Splitting "a.png,b.png" gives two frame URLs; spaces are kept, and an empty string
            // gives one empty entry.
            region.animUrls != null ->
                AnimatedRegion(false, null, map.id, region.name, region.icon, topLeft, bottomRight, region.animUrls.split(","))
            socketUrl != null -> {
                // Missing socket settings become an empty path, a zero reconnection delay and no
                // transports.
                val socket = SocketData(socketUrl, map.socketPath.orEmpty(), map.reconnectionDelay ?: 0L,
                    map.transports?.split(",").orEmpty())
                // Maps with water temperatures draw temperatures; the others show the time map.
                if (map.water != null) {
                    TemperatureMapSocketRegion(false, null, map.id, region.name, region.icon, topLeft, bottomRight, socket,
                        region.backgroundHigh, region.image, region.backgroundLow, map.water)
                } else {
                    TimeMapSocketRegion(false, null, map.id, region.name, topLeft, bottomRight, socket)
                }
            }
            else -> SingleImageRegion(false, null, map.id, region.name, region.icon, topLeft, bottomRight,
                region.image ?: map.image.orEmpty())
        }
    }

    /**
     * Either null coordinate yields no position: a region with latitude 47.5 but no longitude, on
     * a map with no longitude, gets a null corner.
     */
    private fun position(latitude: Float?, longitude: Float?) =
        if (latitude != null && longitude != null) GeoPosition(latitude, longitude) else null

    private companion object {
        val TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }
}
