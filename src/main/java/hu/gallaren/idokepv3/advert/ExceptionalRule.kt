/*
 * Turns a per-user visibility override into an advert decision. It reads the current user state
 * once, finds the advert of the configured type, picks the rule whose user name matches the
 * logged-in user, and maps that rule's force state to TRUE, FALSE or UNKNOWN. A logged-out user, a
 * missing advert, no matching rule or DONT_CARE all yield UNKNOWN.
 */
package hu.gallaren.idokepv3.advert

import hu.gallaren.idokep.common.advert.AdvertType
import hu.gallaren.idokep.data.repository.advert.domain.Advert
import hu.gallaren.idokep.data.repository.advert.domain.AdvertRule
import hu.gallaren.idokep.data.repository.advert.domain.VisibilityOverride
import hu.gallaren.idokep.data.repository.user.UserRepository
import hu.gallaren.idokep.data.repository.user.UserRepositoryImpl
import hu.gallaren.idokep.data.repository.user.model.LoggedIn
import hu.gallaren.idokep.data.repository.user.model.LoggedOut
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class ExceptionalRule(private val advertType: AdvertType, private val userRepository: UserRepository) : AdvertDecisionRule {
    override fun decide(domainToDecideOn: List<Advert>): AdvertDecisionRule.Decision {
        // runBlocking blocks the calling thread until the flow emits its first state. The cast
        // throws ClassCastException unless the repository is a UserRepositoryImpl.
        val userState = runBlocking { (userRepository as UserRepositoryImpl).userFlow.first() }
        return if (userState is LoggedOut) {
            AdvertDecisionRule.Decision.UNKNOWN
        } else {
            // Entries that are not AdvertRule are dropped, and the first rule with a matching name
            // wins. For a state that is neither LoggedOut nor LoggedIn, the compared name is null.
            domainToDecideOn.find { it.type == advertType }?.rules?.filterIsInstance<AdvertRule>()?.find { it.userName == (userState as? LoggedIn)?.userName }?.forceState?.let {
                when (it) {
                    VisibilityOverride.DONT_CARE -> AdvertDecisionRule.Decision.UNKNOWN
                    VisibilityOverride.FORCE_HIDE -> AdvertDecisionRule.Decision.FALSE
                    VisibilityOverride.FORCE_SHOW -> AdvertDecisionRule.Decision.TRUE
                }
            } ?: AdvertDecisionRule.Decision.UNKNOWN
        }

    }

}
