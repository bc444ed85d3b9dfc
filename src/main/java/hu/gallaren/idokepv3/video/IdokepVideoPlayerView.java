/*
 * A FrameLayout that inflates a player view plus a progress indicator and plays one URL through
 * the app-wide VideoPlayerManager singleton, which owns the shared ExoPlayer. Call setVideo before
 * startPlayback. startPlayback detaches this view from the manager, builds an MP4 or HLS source,
 * prepares the player, takes over as the manager's active view and registers this view's
 * PlayerStateListener. That listener and the manager's detach path drive setThumbnailVisibility,
 * which fades the indicator in or out and does nothing when the value is unchanged.
 */
package hu.gallaren.idokepv3.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.ui.PlayerView;

import com.google.protobuf.j0;

import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.utils.DownloadWatchdog;


public class IdokepVideoPlayerView extends FrameLayout {
    public j0 binding;
    /**
     * Starts true, so a first setThumbnailVisibility(true) does nothing and the first false call
     * runs the fade-out.
     */
    public boolean thumbnailVisible = true;
    public String videoUrl;
    public AlphaAnimation fadeInAnimation;
    public AlphaAnimation fadeOutAnimation;
    
    /**
     * Holds this view; startPlayback removes it before adding it, so repeated starts never
     * register it twice on the shared player.
     */
    public final PlayerStateListener playerListener = new PlayerStateListener(this);

    /**
     * Static, so one watchdog is shared by all instances; each startPlayback detaches the previous
     * one from the player before attaching a fresh one.
     */
    private static DownloadWatchdog analyticsWatchdog;
    
    public IdokepVideoPlayerView(Context context) {
        super(context);
        initViews();
    }

