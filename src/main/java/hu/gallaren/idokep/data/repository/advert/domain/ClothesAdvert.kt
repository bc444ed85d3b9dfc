/*
 * Clothing advert whose id is av, image url is av2, and whose click action is derived from ct by
 * weatherState. It always reports itself enabled, and rules gets a renamed getter so it does not
 * clash with the overriding getRules().
 */
package hu.gallaren.idokep.data.repository.advert.domain

import hu.gallaren.idokep.common.advert.AdvertType
import hu.gallaren.idokep.data.repository.weather.domain.NoAction
import hu.gallaren.idokep.data.repository.weather.domain.OpenFullScreenView
import hu.gallaren.idokep.data.repository.weather.domain.OpenUrl

data class ClothesAdvert(
    val av: String?,
    val av2: String?,
    val ct: String?,
    @get:JvmName("rules") val rules: ArrayList<AdvertRule>,
    val isMeasurementEnabled: Boolean
) : Advert {
    override fun getType(): AdvertType = AdvertType.CLOTHING
    override fun getId(): String? = av
    override fun getImageUrl(): String? = av2
    override fun getRules(): ArrayList<AdvertRule> = rules

    /**
     * Null or empty ct gives NoAction, the exact string "#" opens the full-screen view, and any
     * other value becomes OpenUrl; for example ct = "#" gives OpenFullScreenView.
     */
    val weatherState: com.bumptech.glide.f
        get() = when {
            ct.isNullOrEmpty() -> NoAction.INSTANCE
            ct == "#" -> OpenFullScreenView.INSTANCE
            else -> OpenUrl(ct)
        }

    override fun isEnabled(): Boolean = true

    // isEnabled is always true, yet it still takes part in the hash and the string form.
    override fun hashCode(): Int {
        // Folds the fields in declaration order with multiplier 31, a null string counting as 0.
        // The constant true term is the same for every instance, so objects equal under the
        // generated equals still hash alike.
        var result = av?.hashCode() ?: 0
        result = result * 31 + (av2?.hashCode() ?: 0)
        result = result * 31 + (ct?.hashCode() ?: 0)
        result = result * 31 + rules.hashCode()
        result = result * 31 + true.hashCode()
        result = result * 31 + isMeasurementEnabled.hashCode()
        return result
    }

    override fun toString(): String =
        "ClothesAdvert(av=$av, av2=$av2, ct=$ct, rules=$rules, isEnabled=true, isMeasurementEnabled=$isMeasurementEnabled)"
}
