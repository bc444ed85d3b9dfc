package hu.gallaren.idokep.data.repository.advertising

import com.google.android.material.bottomsheet.c
import com.google.android.material.snackbar.d
import hu.gallaren.idokep.data.local.preferences.adhandler.AdCheckSuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Blocks that read the ad handler preferences of an [AdvertisingSource] on the IO dispatcher.
 */
internal fun adHandlerPreferencesBlock(source: AdvertisingSource): suspend CoroutineScope.() -> Any? = {
    val preferences = (source as d).a_2 as c
    withContext(Dispatchers.IO) { AdCheckSuspendLambda(0, preferences)(this) }
}

/**
 * A source that is not a d, or whose a_2 is not a c, throws ClassCastException when the block
 * runs, not when it is built.
 */
internal fun adHandlerConsentBlock(source: AdvertisingSource): suspend CoroutineScope.() -> Any? = {
    val preferences = (source as d).a_2 as c
    withContext(Dispatchers.IO) { AdCheckSuspendLambda(1, preferences)(this) }
}

/** Whether ads are enabled in the ad handler preferences of [source]. */
class AdPreferenceLambda(private val source: AdvertisingSource) {
    suspend operator fun invoke(): Any? = coroutineScope { adHandlerPreferencesBlock(source)(this) }
}
