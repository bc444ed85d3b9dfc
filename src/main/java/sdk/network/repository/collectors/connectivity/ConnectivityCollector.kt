/*
 * Tracks the device's default network through ConnectivityManager and pushes each state to the
 * registered listeners. collect registers the network callback and the optional subscription
 * listener once, then notifies listeners right away. onStop undoes the registration so a later
 * collect can register again. getCurrentConnectivityInfo builds the state every notification
 * carries, and the DNS and address lists are read on demand from the active network's link
 * properties. appContext must be set before any of these is used.
 */
package sdk.network.repository.collectors.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.telephony.SubscriptionManager
import java.net.Inet6Address
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import sdk.data.model.ConnectivityInfo
import sdk.data.model.ConnectivityType
import sdk.data.model.MobileConnectionInfo
import sdk.data.model.WiFiConnectionInfo
import sdk.network.BaseCollector
import sdk.network.CollectorState2
import sdk.network.ConnectivityCallback

/**
 * Follows the active network and tells its listeners about every change.
 */
object ConnectivityCollector : BaseCollector() {
    lateinit var appContext: Context
    var subscriptionListener: SubscriptionManager.OnSubscriptionsChangedListener? = null

    /**
     * A copy-on-write list lets listeners add or remove themselves while a notification is
     * iterating.
     */
    private val listeners = CopyOnWriteArrayList<ConnectivityListener>()
    private val networkCallback = ConnectivityCallback()
    /**
     * Keeps repeated collect calls from registering the callbacks twice.
     */
    private var registered = false

    /**
     * Looked up on every access rather than cached.
     */
    private val connectivityManager: ConnectivityManager
        get() = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Empty when there is no active network or it has no link properties.
     */
    val currentDnsServers: List<String>
        get() = connectivityManager.getLinkProperties(connectivityManager.activeNetwork)
            ?.dnsServers?.mapNotNull { it.hostAddress } ?: emptyList()

    val currentNatIps: List<String>
        get() = connectivityManager.getLinkProperties(connectivityManager.activeNetwork)
            ?.linkAddresses?.mapNotNull { it.address.hostAddress } ?: emptyList()

    fun addListener(listener: ConnectivityListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ConnectivityListener) {
        listeners.remove(listener)
    }

    /**
     * One snapshot is built and handed to every listener in turn, on the caller's thread.
     */
    fun notifyConnectivityChanged() {
        val info = getCurrentConnectivityInfo()
        listeners.forEach { it.onConnectivityChanged(info) }
    }

    fun getCurrentConnectivityInfo(): ConnectivityInfo {
        val network = connectivityManager.activeNetwork ?: return ConnectivityInfo(ConnectivityType.NONE)
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return ConnectivityInfo(ConnectivityType.NONE)
        // Metered means the network lacks the not-metered capability.
        val metered = !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        val validated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        return when {
            // Wi-Fi is checked first, so a network with both Wi-Fi and cellular transports is
            // reported as WIFI.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                // Transport info that is not a WifiInfo leaves BSSID, frequency and SSID null.
                val wifi = capabilities.transportInfo as? WifiInfo
                ConnectivityInfo(ConnectivityType.WIFI, validated, WiFiConnectionInfo(wifi?.bssid, wifi?.frequency, metered, wifi?.ssid))
            }
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                ConnectivityInfo(ConnectivityType.MOBILE, validated, mobileInfo = MobileConnectionInfo(metered))
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ->
                ConnectivityInfo(ConnectivityType.ETHERNET, validated)
            else -> ConnectivityInfo(ConnectivityType.OTHER, validated)
        }
    }

    /** A global unicast IPv6 address (2000::/3). */
    fun isGlobalIpv6(address: InetAddress): Boolean =
        address is Inet6Address && (address.address[0].toInt() and 0xE0) == 0x20

    override suspend fun collect(): CollectorState2 {
        if (!registered) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
            try {
                // Registering the subscription listener can throw SecurityException; it is
                // swallowed so that following the network still starts.
                subscriptionListener?.let { appContext.getSystemService(SubscriptionManager::class.java)?.addOnSubscriptionsChangedListener(it) }
            } catch (e: SecurityException) {
                // Without phone-state permission only network changes are followed.
            }
            registered = true
        }
        // Listeners get the current state at once instead of waiting for the first platform
        // callback.
        notifyConnectivityChanged()
        return setReasonReturning(CollectorState2.STARTED)
    }

    override suspend fun onStop() {
        // The flag is cleared so the next collect registers afresh.
        if (registered) {
            connectivityManager.unregisterNetworkCallback(networkCallback)
            subscriptionListener?.let { appContext.getSystemService(SubscriptionManager::class.java)?.removeOnSubscriptionsChangedListener(it) }
            registered = false
        }
    }
}
