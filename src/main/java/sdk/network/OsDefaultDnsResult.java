/*
 * Immutable value holder with equality, hashing and text form over both of its fields.
 */
package sdk.network;

import sdk.data.model.network.DnsResult;

/**
 * Pairs a DNS result with whether it was resolved for IPv6.
 */
public final class OsDefaultDnsResult {
    public final DnsResult dnsResult;
    public final boolean isIpv6;

    public OsDefaultDnsResult(DnsResult dnsResult, boolean isIpv6) {
        this.dnsResult = dnsResult;
        this.isIpv6 = isIpv6;
    }

    @Override
    public boolean equals(Object arg) {
        // Identity returns true first; otherwise the other object must be an OsDefaultDnsResult
        // with an equal DNS result and the same IPv6 flag.
        if (this != arg) {
            return arg instanceof OsDefaultDnsResult && this.dnsResult.equals(((OsDefaultDnsResult) arg).dnsResult) && this.isIpv6 == ((OsDefaultDnsResult) arg).isIpv6;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // DNS result hash times 31 plus Boolean.hashCode of the flag, which is 1231 for true and
        // 1237 for false.
        return Boolean.hashCode(this.isIpv6) + (this.dnsResult.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "OsDefaultDnsResult(dnsResult=" + this.dnsResult + ", isIpv6=" + this.isIpv6 + ")";
    }
}
