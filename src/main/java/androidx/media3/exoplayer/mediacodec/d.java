package androidx.media3.exoplayer.mediacodec;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import hu.gallaren.idokepv3.maps.MapOverlayLoader;
import hu.gallaren.idokepv3.maps.MapOverlayManager;
import hu.gallaren.idokepv3.view.DelayedAutoCompleteTextView;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.osmdroid.util.BoundingBox;

/**
 * The app's handler that R8 filed under media3's package (media3 has no class of this name): the
 * OSM map overlay manager's refresh task (kind 5), which loads the overlay of the map's visible
 * area, and the delayed filtering of DelayedAutoCompleteTextView (kind 6); message 100 carries the
 * typed text.
 */
public final class d extends Handler {
    public final Object a;
    public final byte b;

    public d(Object owner, byte kind) {
        super(Looper.getMainLooper());
        this.a = owner;
        this.b = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        if (b == 5) {
            MapOverlayManager manager = (MapOverlayManager) a;
            // A manager whose overlays were cleared has no map view left to load for.
            if (manager.mapView == null) {
                return;
            }
            // The area in whole degrees (west, south, east, north), as the overlay API takes it; a load still running
            // for the area shown before is cancelled.
            BoundingBox box = manager.mapView.getBoundingBox();
            MapOverlayLoader loader = new MapOverlayLoader(manager, (int) Math.floor(box.getLonWest()), (int) Math.floor(box.getLatSouth()),
                    (int) Math.ceil(box.getLonEast()), (int) Math.ceil(box.getLatNorth()), manager.kind);
            if (manager.downloadJob != null) {
                manager.downloadJob.cancel(null);
            }
            manager.downloadJob = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    (Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> loader.load(continuation));
        } else if (msg.what == 100) {
            DelayedAutoCompleteTextView.performFilteringNow((DelayedAutoCompleteTextView) a, (CharSequence) msg.obj, msg.arg1);
        }
    }
}
