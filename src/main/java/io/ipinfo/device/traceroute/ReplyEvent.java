/*
 * Holds one reply seen during a trace: the sequence it answers, its type, the source address and
 * the round-trip time. Equality and hashing use all four fields, and toString shows rtt through
 * RttTextKt.
 */
package io.ipinfo.device.traceroute;

public final class ReplyEvent {
    public final int sequence;
    public final int type;
    public final String source;
    public final long rtt;

    /**
     * The arguments come in a different order from the fields, with rtt before source, so callers
     * must pass them in this order.
     */
    public ReplyEvent(int sequence, int type, long rtt, String source) {
        this.sequence = sequence;
        this.type = type;
        this.source = source;
        this.rtt = rtt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReplyEvent) {
                ReplyEvent event = (ReplyEvent) other;
                // source must be non-null. rtt is in nanoseconds.
                if (this.sequence == event.sequence && this.type == event.type && this.source.equals(event.source)
                        && this.rtt == event.rtt) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Built from the same four fields as equals, so equal replies hash alike and can be used
        // as set or map keys.
        return (((((Integer.hashCode(this.sequence) * 31) + Integer.hashCode(this.type)) * 31) + this.source.hashCode()) * 31) + Long.hashCode(this.rtt);
    }

    @Override
    public final String toString() {
        return "Reply(sequence=" + this.sequence + ", type=" + this.type + ", source=" + this.source + ", rtt=" + RttTextKt.rttText(this.rtt) + ")";
    }
}
