/*
 * Contract for one chain step: TRUE or FALSE settles, UNKNOWN defers.
 */
package hu.gallaren.idokepv3.advert

import hu.gallaren.idokep.data.repository.advert.domain.Advert

interface AdvertDecisionRule {
    fun decide(domainToDecideOn: List<Advert>) : Decision

    enum class Decision {
        TRUE, FALSE, UNKNOWN
    }
}
