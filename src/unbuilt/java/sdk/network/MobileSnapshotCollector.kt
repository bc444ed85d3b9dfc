/*
 * Builds a snapshot of the default data SIM: operator codes, carrier name, roaming, data state,
 * cells, slot and service state. collect() checks location and phone-state permissions, then binds
 * a telephony callback to the current default data subscription. getMobileSnapshot rebinds when
 * that subscription changes while collecting, and uses the cached serviceState only while
 * subscriptionId equals the subscription being queried. onStop unregisters and clears the cached
 * state, and reset runs onStop then collect. The lateinit managers, executor, context and
 * connectivityCollector must be assigned before any of these run.
 */
package sdk.network

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.CellInfo
import android.telephony.ServiceState
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdk.data.enums.mobile.DuplexMode
import sdk.data.enums.mobile.NetworkType
import sdk.data.enums.mobile.ServiceStatus
import sdk.data.model.mobile.MobileDataState
import sdk.data.model.mobile.MobileSnapshot
import sdk.data.model.mobile.SimCard
import sdk.data.model.mobile.SimState
import sdk.network.repository.collectors.connectivity.ConnectivityCollector

object MobileSnapshotCollector : BaseCollector() {

    @SuppressLint("StaticFieldLeak")
    private lateinit var appContext: Context

    private lateinit var telephonyManager: TelephonyManager
    private lateinit var subscriptionManager: SubscriptionManager
    private lateinit var mainExecutor: Executor

    @SuppressLint("StaticFieldLeak")
    private lateinit var connectivityCollector: ConnectivityCollector

    private val lock = Any()
    /**
     * Set only after a registration that did not fail; rebinding in getMobileSnapshot and teardown
     * in onStop happen only while it is true.
     */
    private val collecting = AtomicBoolean(false)

    @Volatile
    private var serviceState: ServiceState? = null

    @Volatile
    private var started: Boolean = false

    // Listener for subscription changes
    private var subscriptionListener: SubscriptionChangeListener? = null
    private var cachedSubscriptionId: Int? = null

    @Volatile
    private var telephonyCallback: TelephonyStateCallback? = null
    /**
     * Subscription the current callback is bound to, null when none is registered; it decides
     * whether serviceState may be used for a queried SIM.
     */
    @Volatile
    private var subscriptionId: Int? = null

    // True when the last registration attempt threw
    @Volatile
    private var registerFailed: Boolean = false

    // Unregister existing callback if present
    @Synchronized
    private fun unregisterCallback() {
        val cb = telephonyCallback
        val subId = subscriptionId
        if (cb != null && subId != null) {
            // A failure to unregister is swallowed so the fields below are still cleared, and no
            // callback is tracked afterwards.
            try {
                val sub = telephonyManager.createForSubscriptionId(subId)
                sub.unregisterTelephonyCallback(cb)
            } catch (e: Exception) {
                e.message
            }
        }
        // Clearing serviceState together with the ids keeps a state from the previous subscription
        // from being reported for the next one.
        telephonyCallback = null
        subscriptionId = null
        cachedSubscriptionId = null
        serviceState = null
    }

    // Register the telephony callback for current active data SIM
    @SuppressLint("MissingPermission")
    @Synchronized
    private fun registerCallback() {
        // Below API 31 nothing is registered, and registerFailed keeps its value, so collect can
        // still mark collecting.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) return
        registerFailed = false

        val newSubIdRaw = SubscriptionManager.getDefaultDataSubscriptionId()
        // INVALID_SUBSCRIPTION_ID becomes null so that "no data SIM" compares the same way as
        // "nothing registered".
        val newSubId = if (newSubIdRaw == SubscriptionManager.INVALID_SUBSCRIPTION_ID) null else newSubIdRaw

        // Already bound to this subscription: the existing callback is kept instead of being
        // replaced.
        if (newSubId == subscriptionId && telephonyCallback != null) {
            return
        }

        unregisterCallback()

        // With no default data SIM the method ends after unregistering, leaving no callback and
        // registerFailed false.
        val activeSubId = newSubId ?: return
        val sub = telephonyManager.createForSubscriptionId(activeSubId)
        val cb = TelephonyStateCallback()
        // The fields are assigned only after registration succeeds; on a SecurityException or
        // other RuntimeException registerFailed is set and the fields stay null from
        // unregisterCallback.
        try {
            sub.registerTelephonyCallback(mainExecutor, cb)
            telephonyCallback = cb
            subscriptionId = activeSubId
        } catch (e: SecurityException) {
            e.message
            registerFailed = true
        } catch (e: RuntimeException) {
            e.message
            registerFailed = true
        }
    }

