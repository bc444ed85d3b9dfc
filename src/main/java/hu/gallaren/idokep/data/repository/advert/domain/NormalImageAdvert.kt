/*
 * Plain image advert with its type, rules, three image sizes, a link, and a separate set of
 * nonConsent click and image fields. @JvmField exposes most values as plain fields. type, rules
 * and isEnabled get renamed getters because their default getter names would clash with the Advert
 * overrides that return them.
 */
package hu.gallaren.idokep.data.repository.advert.domain

import hu.gallaren.idokep.common.advert.AdvertType

data class NormalImageAdvert(
    @JvmField val av: String?,
    @JvmField val av2: String?,
    @JvmField val ct: String?,
    @get:JvmName("type") val type: AdvertType,
    @get:JvmName("rules") val rules: ArrayList<AdvertRule>,
    @get:JvmName("enabled") val isEnabled: Boolean,
    @JvmField val imageNormal: String,
    @JvmField val imageLarge: String,
    @JvmField val imageHuge: String,
    @JvmField val advertUrl: String,
    @JvmField val nonConsentCt: String?,
    @JvmField val nonConsentImageNormal: String?,
    @JvmField val nonConsentImageLarge: String?,
    @JvmField val nonConsentImageHuge: String?,
    @JvmField val nonConsentImageUrl: String?
) : Advert {
    override fun getId(): String? = av
    override fun getImageUrl(): String? = av2
    override fun getType(): AdvertType = type
    override fun getRules(): ArrayList<AdvertRule> = rules
    override fun isEnabled(): Boolean = isEnabled
}
