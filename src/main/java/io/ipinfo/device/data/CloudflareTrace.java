/*
 * Holds one trace result (IP, colo, timestamp, location, round-trip time) with the moment it was
 * created, and can hand these to j.p with a URL, adding their age in whole seconds. Equality and
 * hashing cover all six fields; toString prints them with shortened labels.
 */
package io.ipinfo.device.data;

import dramerex.g8;
import dramerex.x7;

import java.util.Collection;
import java.util.Date;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.slf4j.helpers.j;

public final class CloudflareTrace {
    public final String colo;
    public final Date createdAt;
    public final String ip;
    public final String location;
    public final String rtt;
    public final String timestamp;

    public CloudflareTrace(String ip, String colo, String timestamp, String location, String rtt, Date createdAt) {
        this.ip = ip;
        this.colo = colo;
        this.timestamp = timestamp;
        this.location = location;
        this.rtt = rtt;
        this.createdAt = createdAt;
    }

    /** Returns the url with the trace parameters appended, or null when all trace values are empty. */
    public final String appendParams(String url) {
        // A null url throws NullPointerException before anything else runs.
        url.getClass();
        String[] values = new String[4];
        values[0] = this.ip;
        values[1] = this.colo;
        values[2] = this.timestamp;
        values[3] = this.location;
        Iterable iterable = (Iterable) CollectionsKt.listOf(values);
        // The list always has four entries, so the emptiness test never skips the loop; the loop
        // returns on the first non-empty value, so one non-empty field among ip, colo, timestamp
        // and location is enough to send all six pairs, while rtt alone never counts. A null value
        // fails on length().
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (String value : (Iterable<String>) iterable) {
                if (value.length() == 0) {
                    continue;
                }
                Pair[] pairs = new Pair[6];
                // Integer division truncates: a trace created 2,500 ms ago gives age 2.
                long ageSeconds = (new Date().getTime() - this.createdAt.getTime()) / 1000L;
                pairs[0] = new Pair("ip", this.ip);
                pairs[1] = new Pair("colo", this.colo);
                pairs[2] = new Pair("ts", this.timestamp);
                pairs[3] = new Pair("loc", this.location);
                pairs[4] = new Pair("rtt", this.rtt);
                pairs[5] = new Pair("age", String.valueOf(ageSeconds));
                return j.p(url, MapsKt.mapOf(pairs));
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CloudflareTrace)) return false;
        CloudflareTrace that = (CloudflareTrace) other;
        // Each field is compared with equals, so a null field in this object throws rather than
        // matching.
        return this.ip.equals(that.ip) && this.colo.equals(that.colo) && this.timestamp.equals(that.timestamp) && this.location.equals(that.location) && this.rtt.equals(that.rtt) && this.createdAt.equals(that.createdAt);
    }

    @Override
    public final int hashCode() {
        // Folds ip, colo, timestamp, location and rtt in that order through x7.c, passing 31 each
        // time, then adds createdAt's hash.
        return this.createdAt.hashCode() + x7.c(x7.c(x7.c(x7.c(this.ip.hashCode() * 31, 31, this.colo), 31, this.timestamp), 31, this.location), 31, this.rtt);
    }

    @Override
    public final String toString() {
        // The labels shorten timestamp to ts and location to loc.
        StringBuilder x = x7.x("CloudflareTrace(ip=", this.ip, ", colo=", this.colo, ", ts=");
        g8.A(x, this.timestamp, ", loc=", this.location, ", rtt=");
        x.append(this.rtt);
        x.append(", createdAt=");
        x.append(this.createdAt);
        x.append(")");
        return x.toString();
    }
}