    // Starts collecting once the required permissions are granted
    override suspend fun collect(): CollectorState2 {
        // A previous successful start returns STARTED without checking permissions again.
        if (collecting.get()) {
            return CollectorState2.STARTED
        }

        // API 33 and later need READ_BASIC_PHONE_STATE, older versions READ_PHONE_STATE; for
        // example, with location denied, missing is [ACCESS_FINE_LOCATION] and MISSING_PERMISSIONS
        // is returned.
        val required = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_BASIC_PHONE_STATE
            } else {
                Manifest.permission.READ_PHONE_STATE
            }
        )
        val missing = required.filter {
            appContext.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isNotEmpty()) {
            missing.toString()
            return CollectorState2.MISSING_PERMISSIONS
        }

        withContext(Dispatchers.Main) {
            registerCallback()
        }

        // This call returns early when the main-thread call already bound a callback to the same
        // subscription; if that call failed it retries, and its outcome sets registerFailed.
        registerCallback()
        // After a failed registration collecting stays false, so a later collect tries again even
        // though STARTED is returned.
        if (!registerFailed) collecting.set(true)

        subscriptionId?.toString() ?: "none"
        return CollectorState2.STARTED
    }

    @SuppressLint("MissingPermission")
    fun getMobileSnapshot(): MobileSnapshot {
        val emptyCellInfo = emptyList<CellInfo>()
        val subIdRaw = SubscriptionManager.getDefaultDataSubscriptionId()
        val subId = if (subIdRaw == SubscriptionManager.INVALID_SUBSCRIPTION_ID) null else subIdRaw

        // Rebinds when the default data SIM differs from the bound one, for example after data
        // moves from subscription 1 to 2.
        if (collecting.get() && subId != subscriptionId) {
            registerCallback()
        }

        // simCard is null when there is no default data subscription.
        val simCard = subId?.let { activeSubId ->
            val sub = telephonyManager.createForSubscriptionId(activeSubId)

            var mccStr: String?
            var mncStr: String?
            try {
                val mccMnc = sub.simOperator.orEmpty()
                // simOperator is the MCC followed by the MNC, so "12345" gives mcc "123" and mnc
                // "45"; shorter than three characters gives empty strings.
                mccStr = if (mccMnc.length >= 3) mccMnc.take(3) else ""
                mncStr = if (mccMnc.length >= 3) mccMnc.substring(3) else ""
            } catch (_: Exception) {
                mccStr = ""
                mncStr = ""
            }

            val capturedSubId = activeSubId
            // Service state cached for a different subscription is ignored, so the fields below
            // fall back to direct queries or UNKNOWN.
            val liveServiceState = serviceState?.takeIf { subscriptionId == capturedSubId }

            // Null when the location permission check throws; the mapping below treats it as an
            // empty list.
            val allCells: List<CellInfo>? = try {
                sub.allCellInfo
            } catch (e: SecurityException) {
                e.message
                null
            }

            val isDataEnabled: Boolean? = try {
                sub.isDataEnabled
            } catch (_: Throwable) {
                null
            }

            // isDataRoamingEnabled is queried only on API 29 and later; otherwise it stays null.
            val isDataRoamingEnabled: Boolean? = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                try {
                    sub.isDataRoamingEnabled
                } catch (_: Exception) {
                    null
                }
            } else {
                null
            }

            val dataState = try {
                MobileDataState.fromInt(sub.dataState)
            } catch (_: Exception) {
                MobileDataState.UNKNOWN
            }

            var networkType = androidx.core.widget.e.b(sub, cachedSubscriptionId)

            var operatorName = liveServiceState?.operatorAlphaLong
            // The long operator name from service state is preferred, and the SIM operator name is
            // used when there is no live state or it has no name.
            if (liveServiceState == null || operatorName == null) {
                try {
                    operatorName = sub.simOperatorName
                } catch (_: Exception) {
                    operatorName = null
                }
            }

            // This compares against a fresh read, so it is false if the default data SIM changed
            // after subIdRaw was read.
            val isDefaultData =
                capturedSubId == SubscriptionManager.getDefaultDataSubscriptionId()
            var isoCountryCode = ""
            try {
                isoCountryCode = sub.simCountryIso.orEmpty()
            } catch (_: Exception) {
                isoCountryCode = ""
            }

            // Roaming comes from service state, else from isNetworkRoaming, else false when that
            // query throws.
            val roaming: Boolean = liveServiceState?.roaming ?: try {
                sub.isNetworkRoaming
            } catch (_: Exception) {
                false
            }

            // API 29 and later use the static slot lookup; older versions read the active
            // subscription info and fall back to INVALID_SIM_SLOT_INDEX on null or failure.
            val slotIndex = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                SubscriptionManager.getSlotIndex(capturedSubId)
            } else {
                try {
                    subscriptionManager.getActiveSubscriptionInfo(capturedSubId)?.simSlotIndex
                        ?: SubscriptionManager.INVALID_SIM_SLOT_INDEX
                } catch (_: Exception) {
                    SubscriptionManager.INVALID_SIM_SLOT_INDEX
                }
            }

            // A base card with empty cells and UNKNOWN states is handed to the cell mapper and
            // then copied with the collected values.
            val empty = SimCard(
                slotIndex = slotIndex, subscriptionID = capturedSubId, carrierName = operatorName,
                mcc = mccStr, mnc = mncStr, preferredApnSetId = null, isDefaultDataSim = isDefaultData,
                isoCountryCode = isoCountryCode, dataRoamingEnabled = isDataRoamingEnabled,
                type = networkType, cellInfos = emptyList(),
                roaming = roaming, dataState = MobileDataState.UNKNOWN,
                isDataEnabled = isDataEnabled,
                simState = SimState.UNKNOWN
            )
            val cellInfoSim: SimCard = run {
                val mergedCells = CellInfoMapper.mapCellInfos(empty, allCells ?: emptyCellInfo)
                val has5G = mergedCells.any { it.type == "NR_NSA" }
                // LTE is reported as NR_5G_NSA when any mapped cell has type "NR_NSA"; other
                // network types are kept as they are.
                if (networkType == NetworkType.LTE && has5G) {
                    networkType = NetworkType.NR_5G_NSA
                }
                // Duplex mode and bandwidths need API 28 and a matching service state; otherwise
                // they are UNKNOWN and an empty list.
                val dup = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    liveServiceState?.let { DuplexMode.fromInt(it.duplexMode) } ?: DuplexMode.UNKNOWN
                } else {
                    DuplexMode.UNKNOWN
                }
                val bandwidths = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    liveServiceState?.cellBandwidths?.toList() ?: emptyCellInfo.map { 0 }
                } else {
                    emptyCellInfo.map { 0 }
                }
                empty.copy(
                    type = networkType,
                    cellInfos = mergedCells,
                    serviceStatus = liveServiceState?.state?.let { state -> ServiceStatus.fromInt(state) } ?: ServiceStatus.UNKNOWN,
                    roaming = liveServiceState?.roaming ?: roaming,
                    duplexMode = dup,
                    dataState = dataState,
                    cellBandwidths = bandwidths,
                    dataRoamingEnabled = isDataRoamingEnabled ?: empty.dataRoamingEnabled,
                    simState = androidx.core.widget.e.c(sub, appContext, liveServiceState)
                )
            }

            cellInfoSim
        }

        // allSims is always empty here, and the service state is passed only when it belongs to
        // subId.
        val snapshot = MobileSnapshot(
            subscriptionID = subId,
            activeDataSim = simCard,
            allSims = emptyList(),
            isConnectionMetered = connectivityCollector.currentConnectivityInfo.mobileInfo?.isMetered,
            serviceState = androidx.core.widget.e.a(
                serviceState?.takeIf { subId != null && subscriptionId == subId }
            )
        )

        androidx.core.widget.e.d(snapshot)
        return snapshot
    }

    override suspend fun onStop() {
        // getAndSet lets only one caller tear down, and makes onStop do nothing unless collecting
        // was true.
        if (!collecting.getAndSet(false)) return

        unregisterCallback()
        subscriptionListener?.let { subscriptionManager.removeOnSubscriptionsChangedListener(it) }
        cachedSubscriptionId = null
        serviceState = null
    }

    override suspend fun reset() {
        // onStop clears collecting first, so collect skips the early STARTED return and checks
        // permissions and registration again.
        onStop()
        collect()
    }
}
