package hu.gallaren.idokep.data.repository.advertising

import com.google.android.material.bottomsheet.c
import com.google.android.material.snackbar.d
import hu.gallaren.idokep.data.local.preferences.adhandler.loadAdHandlerConsent
import hu.gallaren.idokep.data.local.preferences.adhandler.loadAdHandlerPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Blocks that read the ad handler preferences of an [AdvertisingSource] on the IO dispatcher.
 */
internal fun adHandlerPreferencesBlock(source: AdvertisingSource): suspend CoroutineScope.() -> Any? = {
    val preferences = (source as d).a_2 as c
    withContext(Dispatchers.IO) { loadAdHandlerPreferences(preferences) }
}

/**
 * A source that is not a d, or whose a_2 is not a c, throws ClassCastException when the block
 * runs, not when it is built.
 */
internal fun adHandlerConsentBlock(source: AdvertisingSource): suspend CoroutineScope.() -> Any? = {
    val preferences = (source as d).a_2 as c
    withContext(Dispatchers.IO) { loadAdHandlerConsent(preferences) }
}
