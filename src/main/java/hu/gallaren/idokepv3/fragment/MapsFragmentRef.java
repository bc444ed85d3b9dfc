package hu.gallaren.idokepv3.fragment;

import com.otaliastudios.zoom.ZoomSurfaceView;

/**
 * Hands the zoomable video surface of the maps screen to its player while the surface exists.
 */
public final class MapsFragmentRef implements ZoomSurfaceView.Callback {
    public final MapsFragment fragment;

    public MapsFragmentRef(MapsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onZoomSurfaceCreated(ZoomSurfaceView view) {
        if (fragment.exoPlayer != null) {
            fragment.exoPlayer.setVideoSurface(view.getSurface());
        }
    }

    @Override
    public void onZoomSurfaceDestroyed(ZoomSurfaceView view) {
        if (fragment.exoPlayer != null) {
            fragment.exoPlayer.clearVideoSurface();
        }
    }
}
