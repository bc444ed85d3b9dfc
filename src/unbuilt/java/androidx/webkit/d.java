/*
 * Runs one of several unrelated jobs on demand, picked by a byte tag: tags 0 to 3 build WebView
 * wrapper objects around boundary interfaces, 4 draws an alarm id, 5 and 7 decide from stored
 * timestamps and settings whether to start foreground measurements, 6 and 8 store page and video
 * load scores, 9 checks a crash marker file, 10 fetches settings JSON over HTTP, and any other tag
 * delegates to r3. The e and h factories pass this class as their peer-creating callable. State is
 * shared through singletons such as the preference manager, settings manager and storage, and
 * through static fields of the tracking manager.
 */
package androidx.webkit;

import dramerex.d3;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import androidx.appcompat.app.m0;
import androidx.webkit.internal.WebViewRenderProcessImpl;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.utils.IdGenerator;

import com.obrazo.sdk.database.ConnectionType;
import com.obrazo.sdk.database.DatabaseClient;
import com.obrazo.sdk.database.PageLoadScore;
import com.obrazo.sdk.database.SDKRoomDatabase;
import com.obrazo.sdk.database.Timestamps;
import com.obrazo.sdk.database.VideoLoadScore;
import com.obrazo.sdk.networking.beans.request.PageLoadMetric;
import com.obrazo.sdk.networking.beans.response.Settings;
import com.obrazo.sdk.utils.FileLoggingTree;
import com.obrazo.sdk.utils.ForegroundObserver;
import com.obrazo.sdk.utils.PreferencesManager;
import com.obrazo.sdk.utils.SettingsManager;
import com.obrazo.sdk.utils.Storage;
import com.obrazo.sdk.utils.ThreadPoolProvider;
import com.obrazo.sdk.utils.TrackingHelper;
import com.obrazo.sdk.utils.Utils;
import com.obrazo.sdk.workers.ForegroundWorker;
import com.obrazo.sdk.workers.MeasurementError;
import com.obrazo.sdk.workers.MetaHelp;
import com.obrazo.sdk.workers.OnEventListener;
import com.obrazo.sdk.workers.TrackingManager;
import com.obrazo.sdk.workers.e0;
import com.google.android.gms.measurement.internal.v0;
import com.belrario.crowd.internal.r3;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewNavigationBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewPageBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;
import org.json.JSONObject;

// Callable whose work is chosen by the tag in a; b holds the object it works on.
public final class d implements Callable {
    /**
     * Selects the branch of call; the two-argument constructor accepts any byte, while the metric
     * constructor always uses 6.
     */
    public final byte a;
    /**
     * Cast in call to whatever type the chosen branch expects, so a payload that does not match
     * its tag throws ClassCastException.
     */
    public final Object b;

    /**
     * The worker argument is not stored; only the metric is kept, for the page-load scoring
     * branch.
     */
    public d(com.obrazo.sdk.workers.m worker, PageLoadMetric metric) {
        this.a = 6;
        this.b = metric;
    }

    public d(Object payload, byte type) {
        this.a = type;
        this.b = payload;
    }

