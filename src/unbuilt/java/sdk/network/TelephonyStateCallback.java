/*
 * Receives display-info and service-state telephony callbacks and stores values from them in
 * static MobileSnapshotCollector fields for other code to read.
 */
package sdk.network;

import android.telephony.ServiceState;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

import sdk.data.enums.mobile.NetworkType;
import sdk.data.enums.mobile.ServiceStatus;

public final class TelephonyStateCallback extends TelephonyCallback implements
        TelephonyCallback.DisplayInfoListener, TelephonyCallback.ServiceStateListener {

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        // Stores the override network type reported by the display info in the shared static
        // field.
        MobileSnapshotCollector.cachedSubscriptionId = telephonyDisplayInfo.getOverrideNetworkType();
        telephonyDisplayInfo.getOverrideNetworkType();
        NetworkType.Companion.fromOverrideNetworkType(telephonyDisplayInfo.getOverrideNetworkType()).getLabel();
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        // Keeps the whole ServiceState object, replacing the previous one on every callback.
        MobileSnapshotCollector.serviceState = serviceState;
        ServiceStatus.Companion.fromInt(serviceState.getState()).getLabel();
    }
}
