/*
 * Checks that ResponseMappingLambda turns one advert response into one row per advert type, each
 * with its rules. The response's slots map by position to the AdvertType list. Its enabled flags,
 * non-consent ct and list of exception users become fields and rules on those rows.
 */
package hu.gallaren.idokep.data.repository.advert.mapper

import com.google.android.play.core.hsdp.service.q
import hu.gallaren.idokep.common.advert.AdvertType
import hu.gallaren.idokep.data.local.database.advert.entity.AdvertRuleEntity
import hu.gallaren.idokep.data.local.database.advert.entity.AdvertWithRules
import hu.gallaren.idokep.data.remote.data.advert.model.AdvertDataResponse
import hu.gallaren.idokep.data.remote.data.advert.model.AdvertResponse
import hu.gallaren.idokep.data.remote.data.advert.model.ClothesAdvertResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ResponseMappingLambdaTest {

    /**
     * Only ct and the enabled flag change between slots, and the other fields stay null.
     */
    private fun ad(ct: String, enabled: Boolean?) = AdvertDataResponse("n", "l", "h", enabled, null, null, ct, null, null,
        null, null, null, null, null, null)

    @Test
    fun advertResponseGivesOneRowPerTypeWithTheExceptionUsersHidden() = runBlocking {
        // There are eleven advert slots: ten plain ones and a ClothesAdvertResponse in the seventh
        // place. They are followed by the non-consent values and the list of exception users.
        val response = AdvertResponse(ad("splash", null), ad("slider", false), ad("pr", true), ad("inter", true), ad("dash", true),
            ad("bill", true), ClothesAdvertResponse("av", "av2", null, true), ad("zoom", true), ad("gyro", true), ad("cam", true),
            ad("google", true), "nc", "ncn", "ncl", "nch", listOf("vip"))

        // The test's CoroutineScope is passed as the lambda's argument, and the result is cast to
        // the row list.
        val rows = ResponseMappingLambda(q(), response, 5L, 0)(this) as List<AdvertWithRules>

        // The rows follow the slot order of the response constructor.
        assertEquals(listOf(AdvertType.SPLASH, AdvertType.SLIDER_MAP, AdvertType.PR_NEWS, AdvertType.INTERTISTIAL,
            AdvertType.SLIDER_DASH, AdvertType.BILLBOARD, AdvertType.CLOTHING, AdvertType.ZOOM, AdvertType.GYROSCOPE,
            AdvertType.WEBCAM_FULLSCREEN, AdvertType.SLIDER_MAP_GOOGLE), rows.map { it.advert.type })
        // a missing enabled flag counts as enabled, an explicit false stays off
        assertEquals(listOf(true, false), rows.take(2).map { it.advert.isEnabled })
        assertEquals("nc", rows[0].advert.nonConsentCt)
        // The single exception user "vip" becomes one rule, placed on the ZOOM row at index 7.
        assertEquals(listOf(AdvertRuleEntity(0, "vip", AdvertType.ZOOM, false)), rows[7].rules)
        // clothing: a null ct is stored as "", measure flag kept
        assertEquals("" to true, rows[6].advert.ct to rows[6].advert.measureEnabled)
    }
}
