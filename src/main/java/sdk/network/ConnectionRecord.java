package sdk.network;

import java.util.concurrent.atomic.AtomicLong;

public final class ConnectionRecord {
    public final long openedAtMs;

    /**
     * These fields start null; volatile makes writes visible to other threads without locking.
     */
    public volatile Long closedAtMs;

    public final AtomicLong bytesCounter;

    public volatile CompletionStatus status;

    public volatile String errorMessage;

    public volatile Long lastSeenMs;

    /** Milliseconds from opening until the request was under way (status line or body stream). */
    public volatile Long connectDurationMs;

    public ConnectionRecord(long openedAtMs) {
        this.openedAtMs = openedAtMs;
        this.bytesCounter = new AtomicLong(0L);
    }
}
