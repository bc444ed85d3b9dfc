/*
 * Passes each non-null service-state update from telephony to TelephonyHelper.handleServiceState.
 */
package com.obrazo.sdk.utils;

import android.telephony.ServiceState;
import android.telephony.TelephonyCallback;

public final class ServiceStateCallback extends TelephonyCallback implements TelephonyCallback.ServiceStateListener {

    public final TelephonyHelper telephonyHelper;

    public ServiceStateCallback(TelephonyHelper paramTelephonyHelper) {
        telephonyHelper = paramTelephonyHelper;
    }

    @Override
    public final void onServiceStateChanged(final ServiceState paramServiceState) {
        // A null state is dropped and never reaches the helper, so the helper keeps whatever it
        // last handled.
        if (paramServiceState != null) {
            paramServiceState.toString();
            telephonyHelper.handleServiceState(paramServiceState);
        }
    }
}
