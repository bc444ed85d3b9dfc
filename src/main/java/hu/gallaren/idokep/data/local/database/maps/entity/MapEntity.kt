/*
 * Immutable value holder for one map, grouping optional image variants, corner coordinates and
 * socket connection settings; only id, cacheId, name and type are non-null.
 */
package hu.gallaren.idokep.data.local.database.maps.entity

/**
 * Being a data class, equality, hashCode and copy use all twenty-three constructor properties.
 */
data class MapEntity(
    val id: Long,
    val cacheId: Long,
    val name: String,
    val type: String,
    val info: String?,
    val preview: String?,
    val data: String?,
    val water: String?,
    val archiveMapUrl: String?,
    val topLeftLat: Float?,
    val topLeftLng: Float?,
    val bottomRightLat: Float?,
    val bottomRightLng: Float?,
    val image: String?,
    val imageMed: String?,
    val imageLow: String?,
    val imageNight: String?,
    val imageNightMed: String?,
    val imageNightLow: String?,
    val socketBaseUrl: String?,
    val reconnectionDelay: Long?,
    val transports: String?,
    val socketPath: String?
)
