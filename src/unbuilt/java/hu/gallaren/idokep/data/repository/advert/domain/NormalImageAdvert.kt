package hu.gallaren.idokep.data.repository.advert.domain

import hu.gallaren.idokep.common.advert.AdvertType

/**
 * id and imageUrl come from av and av2, so two adverts with equal fields always report the same
 * ones.
 */
data class NormalImageAdvert(
    val av: String?,
    val av2: String?,
    val ct: String?,
    override val type: AdvertType,
    override val rules: ArrayList<AdvertRule>,
    override val isEnabled: Boolean,
    val imageNormal: String,
    val imageLarge: String,
    val imageHuge: String,
    val advertUrl: String,
    val nonConsentCt: String?,
    val nonConsentImageNormal: String?,
    val nonConsentImageLarge: String?,
    val nonConsentImageHuge: String?,
    val nonConsentImageUrl: String?
) : Advert {
    override val id: String? get() = av
    override val imageUrl: String? get() = av2
}
