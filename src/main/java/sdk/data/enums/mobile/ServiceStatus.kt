/*
 * Maps ServiceState codes to labels. fromInt turns any unlisted code into UNKNOWN, which carries
 * -1.
 */
package sdk.data.enums.mobile

/**
 * Values of ServiceState.getState.
 */
enum class ServiceStatus(val value: Int, val label: String) {
    IN_SERVICE(0, "In service"),
    OUT_OF_SERVICE(1, "Out of service"),
    EMERGENCY_ONLY(2, "Emergency only"),
    POWER_OFF(3, "Power off"),
    UNKNOWN(-1, "Unknown");

    companion object {
        fun fromInt(value: Int): ServiceStatus = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
