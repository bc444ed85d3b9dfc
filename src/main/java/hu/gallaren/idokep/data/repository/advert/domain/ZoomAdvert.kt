package hu.gallaren.idokep.data.repository.advert.domain

import hu.gallaren.idokep.common.advert.AdvertType

data class ZoomAdvert(
    val av: String?,
    val av2: String?,
    val ct: String?,
    @get:JvmName("rules") val rules: ArrayList<AdvertRule>,
    @get:JvmName("enabled") val isEnabled: Boolean,
    val imageNormal: String,
    val imageLarge: String,
    val imageHuge: String,
    val advertUrl: String,
    val xPosition: Float,
    val yPosition: Float,
    val zoomLevel: Float
) : Advert {

    /**
     * Always ZOOM and not a constructor property, so equals and hashCode ignore it.
     */
    override fun getType(): AdvertType = AdvertType.ZOOM
    override fun getId(): String? = av
    override fun getImageUrl(): String? = av2
    override fun getRules(): ArrayList<AdvertRule> = rules
    override fun isEnabled(): Boolean = isEnabled
}
