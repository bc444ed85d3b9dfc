/*
 * Holds back the splash advert for a day after it was last shown. It returns FALSE within 24 hours
 * of the stored timestamp and UNKNOWN otherwise.
 */
package hu.gallaren.idokepv3.advert

import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.repository.advert.domain.Advert

class SplashDailyRule : AdvertDecisionRule {
    override fun decide(domainToDecideOn: List<Advert>): AdvertDecisionRule.Decision {
        // A missing key reads as 0, so the elapsed time is huge and the result is UNKNOWN.
        val lastShownTimestamp = IdokepPreferences.INSTANCE.mPrefs.getLong("splash-last-shown-timestamp", 0)
        // Shown 2 hours ago: 7,200,000 < 86,400,000, so FALSE.
        return if (System.currentTimeMillis() - lastShownTimestamp < DAY_IN_MILLIS) {
            AdvertDecisionRule.Decision.FALSE
        } else {
            AdvertDecisionRule.Decision.UNKNOWN
        }
    }

    override fun toString(): String {
        return "SplashDailyRule"
    }

    companion object {
        const val DAY_IN_MILLIS = 24 * 60 * 60 * 1000L;
    }
}
