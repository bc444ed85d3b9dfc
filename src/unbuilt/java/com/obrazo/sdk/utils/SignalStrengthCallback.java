package com.obrazo.sdk.utils;

import android.telephony.SignalStrength;
import android.telephony.TelephonyCallback;

/**
 * Passes each non-null signal-strength update to TelephonyHelper.handleSignalStrength. On newer
 * platforms it also stores the per-cell breakdown on the helper.
 */
public final class SignalStrengthCallback extends TelephonyCallback implements TelephonyCallback.SignalStrengthsListener {

    public final TelephonyHelper telephonyHelper;

    public SignalStrengthCallback(final TelephonyHelper paramTelephonyHelper) {
        telephonyHelper = paramTelephonyHelper;
    }

    @Override
    public final void onSignalStrengthsChanged(final SignalStrength paramSignalStrength) {
        if (paramSignalStrength != null) {
            telephonyHelper.handleSignalStrength(paramSignalStrength);

            // getCellSignalStrengths exists only from API 29 (Q). On older devices,
            // cellSignalStrengths keeps whatever value it already had.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                telephonyHelper.cellSignalStrengths = paramSignalStrength.getCellSignalStrengths();
            }
        }
    }
}
