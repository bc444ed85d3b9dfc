/*
 * Transport of the active network; ConnectivityInfo defaults to NONE.
 */
package sdk.data.model

enum class ConnectivityType { NONE, WIFI, MOBILE, ETHERNET, OTHER }
