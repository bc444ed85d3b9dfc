/*
 * A probe event carrying the outcome of the probe for a given hop number and probe index. Equality
 * checks both numbers and delegates to the outcome's own equals, so two Responded outcomes with
 * the same source and rtt make equal events.
 */
package io.ipinfo.device.traceroute;

public final class YieldEvent implements ProbeEvent {
    public final int hopNumber;
    public final int probeIndex;
    public final ProbeOutcome outcome;

    public YieldEvent(int hopNumber, int probeIndex, ProbeOutcome outcome) {
        this.hopNumber = hopNumber;
        this.probeIndex = probeIndex;
        this.outcome = outcome;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof YieldEvent) {
                YieldEvent yield = (YieldEvent) other;
                // outcome must not be null, or this comparison and hashCode throw.
                if (this.hopNumber == yield.hopNumber && this.probeIndex == yield.probeIndex && this.outcome.equals(yield.outcome)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (((Integer.hashCode(this.hopNumber) * 31) + Integer.hashCode(this.probeIndex)) * 31) + this.outcome.hashCode();
    }

    @Override
    public final String toString() {
        return "Yield(hopNumber=" + this.hopNumber + ", probeIndex=" + this.probeIndex + ", outcome=" + this.outcome + ")";
    }
}
