/*
 * Shows user-submitted sky images as markers over a fixed map region, and opens a tooltip dialog
 * for the marker nearest a touch. Marker lists arrive as bus events. newSkyImageDatas,
 * removeSkyImages and resetSkyImages rewrite the lazily built overlay's items, and the first and
 * last of these hold the SkyImageOverlay class lock, which drawAt also takes when it reads them.
 * pause and reset unregister and re-register this object, the overlay and its legend together,
 * guarded by the paused flag, and disconnect or reconnect the shared socket. nightMode is set at
 * construction, changed by NightEvent, and picks the background asset that getImageUri returns.
 */
package hu.gallaren.idokepv3.maps.strategy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.net.Uri;
import android.view.View;

import androidx.compose.foundation.gestures.e1;

import com.google.android.gms.measurement.internal.x;
import com.squareup.otto.Subscribe;

import hu.gallaren.idokep.common.network.speed.NetworkSpeed;
import hu.gallaren.idokep.data.repository.maps.domain.MapItem;
import hu.gallaren.idokep.data.repository.maps.domain.TimeMapSocketRegion;
import hu.gallaren.idokep.data.repository.user.UserRepository;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.event.HideExtraMapDialogEvent;
import hu.gallaren.idokepv3.event.RemoveSkyImageEvent;
import hu.gallaren.idokepv3.event.SkyImageListEvent;
import hu.gallaren.idokepv3.event.UpdateBackgroundImageEvent;
import hu.gallaren.idokepv3.maps.BitmapCache;
import hu.gallaren.idokepv3.maps.MapCallback;
import hu.gallaren.idokepv3.maps.TemperatureMapOverlay;
import hu.gallaren.idokepv3.maps.overlay.LocationOverlay;
import hu.gallaren.idokepv3.maps.overlay.SkyImageMarker;
import hu.gallaren.idokepv3.maps.overlay.SkyImageOverlay;
import hu.gallaren.idokepv3.maps.socket.SocketManager;
import hu.gallaren.idokepv3.maps.socket.event.MapSocket;
import hu.gallaren.idokepv3.maps.socket.event.NightEvent;
import hu.gallaren.idokepv3.maps.socket.event.ResetEvent;
import hu.gallaren.idokepv3.maps.socket.event.SkyImageEvent;
import hu.gallaren.idokepv3.utils.TimeMapDialog;
import hu.gallaren.idokepv3.view.IdokepSubsamplingScaleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;

public final class SkyImageMapStrategy implements TemperatureMapOverlay {

    public final UserRepository userRepository;
    public final TimeMapSocketRegion mapDomain;
    public final TimeMapDialog touchHandler;

    /**
     * Built on the first getOverlay call; resume drops it so the next call makes a fresh one for
     * the region.
     */
    public SkyImageOverlay overlay;
    /**
     * Wall-clock time of the last received marker list, returned as-is by getDelayMillis.
     */
    public long lastUpdateTime;
    public boolean nightMode;
    /**
     * True between a pause and the next reset, so bus unregistration and re-registration each run
     * once per cycle.
     */
    public boolean paused;

    public SkyImageMapStrategy(Context context, TimeMapSocketRegion mapDomain, View tooltip) {
        this.mapDomain = mapDomain;
        final ApplicationComponentImpl2 applicationComponent = (ApplicationComponentImpl2) dagger.hilt.android.EntryPointAccessors.fromApplication(IdokepApplication.instance, SkyImageMapStrategyEntryPoint.class);
        this.userRepository = applicationComponent.userRepository();
        x locationHandlerWrapper = applicationComponent.createLocationHandlerWrapper();
        // Initial day/night state, used to pick the background image
        e1 isNightQuery = new e1(locationHandlerWrapper, null, (byte) 6);
        // runBlocking holds the constructing thread until the day/night answer is ready; an
        // interrupt is rethrown unchecked, so construction fails.
        try {
            nightMode = (Boolean) kotlinx.coroutines.BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, isNightQuery);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        this.touchHandler = new TimeMapDialog(tooltip, context);
    }