    /**
     * Returns the built object for tags 0 to 4, a Boolean for 9, a JSONObject or null for 10, the
     * delegate's result by default, and null whenever tags 5 to 8 complete.
     */
    @Override
    public final Object call() {
        switch (a) {
            case 0:
                return new e((WebViewNavigationBoundaryInterface) b);
            case 1:
                return new h((WebViewPageBoundaryInterface) b);
            case 2:
                return new androidx.webkit.internal.JavaScriptReplyProxyImpl((JsReplyProxyBoundaryInterface) b);
            case 3:
                return new WebViewRenderProcessImpl((WebViewRendererBoundaryInterface) b);
            case 4:
                return ((IdGenerator) b).nextAlarmManagerId();
            case 5: {
                ForegroundObserver foregroundObserver = (ForegroundObserver) b;
                Context context = foregroundObserver.a;
                try {
                    // The three call-state flags from preferences choose the path: with none set,
                    // measurement start is considered; with any set, the foreground listener path
                    // below runs instead.
                    boolean isRinging = PreferencesManager.getInstance().getIsRinging();
                    boolean isOnCall = PreferencesManager.getInstance().getIsOnCall();
                    boolean isCallEnded = PreferencesManager.getInstance().getIsCallEnded();
                    // Either auto-start is scheduled after the configured delay in seconds, or,
                    // when a positive periodicity in minutes is set, a run is scheduled 5 seconds
                    // later once enough time has passed since the last run on the current network
                    // type.
                    if (!isRinging && !isOnCall && !isCallEnded) {
                        Settings settings = SettingsManager.d().e();
                        if (settings != null) {
                            int foregroundMeasurementPeriodicity = settings.foregroundMeasurementPeriodicity();
                            if (settings.isMeasurementsAutoStartEnabled()) {
                                // A fresh single-thread scheduler is made per run and shut down
                                // right after scheduling; under the default policy for delayed
                                // tasks, the already scheduled task still fires after shutdown.
                                ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
                                scheduler.schedule(
                                        new m0(foregroundObserver, (byte) 15), settings.measurementsAutoStartDelay(), TimeUnit.SECONDS);
                                scheduler.shutdown();
                            } else if (foregroundMeasurementPeriodicity > 0) {
                                Storage storage = Storage.m();
                                if (storage != null) {
                                    boolean onWifi = TrackingHelper.g().e(context) == ConnectionType.WIFI;
                                    long currentTimeMillis = System.currentTimeMillis();
                                    long lastMobileForeground = storage.H();
                                    long lastWifiForeground = storage.J();
                                    // Only the timestamp for the current network counts: e.g. on
                                    // Wi-Fi with periodicity 30, a run starts only if at least
                                    // 1,800,000 ms have passed since lastWifiForeground, and the
                                    // mobile timestamp is ignored.
                                    if ((!onWifi || currentTimeMillis - lastWifiForeground >= foregroundMeasurementPeriodicity * 60000L) && (onWifi || currentTimeMillis - lastMobileForeground >= foregroundMeasurementPeriodicity * 60000L)) {
                                        // The start is counted when it is scheduled, not when the
                                        // delayed task runs.
                                        PreferencesManager.getInstance().incrementForegroundStarts();
                                        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
                                        scheduler.schedule(
                                                new m0(foregroundObserver, (byte) 15), 5, TimeUnit.SECONDS);
                                        scheduler.shutdown();
                                    }
                                }
                            }
                        }
                    } else {
                        // A null storage silently skips this path, and the listener path also
                        // needs the foreground listener setting enabled.
                        Storage storage = Storage.m();
                        if (storage != null) {
                            long currentTimeMillis = System.currentTimeMillis();
                            Settings settings = SettingsManager.d().e();
                            if (settings != null && settings.isForegroundListenerEnabled()) {
                                boolean onWifi = TrackingHelper.g().e(context) == ConnectionType.WIFI;
                                long lastMobileForeground = storage.H();
                                long lastWifiForeground = storage.J();
                                Timestamps timestamps = storage.p();
                                // A missing timestamps record is replaced by a fresh object, so
                                // foregroundTimestamp takes the v value of a new Timestamps.
                                if (timestamps == null) {
                                    timestamps = new Timestamps();
                                }
                                long foregroundTimestamp = timestamps.v;
                                // intValue unboxes the settings values; a null here throws
                                // NullPointerException, which the outer catch swallows.
                                long foregroundPeriodicity = settings.foregroundPeriodicity().intValue();
                                long wifiForegroundTimer = settings.wifiForegroundTimer().intValue();
                                // All checks must pass: the network-specific timer in minutes, at
                                // least 300,000 ms since the foreground timestamp, and at least
                                // 60,000 ms since the last run on the current network; e.g. on
                                // mobile with a 10-minute periodicity and a last run 8 minutes ago
                                // (480,000 < 600,000 ms), nothing starts.
                                if ((!onWifi || currentTimeMillis - lastWifiForeground >= wifiForegroundTimer * 60000) && (onWifi || currentTimeMillis - lastMobileForeground >= foregroundPeriodicity * 60000) && currentTimeMillis - foregroundTimestamp >= 300000 && (!onWifi || currentTimeMillis - lastWifiForeground >= 60000) && (onWifi || currentTimeMillis - lastMobileForeground >= 60000)) {
                                    // Both tasks go to the shared pool with the observer, network
                                    // type and settings; only the second also gets storage and the
                                    // current time.
                                    ThreadPoolProvider threadPoolProvider = ThreadPoolProvider.c;
                                    threadPoolProvider.b(new com.obrazo.sdk.utils.b(foregroundObserver, onWifi, settings));
                                    threadPoolProvider.b(new com.obrazo.sdk.utils.c(foregroundObserver, onWifi, settings, storage, currentTimeMillis));
                                }
                            }
                        }
                    }
                } catch (OutOfMemoryError | Exception ignored) {
                }
                // Exceptions and OutOfMemoryError are dropped and null is returned either way, so
                // callers cannot tell a skipped check from a failed one.
                return null;
            }
            case 6: {
                PageLoadMetric metric = (PageLoadMetric) b;
                Settings settings = SettingsManager.d().e();
                // Only metrics whose page URL is contained in the configured
                // connectionTestPageLoadUrl are scored; without settings nothing is stored.
                if (settings != null && settings.connectionTestPageLoadUrl.contains(metric.pageUrl())) {
                    PageLoadScore score = new PageLoadScore();
                    double value;
                    if (!metric.isPageFailsToLoad()) {
                        // The score is the configured base minus the load time divided by 1000:
                        // base 10 and load time 2500 give 7.5, while a failed load scores 0.
                        value = settings.connectionTestPageLoadScore.intValue() - metric.pageLoadTime() / 1000.0;
                    } else {
                        value = 0.0;
                    }
                    // Negative values are clamped, e.g. base 3 with load time 5000 gives -2.0,
                    // which is stored as 0.
                    score.b = value > 0.0 ? value : 0.0;
                    score.a = System.currentTimeMillis();
                    // Coordinates are set only when a location is available; otherwise the score
                    // keeps its default latitude and longitude.
                    Location location = TrackingHelper.g().h();
                    if (location != null) {
                        score.c = location.getLatitude();
                        score.d = location.getLongitude();
                    }
                    try {
                        // Insert failures are ignored, and a null DatabaseClient.b also ends here
                        // as a caught exception.
                        DatabaseClient.b.pageLoadScoreDAO().a(score);
                    } catch (OutOfMemoryError | Exception ignored) {
                    }
                }
                return null;
            }
            case 7: {
                Context context = (Context) b;
                // The fetched settings are stored in the static TrackingManager.a before the null
                // test, so later readers see the same object; null settings report UNKNOWN.
                if ((TrackingManager.a = SettingsManager.d().e()) != null) {
                    // This unboxing sits outside any catch in this branch, so a null timeout
                    // propagates out of call.
                    PreferencesManager.getInstance()
                            .putFileTransferTimeout(TrackingManager.a.fileTransferTimeoutTimer().intValue());
                    Settings settings = TrackingManager.a;
                    // Without a database, DATABASE is reported and nothing else in this branch
                    // runs.
                    if (DatabaseClient.b == null) {
                        OnEventListener eventListener = TrackingManager.eventListener;
                        if (eventListener != null) {
                            eventListener.onError(MeasurementError.DATABASE);
                        }
                    } else {
                        // Measurements are marked as not stopped and the four static flags reset
                        // before any gating, so these changes stay even when the run is later
                        // rescheduled.
                        PreferencesManager.getInstance().putIsMeasurementsStopped(false);
                        TrackingManager.h = false;
                        TrackingManager.i = false;
                        TrackingManager.j = true;
                        TrackingManager.k = false;
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Missing preferences report UNKNOWN instead of proceeding.
                        if (PreferencesManager.getInstance() != null
                                && PreferencesManager.getInstance().getPreferences() != null) {
                            // The file logging tree is created once and kept in a static field.
                            if (MetaHelp.g == null) {
                                MetaHelp.g = new FileLoggingTree();
                            }
                            try {
                                // Storage.m() is dereferenced directly here, unlike in tag 5, so a
                                // null storage throws into the catch below, which reports UNKNOWN.
                                Storage storage = Storage.m();
                                long lastMobileForeground = storage.H();
                                long lastWifiForeground = storage.J();
                                Timestamps timestamps = storage.p();
                                long foregroundTimestamp = (timestamps == null ? new Timestamps() : timestamps).v;
                                boolean onWifi = TrackingHelper.g().e(context) == ConnectionType.WIFI;
                                long currentTimeMillis = System.currentTimeMillis();
                                long foregroundPeriodicity = settings.foregroundPeriodicity().intValue();
                                // The timer is unboxed to int, and multiplying by 60000L keeps the
                                // product in long range.
                                int wifiForegroundTimer = settings.wifiForegroundTimer();
                                // The first failing check reports RESCHEDULE: the Wi-Fi timer on
                                // Wi-Fi, the mobile periodicity otherwise, then 300,000 ms since
                                // the foreground timestamp; e.g. on Wi-Fi with a 15-minute timer
                                // and a run 10 minutes ago, RESCHEDULE is sent.
                                if (onWifi && currentTimeMillis - lastWifiForeground < wifiForegroundTimer * 60000L) {
                                    OnEventListener eventListener = TrackingManager.eventListener;
                                    if (eventListener != null) {
                                        eventListener.onError(MeasurementError.RESCHEDULE);
                                    }
                                } else if (!onWifi && currentTimeMillis - lastMobileForeground < foregroundPeriodicity * 60000L) {
                                    OnEventListener eventListener = TrackingManager.eventListener;
                                    if (eventListener != null) {
                                        eventListener.onError(MeasurementError.RESCHEDULE);
                                    }
                                } else if (currentTimeMillis - foregroundTimestamp < 300000L) {
                                    OnEventListener eventListener = TrackingManager.eventListener;
                                    if (eventListener != null) {
                                        eventListener.onError(MeasurementError.RESCHEDULE);
                                    }
                                } else {
                                    // MetaHelp is created lazily and kept in a static field; when
                                    // its c flag is true, the run is treated as already running.
                                    if (TrackingManager.d == null) {
                                        TrackingManager.d = new MetaHelp(context);
                                    }
                                    // WorkManager is used only when enabled and the device API
                                    // level meets the configured minimum; the unique name with
                                    // KEEP leaves any pending worker of that name in place and
                                    // drops this request.
                                    if (settings.isWorkManagerEnabled()
                                            && sdkInt >= settings.workManagerMinApiVersion().intValue()) {
                                        // No constraints and a 10-second initial delay; the tag
                                        // allows the work to be looked up later.
                                        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ForegroundWorker.class)
                                                .addTag("CR_FOREGROUND_WORKER_TAG").setConstraints(Constraints.NONE)
                                                .setInitialDelay(10L, TimeUnit.SECONDS).build();
                                        WorkManager.getInstance(context)
                                                .enqueueUniqueWork("CR_FOREGROUND_WORKER", ExistingWorkPolicy.KEEP,
                                                        request);
                                    } else if (!TrackingManager.d.c) {
                                        // Without WorkManager, measurement is started directly on
                                        // the shared pool after clearing MetaHelp's b flag.
                                        TrackingHelper.g().b(context);
                                        TrackingManager.d.b = false;
                                        ThreadPoolProvider.c.b(new d3((byte) 7));
                                        // The current time is saved through the setter for the
                                        // current network type only when Utils.m() is true.
                                        if (Utils.m()) {
                                            if (onWifi) {
                                                storage.I(currentTimeMillis);
                                            } else {
                                                storage.G(currentTimeMillis);
                                            }
                                        }
                                    } else {
                                        OnEventListener eventListener = TrackingManager.eventListener;
                                        if (eventListener != null) {
                                            eventListener.onError(MeasurementError.ALREADY_RUNNING);
                                        }
                                    }
                                }
                                // Data-usage scheduling runs whichever branch above was taken,
                                // including after RESCHEDULE or ALREADY_RUNNING.
                                long dataUsagePeriodicity = settings.dataUsageForegroundPeriodicity().intValue();
                                long wifiDataUsagePeriodicity = settings.wifiDataUsageForegroundPeriodicity().intValue();
                                Timestamps mobileTimestamps = storage.p();
                                long lastMobileDataUsage = (mobileTimestamps == null ? new Timestamps() : mobileTimestamps).J;
                                Timestamps wifiTimestamps = storage.p();
                                long lastWifiDataUsage = (wifiTimestamps == null ? new Timestamps() : wifiTimestamps).W;
                                // Requires dataUsage enabled and, for the current network only,
                                // the matching periodicity in minutes to have elapsed; e.g. a
                                // mobile periodicity of 60 needs 3,600,000 ms since
                                // lastMobileDataUsage.
                                if (settings.dataUsage() && (!onWifi || currentTimeMillis - lastWifiDataUsage >= wifiDataUsagePeriodicity * 60000L)
                                        && (onWifi || currentTimeMillis - lastMobileDataUsage >= dataUsagePeriodicity * 60000L)) {
                                    // The e0 task is scheduled 60 seconds later on a throwaway
                                    // scheduler that is shut down at once, as in tag 5.
                                    ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
                                    scheduler.schedule(new e0(context, (byte) 0), 60L, TimeUnit.SECONDS);
                                    scheduler.shutdown();
                                    // As above, the data-usage time is recorded only when
                                    // Utils.m() is true, through the setter matching the network
                                    // type.
                                    if (Utils.m()) {
                                        if (onWifi) {
                                            storage.A(currentTimeMillis);
                                        } else {
                                            storage.z(currentTimeMillis);
                                        }
                                    }
                                }
                                // Background measurement is started last, and only when its
                                // preference is enabled.
                                if (PreferencesManager.getInstance().getIsBackgroundMeasurementEnabled()) {
                                    TrackingManager.b();
                                }
                            } catch (OutOfMemoryError | Exception error) {
                                error.toString();
                                // Any failure in the try block, including OutOfMemoryError,
                                // reaches the listener only as UNKNOWN.
                                OnEventListener eventListener = TrackingManager.eventListener;
                                if (eventListener != null) {
                                    eventListener.onError(MeasurementError.UNKNOWN);
                                }
                            }
                        } else {
                            OnEventListener eventListener = TrackingManager.eventListener;
                            if (eventListener != null) {
                                eventListener.onError(MeasurementError.UNKNOWN);
                            }
                        }
                    }
                } else {
                    OnEventListener eventListener = TrackingManager.eventListener;
                    if (eventListener != null) {
                        eventListener.onError(MeasurementError.UNKNOWN);
                    }
                }
                // Outcomes are reported only through the listener; this branch returns null
                // whenever it completes.
                return null;
            }
            case 8: {
                VideoLoadScore score = (VideoLoadScore) b;
                try {
                    SDKRoomDatabase database = DatabaseClient.b;
                    // With no database the score is dropped silently; insert failures are ignored
                    // as well.
                    if (database != null) {
                        database.videoScoreDao().a(score);
                    }
                } catch (Exception ignored) {
                }
                return null;
            }
            case 9: {
                com.google.firebase.crashlytics.internal.common.o controller = ((com.google.firebase.crashlytics.internal.common.s) b).g;
                com.google.firebase.crashlytics.internal.concurrency.d.a();
                com.google.android.exoplayer2.extractor.g marker = controller.c_2;
                com.google.firebase.crashlytics.internal.persistence.c fileStore = (com.google.firebase.crashlytics.internal.persistence.c) marker.c_2;
                // The marker is the file named by marker.b_3 inside the directory held by the file
                // store's d_2 field.
                String markerName = (String) marker.b_3;
                boolean result = true;
                // Returns true when the marker exists, deleting it first (the delete result is not
                // checked); when absent, returns true only if controller.d() is non-null and
                // controller.j.c() is true.
                if (!new File((File) fileStore.d_2, markerName).exists()) {
                    if (controller.d() == null || !controller.j.c()) {
                        result = false;
                    }
                } else {
                    com.google.firebase.crashlytics.internal.persistence.c markerStore = (com.google.firebase.crashlytics.internal.persistence.c) marker.c_2;
                    new File((File) markerStore.d_2, markerName).delete();
                }
                return result;
            }
            case 10: {
                androidx.compose.ui.focus.l fetcher = (androidx.compose.ui.focus.l) ((com.google.android.exoplayer2.h) b).c_2;
                com.google.android.exoplayer2.video.c requestBuilder = (com.google.android.exoplayer2.video.c) fetcher.f;
                com.google.firebase.crashlytics.internal.settings.e requestData = (com.google.firebase.crashlytics.internal.settings.e) fetcher.c_2;
                com.google.firebase.crashlytics.internal.concurrency.d.b();
                String body;
                try {
                    // Query parameters are built from the request data, then the request targets
                    // requestBuilder.b with them, and c.b adds further fields from the same data.
                    HashMap queryParams = com.google.android.exoplayer2.video.c.c(requestData);
                    v0 request = new v0(requestBuilder.b, queryParams);
                    // Fixed User-Agent and developer-token headers are set before the
                    // request-specific ones.
                    request.E("User-Agent", "Crashlytics Android SDK/21.0.0");
                    request.E("X-CRASHLYTICS-DEVELOPER-TOKEN", "470fa2b4ae81cd56ecbcda9735803434cec591fa");
                    com.google.android.exoplayer2.video.c.b(request, requestData);
                    queryParams.toString();
                    com.google.firebase.crashlytics.internal.network.a response = request.w();
                    int code = response.a;
                    // Only status codes 200 to 203 count as success; any other code, or an
                    // IOException, yields null.
                    if (code != 200 && code != 201 && code != 202 && code != 203) {
                        return null;
                    }
                    body = response.b;
                } catch (IOException ignored) {
                    return null;
                }
                try {
                    // A body that is not valid JSON, including a null body, yields null instead of
                    // throwing.
                    return new JSONObject(body);
                } catch (Exception ignored) {
                    return null;
                }
            }
            default:
                // Every tag outside 0 to 10 lands here, with b cast to r3.
                return r3.e((r3) b);
        }
    }
}
