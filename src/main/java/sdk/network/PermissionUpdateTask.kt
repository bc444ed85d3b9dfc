package sdk.network

import sdk.network.data.manager.CollectionManager

/**
 * Applies a permission change to the collectors that need it: a granted permission restarts them,
 * a revoked one stops them.
 */
class PermissionUpdateTask(private val granted: Boolean, private val name: PermissionNames) {
    suspend operator fun invoke() {
        val collectors = when (name) {
            PermissionNames.FINE_LOCATION -> listOf(CollectionManager.locationCollector, CollectionManager.wiFiCollector)
            PermissionNames.READ_PHONE_STATE -> listOf(
                CollectionManager.mobileCollector, CollectionManager.voiceCallCollector, CollectionManager.cellInfoCollector,
            )
        }
        for (collector in collectors) {
            if (granted) collector.reset() else collector.stop()
        }
    }
}
