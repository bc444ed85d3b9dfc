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
    @get:JvmName("type") val type: AdvertType,
    @get:JvmName("rules") val rules: ArrayList<AdvertRule>,
    @get:JvmName("enabled") val isEnabled: Boolean,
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
    override fun getId(): String? = av
    override fun getImageUrl(): String? = av2
    override fun getType(): AdvertType = type
    override fun getRules(): ArrayList<AdvertRule> = rules
    override fun isEnabled(): Boolean = isEnabled
}
