package com.pelmelix.m2sdk.external

/** The SDK's last reported state of each collection, for diagnostics. */
class SDKState private constructor() {
    @Volatile
    var completeWifiUpnp: String? = null
        private set

    fun setCompleteWifiUpnp(state: String) {
        completeWifiUpnp = state
    }

    companion object {
        private val instance = SDKState()

        @JvmStatic
        fun getInstance(): SDKState = instance
    }
}
