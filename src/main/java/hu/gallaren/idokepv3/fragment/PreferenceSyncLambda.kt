package hu.gallaren.idokepv3.fragment

import kotlinx.coroutines.CoroutineScope

class PreferenceSyncLambda(
    private val target: Any,
    private val enabled: Boolean,
    private val variant: Byte,
) : suspend (CoroutineScope) -> Unit {
    // Variant 0 passes the flag to the fragment's notification manager (the ads SDK variant nothing builds stands in PreferenceSyncLambda.2.kt).
    override suspend fun invoke(scope: CoroutineScope) {
        if (variant == 0.toByte()) {
            // Each cast throws ClassCastException when the variant does not match the target's
            // type, so callers must pair them.
            val fragment = target as HCSettingsFragment
            fragment.notificationHelper.updateNotification(true, enabled)
            return
        }
    }
}
