/*
 * Pairs an optional IP lookup result with its network details and prints itself as
 * Available(data=…, networkInfo=…).
 */
package io.ipinfo.device

import io.ipinfo.device.models.IPInfo
import io.ipinfo.device.models.NetworkInfo2
import org.osmdroid.tileprovider.modules.e

data class AvailableNetworkState(val data: IPInfo?, val networkInfo: NetworkInfo2) : e() {
    override fun toString(): String = "Available(data=$data, networkInfo=$networkInfo)"
}
