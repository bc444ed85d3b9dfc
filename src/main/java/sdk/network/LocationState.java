/*
 * Immutable pairing of a location snapshot with an elapsed-milliseconds value, with equality,
 * hashing and text form over both fields.
 */
package sdk.network;

import sdk.data.model.location.LocationSnapshot;

public final class LocationState {
    public final LocationSnapshot snapshot;
    public final long elapsedMillis;

    public LocationState(LocationSnapshot snapshot, long elapsedMillis) {
        this.snapshot = snapshot;
        this.elapsedMillis = elapsedMillis;
    }

    @Override
    public boolean equals(Object arg) {
        // Identity returns true at once; otherwise the snapshots must be equal and the
        // elapsedMillis values must match exactly.
        if (this != arg) {
            return arg instanceof LocationState && this.snapshot.equals(((LocationState) arg).snapshot) && this.elapsedMillis == ((LocationState) arg).elapsedMillis;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Snapshot hash times 31 plus the long's hash, so equal states always hash alike.
        return Long.hashCode(this.elapsedMillis) + (this.snapshot.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "LocationState(snapshot=" + this.snapshot + ", elapsedMillis=" + this.elapsedMillis + ")";
    }
}
