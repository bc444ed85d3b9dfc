/*
 * A probe event marking that the probe for a given hop number and probe index was sent. Two events
 * are equal when both numbers match, so duplicate sends of the same hop and index compare as one.
 */
package io.ipinfo.device.traceroute;

public final class SendEvent implements ProbeEvent {
    public final int hopNumber;
    public final int probeIndex;

    public SendEvent(int hopNumber, int probeIndex) {
        this.hopNumber = hopNumber;
        this.probeIndex = probeIndex;
    }

    @Override
    public final String toString() {
        return "Send(hopNumber=" + this.hopNumber + ", probeIndex=" + this.probeIndex + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendEvent)) {
            return false;
        }
        SendEvent sendEvent = (SendEvent) other;
        if (this.hopNumber != sendEvent.hopNumber) {
            return false;
        }
        return this.probeIndex == sendEvent.probeIndex;
    }

    @Override
    public final int hashCode() {
        // Combines both fields in the order equals checks them, so equal events hash alike.
        return (Integer.hashCode(this.hopNumber) * 31) + Integer.hashCode(this.probeIndex);
    }
}
