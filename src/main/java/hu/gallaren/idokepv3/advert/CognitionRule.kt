/*
 * Chain rule that can only veto: for a logged-in user it asks the advertising source for the ad
 * preference and returns FALSE when that is false, and otherwise defers.
 */
package hu.gallaren.idokepv3.advert

import hu.gallaren.idokep.data.repository.advert.domain.Advert
import hu.gallaren.idokep.data.repository.advertising.AdPreferenceLambda
import hu.gallaren.idokep.data.repository.advertising.AdvertisingSource
import hu.gallaren.idokep.data.repository.user.UserRepository
import kotlinx.coroutines.runBlocking

class CognitionRule(
    private val adAvailabilityRepository: AdvertisingSource,
    private val userRepository: UserRepository
) : AdvertDecisionRule {

    override fun decide(domainToDecideOn: List<Advert>): AdvertDecisionRule.Decision {
        // Logged-out users skip the preference lookup entirely.
        if (!userRepository.isLoggedIn()) return AdvertDecisionRule.Decision.UNKNOWN


        val personalized = runBlocking { AdPreferenceLambda(adAvailabilityRepository)() }

        // Only an explicit false vetoes; true or null yields UNKNOWN.
        @Suppress("SimplifyBooleanWithConstants")
        return if (personalized == false) AdvertDecisionRule.Decision.FALSE else AdvertDecisionRule.Decision.UNKNOWN
    }

    override fun toString() = "CognitionRule"

}
