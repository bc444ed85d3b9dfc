package hu.gallaren.idokepv3.utils;

import android.os.SystemClock;


/**
 * Media load listener that ends the process when video loading grows too large or goes on too
 * long.
 */
public final class DownloadWatchdog implements androidx.media3.exoplayer.analytics.AnalyticsListener {
    public final ErrorReporter logger;
    public final long startTime;

    public long bytesDownloaded = 0;

    /**
     * Both callbacks report through the logger.
     */
    public DownloadWatchdog(ErrorReporter logger) {
        this.logger = logger;
        startTime = SystemClock.elapsedRealtime();
    }

    // Exits the app once more than 100 MB of video has been loaded
    @Override
    public final void onLoadCompleted(EventTime eventTime, androidx.media3.exoplayer.source.LoadEventInfo loadEventInfo, androidx.media3.exoplayer.source.MediaLoadData mediaLoadData) {
            // The running total covers every load seen by this instance and is never reset.
            bytesDownloaded += loadEventInfo.bytesLoaded;
        // The limit is 100 * 1024 * 1024 = 104,857,600 bytes.
        if (bytesDownloaded > 100 * 1024 * 1024) {
            Throwable t = new Throwable("Too much video download: " + loadEventInfo.dataSpec.toString());
            logger.report(t);
            System.exit(0);
        }
    }

    // Exits the app when a load happens more than ten minutes after creation
    @Override
    public final void onLoadStarted(EventTime eventTime, androidx.media3.exoplayer.source.LoadEventInfo loadEventInfo, androidx.media3.exoplayer.source.MediaLoadData mediaLoadData) {
        // Ten minutes is 600,000 ms, added to the elapsedRealtime reading taken in the
        // constructor.
        if (loadEventInfo.elapsedRealtimeMs > startTime + 10 * 60 * 1000) {
            Throwable t = new Throwable("Too long video download: " + loadEventInfo.dataSpec.toString());
            logger.report(t);
            System.exit(0);
        }
    }
}
