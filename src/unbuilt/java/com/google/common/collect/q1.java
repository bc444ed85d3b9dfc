/*
 * Packs many small, unrelated helpers into one class: the kind byte a_2, fixed by whichever
 * constructor ran, decides what b and c_2 hold and which methods make sense. Most methods cast b
 * and c_2 without checking the kind, so calling one on an instance built for another kind fails
 * with a ClassCastException. Kind 24 keeps a circular list of key groups behind a head node in b,
 * indexed by the HashMap in c_2; n, j and q and toString share that structure. Other kinds wrap a
 * delegate, relay a Retrofit or task result onward, or resume a coroutine continuation.
 */
package com.google.common.collect;

import dramerex.bm;
import dramerex.fa;
import dramerex.fu;
import dramerex.gn;
import dramerex.j01;
import dramerex.kk1;
import dramerex.m01;
import dramerex.n3;
import dramerex.n6;
import dramerex.n9;
import dramerex.nc;
import dramerex.q01;
import dramerex.sc3;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.webkit.WebViewCompat;

import com.obrazo.sdk.utils.ThreadPoolProvider;
import com.obrazo.sdk.workers.BaseSendWorker;
import com.obrazo.sdk.workers.SendPageLoadMetricsWorker;
import com.obrazo.sdk.workers.SendTrafficProfileWorker;
import com.obrazo.sdk.workers.SentDeviceInfoWorker;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.measurement.internal.v0;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Holds two payloads whose meaning depends on the kind stored in a_2.
public final class q1 implements OnCompleteListener, com.google.android.play.core.hsdp.service.a, androidx.compose.runtime.composer.gapbuffer.changelist.l0, androidx.compose.ui.layout.x0, androidx.compose.ui.platform.h1, androidx.media3.exoplayer.hls.playlist.u, androidx.media3.extractor.ts.b0, com.bumptech.glide.load.n, Callback {
    public static q1 d;
    /**
     * Chosen by the constructor and read by the constructor switch, onFailure, onResponse and
     * toString.
     */
    public final byte a_2;
    public Object b;
    public Object c_2;

    /**
     * Kind 24 sets up the grouped map: b is a head node whose key is null, and c_2 maps each key
     * to its node. Any kind without its own case gets two empty LinkedHashMaps.
     */
    public q1(final byte kind) {
        this.a_2 = kind;
        switch (kind) {
            case 19:
                this.b = ByteBuffer.allocateDirect(500);
                return;
            case 24:
                this.b = new com.bumptech.glide.load.engine.bitmap_recycle.c(null);
                this.c_2 = new HashMap<>();
                return;
            case 26:
                this.b = new AtomicReference<>();
                this.c_2 = new androidx.collection.f(0);
                return;
            default:
                this.b = new LinkedHashMap<>();
                this.c_2 = new LinkedHashMap<>();
                return;
        }
    }

    /**
     * Puts the application context on the connection before binding it. An empty or null package
     * name leaves the intent implicit, so the system picks the service.
     */
    public static void g(final Context context, final String packageName, final androidx.browser.customtabs.g connection) {
        connection.setApplicationContext(context.getApplicationContext());
        final Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        // The flag value 33 is passed to bindService unchanged.
        context.bindService(intent, connection, 33);
    }

    /**
     * Only one candidate is tried: the activity that resolves a plain http VIEW intent. That
     * package is returned if it also resolves the custom tabs service intent. The result is null
     * when no handler resolves the URL or when the handler offers no such service.
     */
    public static String l(final Context context) {
        List<String> list;
        final PackageManager packageManager = context.getPackageManager();
        // Stays empty when no browser resolves, so the loop below never runs.
        List<String> list2 = list = new ArrayList<String>();
        final ResolveInfo resolveActivity = packageManager.resolveActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://")), 0);
        if (resolveActivity != null) {
            final String packageName = resolveActivity.activityInfo.packageName;
            list2 = new ArrayList<String>(list.size() + 1);
            list2.add(packageName);
        }
        final Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        for (final String packageName2 : list2) {
            intent.setPackage(packageName2);
            if (packageManager.resolveService(intent, 0) != null) {
                return packageName2;
            }
        }
        return null;
    }

