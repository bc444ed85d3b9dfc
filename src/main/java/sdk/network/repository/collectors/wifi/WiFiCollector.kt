package sdk.network.repository.collectors.wifi

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.SystemClock
import java.net.Inet4Address
import java.util.Objects
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import sdk.data.enums.wifi.BssidSource
import sdk.data.enums.wifi.WiFiStandard
import sdk.data.model.ConnectivityInfo
import sdk.data.model.ConnectivityType
import sdk.data.model.wifi.NearbyAP
import sdk.data.model.wifi.RouterInfo
import sdk.data.model.wifi.WiFiSnapshot
import sdk.network.BaseCollector
import sdk.network.CaptivePortalBssidStore
import sdk.network.CellLabelCache
import sdk.network.CollectorState2
import sdk.network.ResolvedIdentity
import sdk.network.WiFiIdentityMatch
import sdk.network.HashUtils
import sdk.network.WifiCapabilitiesCallback
import sdk.network.WifiConnectivityListener
import sdk.network.WiFiFingerprint
import sdk.network.ActivityLifecycleTracker
import sdk.network.data.remote.config.RemoteConfig
import sdk.network.data.remote.model.WiFiConfig
import sdk.network.repository.collectors.connectivity.ConnectivityCollector

object WiFiCollector : BaseCollector(){
    const val TAG = "WiFiCollector"
    lateinit var appContext: Context
    private lateinit var connectivityCollector: ConnectivityCollector
    lateinit var wifiManager: WifiManager
    private lateinit var connectivityManager: ConnectivityManager
    internal lateinit var captivePortalManager: CaptivePortalBssidStore
    @JvmField var currentRouterInfo: RouterInfo? = null
    @JvmField var lastBssid: String? = null
    @JvmField var discoveryJob: Job? = null
    private lateinit var identityCache: CellLabelCache
    // Cheap WiFi handle/frequency snapshot for handle-churn detection (AP roam)
    @Volatile private var lastWifiHandle: Long? = null
    @Volatile private var lastWifiFrequency: Int? = null

