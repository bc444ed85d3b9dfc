/*
 * Runs one deferred task, picked by a kind byte, against a captured target object and argument on
 * whatever thread or executor runs it. The three fields are final and are read only in run, so an
 * instance always repeats the same task. Kinds 0 to 2 and 5 update pathway and playlist state for
 * adaptive streams, 3 to 11 forward player, audio, video-size, surface and bitmap events, and 12
 * to 18 hand off to Room, WebKit and WorkManager helpers. Kinds 19 to 23 relay web-player state
 * and errors to listeners, and 24 to 26 move UDP datagrams, with kind 24 filling a queue that kind
 * 25 drains. The remaining kinds record connection changes or a user agent.
 */
package androidx.media3.exoplayer.hls;

import dramerex.uj;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.net.http.SslError;
import android.view.Surface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.activity.j0;
import androidx.appcompat.app.x;
import androidx.media3.common.e1;
import androidx.media3.exoplayer.b0;
import androidx.media3.exoplayer.g0;
import androidx.media3.exoplayer.hls.playlist.y;
import androidx.media3.exoplayer.source.e0;
import androidx.media3.exoplayer.source.w;
import androidx.media3.extractor.a0;
import androidx.media3.ui.PlayerView;
import androidx.room.TransactionExecutor;
import androidx.webkit.internal.f0;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.greedy.TimeLimiter;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.CancelWorkRunnable;

import com.obrazo.sdk.database.ConnectionType;
import com.obrazo.sdk.networking.beans.request.DeviceInfoMetric;
import com.obrazo.sdk.shortformvideo.PlayerConstants;
import com.obrazo.sdk.shortformvideo.listeners.ShortFormVideoPlayerListener;
import com.obrazo.sdk.shortformvideo.player.VideoPageClient;
import com.obrazo.sdk.shortformvideo.player.ShortFormVideoPlayerBridge;
import com.obrazo.sdk.shortformvideo.player.WebViewShortFormVideoPlayer;
import com.obrazo.sdk.trafficprofile.TrafficProfileMeasurementUtils;
import com.obrazo.sdk.trafficprofile.UdpMessageHandler;
import com.obrazo.sdk.trafficprofile.models.TrafficProfileErrorType;
import com.obrazo.sdk.trafficprofile.udp.UdpMessageReceiver;
import com.obrazo.sdk.trafficprofile.udp.UdpMessageSender;
import com.obrazo.sdk.trafficprofile.udp.UdpMessageType;
import com.obrazo.sdk.trafficprofile.udp.UdpPackageData;
import com.obrazo.sdk.trafficprofile.udp.messages.UdpHandshakeMessage;
import com.obrazo.sdk.trafficprofile.udp.messages.UdpMessage;
import com.obrazo.sdk.trafficprofile.udp.messages.UdpPackageMessage;
import com.obrazo.sdk.utils.TrackingHelper;
import com.obrazo.sdk.workers.CollectCdnDownloadMetricsWorker;
import com.obrazo.sdk.workers.CollectFileTransferMetricsWorker;
import com.google.common.collect.k0;
import com.google.common.collect.m2;
import com.google.common.collect.t0;
import com.google.crypto.tink.internal.q0;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.reflect.jvm.internal.z2;

/**
 * Runnable that performs one of several deferred tasks, selected by its kind, on two captured values.
 */
public final class j implements Runnable {

    /**
     * Selects the branch in run. Values 0 to 28 each have a case, and any other value, including a
     * negative byte, runs the default file-transfer branch.
     */
    public final byte a_2;

    /**
     * Target of the task. Its runtime type must match what the selected kind casts it to, or run
     * throws ClassCastException.
     */
    public final Object b;

    /**
     * Argument of the task, cast per kind just like the target.
     */
    public final Object c;

