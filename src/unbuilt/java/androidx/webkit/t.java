/*
 * Bundles many small, unrelated jobs into one Runnable: each instance pairs a numeric tag with one
 * target object, and run() picks a branch by the tag and casts the target to that branch's type.
 * Several branches release countdown latches that workers wait on, others cancel a pending
 * Retrofit call of a send worker, complete a timer, drive a ticker, set up a WebView or deliver a
 * player message. The longest branch runs every traffic-profile config on its own thread, then
 * downloads uplink records, parses them into messages and hands the collected results on. An
 * instance holds nothing but its tag and its target. The tag is fixed to 26 or 2 by two of the
 * constructors and taken from the caller by the third.
 */
package androidx.webkit;

import dramerex.n9;
import dramerex.uj;

import android.net.Uri;
import android.webkit.WebView;

import androidx.activity.j0;
import androidx.work.ListenableFutureKt;

import com.obrazo.sdk.shortformvideo.listeners.ShortFormVideoPlayerListener;
import com.obrazo.sdk.speedtestvideo.SimpleTimer;
import com.obrazo.sdk.speedtestvideo.SimpleTimerImpl;
import com.obrazo.sdk.speedtestvideo.TimerTicker;
import com.obrazo.sdk.speedtestvideo.VideoTestHarness;
import com.obrazo.sdk.trafficprofile.TrafficProfileMeasurer;
import com.obrazo.sdk.trafficprofile.TrafficProfileUplinkDataProvider;
import com.obrazo.sdk.trafficprofile.models.TrafficProfileConfig;
import com.obrazo.sdk.trafficprofile.tcp.HttpClient;
import com.obrazo.sdk.trafficprofile.udp.UdpMessageType;
import com.obrazo.sdk.trafficprofile.udp.messages.UdpPackageMessage;
import com.obrazo.sdk.trafficprofile.utils.FileManager;
import com.obrazo.sdk.workers.CollectDeviceInfoWorker;
import com.obrazo.sdk.workers.CollectGameWorker;
import com.obrazo.sdk.workers.CollectShortVideoMetricsWorker;
import com.obrazo.sdk.workers.CollectSpeedtestVideoWorker;
import com.obrazo.sdk.workers.CollectTraceRouteWorker;
import com.obrazo.sdk.workers.CollectTrafficProfileWorker;
import com.obrazo.sdk.workers.CollectVoiceCallWorker;
import com.obrazo.sdk.workers.SendDataUsageMetricsWorker;
import com.obrazo.sdk.workers.SendFileTransferMetricsWorker;
import com.obrazo.sdk.workers.SendGameMetricsWorker;
import com.obrazo.sdk.workers.SendPageLoadMetricsWorker;
import com.obrazo.sdk.workers.SendSpeedtestVideoWorker;
import com.obrazo.sdk.workers.SendTrafficProfileWorker;
import com.obrazo.sdk.workers.SendTtiMetricsWorker;
import com.obrazo.sdk.workers.SendVideoMetricsWorker;
import com.obrazo.sdk.workers.SendVoiceCallWorker;
import com.obrazo.sdk.workers.SentDeviceInfoWorker;
import com.obrazo.sdk.workers.SentTraceRouteWorker;
import com.google.android.exoplayer2.n1;
import com.google.android.exoplayer2.q1;

import hu.gallaren.idokepv3.maps.BitmapCache;
import hu.gallaren.idokepv3.maps.MapCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.m1;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Runnable whose single run() dispatches on the tag a_2, and b is cast to a different type in each
 * case. A tag paired with an object of the wrong type fails with ClassCastException.
 */
public final class t implements Runnable {
    /**
     * Branch selector read by run(). Values 0 to 28 have their own cases, and any other byte value
     * goes to the default branch.
     */
    public final byte a_2;
    /**
     * Target of the selected branch. It is final, so an instance always acts on the same object.
     */
    public final Object b;

    /**
     * Fixes the tag at 26, so this instance always takes the message-delivery branch.
     */
    public t(com.google.android.exoplayer2.x owner, n1 message) {
        // The owner argument is not stored. Only the message is kept, and case 26 reads it back.
        this.a_2 = 26;
        this.b = message;
    }

