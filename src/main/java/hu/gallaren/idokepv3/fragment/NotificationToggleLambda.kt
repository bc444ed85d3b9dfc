/*
 * A suspending function object that ignores its coroutine scope; a byte fixed at construction
 * picks one of two actions, both carried out through the fragment's notification helper.
 */
package hu.gallaren.idokepv3.fragment

import kotlinx.coroutines.CoroutineScope

class NotificationToggleLambda(
    private val fragment: HCSettingsFragment,
    private val variant: Byte,
) : suspend (CoroutineScope) -> Unit {
    // Variant 0 refreshes the notification, any other variant cancels it.
    override suspend fun invoke(scope: CoroutineScope) {
        if (variant == 0.toByte()) {
            fragment.notificationHelper.updateNotification(true, null)
            return
        }
        // The notification is cancelled by this fixed id, so it must match the id the helper posts
        // under.
        fragment.notificationHelper.notificationManager.cancel(110100)
    }
}
