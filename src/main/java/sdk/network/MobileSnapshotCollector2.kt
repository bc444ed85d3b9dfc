/*
 * Tracks the device's active mobile subscriptions and builds per-SIM snapshots of their radio
 * state. collect checks the location and phone-state permissions. It then registers a
 * subscription-change listener and, through syncSubscriptions, one DisplayInfoCallback per active
 * subscription on Android 12 and later. onStop undoes this, and reset runs both in turn.
 * getMobileSnapshot queries TelephonyManager and SubscriptionManager on each call and passes any
 * entry of overrideNetworkTypes into the per-SIM network type lookup.
 */
package sdk.network

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.ServiceState
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdk.data.enums.mobile.DuplexMode
import sdk.data.enums.mobile.NetworkType
import sdk.data.enums.mobile.ServiceStatus
import sdk.data.model.mobile.CellInformation
import sdk.data.model.mobile.MobileDataState
import sdk.data.model.mobile.MobileSnapshot
import sdk.data.model.mobile.SimCard
import sdk.network.repository.collectors.connectivity.ConnectivityCollector

@SuppressLint("MissingPermission")
object MobileSnapshotCollector2 : BaseCollector() {

    /**
     * All five must be assigned before collect, syncSubscriptions or getMobileSnapshot run,
     * otherwise the first access throws UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context
    lateinit var telephonyManager: TelephonyManager
    lateinit var subscriptionManager: SubscriptionManager
    lateinit var mainExecutor: Executor
    lateinit var connectivityCollector: ConnectivityCollector

    @Volatile
    var ready = false
        private set

    private val started = AtomicBoolean(false)
    /**
     * Keyed by subscription ID and holding only callbacks whose registration succeeded, so
     * syncSubscriptions treats an absent key as still needing registration.
     */
    private val callbacks = ConcurrentHashMap<Int, DisplayInfoCallback>()

    private var subscriptionsListener: SubscriptionManager.OnSubscriptionsChangedListener? = null
    private val lock = Any()

    /**
     * Override network type per subscription ID, handed to getNetworkType in getMobileSnapshot; an
     * entry is dropped together with its subscription's callback in removeCallback.
     */
    @JvmField
    val overrideNetworkTypes = ConcurrentHashMap<Int, Int>()


    /**
     * Unregisters through a TelephonyManager bound to the same subscription the callback was
     * registered on; an unregister failure is swallowed, so the override entry is still removed.
     */
    private fun removeCallback(subscriptionId: Int) {
        callbacks.remove(subscriptionId)?.let { callback ->
            try {
                telephonyManager.createForSubscriptionId(subscriptionId)
                    .unregisterTelephonyCallback(callback)
            } catch (e: Exception) {
                e.message
            }
        }

        overrideNetworkTypes.remove(subscriptionId)
    }

