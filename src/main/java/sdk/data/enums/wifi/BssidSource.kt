/*
 * Records where a Wi-Fi snapshot's BSSID value came from.
 */
package sdk.data.enums.wifi

enum class BssidSource { NONE, OBSERVED, REDACTED, CACHED_SAME_CONNECTION, CACHED_RECONNECT }