    /**
     * Builds a fingerprint of the active Wi-Fi network from its handle, frequency,
     * IPv4 default gateway and global IPv6 prefix. Returns null when the frequency is
     * unknown or the active network is not Wi-Fi.
     */
    private fun currentWifiFingerprint(frequency: Int?): WiFiFingerprint? {
        // A null or non-positive frequency yields no fingerprint, so no cache lookup or update
        // happens.
        val validFrequency = frequency?.takeIf { it > 0 } ?: return null
        try {
            val activeNetwork = connectivityManager.activeNetwork ?: return null
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            if (capabilities == null || !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return null
            val linkProperties = connectivityManager.getLinkProperties(activeNetwork)
            val gatewayAddress = linkProperties?.routes
                ?.firstOrNull { it.isDefaultRoute && it.gateway is Inet4Address }
                ?.gateway?.hostAddress
            // Hex of the first 8 bytes (the /64 prefix) of the first global IPv6 address
            val ipv6Prefix = linkProperties?.linkAddresses
                ?.map { it.address }
                ?.firstOrNull { connectivityCollector.isGlobalIpv6(it) }
                ?.address
                ?.copyOfRange(0, 8)
                ?.joinToString("") { "%02x".format(it) }
            return WiFiFingerprint(
                activeNetwork.networkHandle,
                validFrequency,
                HashUtils.sha256Hash(gatewayAddress),
                HashUtils.sha256Hash(ipv6Prefix),
                !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED),
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL)
            )
        } catch (_: Exception) {
            return null
        }
    }

    private fun getChannelWidth(scanResult: ScanResult?): Int? {
        if (scanResult == null) return null
        return when (scanResult.channelWidth) {
            ScanResult.CHANNEL_WIDTH_20MHZ -> 20
            ScanResult.CHANNEL_WIDTH_40MHZ -> 40
            ScanResult.CHANNEL_WIDTH_80MHZ -> 80
            ScanResult.CHANNEL_WIDTH_160MHZ,
            ScanResult.CHANNEL_WIDTH_80MHZ_PLUS_MHZ -> 160
            ScanResult.CHANNEL_WIDTH_320MHZ -> 320
            else -> null
        }
    }
    private fun getRawSsid(scanResult: ScanResult): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            scanResult.wifiSsid?.toString()
        } else {
            scanResult.SSID
        }
    private fun getStandard(info: WifiInfo?, scanResult: ScanResult?): WiFiStandard {
        // The connected link's own standard wins. An UNKNOWN value falls through to the scan
        // result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && info != null) {
            val standard = info.wifiStandard
            if (standard != ScanResult.WIFI_STANDARD_UNKNOWN) return mapWifiStandard(standard)
        }
        // On R and later, the scan result's standard is returned even when unknown, so capability
        // parsing is reached only before R or with no scan result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && scanResult != null) return mapWifiStandard(scanResult.wifiStandard)
        if (scanResult != null) getStandardFromCapabilities(scanResult.capabilities)?.let { return it }
        return WiFiStandard.UNKNOWN
    }
    private fun getStandardForScanResult(scanResult: ScanResult): WiFiStandard {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return mapWifiStandard(scanResult.wifiStandard)
        return getStandardFromCapabilities(scanResult.capabilities)
    }
    /**
     * Derives the Wi-Fi standard based on the capabilities string.
     * Checks in order of newest to oldest for Wi-Fi 7 compatibility.
     */
    private fun getStandardFromCapabilities(capabilities: String): WiFiStandard = when {
        // Order matters: "EHT" and "VHT" both contain "HT", so the longer tokens must be tested
        // before the plain "HT" check.
        capabilities.contains("EHT", ignoreCase = true) -> WiFiStandard.WIFI_7
        capabilities.contains("HE", ignoreCase = true) -> WiFiStandard.WIFI_6
        capabilities.contains("VHT", ignoreCase = true) -> WiFiStandard.WIFI_5
        capabilities.contains("HT", ignoreCase = true) -> WiFiStandard.WIFI_4
        else -> WiFiStandard.UNKNOWN
    }

    fun hasPermissions(): Boolean {
        val coarseGranted =
            appContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val wifiStateGranted =
            appContext.checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED
        return coarseGranted && wifiStateGranted
    }
    private fun mapWifiStandard(standard: Int): WiFiStandard = when (standard) {
        ScanResult.WIFI_STANDARD_LEGACY -> WiFiStandard.UNKNOWN
        ScanResult.WIFI_STANDARD_11N -> WiFiStandard.WIFI_4
        ScanResult.WIFI_STANDARD_11AC -> WiFiStandard.WIFI_5
        ScanResult.WIFI_STANDARD_11AX -> WiFiStandard.WIFI_6
        ScanResult.WIFI_STANDARD_11BE -> WiFiStandard.WIFI_7
        else -> WiFiStandard.UNKNOWN
    }

    /** Trigger an async identity cache refresh. */
    fun refreshIdentityCache() {
        // This is a no-op until collect() has marked the collector STARTED.
        if (reason != CollectorState2.STARTED) return
        scope.launch {
            identityCache.discoverBssids()
        }
    }

    /**
     * Resolves MAC address privacy for reported BSSIDs. If the observed BSSID
     * is available, it is trusted with [BssidSource.OBSERVED]. If redacted,
     * checks the identity cache for a match using the current Wi-Fi fingerprint.
     * When a match is found, the observed BSSID from that entry is returned.
     * Falls back to the redacted value only when no cache match exists.
     */
    fun resolveIdentity(
        observedBssid: String?,
        observedSsid: String?,
        frequency: Int?
    ): ResolvedIdentity {
        // With no BSSID at all, the identity cache is neither read nor written.
        if (observedBssid == null) {
            return ResolvedIdentity(null, observedSsid, BssidSource.NONE)
        }

        val fingerprint = currentWifiFingerprint(frequency)

        // A null result marks the BSSID as redacted and sends it down the cache-recovery path
        // below.
        val normalizedBssid = HashUtils.normalizeMacAddress(observedBssid)

        if (normalizedBssid != null) {
            // Proactively update cache with valid observed info
            if (fingerprint != null) {
                identityCache.updateEntry(
                    fingerprint = fingerprint,
                    observedBssid = normalizedBssid,
                    observedSsid = observedSsid,
                    isCaptivePortal = captivePortalManager.isCaptivePortalBssid(normalizedBssid)
                )
                // Replace the cached entry's private IP with the resolved label.
                val handle = fingerprint.networkHandle
                // Persist only when the handle is cached and updatePrivateIp reports a change. The
                // write is launched on the cache scope, so this call never waits for it.
                if (identityCache.stateStore.hasEntryForHandle(handle) &&
                    identityCache.stateStore.updatePrivateIp(handle, identityCache.resolveLabel(handle))
                ) {
                    identityCache.scope.launch {
                        identityCache.persistState()
                    }
                }
            }
            // The caller's original string is returned, not the normalized form that was stored in
            // the cache.
            return ResolvedIdentity(
                bssid = observedBssid,
                ssid = observedSsid,
                bssidSource = BssidSource.OBSERVED
            )
        }

        // BSSID is redacted — attempt cache recovery
        var bestMatch: WiFiIdentityMatch? = null
        if (fingerprint != null) {
            val now = System.currentTimeMillis()
            val handle = fingerprint.networkHandle

            // Pick the label to match against: resolve it when the handle is already cached,
            // or when nothing matches without a label but recent entries carry one;
            // otherwise use the label cached for this handle.
            val hasHandleEntry = identityCache.stateStore.hasEntryForHandle(handle)
            // A handle already in the store gets a freshly resolved label. Otherwise a label is
            // resolved only when nothing matches without a label but a recent entry has one. Else
            // the label cached for the handle is used, which may be null.
            val resolvedLabel = if (hasHandleEntry) {
                identityCache.resolveLabel(handle)
            } else {
                val hasFreqFallback: Boolean
                // Both lookups run under the store lock so they see the same state.
                synchronized(identityCache.stateStore.lock) {
                    hasFreqFallback =
                        identityCache.stateStore.findBestMatch(fingerprint, null, now) == null &&
                            identityCache.stateStore.findRecentEntries(fingerprint, now)
                                .any { it.pip != null }
                }
                if (hasFreqFallback) identityCache.resolveLabel(handle) else identityCache.labelsByHandle[handle]
            }
            bestMatch = identityCache.stateStore.findBestMatch(fingerprint, resolvedLabel, now)

            // If the match came from the same connection, store the label as its private IP
            // and update the cache when it changed.
            if (bestMatch?.source == BssidSource.CACHED_SAME_CONNECTION &&
                identityCache.stateStore.updatePrivateIp(handle, resolvedLabel)
            ) {
                identityCache.scope.launch {
                    identityCache.persistState()
                }
            }
        }

        // On a cache hit, both BSSID and SSID come from the cached entry, not from the observed
        // values.
        return if (bestMatch != null) {
            ResolvedIdentity(
                bssid = bestMatch.entry.bssid,
                ssid = bestMatch.entry.ssid,
                bssidSource = bestMatch.source
            )
        } else {
            // No cached entry means zeros are honest — there's nothing to enrich against.
            ResolvedIdentity(
                bssid = observedBssid,
                ssid = observedSsid,
                bssidSource = BssidSource.REDACTED
            )
        }
    }



    /**
     * Sanitizes SSID values by removing quotes and filtering out placeholder values like "<unknown ssid>".
     * Android's WifiInfo.getSSID() returns the SSID with surrounding quotes, and may return "<unknown ssid>"
     * when the SSID is not available.
     */
    fun sanitizeSsid(ssid: String?): String? {
        // All leading and trailing quote characters are trimmed; a quoted empty SSID becomes "".
        if (ssid == null || ssid == "<unknown ssid>") return null
        return ssid.trim('"')
    }
    /**
     * Listens for default network changes.
     */
    private val captivePortalCallback = WifiCapabilitiesCallback()

    /**
     * Activity lifecycle callbacks registered on the application.
     */
    private val activityCallbacks = ActivityLifecycleTracker()

    /**
     * Adds detailed link speed fields from WifiInfo, leaving unavailable (-1) values unset.
     */
    private fun setDetailedLinkSpeed(snapshot: WiFiSnapshot, connectionInfo: WifiInfo?) {
        if (connectionInfo == null) return
        // -1 is the WifiInfo value for an unknown speed, and it is stored as null.
        snapshot.linkSpeedRx = connectionInfo.rxLinkSpeedMbps.takeIf { it != -1 }
        snapshot.linkSpeedTx = connectionInfo.txLinkSpeedMbps.takeIf { it != -1 }
        snapshot.linkSpeedRxMax = connectionInfo.maxSupportedRxLinkSpeedMbps.takeIf { it != -1 }
        snapshot.linkSpeedTxMax = connectionInfo.maxSupportedTxLinkSpeedMbps.takeIf { it != -1 }
    }

    private fun toNearbyAP(scanResult: ScanResult, includeSecurity: Boolean): NearbyAP {
        val standard = getStandardForScanResult(scanResult)
        val rawSsid = getRawSsid(scanResult)

        return NearbyAP(
            bssid = Objects.requireNonNull(scanResult.BSSID),
            ssid = sanitizeSsid(rawSsid) ?: "",
            rssi = scanResult.level,
            standard = standard,
            freqMhz = scanResult.frequency,
            channelWidthMhz = getChannelWidth(scanResult),
            securityType = if (includeSecurity) scanResult.capabilities else null,
            signalQuality = null
        )
    }

    /**
     * Tracks WiFi identity from connectivity changes: detects roams on the same network
     * handle and updates the identity cache with the observed BSSID.
     */
    fun trackWifiIdentity(info: ConnectivityInfo) {
        try {
            val wifiInfo = info.wifiInfo
            // Leaving Wi-Fi clears the roam state, so a later reconnect on a new handle is never
            // counted as a roam.
            if (info.type != ConnectivityType.WIFI || wifiInfo == null) {
                lastWifiHandle = null
                lastWifiFrequency = null
                return
            }

            // Without a fingerprint, the previous handle and frequency are kept unchanged.
            val fingerprint = currentWifiFingerprint(wifiInfo.frequency) ?: return
            val currentHandle = fingerprint.networkHandle
            val priorHandle = lastWifiHandle
            val priorFrequency = lastWifiFrequency

            // The same network handle on a different frequency means the device roamed
            // to another AP, so the cached identity for this handle is evicted.
            val isRoam = priorHandle != null && currentHandle == priorHandle &&
                    priorFrequency != null &&
                    priorFrequency != fingerprint.frequency
            // Eviction runs before updateEntry, so the new AP's BSSID is not stored with the old
            // AP's identity.
            if (isRoam) {
                identityCache.evict(currentHandle)
            }

            // Roam state is updated even when the BSSID below is redacted and no cache entry is
            // written.
            lastWifiHandle = currentHandle
            lastWifiFrequency = fingerprint.frequency

            val normalizedBssid = HashUtils.normalizeMacAddress(wifiInfo.bssid) ?: return
            identityCache.updateEntry(
                fingerprint = fingerprint,
                observedBssid = normalizedBssid,
                observedSsid = wifiInfo.ssid,
                isCaptivePortal = captivePortalManager.isCaptivePortalBssid(normalizedBssid)
            )
        } catch (_: Exception) {
        }
    }

    override suspend fun collect(): CollectorState2 {
        // Register captive portal callback
        if (connectivityCollector.reason == CollectorState2.STARTED) {
            try {
                connectivityManager.registerDefaultNetworkCallback(captivePortalCallback)
            } catch (_: Exception) {
            }
            
            connectivityCollector.addListener(connectivityListener)
        }

        // Register activity lifecycle callbacks
        try {
            (appContext.applicationContext as? Application)?.let { app ->
                // Ensure no duplicate registration
                app.unregisterActivityLifecycleCallbacks(activityCallbacks)
                app.registerActivityLifecycleCallbacks(activityCallbacks)
            }
        } catch (_: Exception) {
        }

        reason = CollectorState2.STARTED
        // Must follow the state change, because refreshIdentityCache returns early unless the
        // collector is STARTED.
        refreshIdentityCache()
        return reason
    }

    internal fun getInstance(
        appContext: Context,
        connectivityCollector: ConnectivityCollector,
        captivePortalManager: CaptivePortalBssidStore,
        identityCache: CellLabelCache
    ): WiFiCollector {
        // Double-checked locking on the volatile flag: only the first call's arguments are kept,
        // and later arguments are ignored.
        if (!isInitialized) {
            synchronized(initLock) {
                if (!isInitialized) {
                    this.appContext = appContext
                    this.connectivityCollector = connectivityCollector
                    // The WifiManager is obtained from the application context rather than a
                    // possibly short-lived caller context.
                    wifiManager =
                        appContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    connectivityManager =
                        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    this.captivePortalManager = captivePortalManager
                    this.identityCache = identityCache
                    isInitialized = true
                }
            }
        }
        return this
    }

    fun getWiFiSnapshot(): WiFiSnapshot? {
        if (!hasPermissions()) return null
        val scanResults = try {
            wifiManager.scanResults ?: emptyList()
        } catch (_: Exception) {
            return null
        }
        val nearbyAps: List<NearbyAP>
        try {
            val connectionInfo = wifiManager.connectionInfo
            // A networkId of -1 means there is no current network association.
            val isConnected = connectionInfo != null && connectionInfo.networkId != -1

            val bssid = connectionInfo?.bssid
            // BSSIDs are compared case-insensitively because case can differ between scan results
            // and WifiInfo.
            val scanResultForConnection = bssid?.let { b ->
                scanResults.firstOrNull { it.BSSID.equals(b, ignoreCase = true) }

            }

            val scanAge: Long = if (scanResults.isNotEmpty()) {
                val minTimestamp = scanResults.minOf { it.timestamp }
                // ScanResult.timestamp is microseconds since boot, so dividing by 1000 puts it on
                // the elapsedRealtime millisecond clock. Using the oldest result makes this the
                // age of the stalest entry: at 120000 ms with an oldest timestamp of 90000000 µs,
                // the age is 30000 ms.
                SystemClock.elapsedRealtime() - minTimestamp / 1000L
            } else {
                // With no scan results, the age is set to just over 15 minutes (900001 ms).
                15 * 60 * 1000L + 1
            }

            // With no remote config, the WiFiConfig defaults decide whether nearby APs and
            // security strings are included.
            val cfg = RemoteConfig.getConfig()?.wiFiConfig ?: WiFiConfig()
            if (cfg.includeNearbyAps) {
                nearbyAps = scanResults.map { toNearbyAP(it, cfg.includeSecurity) }
            } else {
                nearbyAps = emptyList()
            }

            val connectedBssid = bssid
            val supplicantState = connectionInfo.supplicantState

            val resolvedSsid = connectionInfo.ssid ?: scanResultForConnection?.let { getRawSsid(it) }
            val cleanedSsid = sanitizeSsid(resolvedSsid)

            // If resolution throws, the source is classified as resolveIdentity would without a
            // cache: null gives NONE, a normalizable value gives OBSERVED, anything else gives
            // REDACTED.
            val resolved = try {
                resolveIdentity(connectedBssid, cleanedSsid, connectionInfo.frequency)
            } catch (_: Exception) {
                ResolvedIdentity(
                    bssid = connectedBssid,
                    ssid = cleanedSsid,
                    bssidSource = when {
                        connectedBssid == null -> BssidSource.NONE
                        HashUtils.normalizeMacAddress(connectedBssid) != null -> BssidSource.OBSERVED
                        else -> BssidSource.REDACTED
                    }
                )
            }

            // The detailed link speeds start as null and are filled in below only on R and later.
            val snapshot = WiFiSnapshot(
                connectedAgeMillis = scanAge,
                isConnected = isConnected,
                ssid = resolved.ssid,
                bssid = resolved.bssid,
                standard = getStandard(connectionInfo, scanResultForConnection),
                rssi = connectionInfo.rssi,
                freqMhz = connectionInfo.frequency,
                channelWidthMhz = getChannelWidth(scanResultForConnection),
                securityType = scanResultForConnection?.capabilities,
                scanCount = scanResults.size,
                nearbyAps = nearbyAps,
                supplicantState = supplicantState,
                linkSpeedMbps = connectionInfo.linkSpeed.takeIf { it != -1 },
                signalQuality = null,
                linkSpeedRx = null,
                linkSpeedTx = null,
                linkSpeedRxMax = null,
                linkSpeedTxMax = null,
                isMetered = connectivityCollector.getCurrentConnectivityInfo().wifiInfo?.isMetered,
                routerInfo = if (connectedBssid == lastBssid) currentRouterInfo else null,
                isCaptivePortal = captivePortalManager.isCaptivePortalBssid(resolved.bssid),
                bssidSource = resolved.bssidSource,
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setDetailedLinkSpeed(snapshot, connectionInfo)
            }

            return snapshot
        } catch (_: Exception) {
            return null
        }
    }

    private val connectivityListener = WifiConnectivityListener()

    override suspend fun onStop() {
        connectivityCollector.removeListener(connectivityListener)
        try {
            (appContext.applicationContext as? Application)?.unregisterActivityLifecycleCallbacks(
                activityCallbacks
            )
        } catch (_: Exception) { }
        // Stopping also cancels any in-flight discovery job.
        discoveryJob?.cancel()
        try {
            connectivityManager.unregisterNetworkCallback(captivePortalCallback)
        } catch (_: Exception) { }
    }
    @Volatile private var isInitialized = false
    private val initLock = Any()

}
