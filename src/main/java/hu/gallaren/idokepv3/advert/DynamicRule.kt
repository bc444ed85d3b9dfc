/*
 * Settles the decision from the enabled flag of the first advert of its type.
 */
package hu.gallaren.idokepv3.advert

import hu.gallaren.idokep.common.advert.AdvertType
import hu.gallaren.idokep.data.repository.advert.domain.Advert

class DynamicRule(
    private val type: AdvertType
) : AdvertDecisionRule {

    override fun decide(domainToDecideOn: List<Advert>): AdvertDecisionRule.Decision {

        // With no advert of this type the decision stays open, which makes a chain ending here
        // return false.
        val ad = domainToDecideOn.find { it.type == type } ?: return AdvertDecisionRule.Decision.UNKNOWN

        return if (ad.isEnabled) AdvertDecisionRule.Decision.TRUE else AdvertDecisionRule.Decision.FALSE
    }
}
