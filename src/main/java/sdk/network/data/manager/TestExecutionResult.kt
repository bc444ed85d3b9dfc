package sdk.network.data.manager

/**
 * Ordinals follow declaration order, so reordering changes stored ordinals.
 */
enum class TestExecutionResult {
    SUCCESS,
    SKIPPED_INTERVAL,
    SKIPPED_QUOTA,
    SKIPPED_SCREEN_OFF,
    SKIPPED_NO_WIFI_OR_MOBILE,
    SKIPPED_LOCATION_CONSTRAINTS,
    SKIPPED_NO_CONFIG,
    SKIPPED_NOT_ENABLED,
    FAILED_CONNECTIVITY,
    FAILED_EXECUTION,
}
