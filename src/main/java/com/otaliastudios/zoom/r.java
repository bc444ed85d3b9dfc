package com.otaliastudios.zoom;

import android.graphics.Matrix;

import hu.gallaren.idokepv3.databinding.MapPlayerBinding;
import hu.gallaren.idokepv3.fragment.MapsFragment;

/**
 * The maps screen's zoom listener (kind 1): every zoom or pan of the video surface redraws it, so
 * the location pin the surface draws over the video follows the zoomed content.
 */
public final class r implements ZoomEngine.Listener {
    public final Object owner;
    public final byte kind;

    public r(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onUpdate(ZoomEngine engine, Matrix matrix) {
        MapPlayerBinding binding = ((MapsFragment) owner).binding2;
        if (binding != null) {
            binding.zoomSurface.postInvalidate();
        }
    }

    @Override
    public void onIdle(ZoomEngine engine) {
    }
}
