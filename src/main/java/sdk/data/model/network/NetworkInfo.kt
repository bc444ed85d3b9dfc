package sdk.data.model.network

import sdk.data.model.ConnectivityType

/** The network the device reaches the internet through: its type and public address as the SDK's server sees it. */
data class NetworkInfo(
    val connectivityType: ConnectivityType,
    val query: String?,
    val city: String?,
)
