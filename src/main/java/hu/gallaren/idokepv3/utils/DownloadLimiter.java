/*
 * Process-wide singleton that counts calls per string key within a three hour window, reports
 * through ErrorReporter and ends the process once a key passes 500. The two maps share keys:
 * counts holds each key's tally and firstSeen holds the start of its window in epoch milliseconds,
 * and both are touched only inside the synchronized recordDownload.
 */
package hu.gallaren.idokepv3.utils;

import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.IdokepApplication;

import java.util.HashMap;

public final class DownloadLimiter {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile DownloadLimiter instance = null;
    public final HashMap counts = new HashMap();
    public final HashMap firstSeen = new HashMap();
    public final ErrorReporter logger;

    public DownloadLimiter() {
        ((ApplicationComponentImpl2) (ApiComponent) dagger.hilt.android.EntryPointAccessors.fromApplication(
                IdokepApplication.instance,
                ApiComponent.class
        )).getClass();
        this.logger = new ErrorReporter();
    }

    public static DownloadLimiter getInstance() {
        if (instance == null) {
            synchronized (DownloadLimiter.class) {
                // The second null check, made under the lock, stops two threads that both saw null
                // from each building an instance.
                if (instance == null)
                    instance = new DownloadLimiter();
            }
        }
        return instance;
    }

    // Counts downloads per key in a three hour window and exits the app above 500
    public synchronized void recordDownload(String key) {
        if (!counts.containsKey(key)) {
            counts.put(key, 1);
            firstSeen.put(key, System.currentTimeMillis());
        } else {
            long started = (long) firstSeen.get(key);
            long now = System.currentTimeMillis();
            // 3 * 60 * 60 * 1000 = 10,800,000 ms; a call arriving later than that after firstSeen
            // restarts the window at a count of 1.
            if (now - started > 3 * 60 * 60 * 1000) {
                counts.put(key, 1);
                firstSeen.put(key, System.currentTimeMillis());
            } else {
                counts.put(key, (int) counts.get(key) + 1);
            }
        }

        // The 501st call inside one window is the first to trigger the report and exit.
        if ((int) counts.get(key) > 500) {
            logger.report(new Throwable("Too much downloading 500: " + key));
            System.exit(0);
        }
    }
}
