/*
 * OkHttp event listener that records System.nanoTime when a connection attempt starts and when a
 * connection is acquired, for measuring elapsed time between them.
 */
package io.ipinfo.device.data;

import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;

public final class TimingEventListener extends EventListener {

    /**
     * Both stay null until their event fires; nanoTime values only mean something as differences.
     */
    public Long connectStartedAt;
    public Long connectionAcquiredAt;

    @Override
    public final void connectStart(Call call, InetSocketAddress addr, Proxy proxy) {
        // Null-checks the arguments, throwing NullPointerException on any null.
        call.getClass();
        addr.getClass();
        proxy.getClass();
        super.connectStart(call, addr, proxy);
        // A reused pooled connection skips connectStart, so this can stay null while
        // connectionAcquiredAt is set.
        this.connectStartedAt = Long.valueOf(System.nanoTime());
    }

    @Override
    public final void connectionAcquired(Call call, Connection connection) {
        call.getClass();
        connection.getClass();
        super.connectionAcquired(call, connection);
        this.connectionAcquiredAt = Long.valueOf(System.nanoTime());
    }
}
