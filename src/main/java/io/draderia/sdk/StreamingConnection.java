/*
 * Base for a long-lived HTTP stream that keeps reconnecting. readLoop opens a connection, hands it
 * to the subclass's readStream, and when that returns or throws it tears the connection down and
 * starts again, until cancel is called or the wall-clock deadline passes. The cancelled flag and
 * the current connection are volatile because cancel is meant to run on another thread while
 * readLoop is blocked reading.
 */
package io.draderia.sdk;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.atomic.AtomicLong;

public abstract class StreamingConnection {
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;
    private final String url;
    /**
     * Compared with System.currentTimeMillis, so it is an absolute wall-clock time, not a
     * duration.
     */
    private final long deadlineMillis;

    public StreamingConnection(String url, long deadlineMillis) {
        this.url = url;
        this.deadlineMillis = deadlineMillis;
    }

    /**
     * Runs one connection attempt. Any error, including a read timeout or a disconnect made by
     * cancel, is logged at debug level; the connection is then always disconnected and cleared, so
     * the next attempt starts fresh.
     */
    private final void connect(AtomicLong barrier) {
        Object result;
        try {
            URLConnection openConnection = new URL(url).openConnection();
            HttpURLConnection it = (HttpURLConnection) openConnection;
            // Stored before reading starts so that cancel can disconnect it and break a read that
            // is blocked.
            this.connection = it;
            it.setConnectTimeout(5000);
            // With a 10 second read timeout, a stream that sends nothing for 10 seconds throws and
            // leads to a reconnect.
            it.setReadTimeout(10000);
            it.setRequestProperty("Cache-Control", "no-cache");
            it.setRequestProperty("Connection", "keep-alive");
            readStream(it, barrier);
            result = kotlin.Unit.INSTANCE;
        } catch (Throwable e) {
            result = kotlin.ResultKt.createFailure(e);
        }
        Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        if (error != null) {
            DraderiaLog.INSTANCE.d(getClass().getSimpleName().concat(": reconnecting"), error);
        }
        HttpURLConnection httpURLConnection = this.connection;
        if (httpURLConnection != null) {
            httpURLConnection.disconnect();
        }
        this.connection = null;
    }

    public final boolean isFinished() {
        return this.cancelled || System.currentTimeMillis() >= this.deadlineMillis;
    }

    public final void readLoop(AtomicLong barrier) {
        // The finish check runs only between attempts, so an attempt already under way ends only
        // when its read finishes, fails or is disconnected.
        while (!isFinished()) {
            connect(barrier);
        }
    }

    public final void cancel() {
        // The flag is set before disconnecting so that, once the interrupted attempt returns,
        // readLoop sees it and stops instead of reconnecting.
        this.cancelled = true;
        HttpURLConnection httpURLConnection = this.connection;
        if (httpURLConnection != null) {
            httpURLConnection.disconnect();
        }
    }

    public abstract void readStream(HttpURLConnection httpURLConnection, AtomicLong atomicLong) throws IOException;
}
