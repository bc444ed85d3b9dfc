/*
 * Holds a radar news entry with caption, article link, image link and optional image size.
 */
package hu.gallaren.idokep.data.repository.liveradar.domain

data class RadarNews(
    val text: String,
    val newsUrl: String,
    val imageUrl: String,
    val imageWidth: Int?,
    val imageHeight: Int?
) : LiveRadarItem