    @Override
    public final void run() {
        // Every case ends in a return, so no branch falls through into the next one.
        switch (this.a_2) {
            case 0:
                y webViewTarget = (y) this.b;
                Uri uri = WebViewCompat.a;
                new com.google.firebase.heartbeatinfo.e((byte) 28);
                ((uj) webViewTarget).getClass();
                return;
            case 1:
                m1 coroutineHandle = (m1) this.b;
                ListenableFutureKt.b(coroutineHandle);
                return;
            case 2:
                com.obrazo.sdk.shortformvideo.player.VideoPageClient playerClient = (com.obrazo.sdk.shortformvideo.player.VideoPageClient) this.b;
                for (ShortFormVideoPlayerListener shortFormVideoPlayerListener : (Set<ShortFormVideoPlayerListener>) playerClient.c.a) {
                    shortFormVideoPlayerListener.getClass();
                }
                return;
            case 3:
                SimpleTimerImpl simpleTimerImpl = (SimpleTimerImpl) this.b;
                // Only an Active timer completes. Its state becomes Completed before the callback
                // runs, so a repeated run does nothing.
                switch (simpleTimerImpl.b) {
                    case Active:
                        simpleTimerImpl.b = SimpleTimer.State.Completed;
                        Function0 onComplete = simpleTimerImpl.a;
                        if (onComplete != null) {
                            onComplete.invoke();
                        }
                        // The callback is cleared after it runs, so it can never fire twice.
                        simpleTimerImpl.a = null;
                        break;
                    default:
                        break;
                }
                return;
            case 4:
                TimerTicker.Impl impl = (TimerTicker.Impl) this.b;
                // While c is true the tick callback runs on every pass. Once c is false the
                // callback is dropped and nothing else is called.
                if (impl.c) {
                    com.obrazo.sdk.speedtestvideo.c tickCallback = impl.d;
                    if (tickCallback != null) {
                        tickCallback.invoke();
                    }
                    impl.a.a(impl.f, impl.e);
                    return;
                }
                impl.d = null;
                return;
            case 5:
                TrafficProfileMeasurer trafficProfileMeasurer = (TrafficProfileMeasurer) this.b;
                // Gives one thread to each profile config, so all configs are measured at once. d
                // must not be empty, because newFixedThreadPool rejects a pool size of zero.
                ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(trafficProfileMeasurer.p.d.size());
                // One n9 task, tagged 5, is made per config. With three configs the pool has three
                // threads and the list holds three tasks, so no task waits for a free thread.
                List arrayList = new ArrayList();
                for (TrafficProfileConfig profileConfig : (List<TrafficProfileConfig>) trafficProfileMeasurer.p.d) {
                    arrayList.add(new n9(trafficProfileMeasurer, profileConfig, (byte) 5));
                }
                try {
                    // invokeAll blocks until every measurement task has finished. If this thread
                    // is interrupted, execution still goes on to the uplink download.
                    newFixedThreadPool.invokeAll(arrayList);
                } catch (InterruptedException unused) {
                    // Catching InterruptedException clears the thread's interrupt flag. Setting it
                    // again here lets later blocking calls on this thread still see the interrupt.
                    Thread.currentThread().interrupt();
                }
                // After a normal return from invokeAll every task has finished. After an
                // interrupt, invokeAll has cancelled the unfinished ones. Either way the pool
                // takes no new work and its threads can end.
                newFixedThreadPool.shutdown();
                // The provider is built from n, a.g, e and a FileManager over b. Below, only its
                // fields a, b and c are read.
                TrafficProfileUplinkDataProvider trafficProfileUplinkDataProvider = new TrafficProfileUplinkDataProvider(trafficProfileMeasurer.n, trafficProfileMeasurer.a.g, trafficProfileMeasurer.e, new FileManager(trafficProfileMeasurer.b));
                String str = trafficProfileMeasurer.r;
                FileManager fileManager = trafficProfileUplinkDataProvider.c;
                List list = new ArrayList();
                try {
                    // Downloaded into the cache directory and deleted after it is parsed.
                    String absolutePath = fileManager.a.getCacheDir().getAbsolutePath() + File.separator + "uplink_data.json";
                    // The request target is plain string concatenation of provider field a and r.
                    // For example, a value "x/" with r "7" gives "x/7". Field b is passed along,
                    // and the response is written to absolutePath.
                    HttpClient.a(trafficProfileUplinkDataProvider.a + str, trafficProfileUplinkDataProvider.b, absolutePath);
                    // The downloaded file holds one JSON object per line.
                    try {
                    while (true) {
                        // The reader is created on first use and kept in fileManager.b, so every
                        // line after the first is read from the same reader.
                        BufferedReader bufferedReader = fileManager.b;
                        if (bufferedReader == null) {
                            bufferedReader = new BufferedReader(new FileReader(absolutePath));
                            fileManager.b = bufferedReader;
                        }
                        // readLine returns null only at end of file, and that is the loop's one
                        // normal exit.
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        // A line that is not a valid JSON object throws JSONException and ends the
                        // loop. The finally block still closes the reader and deletes the file.
                        // Messages already added to list are kept, because the outer catch does
                        // not clear it.
                        JSONObject jSONObject = new JSONObject(readLine);
                        UdpPackageMessage udpPackageMessage = new UdpPackageMessage();
                        // Every message built from this file is typed UPLINK, whatever the line
                        // contains.
                        udpPackageMessage.a = UdpMessageType.UPLINK;
                        // getLong and getInt throw JSONException when a key is missing. Only
                        // measurementSequenceId may be absent.
                        udpPackageMessage.b = jSONObject.getLong("clientTimestamp");
                        udpPackageMessage.d = jSONObject.getLong("serverTimestamp");
                        udpPackageMessage.c = jSONObject.getInt("packetId");
                        udpPackageMessage.e = jSONObject.getInt("profileId");
                        udpPackageMessage.f = jSONObject.getInt("flowId");
                        udpPackageMessage.g = jSONObject.getInt("segmentId");
                        // optString gives an empty string when the key is absent, so a line
                        // without measurementSequenceId still produces a message.
                        udpPackageMessage.h = jSONObject.optString("measurementSequenceId");
                        udpPackageMessage.j = jSONObject.getInt("iteration");
                        list.add(udpPackageMessage);
                    }
                    } finally {
                    // This runs on a normal end, on a parse error and on a read error alike. The
                    // reader is closed and fileManager.b is reset to null, so the next download
                    // starts with a fresh reader instead of one at end of file.
                    BufferedReader bufferedReader2 = fileManager.b;
                    if (bufferedReader2 != null) {
                        bufferedReader2.close();
                        fileManager.b = null;
                    }
                    // The file is removed once reading stops, so the cache directory does not keep
                    // the downloaded records.
                    File file = new File(absolutePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    }
                } catch (IOException | JSONException unused2) {
                }
                // Whatever was parsed is appended to m.c. That can be nothing at all when the
                // download failed or the first line was bad.
                trafficProfileMeasurer.m.c.addAll(list);
                Objects.toString(list);
                MapCallback mapCallback = trafficProfileMeasurer.o;
                // The guard and the collection below use the measurer reached through the
                // callback's measurer field, not trafficProfileMeasurer.
                TrafficProfileMeasurer trafficProfileMeasurer2 = (TrafficProfileMeasurer) mapCallback.measurer;
                // Setting k before collecting the results means this block runs at most once for
                // the measurer.
                if (!trafficProfileMeasurer2.k) {
                    trafficProfileMeasurer2.k = true;
                    // Results are collected only when j is true or h is false.
                    if (trafficProfileMeasurer2.j || !trafficProfileMeasurer2.h) {
                        ((ArrayList) mapCallback.results).addAll(trafficProfileMeasurer2.m.a());
                        // c() runs only right after the results are collected, and it is skipped
                        // whenever collection is. For example, with h true and j false, k is still
                        // set to true, but neither step runs, and later runs skip the block as
                        // well.
                        trafficProfileMeasurer2.c();
                    }
                }
                return;
            case 6:
                CollectDeviceInfoWorker collectDeviceInfoWorker = (CollectDeviceInfoWorker) this.b;
                int i = CollectDeviceInfoWorker.m;
                try {
                    // Releases the latch that the worker waits on. Any exception is swallowed so
                    // run() always returns normally.
                    collectDeviceInfoWorker.k.countDown();
                    return;
                } catch (Exception unused3) {
                    return;
                }
            case 7:
                // Cases 7, 10 and 13 repeat case 6 with each worker's own latch field, r, t and n.
                // Each releases one count and swallows any exception.
                CollectGameWorker collectGameWorker = (CollectGameWorker) this.b;
                int i2 = CollectGameWorker.u;
                try {
                    collectGameWorker.r.countDown();
                    return;
                } catch (Exception unused4) {
                    return;
                }
            case 8:
                // Here b holds a wrapper whose field l is the worker, unlike the other worker
                // cases, where b is the worker itself.
                CollectShortVideoMetricsWorker collectShortVideoMetricsWorker = ((com.obrazo.sdk.workers.r) this.b).l;
                try {
                    // WebView setup. Failures, including OutOfMemoryError, are swallowed.
                    collectShortVideoMetricsWorker.G.setSoundEffectsEnabled(false);
                    // The settings below are changed directly on the WebView held in field a of G.
                    WebView webView = collectShortVideoMetricsWorker.G.a;
                    // With overview mode and a wide viewport, WebView lays the page out at its
                    // declared or a wide width, then zooms out so the page fits the view.
                    webView.getSettings().setLoadWithOverviewMode(true);
                    webView.getSettings().setUseWideViewPort(true);
                    return;
                } catch (OutOfMemoryError | Exception unused5) {
                    return;
                }
            case 9:
                VideoTestHarness videoTestHarness = (VideoTestHarness) this.b;
                int i3 = CollectSpeedtestVideoWorker.C;
                try {
                    // a() must run before b(), and an exception from either ends the branch
                    // quietly.
                    videoTestHarness.a();
                    videoTestHarness.b();
                    return;
                } catch (Exception unused6) {
                    return;
                }
            case 10:
                CollectTraceRouteWorker collectTraceRouteWorker = (CollectTraceRouteWorker) this.b;
                int i4 = CollectTraceRouteWorker.u;
                try {
                    collectTraceRouteWorker.t.countDown();
                    return;
                } catch (Exception unused7) {
                    return;
                }
            case 11:
                // In this case b is the latch itself, not a worker that holds one.
                CountDownLatch countDownLatch = (CountDownLatch) this.b;
                int i5 = CollectTrafficProfileWorker.m;
                try {
                    // Releases the traffic-profile latch. Errors are swallowed, including
                    // OutOfMemoryError.
                    countDownLatch.countDown();
                    return;
                } catch (OutOfMemoryError | Exception unused8) {
                    return;
                }
            case 12:
                ((com.obrazo.sdk.youtube.player.r) this.b).i();
                return;
            case 13:
                CollectVoiceCallWorker collectVoiceCallWorker = (CollectVoiceCallWorker) this.b;
                int i6 = CollectVoiceCallWorker.o;
                try {
                    collectVoiceCallWorker.n.countDown();
                    return;
                } catch (Exception unused9) {
                    return;
                }
            case 14:
                SendDataUsageMetricsWorker sendDataUsageMetricsWorker = (SendDataUsageMetricsWorker) this.b;
                int i7 = SendDataUsageMetricsWorker.n;
                Call call = sendDataUsageMetricsWorker.k;
                // Cancels the in-flight Retrofit call only if one exists and is not already
                // cancelled. Cases 15 to 24 repeat this for the other send workers.
                if (call == null || call.isCanceled()) {
                    return;
                }
                sendDataUsageMetricsWorker.k.cancel();
                return;
            case 15:
                SendFileTransferMetricsWorker sendFileTransferMetricsWorker = (SendFileTransferMetricsWorker) this.b;
                int i8 = SendFileTransferMetricsWorker.n;
                Call call2 = sendFileTransferMetricsWorker.k;
                if (call2 == null || call2.isCanceled()) {
                    return;
                }
                sendFileTransferMetricsWorker.k.cancel();
                return;
            case 16:
                SendGameMetricsWorker sendGameMetricsWorker = (SendGameMetricsWorker) this.b;
                int i9 = SendGameMetricsWorker.n;
                Call call3 = sendGameMetricsWorker.k;
                if (call3 == null || call3.isCanceled()) {
                    return;
                }
                sendGameMetricsWorker.k.cancel();
                return;
            case 17:
                SendPageLoadMetricsWorker sendPageLoadMetricsWorker = (SendPageLoadMetricsWorker) this.b;
                int i10 = SendPageLoadMetricsWorker.o;
                Call call4 = sendPageLoadMetricsWorker.k;
                if (call4 == null || call4.isCanceled()) {
                    return;
                }
                sendPageLoadMetricsWorker.k.cancel();
                return;
            case 18:
                SendSpeedtestVideoWorker sendSpeedtestVideoWorker = (SendSpeedtestVideoWorker) this.b;
                int i11 = SendSpeedtestVideoWorker.o;
                Call call5 = sendSpeedtestVideoWorker.k;
                if (call5 == null || call5.isCanceled()) {
                    return;
                }
                sendSpeedtestVideoWorker.k.cancel();
                return;
            case 19:
                SendTrafficProfileWorker sendTrafficProfileWorker = (SendTrafficProfileWorker) this.b;
                int i12 = SendTrafficProfileWorker.o;
                Call call6 = sendTrafficProfileWorker.k;
                if (call6 == null || call6.isCanceled()) {
                    return;
                }
                sendTrafficProfileWorker.k.cancel();
                return;
            case 20:
                SendTtiMetricsWorker sendTtiMetricsWorker = (SendTtiMetricsWorker) this.b;
                int i13 = SendTtiMetricsWorker.o;
                Call call7 = sendTtiMetricsWorker.k;
                if (call7 == null || call7.isCanceled()) {
                    return;
                }
                sendTtiMetricsWorker.k.cancel();
                return;
            case 21:
                SendVideoMetricsWorker sendVideoMetricsWorker = (SendVideoMetricsWorker) this.b;
                int i14 = SendVideoMetricsWorker.o;
                Call call8 = sendVideoMetricsWorker.k;
                if (call8 == null || call8.isCanceled()) {
                    return;
                }
                sendVideoMetricsWorker.k.cancel();
                return;
            case 22:
                SendVoiceCallWorker sendVoiceCallWorker = (SendVoiceCallWorker) this.b;
                int i15 = SendVoiceCallWorker.o;
                Call call9 = sendVoiceCallWorker.k;
                if (call9 == null || call9.isCanceled()) {
                    return;
                }
                sendVoiceCallWorker.k.cancel();
                return;
            case 23:
                SentDeviceInfoWorker sentDeviceInfoWorker = (SentDeviceInfoWorker) this.b;
                int i16 = SentDeviceInfoWorker.o;
                Call call10 = sentDeviceInfoWorker.k;
                if (call10 == null || call10.isCanceled()) {
                    return;
                }
                sentDeviceInfoWorker.k.cancel();
                return;
            case 24:
                SentTraceRouteWorker sentTraceRouteWorker = (SentTraceRouteWorker) this.b;
                int i17 = SentTraceRouteWorker.o;
                Call call11 = sentTraceRouteWorker.k;
                if (call11 == null || call11.isCanceled()) {
                    return;
                }
                sentTraceRouteWorker.k.cancel();
                return;
            case 25:
                BitmapCache bitmapCache = (BitmapCache) this.b;
                ((com.google.android.datatransport.runtime.scheduling.persistence.g) bitmapCache.store).l(new j0(bitmapCache, (byte) 29));
                return;
            case 26:
                n1 message = (n1) this.b;
                try {
                    // Entering and leaving the message's monitor waits for any thread that holds
                    // it, and makes that thread's earlier writes visible here.
                    synchronized (message) {
                    }
                    try {
                        // Handler a_2 receives the message's d and e. If it throws j, the finally
                        // block marks the message as processed before the catch below logs the
                        // error.
                        message.a_2.a(message.d, message.e);
                    } finally {
                        // The message is marked as processed whether delivery succeeded or not.
                        message.b(true);
                    }
                    return;
                } catch (com.google.android.exoplayer2.j e) {
                    // The error is logged first and then passed to q.l. If q.l returns, the branch
                    // returns normally.
                    com.google.android.exoplayer2.util.a.q("Unexpected error delivering message on external thread.", e);
                    kotlin.reflect.jvm.internal.types.q.l(e);
                    return;
                }
            case 27:
                com.google.android.exoplayer2.analytics.d analytics = (com.google.android.exoplayer2.analytics.d) this.b;
                // P is called with the result of K(), the number 1028 and a q1 tagged 6. Only
                // after that is f.e() called.
                analytics.P(analytics.K(), 1028, new q1((byte) 6));
                analytics.f.e();
                return;
            case 28:
                com.google.android.exoplayer2.drm.e drmEntry = (com.google.android.exoplayer2.drm.e) this.b;
                // Flag c makes this release idempotent, so later runs return at once.
                if (drmEntry.c) {
                    return;
                }
                com.google.android.exoplayer2.drm.i drmHandler = drmEntry.b;
                if (drmHandler != null) {
                    // A null handler skips only this callback. The entry is still removed and c is
                    // still set.
                    drmHandler.b(drmEntry.a);
                }
                // The entry is removed from d.n before c is set.
                drmEntry.d.n.remove(drmEntry);
                drmEntry.c = true;
                return;
            // Any tag outside 0 to 28 lands here, including negative byte values. The branch calls
            // b(null) on the target, cast to drm.c.
            default:
                ((com.google.android.exoplayer2.drm.c) this.b).b(null);
                return;
        }
    }

    /**
     * str is ignored. The tag is fixed at 2, the listener-loop branch.
     */
    public t(com.obrazo.sdk.shortformvideo.player.VideoPageClient playerClient, String str) {
        this.a_2 = 2;
        this.b = playerClient;
    }

    /**
     * classId selects the branch in run() and must match the type of obj.
     */
    public t(Object obj, byte classId) {
        // Nothing ties classId to the type of obj when the object is built. For example, t(latch,
        // (byte) 11) releases the latch when run, while t(latch, (byte) 6) fails at the cast only
        // when run() executes.
        this.a_2 = classId;
        this.b = obj;
    }
}
