package hu.gallaren.idokep.data.repository.advert.domain

import hu.gallaren.idokep.common.advert.AdvertType

data class ZoomAdvert(
    val av: String?,
    val av2: String?,
    val ct: String?,
    override val rules: ArrayList<AdvertRule>,
    override val isEnabled: Boolean,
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
    override val type: AdvertType = AdvertType.ZOOM
    override val id: String? get() = av
    override val imageUrl: String? get() = av2
}
