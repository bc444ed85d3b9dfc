/*
 * Immutable value holder for a region linked by mapId, with optional center point, corner
 * coordinates, default zoom and media sources; only id, mapId and name are non-null.
 */
package hu.gallaren.idokep.data.local.database.maps.entity

data class MapRegionEntity(
    val id: Long,
    val mapId: Long,
    val icon: String?,
    val name: String,
    val centerLat: Float?,
    val centerLng: Float?,
    val info: String?,
    val image: String?,
    val backgroundLow: String?,
    val backgroundHigh: String?,
    val videoMp4: String?,
    val videoWebm: String?,
    val animUrls: String?,
    val topLeftLat: Float?,
    val topLeftLng: Float?,
    val bottomRightLat: Float?,
    val bottomRightLng: Float?,
    val defaultZoomLevel: Int?,
    val transparentFramesUrl: String?
)
