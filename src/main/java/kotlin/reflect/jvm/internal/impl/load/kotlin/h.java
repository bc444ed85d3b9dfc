package kotlin.reflect.jvm.internal.impl.load.kotlin;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The network SDK's outage detector, reached under this name (R8 filed it here): probes a service
 * over HTTP, and holds the identity manager, clock (TrueTimeCollector) and TracerouteEngine that the
 * outage run reports with. They are held as Object because classes under kotlin.* are loaded outside
 * Robolectric's sandbox, where the SDK's own classes must not be linked.
 */
public final class h {
    public final Object identityManager;
    public final Object trueTimeCollector;
    public final Object tracerouteEngine;

    public h(Object identityManager, Object trueTimeCollector, Object tracerouteEngine) {
        this.identityManager = identityManager;
        this.trueTimeCollector = trueTimeCollector;
        this.tracerouteEngine = tracerouteEngine;
    }

    /** The HTTP status the service at url answers with; an exception tells why it could not be reached. */
    public int probe(String url, int timeoutMs) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        try {
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