    // Falls back to the listener's b() when web message listeners are unavailable or fail.
    public void a() {
        final WebView webView = (WebView) this.b;
        final n6 listener = (n6) this.c_2;
        // A NoClassDefFoundError here means the webkit feature check itself cannot run, and this
        // is handled the same way as the feature being unsupported.
        try {
            if (!androidx.webkit.internal.s.b("WEB_MESSAGE_LISTENER")) {
                listener.b();
                return;
            }
        }
        catch (final NoClassDefFoundError error) {
            listener.b();
            return;
        }
        try {
            // Removing the listener first means a repeat call replaces the registration under the
            // same name instead of adding a second one. The "*" origin rule accepts messages from
            // any origin.
            WebViewCompat.removeWebMessageListener(webView, listener.a());
            WebViewCompat.addWebMessageListener(webView, listener.a(), new HashSet(Arrays.asList("*")), new fa(this, (byte) 8));
        }
        catch (final Exception ex) {
            listener.b();
        }
    }

    @Override
    public androidx.compose.ui.layout.y0 apply() {
        return ((androidx.compose.ui.layout.d0) this.b).d(this.c_2);
    }

    @Override
    public void b(final androidx.media3.common.util.w obj) {
        final androidx.media3.extractor.ts.e0 reader = (androidx.media3.extractor.ts.e0) this.c_2;
        final SparseArray readers = reader.h;
        final androidx.media3.common.util.u bits = (androidx.media3.common.util.u) this.b;
        table: {
            if (obj.z() != 0) {
                break table;
            }
            if ((obj.z() & 0x80) == 0x0) {
                break table;
            }
            obj.N(6);
            for (int count = obj.a() / 4, i = 0; i < count; ++i) {
                obj.k(0, 4, bits.b);
                bits.r(0);
                final int programNumber = bits.i(16);
                bits.u(3);
                // An entry numbered zero carries no id to register, so its 13 bits are skipped.
                if (programNumber == 0) {
                    bits.u(13);
                }
                else {
                    final int pid = bits.i(13);
                    // Registers an id only the first time it is seen, so a repeated section
                    // neither replaces existing readers nor raises the counter n again.
                    if (readers.get(pid) == null) {
                        readers.put(pid, new androidx.media3.extractor.ts.c0(new androidx.media3.common.util.i(reader, pid)));
                        ++reader.n;
                    }
                }
            }
            // Unless the reader's field a equals 2, the entry under key 0 is dropped from readers
            // after one section.
            if (reader.a != 2) {
                readers.remove(0);
            }
        }
    }

    @Override
    public void c(final androidx.media3.common.util.j0 timestampAdjuster, final androidx.media3.extractor.q output, final androidx.media3.extractor.ts.g0 idGenerator) {
    }

    @Override
    public void cancel() {
    }

    @Override
    public androidx.media3.exoplayer.upstream.o d() {
        // Wraps the delegate parser's result together with the list in c_2. Method i does the same
        // for a specific playlist pair.
        return new hu.gallaren.idokepv3.maps.MapCallback(((androidx.media3.exoplayer.hls.playlist.u) this.b).d(), (List) this.c_2, (byte) 17);
    }

    @Override
    public boolean e() {
        return true;
    }

    @Override
    public boolean f(final nc nc) {
        return true;
    }

    public void h() {
        // Drops both references; every method that casts b or c_2 afterwards sees null.
        this.b = null;
        this.c_2 = null;
    }

    @Override
    public androidx.media3.exoplayer.upstream.o i(final androidx.media3.exoplayer.hls.playlist.p p, final androidx.media3.exoplayer.hls.playlist.m m) {
        return new hu.gallaren.idokepv3.maps.MapCallback(((androidx.media3.exoplayer.hls.playlist.u) this.b).i(p, m), (List) this.c_2, (byte) 17);
    }

    // Moves the key's group right after the head and takes its last value.
    public Object j(final com.bumptech.glide.load.engine.bitmap_recycle.h key) {
        // The head's c side is the front and its d side is the back. q consumes from the back, so
        // a group moved here is the last one q will reach.
        final HashMap map = (HashMap) this.c_2;
        com.bumptech.glide.load.engine.bitmap_recycle.c entry = (com.bumptech.glide.load.engine.bitmap_recycle.c) map.get(key);
        if (entry == null) {
            entry = new com.bumptech.glide.load.engine.bitmap_recycle.c(key);
            map.put(key, entry);
        }
        else {
            // The key is already in the map, so the caller's key object is not stored, and a() is
            // called on it.
            key.a();
        }
        // Unlinks the node before relinking it, so an existing group changes position without ever
        // being in the list twice.
        final com.bumptech.glide.load.engine.bitmap_recycle.c prev = entry.d;
        prev.c = entry.c;
        entry.c.d = prev;
        (entry.c = (entry.d = (com.bumptech.glide.load.engine.bitmap_recycle.c) this.b).c).d = entry;
        entry.d.c = entry;
        int size;
        if (entry.b != null) {
            size = entry.b.size();
        }
        else {
            size = 0;
        }
        // Takes the most recently added value, so a group holding [x, y] returns y and keeps [x].
        // A group left empty stays in the list and yields null.
        if (size > 0) {
            final ArrayList values = entry.b;
            return values.remove(values.size() - 1);
        }
        return null;
    }

