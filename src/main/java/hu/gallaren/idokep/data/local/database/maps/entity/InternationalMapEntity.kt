/*
 * Immutable value holder for an international map; only info and preview may be null.
 */
package hu.gallaren.idokep.data.local.database.maps.entity

data class InternationalMapEntity(
    val id: Long,
    val cacheId: Long,
    val type: String,
    val name: String,
    val feed: String,
    val info: String?,
    val tiles: String,
    val preview: String?
)
