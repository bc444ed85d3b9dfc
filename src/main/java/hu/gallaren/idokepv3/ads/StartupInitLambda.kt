package hu.gallaren.idokepv3.ads

import android.content.Context
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The ads SDK start-up that AdsInitializer launches once on an IO scope (kind 0): initializes the
 * SDK for the application context.
 */
class StartupInitLambda(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @Suppress("unused") private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MobileAds.initialize(context)
    }
}
