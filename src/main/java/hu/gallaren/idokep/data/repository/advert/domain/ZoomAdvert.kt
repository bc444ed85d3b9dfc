/*
 * Zoomable image advert whose type is always ZOOM, carrying three image sizes, a link, and the x
 * and y position and zoom level. The repository sets these to 0f when the stored values are null.
 * Renamed getters avoid clashes with getRules() and isEnabled().
 */
package hu.gallaren.idokep.data.repository.advert.domain

import hu.gallaren.idokep.common.advert.AdvertType

data class ZoomAdvert(
    @JvmField val av: String?,
    @JvmField val av2: String?,
    @JvmField val ct: String?,
    @get:JvmName("rules") val rules: ArrayList<AdvertRule>,
    @get:JvmName("enabled") val isEnabled: Boolean,
    @JvmField val imageNormal: String,
    @JvmField val imageLarge: String,
    @JvmField val imageHuge: String,
    @JvmField val advertUrl: String,
    @JvmField val xPosition: Float,
    @JvmField val yPosition: Float,
    @JvmField val zoomLevel: Float
) : Advert {

    override fun getType(): AdvertType = AdvertType.ZOOM
    override fun getId(): String? = av
    override fun getImageUrl(): String? = av2
    override fun getRules(): ArrayList<AdvertRule> = rules
    override fun isEnabled(): Boolean = isEnabled
}
