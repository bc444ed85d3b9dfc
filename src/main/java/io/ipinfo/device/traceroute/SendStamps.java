/*
 * Pairs two nanosecond timestamps, monoNanos and realtimeNanos, for one send. Equality and hashing
 * compare both values, so two stamps match only when both agree.
 */
package io.ipinfo.device.traceroute;

public final class SendStamps {
    public final long monoNanos;
    public final long realtimeNanos;

    public SendStamps(long monoNanos, long realtimeNanos) {
        this.monoNanos = monoNanos;
        this.realtimeNanos = realtimeNanos;
    }

    @Override
    public final String toString() {
        return "SendStamps(monoNanos=" + this.monoNanos + ", realtimeNanos=" + this.realtimeNanos + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendStamps)) {
            return false;
        }
        SendStamps sendStamps = (SendStamps) other;
        if (this.monoNanos != sendStamps.monoNanos) {
            return false;
        }
        return this.realtimeNanos == sendStamps.realtimeNanos;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal stamps hash alike and work as map keys.
        return (Long.hashCode(this.monoNanos) * 31) + Long.hashCode(this.realtimeNanos);
    }
}
