package com.google.android.exoplayer2.mediacodec;

import androidx.media3.ui.PlayerControlView;
import androidx.viewbinding.ViewBinding;
import hu.gallaren.idokep.feature.clothes.VideoSizeHandler;
import hu.gallaren.idokepv3.databinding.MapPlayerBinding;
import hu.gallaren.idokepv3.fragment.MapsFragment;
import hu.gallaren.idokepv3.fragment.WebcamSlideTimerTask;
import hu.gallaren.idokepv3.fragment.WebcamFragment;
import hu.gallaren.idokepv3.video.VideoPlayerFragment;
import hu.gallaren.idokepv3.video.VideoPlayerManager;
import hu.gallaren.idokepv3.view.TouchImageView;

/**
 * Runs one of the app's small UI tasks chosen by the tag given at construction (22 re-centres the map video's zoom,
 * 23 advances the webcam slide show, 24 attaches the video player's controls); the tag decides how b is cast. The
 * other tasks R8 merged here (library and unbuilt ones) are in e.2.java.
 */
public final class e implements Runnable {
    public final byte a_2;
    public final Object b;

    public e(Object obj, byte b) {
        this.a_2 = b;
        this.b = obj;
    }

    @Override
    public final void run() {
        switch(this.a_2) {
            case 22: {
                ViewBinding binding = ((MapsFragment)((VideoSizeHandler)this.b).target).binding;
                if(binding != null) {
                    // Keeps the current zoom (clamped to the allowed range) and centres the
                    // content in the container, without animation.
                    com.otaliastudios.zoom.ZoomLayout zoomLayout = (com.otaliastudios.zoom.ZoomLayout) ((MapPlayerBinding) binding).frameLayout;
                    zoomLayout.moveToCenter(zoomLayout.getZoom(), false);
                    return;
                }
                return;
            }
            case 23: {
                WebcamSlideTimerTask slideTask = (WebcamSlideTimerTask)this.b;
                WebcamFragment webcamFragment = slideTask.fragment;
                // Nothing advances while paused, so selectedIndex and pendingIndex stay unchanged.
                if(webcamFragment.playing) {
                    // After more than 500 loads in one run, the URL is logged and the process
                    // exits.
                    if(slideTask.pendingIndex > 500) {
                        webcamFragment.lifecycleTracker.report(new Throwable("Too image download 500: " + ((String)webcamFragment.imageUrls.get(slideTask.selectedIndex))));
                        System.exit(0);
                    }
                    ((TouchImageView)webcamFragment.binding.e_2).setTag(slideTask.selectedIndex);
                    org.acra.util.a.t(((TouchImageView)webcamFragment.binding.e_2), ((String)webcamFragment.imageUrls.get(slideTask.selectedIndex)), webcamFragment);
                    // Wraps around: with 3 URLs, index 2 goes back to 0. imageUrls must not be
                    // empty, because the get calls above would throw first.
                    slideTask.selectedIndex = (slideTask.selectedIndex + 1) % webcamFragment.imageUrls.size();
                    ++slideTask.pendingIndex;
                }
                return;
            }
            case 24: {
                VideoPlayerFragment videoPlayerFragment = (VideoPlayerFragment)this.b;
                ((PlayerControlView)videoPlayerFragment.binding.g_2).setPlayer(VideoPlayerManager.getInstance().player);
                ((PlayerControlView)videoPlayerFragment.binding.g_2).setVisibility(0);
                ((PlayerControlView)videoPlayerFragment.binding.g_2).setShowShuffleButton(false);
                return;
            }
        }
    }
}
