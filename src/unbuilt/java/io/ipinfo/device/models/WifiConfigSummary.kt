/*
 * Holds a Wi-Fi configuration snapshot with value equality over all eleven fields, publicData
 * included. toString builds a map with short keys, splitting securityType into a base class under
 * "st" and a finer variant under "stx". It returns the result of passing id and that map to j.p.
 */
package io.ipinfo.device.models

/**
 * Wi-Fi connection details, rendered by [toString] as a data-struct string keyed by [id].
 */
class WifiConfigSummary internal constructor (
    val id: String,
    val language: String,
    val timezone: String,
    val csType: NetworkType2?,
    val version: String,
    val privateData: String,
    val ssid: String,
    val bssid: String,
    val lengthInfo: String,
    val securityType: SecurityType?
) {
    /**
     * Folds each field's hash as result = 31 * result + hash and uses 0 for a null csType or
     * securityType. It covers the same fields that equals compares, which keeps the two
     * consistent.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + timezone.hashCode()
        result = 31 * result + (csType?.hashCode() ?: 0)
        result = 31 * result + version.hashCode()
        result = 31 * result + privateData.hashCode()
        result = 31 * result + publicData.hashCode()
        result = 31 * result + ssid.hashCode()
        result = 31 * result + bssid.hashCode()
        result = 31 * result + lengthInfo.hashCode()
        result = 31 * result + (securityType?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Anything that is not a WifiConfigSummary, null included, is unequal; fields are then
        // compared with ==, so two null security types match.
        if (other !is WifiConfigSummary) return false
        if (id != other.id) return false
        if (language != other.language) return false
        if (timezone != other.timezone) return false
        if (csType != other.csType) return false
        if (version != other.version) return false
        if (privateData != other.privateData) return false
        if (publicData != other.publicData) return false
        if (ssid != other.ssid) return false
        if (bssid != other.bssid) return false
        if (lengthInfo != other.lengthInfo) return false
        if (securityType != other.securityType) return false

        return true
    }

    /**
     * Not a constructor parameter and always empty, so it never tells instances apart and "public"
     * is always "".
     */
    val publicData: String = ""

    override fun toString(): String {
        // Null values stay in the map as entries with null; no key is left out.
        val dataStructMap = mapOf(
            "language" to language,
            "timezone" to timezone,
            "cs" to csType?.code(),
            "v" to version,
            "private" to privateData,
            "public" to publicData,
            "ssid" to ssid,
            "bssid" to bssid,
            // Base security class.
            "st" to when (securityType) {
                // OWE is grouped with open, SAE and WAPI-PSK with psk, and every enterprise or
                // certificate type with eap.
                null -> null
                WifiSecurityType.OPEN -> "open"
                WifiSecurityType.OWE -> "open"
                WifiSecurityType.WEP -> "wep"
                WifiSecurityType.PSK -> "psk"
                WifiSecurityType.SAE -> "psk"
                WifiSecurityType.WAPI_PSK -> "psk"
                WifiSecurityType.EAP -> "eap"
                WifiSecurityType.WAPI_CERT -> "eap"
                WifiSecurityType.EAP_WPA3_ENTERPRISE -> "eap"
                WifiSecurityType.EAP_WPA3_ENTERPRISE_192 -> "eap"
                WifiSecurityType.ENTERPRISE -> "eap"
                WifiSecurityType.UNKNOWN -> "unknown"
            },
            // Finer security variant, only for types that have one.
            "stx" to when (securityType) {
                // Only OWE, SAE, the WAPI types and the WPA3 enterprise types get a variant; for
                // example, SAE gives st "psk" and stx "sae", while plain PSK gives "psk" and null.
                null -> null
                WifiSecurityType.OPEN -> null
                WifiSecurityType.OWE -> "owe"
                WifiSecurityType.WEP -> null
                WifiSecurityType.PSK -> null
                WifiSecurityType.SAE -> "sae"
                WifiSecurityType.WAPI_PSK -> "wapi-psk"
                WifiSecurityType.EAP -> null
                WifiSecurityType.WAPI_CERT -> "wapi-cert"
                WifiSecurityType.EAP_WPA3_ENTERPRISE -> "eap-wpa3"
                WifiSecurityType.EAP_WPA3_ENTERPRISE_192 -> "eap-wpa3-192"
                WifiSecurityType.ENTERPRISE -> null
                WifiSecurityType.UNKNOWN -> null
            },
            "l" to lengthInfo,
        )

        return org.slf4j.helpers.j.p(
            id,
            dataStructMap,
        )
    }
}
