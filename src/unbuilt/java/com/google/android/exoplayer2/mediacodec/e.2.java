// Piece of com.google.android.exoplayer2.mediacodec.e (e.java): the tasks other than 22-24 (cronet, firebase messaging, media3,
// ACRA and app tasks that nothing in this program builds), moved here unchanged.
package com.google.android.exoplayer2.mediacodec;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Trace;
import android.preference.PreferenceManager;
import android.view.Surface;
import android.widget.Toast;

import androidx.appcompat.widget.y2;
import androidx.compose.foundation.lazy.layout.y0;
import androidx.media3.ui.PlayerControlView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.measurement.internal.v0;
import com.google.android.gms.measurement.internal.x;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.datepicker.MaterialCalendarGridView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.z;
import com.google.protobuf.j0;
import com.pelmelix.m2sdk.data_collection.network.C;
import com.pelmelix.m2sdk.speed_test.legacy.ThroughputConfigUtil;
import com.pelmelix.m2sdk.speed_test.legacy.ThroughputConfigUtil$createNetworkCallback$1;
import com.belrario.crowd.internal.U6;
import com.belrario.crowd.internal.x6;

import hu.gallaren.idokep.data.remote.data.wether.CacheCleaner;
import hu.gallaren.idokep.feature.clothes.VideoSizeHandler;
import hu.gallaren.idokep.webcameralibrary.activity.PhotoCallback;
import hu.gallaren.idokep.webcameralibrary.activity.WebcamActivity;
import hu.gallaren.idokepv3.databinding.MapPlayerBinding;
import hu.gallaren.idokepv3.dialog.widgetcontents.lib.BoardView;
import hu.gallaren.idokepv3.fragment.MapsFragment;
import hu.gallaren.idokepv3.fragment.WebcamSlideTimerTask;
import hu.gallaren.idokepv3.fragment.WebcamFragment;
import hu.gallaren.idokepv3.video.VideoPlayerFragment;
import hu.gallaren.idokepv3.video.VideoPlayerManager;
import hu.gallaren.idokepv3.view.TouchImageView;
import hu.gallaren.idokepv3.view.roundmenu.RoundMenu;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import org.acra.ACRA;
import org.chromium.net.impl.o0;
import org.chromium.net.impl.w0;

/**
 * Runs one of many small tasks chosen by the tag given at construction; the tag decides how b is
 * cast, so a tag paired with the wrong object type fails with ClassCastException.
 */
public final class e implements Runnable {
    public final byte a_2;
    public final Object b;

    public e(Object obj, byte b) {
        this.a_2 = b;
        this.b = obj;
    }

