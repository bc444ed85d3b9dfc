package sdk.network;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.collections.CollectionsKt;

import sdk.data.model.test.ThroughputConnection;
import sdk.data.model.test.ThroughputDiagnostics;
import sdk.network.data.remote.speedtest.SpeedTestConfig;

/**
 * State shared by the stream threads of one timed throughput run. Counters are atomic and the
 * collections are concurrent, so streams can update them while another thread reads or cancels.
 */
public final class ThroughputSession {

    public final String id;
    public final String direction;
    public final long startTimeMs;
    public final long endTimeMs;
    public final int declaredStreamCount;
    public final TcpTimeoutSocketFactory bbrFactory;
    public volatile boolean cancelled;

    public final AtomicLong totalBytes;
    /** Connections that are disconnected on cancel. */
    public final ConcurrentHashMap.KeySetView activeConnections;
    public final List connectionRecords;
    /** Milliseconds from start to the first received bytes, or -1. */
    public final AtomicLong firstByteOffsetMs;
    /** Milliseconds from start to the latest received bytes, or -1. */
    public final AtomicLong lastByteOffsetMs;

    public ThroughputSession(String id, String direction, long startTimeMs, long endTimeMs, int declaredStreamCount, TcpTimeoutSocketFactory bbrFactory) {
        id.getClass();
        direction.getClass();
        this.id = id;
        this.direction = direction;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.declaredStreamCount = declaredStreamCount;
        this.bbrFactory = bbrFactory;
        this.totalBytes = new AtomicLong(0L);
        // A concurrent key set lets cancel() iterate while streams are still adding or removing
        // connections.
        ConcurrentHashMap.KeySetView<HttpURLConnection, Boolean> keySetView = ConcurrentHashMap.newKeySet();
        this.activeConnections = keySetView;
        List<ConnectionRecord> synchronizedList = Collections.synchronizedList(new ArrayList<>());
        this.connectionRecords = synchronizedList;
        // -1 marks "no bytes yet"; toDiagnostics reports it as null rather than as an offset.
        this.firstByteOffsetMs = new AtomicLong(-1L);
        this.lastByteOffsetMs = new AtomicLong(-1L);
    }

    public final ThroughputDiagnostics toDiagnostics(SpeedTestConfig config, int effectiveStreamCount, long durationMs, boolean isPrewarm) {
        config.getClass();
        List destination;
        Object externalLockMutex = this.connectionRecords;
        // Iterating a synchronizedList requires holding the list's own lock. Without it, a record
        // added concurrently can throw ConcurrentModificationException.
        synchronized(externalLockMutex) {
            Iterable iterable = this.connectionRecords;
            destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator<ConnectionRecord> it = iterable.iterator();
            while (it.hasNext()) {
                ConnectionRecord record = it.next();
                CompletionStatus status = record.status;
                // A record that has no completion status yet is reported as stopped.
                if (status == null) {
                    status = CompletionStatus.STOPPED;
                }
                destination.add(new ThroughputConnection(record.openedAtMs, record.connectDurationMs, record.bytesCounter.get(), Objects.requireNonNull(status.name().toLowerCase(Locale.ROOT)), record.errorMessage, record.closedAtMs));
            }
        }
        List<ThroughputConnection> list = CollectionsKt.sortedWith(destination, new ConnectionComparator((byte) 0));
        // The tuned socket count is 0 when there is no socket factory.
        return new ThroughputDiagnostics(this.id, this.declaredStreamCount, config.getUpdateIntervalMs(), effectiveStreamCount, this.totalBytes.get(), this.firstByteOffsetMs.get() < 0L ? null : this.firstByteOffsetMs.get(), this.lastByteOffsetMs.get() < 0L ? null : this.lastByteOffsetMs.get(), durationMs, isPrewarm, this.bbrFactory != null ? this.bbrFactory.tunedSocketCount.get() : 0, list);
    }

    public final void recordBytes(long n, ConnectionRecord connectionRecord) {
        connectionRecord.bytesCounter.addAndGet(n);
        long l = System.currentTimeMillis() - this.startTimeMs;
        // Only a call that finds the total still at 0 tries to set the first-byte offset.
        // compareAndSet keeps whichever value was stored first.
        if (this.totalBytes.getAndAdd(n) == 0L) {
            this.firstByteOffsetMs.compareAndSet(-1L, l);
        }
        // Taking the max means a thread with an older timestamp that finishes late cannot move the
        // last-byte offset backwards.
        this.lastByteOffsetMs.accumulateAndGet(l, new LongMaxOperator());
    }

    /** True once cancelled or past the end time. */
    public final boolean isStopped() {
        return this.cancelled || System.currentTimeMillis() >= this.endTimeMs;
    }

    /** Where the streams connect, the Host header they send and their read/write chunk size. */
    public String url;
    public String hostHeader;
    public int bufferSize;
    /** The highest live rate seen, in bits per second. */
    public final AtomicLong peakBps = new AtomicLong(0L);
    /** When the measured window started, or 0 if startMeasurement has not been called. */
    private volatile long measureStartMs;

    /** The measured window starts now: bytes counted before (connection set-up) are dropped. */
    public final void startMeasurement() {
        this.measureStartMs = System.currentTimeMillis();
        this.totalBytes.set(0L);
        this.firstByteOffsetMs.set(-1L);
        this.lastByteOffsetMs.set(-1L);
    }

    /** Bits per second received or sent since the measured window started. */
    public final double calculateLiveSpeedBps() {
        long elapsedMs = Math.max(1L, System.currentTimeMillis() - Math.max(this.startTimeMs, this.measureStartMs));
        double bps = this.totalBytes.get() * 8000.0 / elapsedMs;
        this.peakBps.accumulateAndGet((long) bps, new LongMaxOperator());
        return bps;
    }

    public final boolean isFinished() {
        return System.currentTimeMillis() >= this.endTimeMs;
    }

    public final void requestStop() {
        cancel();
    }

    public final void terminate() {
        cancel();
    }

    /** Waits until every stream has closed its connection. */
    public final void join() throws InterruptedException {
        while (!this.activeConnections.isEmpty()) {
            Thread.sleep(10L);
        }
    }

    /** Average rate over the measured window, the peak live rate and the declared stream count. */
    public final kotlin.Triple<Long, Long, Integer> calculateFinalStats() {
        long durationMs = Math.max(1L, Math.min(System.currentTimeMillis(), this.endTimeMs) - Math.max(this.startTimeMs, this.measureStartMs));
        long avgBps = this.totalBytes.get() * 8000L / durationMs;
        return new kotlin.Triple<>(avgBps, Math.max(avgBps, this.peakBps.get()), this.declaredStreamCount);
    }

    public final void debugDump(SpeedTestConfig config, double durationSec) {
        android.util.Log.d("ThroughputSession", toDiagnostics(config, this.declaredStreamCount, (long) (durationSec * 1000), false).toString());
    }

    public final void cancel() {
        // The flag is set before disconnecting, so isStopped() already reports true while connections
        // are being torn down.
        this.cancelled = true;
        for (HttpURLConnection connection : (ConcurrentHashMap.KeySetView<HttpURLConnection, ?>) this.activeConnections) {
            try {
                // Failures are ignored so one failing connection does not leave the rest open.
                connection.disconnect();
            } catch (Exception e) {
                // best effort
            }
        }
    }
}
