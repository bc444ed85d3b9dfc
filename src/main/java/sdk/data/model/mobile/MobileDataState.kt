/*
 * Mirrors TelephonyManager data states. fromInt maps unlisted codes to UNKNOWN (-1), so 5 becomes
 * UNKNOWN.
 */
package sdk.data.model.mobile

/**
 * Values of TelephonyManager.getDataState.
 */
enum class MobileDataState(val value: Int) {
    UNKNOWN(-1),
    DISCONNECTED(0),
    CONNECTING(1),
    CONNECTED(2),
    SUSPENDED(3),
    DISCONNECTING(4);

    companion object {
        fun fromInt(value: Int): MobileDataState = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
