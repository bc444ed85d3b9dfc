/*
 * Receives each connectivity state the connectivity collector reports.
 */
package sdk.network.repository.collectors.connectivity

import sdk.data.model.ConnectivityInfo

fun interface ConnectivityListener {
    fun onConnectivityChanged(info: ConnectivityInfo)
}
