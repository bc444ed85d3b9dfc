/*
 * Pairs each platform network-type code with a display label. fromInt falls back to UNKNOWN for
 * unlisted codes; for example, 19 gives UNKNOWN, because NR is 20.
 */
package sdk.data.enums.mobile

/**
 * Values of TelephonyManager.NETWORK_TYPE_*; NR_5G_NSA stands for LTE with an NR anchor.
 */
enum class NetworkType(val value: Int, val label: String) {
    UNKNOWN(0, "Unknown"),
    GPRS(1, "GPRS"),
    EDGE(2, "EDGE"),
    UMTS(3, "UMTS"),
    CDMA(4, "CDMA"),
    EVDO_0(5, "EVDO rev. 0"),
    EVDO_A(6, "EVDO rev. A"),
    RTT_1X(7, "1xRTT"),
    HSDPA(8, "HSDPA"),
    HSUPA(9, "HSUPA"),
    HSPA(10, "HSPA"),
    IDEN(11, "iDEN"),
    EVDO_B(12, "EVDO rev. B"),
    LTE(13, "LTE"),
    EHRPD(14, "eHRPD"),
    HSPAP(15, "HSPA+"),
    GSM(16, "GSM"),
    TD_SCDMA(17, "TD-SCDMA"),
    IWLAN(18, "IWLAN"),
    NR(20, "5G SA"),
    /**
     * -2 marks NSA. fromInt(-2) is the only plain code that yields it; otherwise it comes from
     * fromOverrideNetworkType.
     */
    NR_5G_NSA(-2, "5G NSA");

    companion object {
        fun fromInt(value: Int): NetworkType = entries.firstOrNull { it.value == value } ?: UNKNOWN

        /** Maps TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_* (3 and 5 are NR NSA). */
        fun fromOverrideNetworkType(value: Int): NetworkType = when (value) {
            1, 2 -> LTE
            // For example, an override of 5 gives NR_5G_NSA, 1 gives LTE, and 4 or 0 give UNKNOWN.
            3, 5 -> NR_5G_NSA
            else -> UNKNOWN
        }
    }
}
