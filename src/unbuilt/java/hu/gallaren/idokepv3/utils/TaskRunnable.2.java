package hu.gallaren.idokepv3.utils;

// Piece of TaskRunnable.run(): the kinds nothing in the app builds (only kind 1, CustomZoomSurfaceView.post,
// is constructed); they run library internals (cronet, kotlinx.coroutines) merged into the class.

import android.content.Context;
import android.os.Trace;
import android.widget.Toast;

import androidx.appcompat.widget.y;

import com.google.protobuf.j0;

import hu.gallaren.idokepv3.view.CustomZoomSurfaceView;

import kotlin.Unit;

import org.acra.ACRA;
import org.chromium.net.impl.b1;
import org.chromium.net.impl.i1;
import org.chromium.net.impl.j1;
import org.chromium.net.impl.p0;
import org.chromium.net.impl.y0;

        switch (type) {
            case 0:
                ((y) receiver).C(argument);
                return;
            case 1:
                CustomZoomSurfaceView surfaceView = (CustomZoomSurfaceView) receiver;
                Runnable runnable = (Runnable) argument;
                try {
                    runnable.run();
                    return;
                } catch (IllegalArgumentException e) {
                    if (surfaceView.getSurfaceTexture() == null) {
                        return;
                    }
                    throw e;
                }
            case 2:
                ((kotlinx.coroutines.o) receiver).F((kotlinx.coroutines.android.c) argument);
                return;
            case 3:
                ((kotlinx.coroutines.selects.h) receiver).e((kotlinx.coroutines.selects.b) argument, Unit.INSTANCE);
                return;
            case 4:
                j0 toastHolder = (j0) receiver;
                String str = (String) argument;
                Context context = (Context) toastHolder.b_3;
                // Failures while showing the toast are caught and not propagated. Duration 1 is
                // Toast.LENGTH_LONG.
                try {
                    Toast.makeText(context, str, 1).show();
                    return;
                } catch (RuntimeException e3) {
                    ACRA.log.getClass();
                    return;
                }
            case 5:
                j1 listener = (j1) receiver;
                org.chromium.net.impl.l requestInfo = (org.chromium.net.impl.l) argument;
                // No Exception thrown by the finished-request listener escapes run; Errors still
                // propagate.
                try {
                    listener.onRequestFinished(requestInfo);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 6:
                String str2 = (String) receiver;
                p0 callback = (p0) argument;
                org.chromium.base.metrics.a.a("JavaUploadDataSinkBase#executeOnExecutor " + str2 + " running callback");
                // Trace.endSection runs whether or not the callback throws. If ending fails after
                // a throw, that failure is added as suppressed and the callback's throwable is
                // rethrown.
                try {
                    callback.run();
                } catch (Throwable th) {
                    try {
                        Trace.endSection();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                Trace.endSection();
                return;
            case 7:
                b1 redirectRequest = (b1) receiver;
                i1 redirectInfo = (i1) argument;
                y0 executor = redirectRequest.a_2;
                String url = redirectRequest.p;
                executor.getClass();
                executor.b(new androidx.media3.exoplayer.analytics.p(executor, redirectInfo, url, (byte) 17), "onRedirectReceived");
                return;
            // Every type other than 0 to 7 lands here.
            default:
                b1 readRequest = (b1) receiver;
                org.chromium.net.impl.o buffer = (org.chromium.net.impl.o) argument;
                readRequest.c("read", new p0(readRequest, buffer, (byte) 2));
                return;
