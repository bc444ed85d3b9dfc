/*
 * Turns a list of SIM subscriptions into SimInfo records. getSimInfos reads the default data
 * subscription id once and builds one record per subscription in list order; buildSimInfo reads
 * carrier, country and MCC/MNC values from the subscription and from a TelephonyManager scoped to
 * it, with blank or failed reads stored as null. Every record shares one SimState, worked out by
 * resolveSimState from the device-wide TelephonyManager, airplane mode and the one ServiceState
 * passed in.
 */
package io.draderia.sdk;

import android.content.Context;
import android.telephony.ServiceState;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

public final class SimInfoProvider {
    public static final SimInfoProvider INSTANCE = new SimInfoProvider();

    private SimInfoProvider() {
    }

    /**
     * Any value the platform cannot supply is left null in the result, so a SimInfo may be only
     * partly filled.
     */
    private final SimInfo buildSimInfo(TelephonyManager telephonyManager, Context context, SubscriptionInfo subscription, int defaultDataSubscriptionId, ServiceState serviceState) {
        Object result;
        try {
            result = telephonyManager.createForSubscriptionId(subscription.getSubscriptionId());
        } catch (Throwable e) {
            result = kotlin.ResultKt.createFailure(e);
        }
        // If creating the manager for this subscription throws, it is null here and the SIM and
        // network country ISO and roaming fields all stay null.
        TelephonyManager subTelephonyManager = (TelephonyManager) (result instanceof kotlin.Result.Failure ? null : result);
        kotlin.Pair<String, String> mccMnc;
        if (SdkVersion.hasStringMccMnc()) {
            mccMnc = new kotlin.Pair<>(subscription.getMccString(), subscription.getMncString());
        } else {
            // Without the string getters, integer MCC and MNC are used and 0 means absent: for
            // example MCC 310 becomes "310" and MNC 0 becomes null. Leading zeros are lost this
            // way, so an MNC read as 1 gives "1".
            int mcc = subscription.getMcc();
            Integer mccValue = mcc;
            if (mcc == 0) {
                mccValue = null;
            }
            String mccString = mccValue != null ? mccValue.toString() : null;
            int mnc = subscription.getMnc();
            Integer mncValue = mnc;
            if (mnc == 0) {
                mncValue = null;
            }
            String mncString = mncValue != null ? mncValue.toString() : null;
            mccMnc = new kotlin.Pair<>(mccString, mncString);
        }
        String mccText = mccMnc.getFirst();
        String mncText = mccMnc.getSecond();
        CharSequence carrierRaw = subscription.getCarrierName();
        String carrierName;
        // A missing, blank or whitespace-only carrier name is stored as null rather than as an
        // empty string.
        if (carrierRaw == null || (carrierName = carrierRaw.toString()) == null || kotlin.text.StringsKt.isBlank(carrierName)) {
            carrierName = null;
        }
        String simCountryIso;
        if (subTelephonyManager == null || (simCountryIso = subTelephonyManager.getSimCountryIso()) == null
                || kotlin.text.StringsKt.isBlank(simCountryIso)) {
            simCountryIso = null;
        }
        // Stays null when SdkVersion reports no embedded-SIM support, so null means unknown and
        // false means a physical SIM.
        Boolean isEmbedded = SdkVersion.hasEmbeddedSim() ? Boolean.valueOf(subscription.isEmbedded()) : null;
        String networkCountryIso;
        if (subTelephonyManager == null || (networkCountryIso = subTelephonyManager.getNetworkCountryIso()) == null
                || kotlin.text.StringsKt.isBlank(networkCountryIso)) {
            networkCountryIso = null;
        }
        // True only for the subscription whose id equals the default data subscription id read
        // once in getSimInfos.
        boolean isDefault = subscription.getSubscriptionId() == defaultDataSubscriptionId;
        Boolean isRoaming = null;
        if (subTelephonyManager != null) {
            Object roaming;
            try {
                // A throwing roaming query leaves isRoaming null instead of failing the whole
                // record.
                roaming = subTelephonyManager.isNetworkRoaming();
            } catch (Throwable e) {
                roaming = kotlin.ResultKt.createFailure(e);
            }
            if (!(roaming instanceof kotlin.Result.Failure)) {
                isRoaming = (Boolean) roaming;
            }
        }
        // The state comes from the device-wide manager, not the per-subscription one, so each SIM
        // in one call gets the same value.
        SimState simState = resolveSimState(telephonyManager, context, serviceState);
        int simSlotIndex = subscription.getSimSlotIndex();
        int subscriptionId = subscription.getSubscriptionId();
        return new SimInfo(carrierName, simCountryIso, isEmbedded, mccText, mncText, networkCountryIso, isDefault, isRoaming, simSlotIndex, simState, subscriptionId);
    }

    /**
     * The checks run in a fixed order: SIM state 0 gives UNKNOWN and 1 gives ABSENT before
     * airplane mode is looked at, and airplane mode wins over any service state. Only after that
     * are service states 0 to 3 mapped to IN_SERVICE, OUT_OF_SERVICE, EMERGENCY_ONLY and
     * POWER_OFF; a null ServiceState or any other value gives UNKNOWN.
     */
    private final SimState resolveSimState(TelephonyManager telephonyManager, Context context, ServiceState serviceState) {
        int simState = telephonyManager.getSimState();
        if (simState == 0) {
            return SimState.UNKNOWN;
        }
        if (simState == 1) {
            return SimState.ABSENT;
        }
        if (AirplaneMode.INSTANCE.isAirplaneModeOn(context)) {
            return SimState.AIRPLANE_MODE;
        }
        Integer serviceStateValue = serviceState != null ? Integer.valueOf(serviceState.getState()) : null;
        if (serviceStateValue != null && serviceStateValue.intValue() == 0) {
            return SimState.IN_SERVICE;
        }
        if (serviceStateValue != null && serviceStateValue.intValue() == 1) {
            return SimState.OUT_OF_SERVICE;
        }
        if (serviceStateValue != null && serviceStateValue.intValue() == 2) {
            return SimState.EMERGENCY_ONLY;
        }
        if (serviceStateValue != null && serviceStateValue.intValue() == 3) {
            return SimState.POWER_OFF;
        }
        return SimState.UNKNOWN;
    }

    /**
     * Returns null, not an empty list, when list is null or empty.
     */
    public final List<SimInfo> getSimInfos(Context context, TelephonyManager telephonyManager, ServiceState serviceState, List<? extends SubscriptionInfo> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        int defaultDataSubscriptionId = SubscriptionManager.getDefaultDataSubscriptionId();
        ArrayList<SimInfo> result = new ArrayList<>(list.size());
        for (SubscriptionInfo it : list) {
            result.add(INSTANCE.buildSimInfo(telephonyManager, context, it, defaultDataSubscriptionId, serviceState));
        }
        return !result.isEmpty() ? result : null;
    }
}