    public IdokepVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Called from both constructors. After inflating, both required children are looked up, and
     * missingId still holds the id being searched, so the exception names the first child that was
     * not found.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutResources.view_video_player, this);
        
        int missingId = ResourceIds.player_view;
        PlayerView playerView = (PlayerView) androidx.viewbinding.ViewBindings.findChildViewById(this, missingId);
        if (playerView != null) {
            missingId = ResourceIds.progress_video;
            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(this, missingId);
            if (progressBar != null) {
                binding = new j0(this, playerView, progressBar, (byte) 9);
                // Mode 4 is AspectRatioFrameLayout's zoom mode: the video fills the view and is
                // cropped to keep its aspect ratio.
                playerView.setResizeMode(4);

                playerView.setUseController(false);
                
                fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
                fadeInAnimation.setFillAfter(true);
                // Zero duration makes the fade-in instant; fillAfter keeps the final alpha once an
                // animation ends.
                fadeInAnimation.setDuration(0L);
                
                fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
                fadeOutAnimation.setFillAfter(true);
                // Waits 300 ms and then fades over 300 ms, so the indicator is gone about 600 ms
                // after the call.
                fadeOutAnimation.setStartOffset(300L);
                fadeOutAnimation.setDuration(300L);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    public PlayerView getPlayerView() {
        // Usable only after initViews has set binding.
        return (PlayerView) binding.c;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ((ProgressBar) binding.d_2).clearAnimation();
        
        VideoPlayerManager videoManager = VideoPlayerManager.getInstance();
        if (videoManager.player != null) {
            // The listener refers to this view, so removing it stops the shared player from
            // calling into a detached view.
            videoManager.player.removeListener(playerListener);
        }

        // If this is the active view, the manager stores the position when the player is ready,
        // pauses, and clears its URL and active view.
        videoManager.detachView(this);
    }
    
    /**
     * Beállítja a bélyegkép láthatóságát, és ennek megfelelően animálja a betöltésjelzőt.
     *
     * @param visible Látható legyen-e a bélyegkép.
     */
    public void setThumbnailVisibility(boolean visible) {
        // Same-value calls return early, so animations restart only on a real change.
        if (visible != thumbnailVisible) {
            thumbnailVisible = visible;
            if (visible) {
                // Once the thumbnail is back, this view ignores player state until startPlayback
                // registers the listener again.
                if (VideoPlayerManager.getInstance().player != null) {
                    VideoPlayerManager.getInstance().player.removeListener(playerListener);
                }

                ((ProgressBar) binding.d_2).startAnimation(fadeInAnimation);
            } else {
                ((PlayerView) binding.c).setVisibility(View.VISIBLE);
                ((ProgressBar) binding.d_2).startAnimation(fadeOutAnimation);
            }
        }
    }

    /**
     * Video beállítása a lejátszáshoz.
     *
     * @param video A beállítandó video.
     */
    public void setVideo(String video) {
        // Only stores the URL; nothing plays until startPlayback is called.
        videoUrl = video;
    }
    
    /**
     * Elindítja a lejátszást az előzetesen beállított videóhoz.
     */
    public final void startPlayback() {
        // Runs first, so any manager state tied to this view is released before the new source is
        // set.
        VideoPlayerManager.getInstance().detachView(this);
        
        Uri uri = Uri.parse(videoUrl);
        if (uri != null) {
            MediaSource mediaSource;
            
            // A substring check, so '.mp4' anywhere in the URL selects the progressive factory;
            // every other URL goes through HLS.
            if (videoUrl.contains(".mp4")) {
                mediaSource = VideoPlayerManager.getInstance().mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri));
                if (VideoPlayerManager.getInstance().player != null) {
                    // Repeat mode 2 is Player.REPEAT_MODE_ALL.
                    VideoPlayerManager.getInstance().player.setRepeatMode(2);
                }
            } else {
                HlsMediaSource hlsMediaSource = VideoPlayerManager.getInstance().hlsFactory.createMediaSource(MediaItem.fromUri(uri));
                if (VideoPlayerManager.getInstance().player != null) {
                    // Repeat mode 1 is Player.REPEAT_MODE_ONE.
                    VideoPlayerManager.getInstance().player.setRepeatMode(1);
                }
                mediaSource = hlsMediaSource;
            }
            
            // Set before the check below, so that check sees the new URL.
            VideoPlayerManager.getInstance().currentUrl = videoUrl;
            
            if (VideoPlayerManager.getInstance().player != null) {
                // Detaching the previous static watchdog keeps only one attached to the player at
                // a time.
                if (analyticsWatchdog != null) {
                    VideoPlayerManager.getInstance().player.removeAnalyticsListener(analyticsWatchdog);
                }
                analyticsWatchdog = new DownloadWatchdog(VideoPlayerManager.getInstance().statsCollector);
                VideoPlayerManager.getInstance().player.addAnalyticsListener(analyticsWatchdog);
                VideoPlayerManager.getInstance().player.setMediaSource(mediaSource);
                VideoPlayerManager.getInstance().player.prepare();
            }

            VideoPlayerManager videoManager = VideoPlayerManager.getInstance();
            if (videoManager.currentUrl != null) {
                // Another view was bound to the player: unbind it and restore its thumbnail, so
                // only this view stays attached.
                if (videoManager.activeView != null && videoManager.activeView != this) {
                    videoManager.activeView.getPlayerView().setPlayer(null);
                    videoManager.activeView.setThumbnailVisibility(true);
                }

                videoManager.activeView = this;
                getPlayerView().setPlayer(videoManager.player);
                if (videoManager.player != null) {
                    // Seeks to the manager's stored position, which detachView resets to 0
                    // whenever it releases the active view.
                    videoManager.player.seekTo(videoManager.position);
                    videoManager.player.setPlayWhenReady(true);
                }
            }
        }
        
        // Remove-then-add leaves exactly one registration of this view's listener, however often
        // playback restarts.
        if (VideoPlayerManager.getInstance().player != null) {
            VideoPlayerManager.getInstance().player.removeListener(playerListener);
            VideoPlayerManager.getInstance().player.addListener(playerListener);
        }

        // Final step: reveals the player surface and fades the indicator out; a later idle state
        // reported by the listener can reverse this.
        setThumbnailVisibility(false);
    }
}