    /**
     * Nothing is checked here, so a target or argument of the wrong type is only caught when run
     * casts it.
     */
    public j(Object target, Object argument, byte kind) {
        this.a_2 = kind;
        this.b = target;
        this.c = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The fields are copied into locals once, so every branch works on the same three values.
        byte kind = this.a_2;
        Object argument = this.c;
        Object target = this.b;
        switch (kind) {
            case 0:
                k steering = (k) target;
                String pathwayId = (String) argument;
                // Case 0 removes the captured id from the target's i collection, then calls e with
                // the Long.MIN_VALUE + 1 sentinel, but only while m is non-null.
                z2.r(steering.k);
                steering.i.remove(pathwayId);
                if (steering.m != null) {
                    steering.e(-9223372036854775807L);
                    break;
                }
                break;
            case 1:
                s hlsSource = (s) target;
                l hlsChunk = (l) argument;
                Uri chunkUri = hlsChunk.m_2;
                androidx.media3.exoplayer.hls.playlist.c playlistTracker = (androidx.media3.exoplayer.hls.playlist.c) ((m) hlsSource.c.a_2).b.d.get(chunkUri);
                // A chunk whose URI is not in the looked-up map is skipped without an error.
                if (playlistTracker != null) {
                    playlistTracker.e(chunkUri, true);
                    break;
                }
                break;
            case 2:
                androidx.media3.exoplayer.hls.playlist.b playlistBundle = (androidx.media3.exoplayer.hls.playlist.b) target;
                Uri playlistUri = (Uri) argument;
                // j is cleared before the check, so it stays false even when b is not called.
                playlistBundle.j = false;
                // b runs only when the bundle's a equals m.r, or when l is set; otherwise the task
                // does nothing more.
                if (playlistBundle.a.equals(playlistBundle.m.r) || playlistBundle.l) {
                    playlistBundle.b(playlistUri);
                    break;
                }
                break;
            case 3:
                ((androidx.media3.common.util.g) target).accept((w) argument);
                break;
            case 4:
                e0 mediaPeriod = (e0) target;
                a0 seekMap = (a0) argument;
                // The seek map is kept only when s is null. Otherwise B becomes a new s built from
                // the sentinel, while C still takes the seek map's own f value.
                mediaPeriod.B = mediaPeriod.s == null ? seekMap : new androidx.media3.extractor.s(-9223372036854775807L);
                mediaPeriod.C = seekMap.f();
                // The duration is unknown unless it was already resolved elsewhere.
                boolean unknownDuration = !mediaPeriod.L && seekMap.f() == -9223372036854775807L;
                mediaPeriod.D = unknownDuration;
                mediaPeriod.E = unknownDuration ? 7 : 1;
                // When x is set, g is told about the new C, the map and the flag. Otherwise A runs
                // instead.
                if (mediaPeriod.x) {
                    mediaPeriod.g.t(mediaPeriod.C, seekMap, unknownDuration);
                } else {
                    mediaPeriod.A();
                }
                break;
            case 5:
                x loadCallback = (x) target;
                androidx.media3.exoplayer.upstream.contentsteering.c steeringManifest = (androidx.media3.exoplayer.upstream.contentsteering.c) argument;
                com.google.firebase.platforminfo.c steeringListener = (com.google.firebase.platforminfo.c) ((androidx.media3.exoplayer.upstream.contentsteering.e) loadCallback.b).g;
                steeringListener.getClass();
                k contentSteering = (k) steeringListener.b_3;
                z2.r(contentSteering.k);
                // Each clone entry names a base pathway, a new pathway id and a URI replacement.
                com.google.common.collect.o0 pathwayClones = steeringManifest.e;
                HashSet knownPathways = contentSteering.h;
                com.google.common.collect.a cloneIterator = pathwayClones.listIterator(0);
                while (cloneIterator.hasNext()) {
                    androidx.media3.exoplayer.upstream.contentsteering.a clone = (androidx.media3.exoplayer.upstream.contentsteering.a) cloneIterator.next();
                    String baseId = clone.a;
                    androidx.media3.exoplayer.upstream.contentsteering.b uriReplacement = clone.c;
                    String cloneId = clone.b;
                    // Only clone from a known pathway into one that does not exist yet.
                    if (knownPathways.contains(baseId) && !knownPathways.contains(cloneId)) {
                        // The two builders stay index-aligned: entry i of clonedUris is the copy
                        // of entry i of baseUris.
                        k0 clonedUris = new k0(4);
                        k0 baseUris = new k0(4);
                        List variants = contentSteering.d;
                        t0 perVariantUris = uriReplacement.c;
                        for (y variant : (List<y>) variants) {
                            // A variant with no URI for the base pathway makes getClass throw
                            // NullPointerException and aborts the whole task.
                            Uri baseUri = (Uri) variant.b.get(baseId);
                            String variantId = variant.a.b;
                            baseUri.getClass();
                            Uri clonedUri;
                            // A per-variant URI from the manifest wins over a rewritten one.
                            // Example: with base "A", clone "B" and no entry for a variant, its
                            // "A" URI is rebuilt through k.b with the replacement.
                            if (perVariantUris.containsKey(variantId)) {
                                clonedUri = (Uri) perVariantUris.get(variantId);
                                clonedUri.getClass();
                            } else {
                                clonedUri = k.b(baseUri, uriReplacement).build();
                            }
                            if (clonedUri != null) {
                                clonedUris.b(clonedUri);
                                baseUris.b(baseUri);
                            }
                        }
                        // The same clone is applied to e, f and g with the same aligned lists.
                        k.d(clone, contentSteering.e, clonedUris, baseUris);
                        k.d(clone, contentSteering.f, clonedUris, baseUris);
                        k.d(clone, contentSteering.g, clonedUris, baseUris);
                        knownPathways.add(cloneId);
                        m2 clonedList = clonedUris.g();
                        m2 baseList = baseUris.g();
                        HashMap trackersByUri = ((androidx.media3.exoplayer.hls.playlist.d) contentSteering.b.b_3).d;
                        // The check relies on every accepted variant having added to both lists
                        // together.
                        z2.r(clonedList.d == baseList.d);
                        for (int i = 0; i < clonedList.d; i++) {
                            // Each cloned URI reuses the tracker found under its base URI, and
                            // getClass fails fast if that base URI has none.
                            androidx.media3.exoplayer.hls.playlist.c tracker = (androidx.media3.exoplayer.hls.playlist.c) trackersByUri.get(baseList.get(i));
                            tracker.getClass();
                            Uri uri = (Uri) clonedList.get(i);
                            tracker.a.b.put(cloneId, uri);
                            androidx.media3.exoplayer.hls.playlist.b bundle = (androidx.media3.exoplayer.hls.playlist.b) tracker.b.get(uri);
                            // When the cloned URI already has a bundle, the clone id is added to
                            // it rather than replacing it, so one URI can serve several pathways.
                            if (bundle == null) {
                                tracker.b.put(uri, new androidx.media3.exoplayer.hls.playlist.b(tracker.d, uri, cloneId));
                            } else {
                                bundle.b.add(cloneId);
                            }
                            // The cloned URI is mapped to the same tracker, so a later lookup by
                            // the new URI finds it.
                            trackersByUri.put(uri, tracker);
                        }
                    }
                }
                // m is stored from the manifest only after all clones are applied. Then e is
                // called with the sentinel, as in case 0.
                contentSteering.m = steeringManifest.d;
                contentSteering.e(-9223372036854775807L);
                break;
            case 6:
                q0 videoSinkHolder = (q0) target;
                e1 videoSize = (e1) argument;
                ((androidx.media3.exoplayer.video.d) videoSinkHolder.d_2).i.c(videoSize);
                break;
            case 7:
                androidx.media3.exoplayer.audio.w audioDispatcher = (androidx.media3.exoplayer.audio.w) target;
                String decoderName = (String) argument;
                b0 audioListener = audioDispatcher.b;
                androidx.media3.exoplayer.analytics.t analyticsCollector = audioListener.a.r;
                // The event time is taken before the event is reported, and the decoder name is
                // attached under event id 1019.
                androidx.media3.exoplayer.analytics.a eventTime = analyticsCollector.L();
                analyticsCollector.M(eventTime, 1019, new androidx.media3.exoplayer.analytics.e(eventTime, decoderName, (byte) 1));
                break;
            case 8:
                androidx.media3.exoplayer.audio.w sizeDispatcher = (androidx.media3.exoplayer.audio.w) target;
                e1 newVideoSize = (e1) argument;
                b0 sizeListener = sizeDispatcher.b;
                g0 player = sizeListener.a;
                // The player field is written before listeners are notified with id 25, so a
                // listener reading the field sees the new size.
                player.g0_2 = newVideoSize;
                player.m.g(25, new j0(newVideoSize, (byte) 8));
                break;
            case 9:
                androidx.media3.exoplayer.audio.w countersDispatcher = (androidx.media3.exoplayer.audio.w) target;
                androidx.media3.exoplayer.c decoderCounters = (androidx.media3.exoplayer.c) argument;
                countersDispatcher.b.a.F.r(decoderCounters);
                break;
            case 10:
                androidx.media3.exoplayer.video.spherical.n sphericalView = (androidx.media3.exoplayer.video.spherical.n) target;
                SurfaceTexture newTexture = (SurfaceTexture) argument;
                SurfaceTexture oldTexture = sphericalView.g;
                Surface oldSurface = sphericalView.h;
                // A new Surface is made from the incoming texture before any old state is touched.
                Surface newSurface = new Surface(newTexture);
                sphericalView.g = newTexture;
                sphericalView.h = newSurface;
                // Every listener is moved to the new surface first. The old texture and surface
                // are released only afterwards, so no listener is left on a released surface.
                for (b0 surfaceListener : (CopyOnWriteArrayList<b0>) sphericalView.a) {
                    surfaceListener.a.R(newSurface);
                }
                // The first texture has no predecessor, so the null checks skip releasing
                // anything.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                    break;
                }
                break;
            case 11:
                ((PlayerView) target).d((Bitmap) argument);
                break;
            case 12:
                // The Room helper receives the wrapped runnable and the executor.
                androidx.room.TransactionExecutor.a((Runnable) target, (androidx.room.TransactionExecutor) argument);
                break;
            case 13:
                androidx.webkit.y valueCallback = (androidx.webkit.y) target;
                androidx.compose.runtime.snapshots.j snapshotResult = (androidx.compose.runtime.snapshots.j) argument;
                ((uj) valueCallback).getClass();
                androidx.webkit.j webkitResult = (androidx.webkit.j) (Object) snapshotResult;
                break;
            case 14:
                androidx.webkit.y completionCallback = (androidx.webkit.y) target;
                f0 internalResult = (f0) argument;
                ((uj) completionCallback).getClass();
                Void voidResult = (Void) (Object) internalResult;
                break;
            case 15:
                // The WorkManager helpers take the pair in the order stored; kinds 17 and 18 both
                // go through CancelWorkRunnable.
                androidx.work.impl.background.greedy.TimeLimiter.a((TimeLimiter) target, (StartStopToken) argument);
                break;
            case 16:
                ConstraintTracker.a((List) target, (ConstraintTracker) argument);
                break;
            case 17:
                CancelWorkRunnable.b((WorkManagerImpl) target, (UUID) argument);
                break;
            case 18:
                CancelWorkRunnable.h((WorkDatabase) target, (WorkManagerImpl) argument);
                break;
            case 19:
                ShortFormVideoPlayerBridge shortFormVideoPlayerBridge = (ShortFormVideoPlayerBridge) target;
                String stateName = (String) argument;
                // UNKNOWN stays in place when the name is null or matches no constant, because
                // both exceptions are swallowed.
                PlayerConstants.PlayerState playerState = PlayerConstants.PlayerState.UNKNOWN;
                try {
                    // Locale.ROOT keeps uppercasing independent of the device locale, so a name
                    // such as "idle" always becomes "IDLE" before lookup.
                    playerState = PlayerConstants.PlayerState.valueOf(stateName.toUpperCase(Locale.ROOT));
                } catch (IllegalArgumentException | NullPointerException ignored) {
                }
                // Listeners are told even when the state is UNKNOWN.
                for (ShortFormVideoPlayerListener stateListener : shortFormVideoPlayerBridge.player.getListeners()) {
                    stateListener.onStateChange(playerState);
                }
                break;
            case 20:
                ((WebViewShortFormVideoPlayer) target).evaluateJavascript((String) argument, null);
                break;
            case 21:
                VideoPageClient httpClient = (VideoPageClient) target;
                WebResourceResponse errorResponse = (WebResourceResponse) argument;
                // Each listener receives only the HTTP_RECEIVE domain. No details from the
                // response reach it.
                for (ShortFormVideoPlayerListener httpListener : (Set<ShortFormVideoPlayerListener>) httpClient.player.listeners) {
                    WebViewShortFormVideoPlayer.ErrorDomain httpDomain = WebViewShortFormVideoPlayer.ErrorDomain.HTTP_RECEIVE;
                    errorResponse.toString();
                    httpListener.onError(httpDomain);
                }
                break;
            case 22:
                VideoPageClient receiveClient = (VideoPageClient) target;
                WebResourceError resourceError = (WebResourceError) argument;
                // As above, but every listener gets RECEIVE for a resource error.
                for (ShortFormVideoPlayerListener receiveListener : (Set<ShortFormVideoPlayerListener>) receiveClient.player.listeners) {
                    WebViewShortFormVideoPlayer.ErrorDomain receiveDomain = WebViewShortFormVideoPlayer.ErrorDomain.RECEIVE;
                    resourceError.toString();
                    receiveListener.onError(receiveDomain);
                }
                break;
            case 23:
                VideoPageClient sslClient = (VideoPageClient) target;
                SslError sslError = (SslError) argument;
                // As above, but every listener gets SSL for a certificate error.
                for (ShortFormVideoPlayerListener sslListener : (Set<ShortFormVideoPlayerListener>) sslClient.player.listeners) {
                    WebViewShortFormVideoPlayer.ErrorDomain sslDomain = WebViewShortFormVideoPlayer.ErrorDomain.SSL;
                    sslError.toString();
                    sslListener.onError(sslDomain);
                }
                break;
            case 24:
                UdpMessageReceiver receiver = (UdpMessageReceiver) target;
                ArrayBlockingQueue incomingQueue = (ArrayBlockingQueue) argument;
                // 65536 bytes is large enough for any UDP payload, so a datagram is not cut short
                // by this buffer.
                byte[] receiveBuffer = new byte[65536];
                DatagramPacket incomingPacket = new DatagramPacket(receiveBuffer, 65536);
                while (!Thread.currentThread().isInterrupted()) {
                    try {
                        receiver.socket.receive(incomingPacket);
                        // Only the received length is copied, so the queued data holds exactly one
                        // datagram even though the buffer is reused.
                        byte[] packetData = Arrays.copyOf(incomingPacket.getData(), incomingPacket.getLength());
                        TrafficProfileMeasurementUtils receiveUtils = TrafficProfileMeasurementUtils.getInstance();
                        receiveUtils.getClass();
                        // Arrival times use the wall clock plus the shared clockOffset, the same
                        // clock kind 26 uses to stamp outgoing messages.
                        long receivedAt = System.currentTimeMillis() + receiveUtils.clockOffset;
                        // offer does not block. When the queue is full, the datagram is dropped
                        // and receiving goes on.
                        incomingQueue.offer(new UdpPackageData(packetData, receivedAt));
                    } catch (IOException ignored) {
                        // A closed socket fails every receive at once, so the loop ends here.
                        if (receiver.socket.isClosed()) {
                            return;
                        }
                    }
                }
                break;
            case 25:
                ArrayBlockingQueue pendingQueue = (ArrayBlockingQueue) target;
                UdpMessageHandler messageHandler = (UdpMessageHandler) argument;
                while (!Thread.currentThread().isInterrupted()) {
                    try {
                        // take blocks until data arrives. An interrupt surfaces as
                        // InterruptedException and ends the consumer.
                        UdpPackageData udpPackageData = (UdpPackageData) pendingQueue.take();
                        // Fewer than 4 bytes cannot hold the type field, so such packets are
                        // dropped silently.
                        if (udpPackageData.data == null || udpPackageData.data.length < 4) {
                            continue;
                        }
                        // The type is the first four bytes read as a big-endian int.
                        UdpMessageType messageType = UdpMessageType.fromValue(ByteBuffer.wrap(udpPackageData.data).order(ByteOrder.BIG_ENDIAN).getInt());
                        if (messageType == null) {
                            // An unknown type is reported to the error listener as a connection
                            // failure, and the loop moves on to the next packet.
                            messageHandler.measurement.errorListener.onError(TrafficProfileErrorType.UDP_CONNECTION_FAILURE);
                            continue;
                        }
                        UdpMessage udpMessage;
                        switch (messageType) {
                            case HANDSHAKE:
                                byte[] handshakeData = udpPackageData.data;
                                // The 16-byte header is followed by at least the port and address length.
                                if (handshakeData.length < 24) {
                                    continue;
                                }
                                UdpHandshakeMessage handshakeMessage = new UdpHandshakeMessage(handshakeData);
                                udpMessage = handshakeMessage;
                                ByteBuffer handshakeBuffer = ByteBuffer.wrap(handshakeData);
                                handshakeBuffer.order(ByteOrder.BIG_ENDIAN);
                                // The handshake payload follows the 16-byte header.
                                ((Buffer) handshakeBuffer).position(16);
                                handshakeMessage.port = handshakeBuffer.getInt();
                                int addressLength = handshakeBuffer.getInt();
                                // Example: a 24-byte handshake with addressLength 4 has 0 bytes
                                // left and is dropped. A 28-byte one reads the 4 address bytes.
                                if (addressLength > handshakeBuffer.remaining()) {
                                    continue;
                                }
                                // A zero or negative length skips the address read, and the
                                // handshake is still delivered with only the port set.
                                if (addressLength > 0) {
                                    byte[] addressBytes = new byte[addressLength];
                                    handshakeBuffer.get(addressBytes);
                                    try {
                                        // getByAddress accepts only 4 or 16 bytes. Any other
                                        // length throws UnknownHostException, and address stays
                                        // unset.
                                        handshakeMessage.address = InetAddress.getByAddress(addressBytes).getHostAddress();
                                    } catch (UnknownHostException ignored) {
                                    }
                                }
                                break;
                            case PING:
                            case DOWNLINK_READY:
                                udpMessage = new UdpMessage(udpPackageData.data);
                                break;
                            case DOWNLINK:
                                // DOWNLINK messages carry the full packet length along with the
                                // data.
                                udpMessage = new UdpPackageMessage(udpPackageData.data, udpPackageData.data.length);
                                break;
                            default:
                                // Types with no parser here are skipped without reporting an
                                // error.
                                continue;
                        }
                        // Each parsed message goes to the handler together with its arrival time
                        // from kind 24.
                        messageHandler.onMessage(udpMessage, udpPackageData.timestamp);
                    } catch (InterruptedException ignored) {
                        return;
                    }
                }
                break;
            case 26:
                UdpMessageSender sender = (UdpMessageSender) target;
                UdpMessage outgoingMessage = (UdpMessage) argument;
                try {
                    TrafficProfileMeasurementUtils sendUtils = TrafficProfileMeasurementUtils.getInstance();
                    sendUtils.getClass();
                    // The message is stamped at send time with the offset clock, so both ends
                    // compare times on the same basis.
                    byte[] payload = outgoingMessage.toBytes(System.currentTimeMillis() + sendUtils.clockOffset);
                    // The host name is resolved on every send. UnknownHostException is an
                    // IOException, so a bad host drops the message like a send failure does.
                    DatagramPacket outgoingPacket = new DatagramPacket(payload, payload.length, InetAddress.getByName(sender.host), sender.port);
                    sender.socket.send(outgoingPacket);
                } catch (IOException ignored) {
                }
                break;
            case 27:
                CollectCdnDownloadMetricsWorker collectCdnDownloadMetricsWorker = (CollectCdnDownloadMetricsWorker) target;
                Context context = (Context) argument;
                try {
                    // connectionChangeCount grows only when the type differs from the last one
                    // seen. Example: WIFI, WIFI, then CELLULAR adds one, plus one more if the
                    // first reading differed from the starting value.
                    ConnectionType cdnConnectionType = TrackingHelper.getInstance().getConnectionType(context);
                    if (cdnConnectionType != collectCdnDownloadMetricsWorker.lastConnectionType) {
                        collectCdnDownloadMetricsWorker.connectionChangeCount++;
                    }
                    collectCdnDownloadMetricsWorker.lastConnectionType = cdnConnectionType;
                } catch (OutOfMemoryError | Exception ignored) {
                }
                break;
            case 28:
                DeviceInfoMetric deviceInfoMetric = (DeviceInfoMetric) target;
                Context deviceContext = (Context) argument;
                try {
                    // A WebView is created just to read its default user agent. Any exception
                    // leaves userAgent as it was.
                    deviceInfoMetric.userAgent = new WebView(deviceContext).getSettings().getUserAgentString();
                } catch (Exception ignored) {
                }
                break;
            default:
                // This is reached by every kind outside 0 to 28. It tracks connection changes for
                // the file-transfer worker the same way kind 27 does.
                CollectFileTransferMetricsWorker collectFileTransferMetricsWorker = (CollectFileTransferMetricsWorker) target;
                Context transferContext = (Context) argument;
                try {
                    ConnectionType transferConnectionType = TrackingHelper.getInstance().getConnectionType(transferContext);
                    if (transferConnectionType != collectFileTransferMetricsWorker.lastConnectionType) {
                        collectFileTransferMetricsWorker.connectionChangeCount++;
                    }
                    collectFileTransferMetricsWorker.lastConnectionType = transferConnectionType;
                } catch (OutOfMemoryError | Exception ignored) {
                }
                break;
        }
    }

    /**
     * Builds the kind-25 consumer, with the queue as target and the handler as argument, to match
     * the casts that case makes.
     */
    public j(UdpMessageReceiver udpMessageReceiver, ArrayBlockingQueue arrayBlockingQueue, UdpMessageHandler messageHandler) {
        this.a_2 = (byte) 25;
        this.b = arrayBlockingQueue;
        this.c = messageHandler;
    }
}
