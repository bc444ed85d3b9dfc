/*
 * A probe response holding a responding address and a round-trip time. Equality and hashing
 * compare both fields, and address must not be null or they throw.
 */
package io.ipinfo.device.traceroute;

public final class Response2 implements ProbeResponse {
    public final String address;
    public final long rtt;

    public Response2(String address, long rtt) {
        this.address = address;
        this.rtt = rtt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Response2) {
                Response2 response2 = (Response2) other;
                if (this.address.equals(response2.address) && this.rtt == response2.rtt) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.address.hashCode() * 31) + Long.hashCode(this.rtt);
    }

    @Override
    public final String toString() {
        // The text starts with "Response(", not the class name, which matters when searching logs
        // for these values.
        return "Response(address=" + this.address + ", rtt=" + RttTextKt.rttText(this.rtt) + ")";
    }
}
