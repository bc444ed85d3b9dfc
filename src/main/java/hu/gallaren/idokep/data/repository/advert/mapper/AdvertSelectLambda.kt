/*
 * Picks which stored advert to show for a code and maps it to a NormalImageAdvert. invoke checks
 * the candidate adverts in order against AdvertMapper2's code arrays, then passes the chosen
 * entity and the bundle's SLIDER_MAP rules to the mapper.
 */
package hu.gallaren.idokep.data.repository.advert.mapper

import hu.gallaren.idokep.common.advert.AdvertType
import hu.gallaren.idokep.data.local.database.advert.entity.AdvertEntity
import hu.gallaren.idokep.data.local.database.advert.entity.AdvertRuleEntity
import hu.gallaren.idokep.data.local.database.advert.entity.AdvertWithRules
import hu.gallaren.idokep.data.repository.advert.domain.NormalImageAdvert

internal class AdvertSelectLambda(
    private val adverts: ArrayList<AdvertEntity>,
    private val mapper: AdvertMapper2,
    private val bundle: AdvertWithRules,
    private val countyCode: String?,
) {
    suspend fun invoke(): NormalImageAdvert {
        // Picks the first advert whose weather targeting matches the code; falls back to the default advert
        val advert = adverts.firstOrNull { entity ->
            countyCode != null && when (entity.targetingType) {
                "sunny" -> countyCode in AdvertMapper2.sunnyCodes
                "cloudy" -> countyCode in AdvertMapper2.cloudyCodes
                "rainy" -> countyCode !in AdvertMapper2.sunnyCodes && countyCode !in AdvertMapper2.cloudyCodes
                else -> false
            }
        } ?: bundle.advert

        // The rules always come from the bundle, whichever advert was picked.
        return mapper.toDomainAdvert(advert, AdvertMapper2.toDomainAdverts(AdvertType.SLIDER_MAP, bundle.rules as List<AdvertRuleEntity>))
    }
}
