/*
 * A probe outcome for a probe that was answered, holding the source address and the round-trip
 * time. Equality and hashing compare both fields, and source must not be null or equals and
 * hashCode throw.
 */
package io.ipinfo.device.traceroute;

public final class Responded implements ProbeOutcome {
    public final String source;
    public final long rtt;

    public Responded(String source, long rtt) {
        this.source = source;
        this.rtt = rtt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Responded) {
                Responded responded = (Responded) other;
                if (this.source.equals(responded.source) && this.rtt == responded.rtt) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals by using source and rtt, so equal outcomes hash the same.
        return (this.source.hashCode() * 31) + Long.hashCode(this.rtt);
    }

    @Override
    public final String toString() {
        return "Responded(source=" + this.source + ", rtt=" + RttTextKt.rttText(this.rtt) + ")";
    }
}
