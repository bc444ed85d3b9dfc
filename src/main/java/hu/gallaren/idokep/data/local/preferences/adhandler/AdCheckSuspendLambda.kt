/*
 * Answers one of two advertising checks from shared preferences, which it reaches through the
 * holder's b_3 field, and picks the check by lambdaType.
 */
package hu.gallaren.idokep.data.local.preferences.adhandler

import com.google.android.material.bottomsheet.c
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope

class AdCheckSuspendLambda(
    private val lambdaType: Byte,
    private val prefsHolder: c
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // The cast throws ClassCastException if b_3 holds anything other than an
        // IdokepPreferences.
        val prefs = (prefsHolder.b_3 as IdokepPreferences).mPrefs
        // 0: whether ads are enabled; otherwise: whether the next ad check is due
        return when (lambdaType.toInt()) {
            // A missing ad-enabled key counts as enabled. A missing next-ad-check reads as 0,
            // which is epoch second zero, so that check is then always due.
            0 -> prefs.getBoolean("ad-enabled", true)
            else -> ZonedDateTime.now() >= Instant.ofEpochSecond(prefs.getLong("next-ad-check", 0L))
                .atZone(ZoneId.systemDefault())
        }
    }
}