    @Override
    public void resume() {
        // Nulling first makes getOverlay build a new overlay, so the registrations below go to
        // that new instance.
        overlay = null;
        IdokepApplication.getEventBus().register(this);
        SkyImageOverlay skyImageOverlay = getOverlay();
        IdokepApplication.getEventBus().register(skyImageOverlay);
        LocationOverlay legend = skyImageOverlay.legend;
        IdokepApplication.getEventBus().register(legend);
        SocketManager.getInstance();
        BitmapCache bitmapCache = BitmapCache.getInstance();
        // Recycle every cached bitmap and empty the cache
        synchronized (BitmapCache.class) {
            // Entries whose bitmap array is null are skipped; frameKeys is emptied alongside
            // frames so the two maps stay in step.
            for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) bitmapCache.frames).entrySet()) {
                if (entry.getValue() != null) {
                    BitmapCache.recycleBitmaps((Bitmap[]) entry.getValue());
                }
            }
            ((HashMap) bitmapCache.frames).clear();
            ((HashMap) bitmapCache.frameKeys).clear();
            BitmapCache.recycleBitmaps((Bitmap[]) bitmapCache.baseFrames);
            BitmapCache.recycleBitmaps((Bitmap[]) bitmapCache.overlayFrames);
            // Nulling after recycling keeps later reads from reaching the recycled arrays.
            bitmapCache.baseFrames = null;
            bitmapCache.overlayFrames = null;
        }
    }

    @Override
    public void reset() {
        // A stopped map takes the bus's events again when it starts.
        if (paused) {
            paused = false;
            IdokepApplication.getEventBus().register(this);
            IdokepApplication.getEventBus().register(getOverlay());
            IdokepApplication.getEventBus().register(getOverlay().legend);
        }
        SocketManager socketManager = SocketManager.getInstance();
        MapItem mapItem = socketManager.repository;
        // Reconnect only when a previous region and socket are known
        if (mapItem != null) {
            MapSocket socket = socketManager.mapSocket;
            if (socket != null) {
                // Reuses the repository, socket and config the manager already holds, so the same
                // stream resumes.
                socketManager.connect(mapItem, socket, socketManager.config);
            }
        }
    }

    @Override
    public void pause() {
        // The disconnect runs on every call, before the paused guard, so a repeated pause still
        // closes the socket.
        SocketManager.getInstance().disconnect();
        // Stop and destroy both pause the map; the bus lets go of it once.
        if (paused) {
            return;
        }
        paused = true;
        SkyImageOverlay skyImageOverlay = getOverlay();
        // Unregisters in the reverse of the order used when registering in resume and reset.
        IdokepApplication.getEventBus().unregister(skyImageOverlay.legend);
        IdokepApplication.getEventBus().unregister(skyImageOverlay);
        IdokepApplication.getEventBus().unregister(this);
    }

    @Override
    public void setListener(MapCallback listener) {
        // do nothing
    }

    @Override
    public void drawAt(PointF point, IdokepSubsamplingScaleImageView mapImageView) {
        SkyImageOverlay skyImageOverlay = getOverlay();
        SkyImageMarker clickedMarker;
        // Find the nearest visible marker within the touch radius
        synchronized (SkyImageOverlay.class) {
            List<SkyImageMarker> markers = skyImageOverlay.items;
            clickedMarker = null;
            if (markers != null) {
                double minDistance = Double.MAX_VALUE;
                // The strict less-than keeps the first of equally near markers, and new markers
                // sit at the front, so the newest wins a tie. Example: touch (100.7, 50.2),
                // clickOffset 12 and a marker at (110, 50) give a truncated |110 - 100| = 10 < 12,
                // then a distance of about 9.30.
                for (int i = 0; i < skyImageOverlay.items.size(); i++) {
                    SkyImageMarker marker = (SkyImageMarker) skyImageOverlay.items.get(i);
                    // A cheap square check against clickOffset on the truncated touch point runs
                    // first, and only markers inside it get the exact distance. The bound is
                    // strict, so a marker exactly clickOffset away is not hit.
                    if (marker.visible
                            && Math.abs(((Point) marker.position).x - (int) point.x) < skyImageOverlay.clickOffset
                            && Math.abs(((Point) marker.position).y - (int) point.y) < skyImageOverlay.clickOffset) {
                        double pow = Math.pow(((Point) marker.position).x - point.x, 2.0);
                        double distance = Math.sqrt(Math.pow(((Point) marker.position).y - point.y, 2.0) + pow);
                        if (distance < minDistance) {
                            clickedMarker = marker;
                            minDistance = distance;
                        }
                    }
                }
            }
        }
        // When no marker is hit, touchHandler is not called at all.
        if (clickedMarker != null) {
            touchHandler.show(clickedMarker, mapImageView);
        }
    }

    @Override
    public void clearOverlay() {
        // Hiding goes out as a bus event rather than a direct call on touchHandler, so every
        // subscriber to HideExtraMapDialogEvent gets it.
        IdokepApplication.getEventBus().post(new HideExtraMapDialogEvent());
    }

    @Override
    public SkyImageOverlay getOverlay() {
        if (overlay == null) {
            // The overlay's bounds come from the region's top-left and bottom-right coordinates.
            overlay = new SkyImageOverlay(mapDomain.getTopLeftCoord(), mapDomain.getBottomRightCoord());
        }
        return overlay;
    }

    @Override
    public NetworkSpeed getSpeedInfo() {
        return NetworkSpeed.DEFAULT;
    }

    @Override
    public int getFrameIndex() {
        return 66;
    }

    @Override
    public long getDelayMillis() {
        return lastUpdateTime;
    }

    @Override
    public Uri getImageUri() {
        // Path under the app's assets folder; the file follows nightMode, which nightEvent keeps
        // current.
        return Uri.parse("file:///android_asset/" + (nightMode ? "idokep_alap_night.jpg" : "idokep_alap.jpg"));
    }

    @Subscribe
    public void newSkyImageDatas(SkyImageListEvent skyImageListEvent) {
        // Markers are built outside the lock; only the overlay update below holds it.
        ArrayList<SkyImageMarker> markers = new ArrayList();
        lastUpdateTime = System.currentTimeMillis();

        for (int i = 0; i < skyImageListEvent.getSkyImageEventList().size(); i++) {
            // Null entries and those whose isValidDomain is false are dropped.
            if (skyImageListEvent.getSkyImageEventList().get(i) != null &&
                    skyImageListEvent.getSkyImageEventList().get(i).isValidDomain()) {
                // isOwn is false when logged out; otherwise it compares user names with equals,
                // which is case-sensitive.
                boolean isOwn = userRepository.isLoggedIn() &&
                        userRepository.getUser().getUserName().equals(skyImageListEvent.getSkyImageEventList().get(i).getUser());
                markers.add(new SkyImageMarker(skyImageListEvent.getSkyImageEventList().get(i), new Point(2800, 2000), isOwn));
            }
        }
        SkyImageOverlay skyImageOverlay = getOverlay();
        synchronized (SkyImageOverlay.class) {
            List<SkyImageMarker> markers2 = skyImageOverlay.items;
            // The first list creates items and records animationStart; later lists reuse the
            // existing items.
            if (markers2 == null) {
                ArrayList<SkyImageMarker> newMarkers = new ArrayList();
                skyImageOverlay.items = newMarkers;
                skyImageOverlay.animationStart = System.currentTimeMillis();
            }
            Iterator<SkyImageMarker> it = markers.iterator();
            while (it.hasNext()) {
                SkyImageMarker next = it.next();
                // Each new marker starts hidden with its bounce clock set to now; updateVisibility
                // below decides which ones show.
                next.visible = false;
                next.bounceStartTime = System.currentTimeMillis();
                // Removing by id first lets a resent image replace its old marker instead of
                // duplicating it.
                skyImageOverlay.removeById(next.event.getId(), false);
                // Front insertion reverses the event order: incoming [a, b] onto existing [c]
                // gives [b, a, c].
                skyImageOverlay.items.add(0, next);
            }
            int size = skyImageOverlay.items.size();
            // The distance matrix is rebuilt n by n for the new item count before computeDistances
            // fills it; 3 items give a 3×3 array.
            skyImageOverlay.distances = new int[size][skyImageOverlay.items.size()];
            skyImageOverlay.computeDistances();
            skyImageOverlay.updateVisibility(skyImageOverlay.scale, skyImageOverlay.density);
        }
    }

    @Subscribe
    public void nightEvent(NightEvent event) {
        // Posts only on a real change, so repeated events with the same state do not reload the
        // background.
        if (event.isNight() != nightMode) {
            nightMode = event.isNight();
            IdokepApplication.getEventBus().post(new UpdateBackgroundImageEvent());
        }
    }

    @Subscribe
    public void removeSkyImages(RemoveSkyImageEvent removeSkyImageEvent) {
        // Passes true, unlike the false passed when newSkyImageDatas replaces a marker.
        getOverlay().removeById(removeSkyImageEvent.getId(), true);
    }

    @Subscribe
    public void resetSkyImages(ResetEvent resetEvent) {
        SkyImageOverlay skyImageOverlay = getOverlay();
        synchronized (SkyImageOverlay.class) {
            List<SkyImageMarker> markers = skyImageOverlay.items;
            // With no list yet nothing happens; otherwise the list is emptied, animationStart
            // restarts and distances shrinks to 0×0 before computeDistances.
            if (markers != null) {
                skyImageOverlay.animationStart = System.currentTimeMillis();
                skyImageOverlay.items.clear();
                skyImageOverlay.distances = new int[0][0];
                skyImageOverlay.computeDistances();
            }
        }
    }
}
