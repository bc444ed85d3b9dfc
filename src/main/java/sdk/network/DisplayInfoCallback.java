/*
 * Listens for telephony display info changes on one subscription and records each new override
 * network type in the shared MobileSnapshotCollector2.overrideNetworkTypes map under that
 * subscription id.
 */
package sdk.network;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

import sdk.data.enums.mobile.NetworkType;

public final class DisplayInfoCallback
  extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {

  public final int subscriptionId;

  /**
   * The id is fixed per instance, so each subscription needs its own callback.
   */
  public DisplayInfoCallback(int subscriptionId) {
    this.subscriptionId = subscriptionId;
  }

  public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
    telephonyDisplayInfo.getClass();
    // Stores the latest override network type for this subscription, replacing any earlier value for
    // the same subscription.
    MobileSnapshotCollector2.overrideNetworkTypes.put(this.subscriptionId, telephonyDisplayInfo.getOverrideNetworkType());
    telephonyDisplayInfo.getOverrideNetworkType();
    NetworkType.Companion.fromOverrideNetworkType(telephonyDisplayInfo.getOverrideNetworkType()).getLabel();
  }
}