    /**
     * Loads the extension constructor at most once per failure: a ClassNotFoundException sets the
     * flag in c_2, and every later call then returns null without trying again. Any other loading
     * error becomes a RuntimeException. The instance is created outside the lock with the given
     * arguments. A failure there is logged and gives null, so callers must handle a null
     * extractor.
     */
    public androidx.media3.extractor.o k(final Object... array) {
        Constructor constructor;
        synchronized (this.c_2) {
            if (!((AtomicBoolean) this.c_2).get()) {
                try {
                    constructor = ((androidx.media3.exoplayer.analytics.l) this.b).a();
                }
                catch (final ClassNotFoundException ex) {
                    ((AtomicBoolean) this.c_2).set(true);
                    constructor = null;
                }
                catch (final Exception ex2) {
                    throw new RuntimeException("Error instantiating extension", ex2);
                }
            }
            else {
                constructor = null;
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            return (androidx.media3.extractor.o) constructor.newInstance(array);
        }
        catch (final Exception ex3) {
            dramerex.v0.q("Unexpected error creating extractor", ex3);
            return null;
        }
    }

    /**
     * A status of zero counts as success and passes result.a to the callback. Any other status
     * passes that status code instead. Both paths go through the executor in c_2, never straight
     * to the callback.
     */
    public void m(final androidx.core.provider.f result) {
        final androidx.core.os.d executor = (androidx.core.os.d) this.c_2;
        final com.google.firebase.platforminfo.c callback = (com.google.firebase.platforminfo.c) this.b;
        final int status = result.b;
        if (status == 0) {
            executor.execute(new org.osmdroid.views.overlay.mylocation.b((byte) 5, callback, result.a, false));
        }
        else {
            executor.execute(new androidx.browser.customtabs.b(callback, status, (byte) 1));
        }
    }

    /**
     * Appends a value to the key's group. Duplicate values are kept, and the value list is created
     * on first use. A new group is linked in just before the head, at the back, so q reaches it
     * first. An existing group keeps its position.
     */
    public void n(final com.bumptech.glide.load.engine.bitmap_recycle.h key, final Object value) {
        final HashMap map = (HashMap) this.c_2;
        com.bumptech.glide.load.engine.bitmap_recycle.c entry = (com.bumptech.glide.load.engine.bitmap_recycle.c) map.get(key);
        if (entry == null) {
            entry = new com.bumptech.glide.load.engine.bitmap_recycle.c(key);
            // The new node is first pointed at itself, and then immediately linked between the old
            // back node and the head.
            entry.d = entry;
            final com.bumptech.glide.load.engine.bitmap_recycle.c head = (com.bumptech.glide.load.engine.bitmap_recycle.c) this.b;
            entry.d = head.d;
            entry.c = head;
            head.d = entry;
            entry.d.c = entry;
            map.put(key, entry);
        }
        else {
            key.a();
        }
        ArrayList values;
        if ((values = entry.b) == null) {
            values = new ArrayList();
            entry.b = values;
        }
        values.add(value);
    }

    @Override
    public List o(final Integer n) {
        final List result = ((androidx.compose.runtime.composer.gapbuffer.changelist.l0) this.b).o(null);
        final androidx.compose.runtime.composer.gapbuffer.l buffer = (androidx.compose.runtime.composer.gapbuffer.l) this.c_2;
        final int index = buffer.v;
        if (index < 0) {
            return result;
        }
        return kotlin.collections.t.y0((Collection) com.bumptech.glide.e.e(buffer, n, index, buffer.D(buffer.b, index)), (Iterable) result);
    }

    @Override
    public void onComplete(final Task task) {
        final kotlinx.coroutines.o continuation = (kotlinx.coroutines.o) this.c_2;
        final bm owner = (bm) this.b;
        if (task.isSuccessful()) {
            final AppSetIdInfo appSetIdInfo = (AppSetIdInfo) task.getResult();
            final kotlin.time.b companion = kotlin.time.c.Companion;
            owner.c.getClass();
            final fu info = new fu(appSetIdInfo, kotlin.time.j.o(SystemClock.elapsedRealtime(), kotlin.time.f.MILLISECONDS));
            continuation.resumeWith(new q01(info));
            return;
        }
        if (task.isCanceled()) {
            owner.b.a("AppSet Id task was cancelled", new CancellationException("AppSet Id task was cancelled"));
            continuation.resumeWith(new m01("Gms Task for getting AppSetId was cancelled", kk1.INTERNAL_ERROR));
            return;
        }
        Exception exception;
        // A failed task can report no exception, so one is created to keep the log and the error
        // result non-null.
        if ((exception = task.getException()) == null) {
            exception = new Exception("AppSet Id task wasn't successful or cancelled, but had no exception.");
        }
        owner.b.a("Task failed while getting AppSet Id", (Throwable) exception);
        continuation.resumeWith(new j01(exception, null, null, 6));
    }

    @Override
    public void onDismissed(final Bundle bundle) {
        final kotlinx.coroutines.o continuation = (kotlinx.coroutines.o) this.b;
        if (continuation.u() instanceof kotlinx.coroutines.a2 && ((AtomicBoolean) this.c_2).compareAndSet(false, true)) {
            continuation.resumeWith(kotlin.k0.a);
        }
    }

    @Override
    public void onError(final Bundle bundle) {
        final kotlinx.coroutines.o continuation = (kotlinx.coroutines.o) this.b;
        if (continuation.u() instanceof kotlinx.coroutines.a2 && ((AtomicBoolean) this.c_2).compareAndSet(false, true)) {
            continuation.resumeWith(new kotlin.r(new Exception("HSDP open failed: " + bundle)));
        }
    }

    @Override
    public void onFailure(final Call call, final Throwable t) {
        switch (this.a_2) {
            case 28: {
                final BaseSendWorker worker = (SendTrafficProfileWorker) this.c_2;
                final List list = (List) this.b;
                final int o = SendTrafficProfileWorker.o;
                worker.l.shutdownNow();
                ThreadPoolProvider.c.a(new n9(worker, t, list, (byte) 13));
                return;
            }
            case 27: {
                try {
                    ((SendPageLoadMetricsWorker) this.c_2).l.shutdownNow();
                    ThreadPoolProvider.c.a(new n9(this, t, (List) this.b, (byte) 11));
                }
                catch (final OutOfMemoryError outOfMemoryError) {}
                catch (final Exception ex) {}
                return;
            }
            default: {
                try {
                    ((SentDeviceInfoWorker) this.c_2).l.shutdownNow();
                    ThreadPoolProvider.c.a(new dramerex.x0(this, t, (List) this.b, (byte) 13));
                }
                catch (final Exception ex2) {}
                return;
            }
        }
    }

    @Override
    public void onResponse(final Call call, final Response response) {
        switch (this.a_2) {
            case 28: {
                final BaseSendWorker worker = (SendTrafficProfileWorker) this.c_2;
                final List list = (List) this.b;
                final int o = SendTrafficProfileWorker.o;
                worker.l.shutdownNow();
                ThreadPoolProvider.c.a(new dramerex.x0(worker, response, list, (byte) 8));
                return;
            }
            case 27: {
                try {
                    ((SendPageLoadMetricsWorker) this.c_2).l.shutdownNow();
                    ThreadPoolProvider.c.a(new dramerex.x0(this, response, (List) this.b, (byte) 5));
                }
                catch (final OutOfMemoryError outOfMemoryError) {}
                catch (final Exception ex) {}
                return;
            }
            default: {
                try {
                    ((SentDeviceInfoWorker) this.c_2).l.shutdownNow();
                    ThreadPoolProvider.c.a(new dramerex.x0(this, response, (List) this.b, (byte) 12));
                }
                catch (final Exception ex2) {}
                return;
            }
        }
    }

    @Override
    public void onShown(final Bundle bundle) {
        final kotlinx.coroutines.o continuation = (kotlinx.coroutines.o) this.b;
        if (continuation.u() instanceof kotlinx.coroutines.a2 && ((AtomicBoolean) this.c_2).compareAndSet(false, true)) {
            continuation.resumeWith(kotlin.k0.a);
        }
    }

    @Override
    public boolean p() {
        return ((androidx.compose.runtime.composer.gapbuffer.changelist.l0) this.b).p();
    }

    // Walks back from the head, dropping empty groups until a value is found.
    public Object q() {
        final com.bumptech.glide.load.engine.bitmap_recycle.c head = (com.bumptech.glide.load.engine.bitmap_recycle.c) this.b;
        for (com.bumptech.glide.load.engine.bitmap_recycle.c entry = head.d; !entry.equals(head); entry = entry.d) {
            final Object key = entry.a;
            final ArrayList values = entry.b;
            final boolean hasValues = values != null && values.size() > 0;
            Object o = null;
            if (hasValues) {
                final ArrayList remaining = entry.b;
                o = remaining.remove(remaining.size() - 1);
            }
            if (o != null) {
                return o;
            }
            // An empty group is unlinked, removed from the map, and its key's a() is called, so
            // the map and the list always hold the same keys.
            final com.bumptech.glide.load.engine.bitmap_recycle.c prev = entry.d;
            prev.c = entry.c;
            entry.c.d = prev;
            ((HashMap) this.c_2).remove(key);
            ((com.bumptech.glide.load.engine.bitmap_recycle.h) key).a();
        }
        // Reached only when every group was empty, and by then all of them have been removed.
        return null;
    }

    /**
     * Only elements whose field a equals 1 are parsed, and each parse overwrites c_2. So the last
     * matching element wins, and if its parse throws, c_2 becomes null even when an earlier one
     * succeeded.
     */
    public void r(final ArrayList list) {
        for (int i = 0; i < list.size(); ++i) {
            if (((androidx.media3.container.s) list.get(i)).a == 1) {
                final androidx.media3.container.s stream = (androidx.media3.container.s) list.get(i);
                androidx.media3.container.t parsed = null;
                try {
                    parsed = new androidx.media3.container.t(stream);
                }
                catch (final androidx.media3.container.r ignored) {}
                this.c_2 = parsed;
            }
        }
    }

    @Override
    public String toString() {
        final byte kind = this.a_2;
        switch (kind) {
            default: {
                return super.toString();
            }
            case 24: {
                final com.bumptech.glide.load.engine.bitmap_recycle.c head = (com.bumptech.glide.load.engine.bitmap_recycle.c) this.b;
                final StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                boolean hasEntries = false;
                for (com.bumptech.glide.load.engine.bitmap_recycle.c entry = head.c; !entry.equals(head); entry = entry.c) {
                    sb.append('{');
                    sb.append(entry.a);
                    sb.append(':');
                    final ArrayList values = entry.b;
                    int size;
                    if (values != null) {
                        size = values.size();
                    }
                    else {
                        size = 0;
                    }
                    sb.append(size);
                    sb.append("}, ");
                    hasEntries = true;
                }
                if (hasEntries) {
                    // Removes the ", " left after the last group.
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            }
            case 13: {
                final androidx.constraintlayout.core.h row = (androidx.constraintlayout.core.h) this.b;
                String string = "[ ";
                if (row != null) {
                    for (int i = 0; i < 9; ++i) {
                        string = new StringBuilder(string).append(((androidx.constraintlayout.core.h) this.b).h[i]).append(" ").toString();
                    }
                }
                return androidx.compose.runtime.snapshots.x.m(string, "] ").append((androidx.constraintlayout.core.h) this.b).toString();
            }
            case 0:
                break;
        }
        final v0 helper = new v0(q1.class.getSimpleName());
        final x1 keyStrength = (x1) this.b;
        // Each non-null payload appends a new node after helper's current tail c_2, then makes
        // that node the tail, so entries print in the order they are added.
        if (keyStrength != null) {
            final String value = hu.gallaren.idokep.data.repository.story.StoryUtils.normalize(keyStrength.toString());
            final v0 entry = new v0((byte) 11);
            ((v0) helper.c_2).c_2 = entry;
            helper.c_2 = entry;
            entry.d_2 = value;
            entry.b_3 = "keyStrength";
        }
        if ((com.google.common.base.i) this.c_2 != null) {
            final v0 entry = new v0((byte) 11);
            ((v0) helper.c_2).c_2 = entry;
            helper.c_2 = entry;
            entry.d_2 = "keyEquivalence";
        }
        return helper.toString();
    }

    @Override
    public boolean v(final Object data, final File file, final com.bumptech.glide.load.k options) {
        final com.bumptech.glide.load.engine.c0 resource = (com.bumptech.glide.load.engine.c0) data;
        return ((com.bumptech.glide.load.resource.bitmap.b) this.c_2).v(new com.bumptech.glide.load.resource.bitmap.d(((BitmapDrawable) resource.get()).getBitmap(), (com.bumptech.glide.load.engine.bitmap_recycle.a) this.b), file, options);
    }

    @Override
    public com.bumptech.glide.load.c x(final com.bumptech.glide.load.k options) {
        return com.bumptech.glide.load.c.TRANSFORMED;
    }

    public void a(final n3 item) {
        ((List) this.b).add(item);
    }

    public sc3 a_3() {
        // Builds the result from the two lists, b then c_2. For kinds whose payloads are not
        // lists, the casts fail.
        return new sc3((List) this.b, (List) this.c_2);
    }

    /**
     * Leaves both payloads null.
     */
    public q1(final byte kind, final boolean z) {
        this.a_2 = kind;
    }

    public q1(final Object obj, final Object obj2, final byte kind) {
        this.a_2 = kind;
        this.b = obj;
        this.c_2 = obj2;
    }

    public q1(final androidx.constraintlayout.core.f value) {
        this.a_2 = 13;
        // b stays null, so toString for this kind skips the nine-slot loop.
        this.c_2 = value;
    }

    public q1(final WebView webView, final n6 listener) {
        this.a_2 = 2;
        if (webView == null) {
            // A null WebView throws before either payload is set, because the helper does not
            // return normally.
            kotlin.reflect.jvm.internal.types.q.u("WebView is null");
            throw null;
        }
        this.b = webView;
        this.c_2 = listener;
    }

    public q1(final ProfileStoreBoundaryInterface profileStore) {
        this.a_2 = 23;
        this.c_2 = new HashMap<>();
        this.b = profileStore;
    }

    public q1(final Context context) {
        this.a_2 = 12;
        this.b = context;
    }

    public q1(final int first, final int second) {
        this.a_2 = 4;
        this.b = gn.h(first);
        this.c_2 = gn.h(second);
    }

    /**
     * c_2 always starts as a new, empty d0.
     */
    public q1(final androidx.compose.foundation.lazy.layout.x layout) {
        this.a_2 = 8;
        this.b = layout;
        final androidx.collection.d0 empty = androidx.collection.n0.a;
        this.c_2 = new androidx.collection.d0();
    }

    /**
     * The arguments are stored crosswise: obj goes to c_2 and obj2 goes to b.
     */
    public q1(final byte kind, final Object obj, final Object obj2, final boolean z) {
        this.a_2 = kind;
        this.b = obj2;
        this.c_2 = obj;
    }

    /**
     * Attaches a text watcher and installs a shared editable factory on the field.
     */
    public q1(final EditText editText) {
        this.a_2 = 15;
        this.b = editText;
        final androidx.emoji2.viewsintegration.g watcher = new androidx.emoji2.viewsintegration.g(editText);
        this.c_2 = watcher;
        editText.addTextChangedListener(watcher);
        // Lazily creates the shared editable factory.
        if (androidx.emoji2.viewsintegration.a.b == null) {
            // Checks again under the lock, so concurrent constructors create only one shared
            // factory.
            synchronized (androidx.emoji2.viewsintegration.a.a) {
                if (androidx.emoji2.viewsintegration.a.b == null) {
                    final androidx.emoji2.viewsintegration.a factory = new androidx.emoji2.viewsintegration.a();
                    try {
                        // A failed class lookup is ignored, so the factory is still published with
                        // c left unset.
                        androidx.emoji2.viewsintegration.a.c = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, androidx.emoji2.viewsintegration.a.class.getClassLoader());
                    }
                    catch (final Throwable ignored) {}
                    androidx.emoji2.viewsintegration.a.b = factory;
                }
            }
        }
        editText.setEditableFactory(androidx.emoji2.viewsintegration.a.b);
    }

    public q1(final m2 source, final int[] array) {
        this.a_2 = 16;
        this.b = o0.w(source);
        this.c_2 = array;
    }

    public q1(final androidx.media3.extractor.ts.e0 reader) {
        this.a_2 = 22;
        this.c_2 = reader;
        // A four-byte scratch reader that b() refills for each table entry.
        this.b = new androidx.media3.common.util.u(new byte[4], 4, (byte) 0);
    }

    public q1(final androidx.media3.exoplayer.analytics.l loader) {
        this.a_2 = 20;
        this.b = loader;
        // Starts false, so the first call to k tries to load the constructor.
        this.c_2 = new AtomicBoolean(false);
    }
}
