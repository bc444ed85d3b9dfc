package sdk.network

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.ServiceState
import android.telephony.TelephonyManager
import android.util.Log
import sdk.data.enums.mobile.NetworkType
import sdk.data.model.mobile.SimState

/**
 * The data network type of this subscription; an NR NSA display override (see
 * NetworkType.fromOverrideNetworkType) turns LTE into NR_5G_NSA.
 */
@SuppressLint("MissingPermission")
fun TelephonyManager.getNetworkType(overrideNetworkType: Int?): NetworkType {
    val type = try {
        NetworkType.fromInt(dataNetworkType)
    } catch (e: SecurityException) {
        NetworkType.UNKNOWN
    }
    val override = overrideNetworkType?.let { NetworkType.fromOverrideNetworkType(it) }
    return if (type == NetworkType.LTE && override == NetworkType.NR_5G_NSA) NetworkType.NR_5G_NSA else type
}

/** The SIM's state, READY when the modem is in service even if the card state lags. */
fun TelephonyManager.getSimState(context: Context, serviceState: ServiceState?): SimState {
    val state = SimState.fromInt(simState)
    return if (state == SimState.UNKNOWN && serviceState?.state == ServiceState.STATE_IN_SERVICE) SimState.READY else state
}

fun ServiceState?.isCarrierRoaming(): Boolean? = this?.roaming

internal fun logTag(): String = "MobileCollector"

/** Logs this value under message, at debug level. */
internal fun Any.e(message: String) {
    Log.d(logTag(), "$message: $this")
}
