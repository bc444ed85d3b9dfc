/*
 * Mirrors TelephonyManager SIM states. fromInt maps any code outside 0 to 9 to UNKNOWN, which is
 * itself 0.
 */
package sdk.data.model.mobile

/**
 * Values of TelephonyManager.getSimState.
 */
enum class SimState(val value: Int) {
    UNKNOWN(0),
    ABSENT(1),
    PIN_REQUIRED(2),
    PUK_REQUIRED(3),
    NETWORK_LOCKED(4),
    READY(5),
    NOT_READY(6),
    PERM_DISABLED(7),
    CARD_IO_ERROR(8),
    CARD_RESTRICTED(9);

    companion object {
        fun fromInt(value: Int): SimState = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
