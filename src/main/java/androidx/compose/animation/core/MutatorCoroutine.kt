package androidx.compose.animation.core

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.database.ContentObserver
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Registers [contentObserver] and emits the current animator duration scale every time the
 * [channel] delivers a change notification, until the channel is closed.
 */
private suspend fun FlowCollector<Float>.observeAnimatorScale(
    contentResolver: ContentResolver,
    animationScaleUri: Uri,
    contentObserver: ContentObserver,
    channel: Channel<Unit>,
    context: Context
) {
    // Registration sits outside the try, so if it throws, the finally block never runs its
    // unregister.
    contentResolver.registerContentObserver(animationScaleUri, false, contentObserver)
    try {
        for (value in channel) {
            // The setting is read fresh on each notification; 1f is used when it is absent.
            val animatorScale: Float =
                Settings.Global.getFloat(
                    context.contentResolver,
                    Settings.Global.ANIMATOR_DURATION_SCALE,
                    1f
                )
            emit(animatorScale)
        }
    } finally {
        // Unregister the listener
        contentResolver.unregisterContentObserver(contentObserver)
    }
}
