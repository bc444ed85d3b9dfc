package sdk.network;

import android.location.GnssStatus;
import android.os.SystemClock;

/**
 * A {@link GnssStatus.Callback} that populates the signal holder with the latest GNSS status. This is
 * used to capture the number of satellites used in fix, number of visible satellites, and average
 * signal strength.
 */
public final class GnssSatelliteCallback extends GnssStatus.Callback {

    public final LocationTracker signalHolder;

    public GnssSatelliteCallback(LocationTracker signalHolder) {
        super();
        this.signalHolder = signalHolder;
    }

    @Override
    public void onSatelliteStatusChanged(GnssStatus status) {
        int visible = status.getSatelliteCount();
        int usedInFix = 0;
        float totalSignal = 0.0f;
        for (int i = 0; i < visible; i++) {
            if (status.usedInFix(i)) usedInFix++;
            // The signal is averaged over every visible satellite, not only those used in the fix.
            totalSignal += status.getCn0DbHz(i);
        }
        // With zero satellites the average is null rather than 0/0, which would be NaN.
        Float avgSignal = (visible > 0) ? totalSignal / visible : null;

        // Elapsed-realtime nanoseconds are monotonic, so the capture time is unaffected by
        // wall-clock changes.
        signalHolder.getLastGnssStatus().set(
                new GnssSnapshot(visible, usedInFix, avgSignal, SystemClock.elapsedRealtimeNanos())
        );
    }
}
