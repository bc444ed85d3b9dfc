/*
 * Wi-Fi generations 4 to 7, with UNKNOWN for anything else.
 */
package sdk.data.enums.wifi

enum class WiFiStandard { UNKNOWN, WIFI_4, WIFI_5, WIFI_6, WIFI_7 }
