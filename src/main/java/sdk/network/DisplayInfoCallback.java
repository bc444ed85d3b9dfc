package sdk.network;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

import sdk.data.enums.mobile.NetworkType;

public final class DisplayInfoCallback
  extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {

  public final int slotIndex;

  public DisplayInfoCallback(int slotIndex) {
    this.slotIndex = slotIndex;
  }

  public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
    telephonyDisplayInfo.getClass();
    // Stores the latest override network type for this SIM slot, replacing any earlier value for
    // the same slot.
    MobileSnapshotCollector2.subscriptionSlots.put(this.slotIndex, telephonyDisplayInfo.getOverrideNetworkType());
    telephonyDisplayInfo.getOverrideNetworkType();
    NetworkType.Companion.fromOverrideNetworkType(telephonyDisplayInfo.getOverrideNetworkType()).getLabel();
  }
}
