package hu.gallaren.idokepv3.maps;

import android.view.View;

import com.google.protobuf.j0;

import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.utils.TimeMapDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.Job;

import org.osmdroid.views.MapView;

/**
 * Tracks the overlays it adds to a MapView so it can remove exactly those and leave other overlays
 * alone.
 */
public final class MapOverlayManager implements org.osmdroid.events.MapListener {
    public Job downloadJob;
    public final androidx.media3.exoplayer.mediacodec.d refreshTask;
    public MapView mapView;
    public final ArrayList<org.osmdroid.views.overlay.c> overlays;
    public byte kind;
    public HashMap<Object, org.osmdroid.views.overlay.c> cache;
    public MapBubbleLayout dialog;
    public j0 dataSource;

    // kind 1 uses the time map dialog, any other value the internal temperature dialog.
    public MapOverlayManager(MapView mapView, View root, byte kind) {
        // Runs first so refreshTask, mapView and overlays exist before the kind-specific fields
        // are set.
        this(mapView);
        this.kind = kind;
        // The area shown is loaded once the map stands still, also where the map is shown again unmoved (no scroll or
        // zoom comes then).
        onScroll(null);
        switch (kind) {
            case 1:
                cache = new HashMap<>();
                dialog = new TimeMapDialog(root, this.mapView.getContext());
                dataSource = ((ApplicationComponentImpl2) (MapsLayerEntryPoint) dagger.hilt.android.EntryPointAccessors.fromApplication(
                        IdokepApplication.instance, MapsLayerEntryPoint.class)).mapOverlayRepository();
                return;
            default:
                cache = new HashMap<>();
                dialog = new IntTempMapOverlay(root, mapView.getContext());
                dataSource = ((ApplicationComponentImpl2) (MapsLegendEntryPoint) dagger.hilt.android.EntryPointAccessors.fromApplication(
                        IdokepApplication.instance, MapsLegendEntryPoint.class)).mapOverlayRepository();
                return;
        }
    }

    /**
     * This constructor alone leaves dialog, cache and dataSource null.
     */
    public MapOverlayManager(MapView mapView) {
        refreshTask = new androidx.media3.exoplayer.mediacodec.d(this, (byte) 5);
        this.mapView = mapView;
        overlays = new ArrayList<>();
    }
    
    // A scroll or zoom (re)starts the refresh task's wait: once the map has stood still for 500 ms, the overlay of the
    // visible area is loaded.
    @Override
    public boolean onScroll(org.osmdroid.events.ScrollEvent event) {
        refreshTask.removeMessages(0);
        refreshTask.sendEmptyMessageDelayed(0, 500);
        return false;
    }

    @Override
    public boolean onZoom(org.osmdroid.events.ZoomEvent event) {
        return onScroll(null);
    }

    public final void clearOverlays() {
        if (mapView != null) {
            for (org.osmdroid.views.overlay.c overlay : overlays) {
                mapView.getOverlays().remove(overlay);
            }
            mapView.invalidate();
        }
        overlays.clear();
        // After this, setOverlays throws NullPointerException until a MapView is set again.
        mapView = null;
    }
    
    public final void setOverlays(List list) {
        for (org.osmdroid.views.overlay.c overlay : overlays) {
            mapView.getOverlays().remove(overlay);
        }
        overlays.clear();
        // Entries are copied into overlays, so later changes to the passed list are not tracked.
        overlays.addAll(list);
        for (org.osmdroid.views.overlay.c overlay : overlays) {
            mapView.getOverlays().add(overlay);
        }
        mapView.invalidate();
    }
}
