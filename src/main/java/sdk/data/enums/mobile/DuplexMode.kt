/*
 * Mirrors ServiceState duplex codes. fromInt returns null, not UNKNOWN, for unlisted codes.
 */
package sdk.data.enums.mobile

/**
 * Values of ServiceState.getDuplexMode.
 */
enum class DuplexMode(val value: Int) {
    UNKNOWN(0),
    FDD(1),
    TDD(2);

    companion object {
        fun fromInt(value: Int): DuplexMode? = entries.firstOrNull { it.value == value }
    }
}
