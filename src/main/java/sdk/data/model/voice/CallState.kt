/*
 * Mirrors call states. fromInt maps unlisted codes to CALL_STATE_IDLE, so 7 reads as idle.
 */
package sdk.data.model.voice

/**
 * Values of TelephonyManager.CALL_STATE_*.
 */
enum class CallState(val value: Int) {
    CALL_STATE_IDLE(0),
    CALL_STATE_RINGING(1),
    CALL_STATE_OFFHOOK(2);

    companion object {
        fun fromInt(value: Int): CallState = entries.firstOrNull { it.value == value } ?: CALL_STATE_IDLE
    }
}