    /**
     * Reconciles tracked subscriptions with the active list: IDs no longer active are released,
     * and active IDs without a callback get one. Below Android 12 it returns at once, since
     * TelephonyCallback registration needs API 31. Without READ_PHONE_STATE the active list is
     * empty, so every tracked ID is released.
     */
    fun syncSubscriptions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return
        }

        val hasPhonePermission =
            appContext.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED

        val subscriptions = if (hasPhonePermission) {
            subscriptionManager.activeSubscriptionInfoList.orEmpty()
        } else {
            emptyList()
        }

        val activeIds = subscriptions.map { it.subscriptionId }.toSet()
        // The union also catches override entries left without a live callback, e.g. callbacks
        // {3}, overrides {3, 5} and active {3} release only 5.
        val trackedIds = callbacks.keys + overrideNetworkTypes.keys


        // remove callbacks for deleted subscriptions or SIMs
        (trackedIds.toSet() - activeIds).forEach { subscriptionId ->
            removeCallback(subscriptionId)
        }

        // register missing callbacks
        subscriptions.forEach { info ->
            if (!callbacks.containsKey(info.subscriptionId)) {
                val subscriptionId = info.subscriptionId

                val subscriptionTelephonyManager =
                    telephonyManager.createForSubscriptionId(subscriptionId)

                val callback = DisplayInfoCallback(subscriptionId)

                // On failure nothing is stored in callbacks, so the next sync tries this
                // subscription again.
                try {
                    subscriptionTelephonyManager.registerTelephonyCallback(
                        mainExecutor,
                        callback
                    )
                    callbacks[subscriptionId] = callback
                    info.simSlotIndex
                } catch (e: SecurityException) {
                    e.message
                } catch (e: RuntimeException) {
                    e.message
                }

            }
        }
    }

    /**
     * Once started, it returns STARTED without registering anything again; missing either
     * permission aborts before any listener is added.
     */
    override suspend fun collect(): CollectorState2 {
        if (started.get()) return setReasonReturning(CollectorState2.STARTED)

        val missingPermissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
        ).filter { permission ->
            appContext.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
        }

        if (missingPermissions.isNotEmpty()) {
            missingPermissions.toString()
            return setReasonReturning(CollectorState2.MISSING_PERMISSIONS)
        }

        // The listener is added and the first sync runs on the main thread; the second sync on the
        // caller's context skips every ID already present in callbacks.
        withContext(Dispatchers.Main) {
            subscriptionsListener = SubscriptionChangeListener(2).also { subscriptionManager.addOnSubscriptionsChangedListener(it) }
            syncSubscriptions()
        }

        syncSubscriptions()

        // started is set only after registration, so an early return for missing permissions
        // leaves a later collect free to retry.
        started.set(true)

        callbacks.keys.toString()

        return setReasonReturning(CollectorState2.STARTED)
    }

    /**
     * Builds a fresh snapshot on each call without using the registered callbacks, apart from
     * reading overrideNetworkTypes. Without READ_PHONE_STATE there are no cards, so defaultDataSim
     * is null and simCards is empty.
     */
    fun getMobileSnapshot(): MobileSnapshot {

        // INVALID_SUBSCRIPTION_ID becomes null, which later means no card is picked as default
        // data SIM and no carrier ServiceState is read.
        val telephonyDefaultDataId = SubscriptionManager.getDefaultDataSubscriptionId()
            .takeIf { it != SubscriptionManager.INVALID_SUBSCRIPTION_ID }

        val hasPhoneState =
            appContext.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED

        // ---- Active subscriptions (PHONE_STATE) ----
        val subscriptions = if (hasPhoneState) {
            subscriptionManager.activeSubscriptionInfoList.orEmpty()
        } else emptyList()

        val cards = subscriptions.map { subInfo ->
            val subscriptionId = subInfo.subscriptionId
            val tm = telephonyManager.createForSubscriptionId(subscriptionId)

            val mcc: String?
            val mnc: String?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mcc = subInfo.mccString
                mnc = subInfo.mncString
            } else {
                val mccInt = subInfo.mcc
                // Before Android 10 the codes arrive as ints; 0 and Int.MAX_VALUE are treated as
                // unknown and become null, while e.g. 310 becomes "310".
                mcc = if (mccInt != 0 && mccInt != Int.MAX_VALUE) mccInt.toString() else null
                val mncInt = subInfo.mnc
                mnc = if (mncInt != 0 && mncInt != Int.MAX_VALUE) mncInt.toString() else null
            }

            // hasPhoneState - operatorName, network types
            val serviceState: ServiceState? =
                if (hasPhoneState) {
                    try {
                        tm.serviceState
                    } catch (e: Exception) {
                        null
                    }
                } else null
            val allCellInfo = if (hasPhoneState) {
                try {
                    tm.allCellInfo
                } catch (e: SecurityException) {
                    e.message
                    null
                }
            } else null

            val isDataEnabled = runCatching { tm.isDataEnabled }.getOrNull()

            val networkType = tm.getNetworkType(overrideNetworkTypes[subscriptionId])

            // CellInfoMapper takes this card as input, so cellInfo starts empty and dataState
            // UNKNOWN here and both are filled in by the copy below.
            val simCard = SimCard(
                simSlotIndex = subInfo.simSlotIndex,
                subscriptionId = subscriptionId,
                carrierName = serviceState?.operatorAlphaLong ?: subInfo.carrierName.toString(),
                mcc = mcc,
                mnc = mnc,
                isEmbedded = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) subInfo.isEmbedded else false,
                isDefaultDataSim = subscriptionId == SubscriptionManager.getDefaultDataSubscriptionId(),
                countryIso = subInfo.countryIso ?: "",
                dataRoamingEnabled = subInfo.dataRoaming == SubscriptionManager.DATA_ROAMING_ENABLE,
                networkType = networkType,
                cellInfo = emptyList(),
                dataState = MobileDataState.UNKNOWN,
                isDataEnabled = isDataEnabled
            )

            val cellInfo: MutableList<CellInformation> =
                CellInfoMapper.mapCellInfo(simCard, allCellInfo ?: emptyList())

            // A plain LTE type is upgraded to NR_5G_NSA when any mapped cell reports type
            // "NR_NSA"; every other type passes through unchanged.
            val resolvedNetworkType =
                if (networkType == NetworkType.LTE && cellInfo.any { it.type == "NR_NSA" }
                ) NetworkType.NR_5G_NSA else networkType

            // Fields derived from service state fall back to UNKNOWN, false or empty when
            // serviceState is null. dataRoamingEnabled prefers TelephonyManager on Android 10 and
            // later and otherwise keeps the SubscriptionInfo value from the first pass.
            simCard.copy(
                networkType = resolvedNetworkType,
                cellInfo = cellInfo,
                serviceStatus = serviceState?.let { ServiceStatus.fromInt(it.state) } ?: ServiceStatus.UNKNOWN,
                roaming = serviceState?.roaming ?: false,
                duplexMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && serviceState != null)
                    DuplexMode.fromInt(serviceState.duplexMode) ?: DuplexMode.UNKNOWN else DuplexMode.UNKNOWN,
                dataState = try {
                    MobileDataState.fromInt(tm.getDataState())
                } catch (e: Exception) {
                    MobileDataState.UNKNOWN
                },
                cellBandwidths = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && serviceState?.cellBandwidths != null)
                    serviceState.cellBandwidths.toList() else emptyList(),
                simState = tm.getSimState(appContext, serviceState),
                dataRoamingEnabled = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        tm.isDataRoamingEnabled
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }) ?: simCard.dataRoamingEnabled
            )
        }

        // With cards for subscriptions 1 and 2 and default data ID 2, defaultDataSim is card 2 and
        // simCards holds only card 1; with no valid default, defaultDataSim is null and every card
        // is listed, ordered by slot index.
        val defaultDataSim = cards.firstOrNull {
            telephonyDefaultDataId != null && it.subscriptionId == telephonyDefaultDataId
        }

        val inactiveSimCards = cards.filter {
            telephonyDefaultDataId == null || it.subscriptionId != telephonyDefaultDataId
        }.sortedBy { it.simSlotIndex }

        // ---- ServiceState    carrier/roaming ----
        val carrierState: ServiceState? =
            if (telephonyDefaultDataId != null && hasPhoneState) {
                // Carrier roaming is judged from the default data subscription's ServiceState
                // only; a null state, from no default, no permission or a failed read, is passed
                // to isCarrierRoaming as is.
                try {
                    telephonyManager.createForSubscriptionId(telephonyDefaultDataId).serviceState
                } catch (e: Exception) {
                    null
                }
            } else null

        return MobileSnapshot(
            telephonyDefaultDataId = telephonyDefaultDataId,
            defaultDataSim = defaultDataSim,
            simCards = inactiveSimCards,
            isMetered = connectivityCollector.getCurrentConnectivityInfo().mobileInfo?.isMetered,
            isCarrierRoaming = carrierState.isCarrierRoaming()
        ).also {
            it.e("${logTag()} - MobileSnapshot")
        }
    }


    /**
     * The STOPPED reason is recorded even when nothing was started; teardown runs only for the
     * call that flips started from true to false.
     */
    override suspend fun onStop() {
        setReasonReturning(CollectorState2.STOPPED)
        val wasStarted = started.getAndSet(false)
        if (!wasStarted) return

        subscriptionsListener?.let {
            subscriptionManager.removeOnSubscriptionsChangedListener(it)
        }

        (callbacks.keys + overrideNetworkTypes.keys).toSet().forEach {
            removeCallback(it)
        }

        callbacks.clear()
        overrideNetworkTypes.clear()
    }

    /**
     * Full restart: teardown first, then a fresh collect whose returned state is discarded.
     */
    override suspend fun reset() {
        onStop()
        collect()
    }


}
