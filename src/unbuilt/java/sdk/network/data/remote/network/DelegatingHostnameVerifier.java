/*
 * Sends each TLS hostname check to one of two client-specific verifiers, chosen by a selector byte
 * fixed at construction.
 */
package sdk.network.data.remote.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import sdk.network.ThroughputSession;
import sdk.network.data.remote.speedtest.SpeedTestEngine;

public final class DelegatingHostnameVerifier implements HostnameVerifier {

    public final byte selector;

    /**
     * The expected type depends on selector: a String when selector is 0, otherwise a
     * ThroughputSession. A mismatch throws ClassCastException only when verify runs.
     */
    public final Object delegate;

    public DelegatingHostnameVerifier(Object delegate, byte selector) {
        this.selector = selector;
        this.delegate = delegate;
    }

    @Override
    public final boolean verify(String s, SSLSession sslSession) {
        // The selector picks which client's hostname check handles this connection.
        switch (this.selector) {
            case 0:
                return HiveApiClient.verifyHostname((String) this.delegate, s, sslSession);
            // Any selector other than 0, such as 1 or -1, lands here.
            default:
                return SpeedTestEngine.verifyHostname((ThroughputSession) this.delegate, s, sslSession);
        }
    }
}
