/*
 * Builds the real Application under Robolectric and takes the user repository from its generated
 * component. It then asks ExceptionalRule, for clothing adverts, to judge one advert whose only
 * rule is a FORCE_SHOW override for one named user, and expects UNKNOWN rather than a show
 * decision.
 */
package hu.gallaren.idokepv3.advert

import androidx.test.core.app.ApplicationProvider
import hu.gallaren.idokep.common.advert.AdvertType
import hu.gallaren.idokep.data.repository.advert.domain.AdvertRule
import hu.gallaren.idokep.data.repository.advert.domain.ClothesAdvert
import hu.gallaren.idokep.data.repository.advert.domain.VisibilityOverride
import hu.gallaren.idokepv3.ApplicationComponentImpl2
import hu.gallaren.idokepv3.IdokepApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = hu.gallaren.idokepv3.IdokepApplication::class)
class ExceptionalRuleTest {

    /** A per-user override never applies while nobody is logged in. */
    @Test
    fun loggedOutUserGetsNoOverride() {
        val app = ApplicationProvider.getApplicationContext<IdokepApplication>()
        val users = (app.generatedComponent() as ApplicationComponentImpl2).userRepository()
        // The other fields are null, so the advert carries nothing but the user override and the
        // trailing flag.
        val advert = ClothesAdvert(null, null, null, arrayListOf(AdvertRule("anna", VisibilityOverride.FORCE_SHOW)), true)
        assertEquals(
            AdvertDecisionRule.Decision.UNKNOWN,
            ExceptionalRule(AdvertType.CLOTHING, users).decide(listOf(advert))
        )
    }
}
