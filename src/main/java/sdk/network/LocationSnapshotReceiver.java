package sdk.network;

import sdk.data.model.location.LocationSnapshot;
import sdk.network.repository.collectors.location.LocationCollector;

/**
 * Stores each received location snapshot as the {@link LocationCollector}'s last known one.
 */
public final class LocationSnapshotReceiver implements LocationListener2 {
    @Override
    public void onSnapshot(LocationSnapshot snapshot) {
        // A null snapshot throws NullPointerException here, so this listener never stores null in
        // the collector.
        snapshot.getClass();
        String str = LocationCollector.TAG;
        snapshot.toString();
        LocationCollector.INSTANCE.setLastKnownLocationSnapshot(snapshot);
    }
}
