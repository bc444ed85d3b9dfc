/*
 * Immutable pairing of a multi-latency host configuration with its DNS results, with equality,
 * hashing and text form over both.
 */
package sdk.network;

import sdk.network.data.remote.model.MultiLatencyHostConfig;

public final class ResolvedHostResult {
    public final MultiLatencyHostConfig hostConfig;
    public final HostDnsResults dnsResult;

    public ResolvedHostResult(MultiLatencyHostConfig hostConfig, HostDnsResults dnsResult) {
        this.hostConfig = hostConfig;
        this.dnsResult = dnsResult;
    }

    @Override
    public boolean equals(Object arg) {
        if (this == arg) {
            return true;
        }
        if (!(arg instanceof ResolvedHostResult)) {
            return false;
        }
        ResolvedHostResult resolvedHostResult = (ResolvedHostResult) arg;
        // Both the host configuration and the DNS results must be equal; a null field throws
        // NullPointerException here and in hashCode.
        return this.hostConfig.equals(resolvedHostResult.hostConfig) && this.dnsResult.equals(resolvedHostResult.dnsResult);
    }

    @Override
    public int hashCode() {
        // Host configuration hash times 31 plus the DNS results hash, matching the fields that
        // equals compares.
        return this.dnsResult.hashCode() + (this.hostConfig.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "ResolvedHostResult(hostConfig=" + this.hostConfig + ", dnsResult=" + this.dnsResult + ")";
    }
}
