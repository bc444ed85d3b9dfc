/*
 * Builds shared drawing state for map overlays from a Context. It sets up a white, centre-aligned
 * text Paint, an icon size in pixels from resources, and two empty caches for icons and text. All
 * of this is fixed at construction.
 */
package hu.gallaren.idokep.data.repository.mapOverlay;

import android.content.Context;
import android.graphics.Paint;

import hu.gallaren.idokepv3.Dimens;

import java.util.LinkedHashMap;

public final class MapOverlayRenderer {
    private static final MapOverlayHelper Companion = new MapOverlayHelper();
    public final Context context;
    public final LinkedHashMap iconCache;
    public final int iconSize;
    public final Paint paint;
    public final LinkedHashMap textCache;
    public final float textSize;

    public MapOverlayRenderer(Context context) {
        this.context = context;
        // Text size is 16 times the value obtained from the context. For example, a value of 2.0
        // gives 32.
        this.textSize = androidx.versionedparcelable.a.n(context) * 16.0f;
        Paint paint = new Paint();
        paint.setTextSize(this.textSize);
        // -1 is 0xFFFFFFFF, which is opaque white in ARGB.
        paint.setColor(-1);
        paint.setTextAlign(Paint.Align.CENTER);
        this.paint = paint;
        // getDimensionPixelSize rounds the dimension to a whole number of pixels.
        this.iconSize = context.getResources().getDimensionPixelSize(Dimens.international_map_icon_size);
        // Both caches are LinkedHashMaps, so they keep insertion order; no size bound or eviction
        // is set here.
        this.iconCache = new LinkedHashMap();
        this.textCache = new LinkedHashMap();
    }
}
