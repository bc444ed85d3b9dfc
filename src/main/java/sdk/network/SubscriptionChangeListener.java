/*
 * Handles subscription-change callbacks by routing each one to a collector that kind selects.
 */
package sdk.network;

import android.telephony.SubscriptionManager;

import sdk.network.repository.collectors.connectivity.ConnectivityCollector;

public final class SubscriptionChangeListener extends SubscriptionManager.OnSubscriptionsChangedListener {
    public final byte kind;

    public SubscriptionChangeListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onSubscriptionsChanged() {
        // Kind 0 notifies ConnectivityCollector of a connectivity change. Kind 1, and any other
        // value, resyncs MobileSnapshotCollector2's subscriptions.
        switch (this.kind) {
            case 0 -> ConnectivityCollector.INSTANCE.notifyConnectivityChanged();
            case 1 -> {
                MobileSnapshotCollector2.INSTANCE.syncSubscriptions();
            }
            default -> {
                MobileSnapshotCollector2.INSTANCE.syncSubscriptions();
            }
        }
    }
}