    @Override
    public final void run() {
        Map map;
        int versionCode = 0;
        switch(this.a_2) {
            case 0: {
                f callback = (f)this.b;
                // The whole check-and-decrement runs under callback.a, so concurrent runs see each
                // count once. The nested lock below is reentrant on the same monitor.
                synchronized(callback.a) {
                    if(callback.l) {
                        return;
                    }
                    // Only the run that brings k to exactly zero calls a(); earlier runs return,
                    // and once l is set nothing changes.
                    --callback.k;
                    if(callback.k > 0L) {
                        return;
                    }
                    // Going below zero means more runs than the count allowed; the error is stored
                    // in m instead of calling a() a second time.
                    if(callback.k < 0L) {
                        IllegalStateException illegalStateException = new IllegalStateException();
                        synchronized(callback.a) {
                            callback.m = illegalStateException;
                        }
                        return;
                    }
                    callback.a();
                    return;
                }
            }
            case 1: {
                ((com.obrazo.sdk.utils.location.d)this.b).k();
                return;
            }
            case 2: {
                HandlerThread handlerThread = (HandlerThread)this.b;
                handlerThread.quit();
                return;
            }
            case 3: {
                com.google.android.exoplayer2.source.smoothstreaming.c source = (com.google.android.exoplayer2.source.smoothstreaming.c)this.b;
                source.v();
                return;
            }
            case 4: {
                com.google.android.exoplayer2.ui.b view = (com.google.android.exoplayer2.ui.b)this.b;
                view.d(false);
                return;
            }
            case 5: {
                com.google.android.exoplayer2.video.spherical.h sphericalView = (com.google.android.exoplayer2.video.spherical.h)this.b;
                Surface surface = sphericalView.h;
                // Listeners are handed null before the surface is released, so the last Surface
                // passed to them is never a released one. With no surface, they are not called.
                if(surface != null) {
                    for(com.google.android.exoplayer2.o listener: (CopyOnWriteArrayList<com.google.android.exoplayer2.o>)sphericalView.a) {
                        listener.a.l1(null);
                    }
                }
                SurfaceTexture surfaceTexture = sphericalView.g;
                if(surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if(surface != null) {
                    surface.release();
                }
                // Both fields are cleared after release, so a second run finds nulls and releases
                // nothing twice.
                sphericalView.g = null;
                sphericalView.h = null;
                return;
            }
            case 6: {
                MaterialButton materialButton = (MaterialButton)this.b;
                materialButton.r();
                return;
            }
            case 7: {
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager)this.b;
                carouselLayoutManager.t0();
                return;
            }
            case 8: {
                ((MaterialCalendarGridView)this.b).d();
                return;
            }
            case 9: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior)((x)this.b).b_3;
                // Only state 2 is reset to 0; every other state is left as it is.
                if(sideSheetBehavior.d == 2 && sideSheetBehavior.d != 0) {
                    sideSheetBehavior.d = 0;
                    return;
                }
                return;
            }
            case 10: {
                ((com.google.android.material.textfield.c)this.b).s(true);
                return;
            }
            case 11: {
                com.google.android.material.textfield.k dropdownHelper = (com.google.android.material.textfield.k)this.b;
                // The popup state is read once and used for both the call and the stored flag, so
                // the two always agree.
                boolean popupShowing = dropdownHelper.h_2.isPopupShowing();
                dropdownHelper.s(popupShowing);
                dropdownHelper.m = popupShowing;
                return;
            }
            case 12: {
                TextInputLayout textInputLayout = (TextInputLayout)this.b;
                textInputLayout.e.requestLayout();
                return;
            }
            case 13: {
                y0 metadataWriter = (y0)this.b;
                ((AtomicReference)metadataWriter.c).set(null);
                synchronized(metadataWriter) {
                    // An unmarked reference means nothing changed since the last write, and the
                    // run writes nothing.
                    if(((AtomicMarkableReference)metadataWriter.b).isMarked()) {
                        com.google.firebase.crashlytics.internal.metadata.e keyValues = (com.google.firebase.crashlytics.internal.metadata.e)((AtomicMarkableReference)metadataWriter.b).getReference();
                        synchronized(keyValues) {
                            // The copy is taken under the key-values lock, so later changes cannot
                            // alter what is written.
                            map = Collections.unmodifiableMap(new HashMap(keyValues.a));
                        }
                        ((AtomicMarkableReference)metadataWriter.b).set(((com.google.firebase.crashlytics.internal.metadata.e)((AtomicMarkableReference)metadataWriter.b).getReference()), false);
                    }
                    else {
                        map = null;
                    }
                }
                // The store call runs after the writer's lock is released, so the lock is not held
                // during the write.
                if(map != null) {
                    y2 writeTarget = (y2)metadataWriter.d;
                    com.google.firebase.crashlytics.internal.metadata.h metadataStore = (com.google.firebase.crashlytics.internal.metadata.h)writeTarget.a_2;
                    metadataStore.g(((String)writeTarget.c), map, metadataWriter.a_2);
                    return;
                }
                return;
            }
            case 14: {
                this.a();
                return;
            }
            case 15: {
                z entry = (z)this.b;
                entry.a.getAction();
                entry.b.trySetResult(null);
                return;
            }
            case 16: {
                C.a(((C)this.b));
                return;
            }
            case 17: {
                ThroughputConfigUtil$createNetworkCallback$1.a(((ThroughputConfigUtil)this.b));
                return;
            }
            case 18: {
                U6.a(((U6)this.b));
                return;
            }
            case 19: {
                x6.c(((x6)this.b));
                return;
            }
            case 20: {
                WebcamActivity webcamActivity = (WebcamActivity)this.b;
                PhotoCallback photoCallback = webcamActivity.pictureCallback;
                Camera camera = webcamActivity.camera;
                // With no camera there is nothing to capture. A failing takePicture call is
                // ignored and the task simply ends.
                if(camera != null) {
                    try {
                        camera.takePicture(null, null, photoCallback);
                    }
                    catch(Exception unused_ex) {
                    }
                }
                return;
            }
            case 21: {
                BoardView.runPendingTask(((BoardView)this.b));
                return;
            }
            case 25: {
                RoundMenu.invalidateMenu(((RoundMenu)this.b));
                return;
            }
            case 26: {
                androidx.media3.exoplayer.hls.playlist.w debuggerWarning = (androidx.media3.exoplayer.hls.playlist.w)this.b;
                debuggerWarning.getClass();
                // Toast needs a Looper on the calling thread. prepare throws if this thread
                // already has one, so the task must run on a thread of its own.
                Looper.prepare();
                Application application = (Application)debuggerWarning.b_3;
                try {
                    Toast.makeText(application, "Warning: Acra may behave differently with a debugger attached", 1).show();
                }
                catch(RuntimeException unused_ex) {
                    ACRA.log.getClass();
                }
                // loop() blocks until this thread's looper quits, so the Toast can be shown and
                // dismissed.
                Looper.loop();
                return;
            }
            case 27: {
                j0 versionCheck = (j0)this.b;
                org.acra.config.d config = (org.acra.config.d)versionCheck.c;
                boolean clearOnUpdate = config.i;
                String prefsName = config.b;
                if(clearOnUpdate) {
                    CacheCleaner cacheCleaner = (CacheCleaner)versionCheck.d_2;
                    Application application = (Application)versionCheck.b_3;
                    // An empty name selects the default shared preferences; any other name opens
                    // that file.
                    SharedPreferences sharedPreferences = !"".equals(prefsName) ? application.getSharedPreferences(prefsName, 0) : PreferenceManager.getDefaultSharedPreferences(application);
                    // A missing entry reads as 0, so the first run after install clears the caches
                    // once the version is known.
                    int lastVersion = sharedPreferences.getInt("acra.lastVersionNr", 0);
                    PackageManager packageManager = application.getPackageManager();
                    PackageInfo packageInfo = null;
                    if(packageManager != null) {
                        try {
                            packageInfo = packageManager.getPackageInfo(application.getPackageName(), 0);
                        }
                        catch(PackageManager.NameNotFoundException unused_ex) {
                            org.acra.log.a log = ACRA.log;
                            application.getPackageName();
                            log.getClass();
                        }
                        catch(Exception unused_ex) {
                        }
                    }
                    // If the package info cannot be read, versionCode stays 0 and can never exceed
                    // a stored value, so nothing is cleared.
                    if(packageInfo != null) {
                        versionCode = packageInfo.versionCode;
                    }
                    if(((long)versionCode) > ((long)lastVersion)) {
                        // The version is stored only after both clears return. If a clear throws,
                        // the old number stays and the next run clears again.
                        cacheCleaner.clearCacheFiles(true);
                        cacheCleaner.clearCacheFiles(false);
                        sharedPreferences.edit().putInt("acra.lastVersionNr", versionCode).apply();
                        return;
                    }
                }
                return;
            }
            case 28: {
                ((o0)this.b).h++;
                return;
            }
            default: {
                w0 callbackTask = (w0)this.b;
                org.chromium.base.metrics.a.a("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnFallbackExecutor  onFailed running callback");
                try {
                    callbackTask.run();
                }
                catch(Throwable throwable) {
                    try {
                        // endSection runs on both the normal and the throwing path. If it fails
                        // while handling an error, that failure is attached as suppressed and the
                        // original throwable is rethrown.
                        Trace.endSection();
                    }
                    catch(Throwable suppressed) {
                        throwable.addSuppressed(suppressed);
                    }
                    throw throwable;
                }
                Trace.endSection();
            }
        }
    }

    // Stores the queued topic operations as one comma-separated string.
    private final void a() {
        v0 topicStore = (v0)this.b;
        // The snapshot is taken while holding the deque's monitor, so writers that lock it cannot
        // change it during the loop.
        synchronized(((ArrayDeque)topicStore.d_2)) {
            SharedPreferences.Editor editor = ((SharedPreferences)topicStore.b_3).edit();
            StringBuilder builder = new StringBuilder();
            // Every entry gets a trailing comma: entries p and q give "p,q,". An empty deque
            // stores an empty string.
            for(Object operation: ((ArrayDeque)topicStore.d_2)) {
                builder.append(((String)operation));
                builder.append(",");
            }
            editor.putString("topic_operation_queue", builder.toString()).apply();
        }
    }
}
