package kotlin.reflect.jvm.internal.impl.load.kotlin;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;

import sdk.network.InstanceIdentityManager;
import sdk.network.TrueTimeCollector;
import sdk.network.data.remote.model.OutageServiceConfig;
import sdk.network.data.remote.network.TracerouteEngine;

/**
 * The network SDK's outage detector, reached under this name (R8 filed it here): probes a service
 * over HTTP, with the identity, clock and traceroute engine that the outage run reports with.
 */
public final class h {
    public final InstanceIdentityManager identityManager;
    public final TrueTimeCollector trueTimeCollector;
    public final TracerouteEngine tracerouteEngine;

    public h(InstanceIdentityManager identityManager, TrueTimeCollector trueTimeCollector, TracerouteEngine tracerouteEngine) {
        this.identityManager = identityManager;
        this.trueTimeCollector = trueTimeCollector;
        this.tracerouteEngine = tracerouteEngine;
    }

    /** The HTTP status the service answers with, or an exception naming why it could not be reached. */
    public int probe(OutageServiceConfig service, int timeoutMs) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(service.getUrl()).openConnection();
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        try {
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    /** Why a probe failed, from its exception. */
    public static sdk.data.model.outage.OutageFailureReason reasonOf(Exception e) {
        if (e instanceof UnknownHostException) {
            return sdk.data.model.outage.OutageFailureReason.DNS;
        }
        if (e instanceof java.net.SocketTimeoutException) {
            return sdk.data.model.outage.OutageFailureReason.TIMEOUT;
        }
        return sdk.data.model.outage.OutageFailureReason.CONNECTION;
    }
}
