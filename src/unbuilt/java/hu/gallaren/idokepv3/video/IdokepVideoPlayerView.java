package hu.gallaren.idokepv3.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.o0;
import androidx.media3.common.b0;
import androidx.media3.common.y;
import androidx.media3.exoplayer.hls.HlsMediaSource$Factory;
import androidx.media3.exoplayer.hls.n;
import androidx.media3.exoplayer.hls.playlist.u;
import androidx.media3.ui.PlayerView;

import com.google.common.collect.q1;
import com.google.protobuf.j0;

import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.utils.DownloadWatchdog;

import java.util.List;

/**
 * Shares the single player of VideoPlayerManager. Only the view stored in activeView has it bound;
 * the others show their thumbnail state.
 */
public class IdokepVideoPlayerView extends FrameLayout {
    public j0 binding;
    public boolean thumbnailVisible = true;
    public String videoUrl;
    public AlphaAnimation fadeInAnimation;
    public AlphaAnimation fadeOutAnimation;
    
    public final PlayerStateListener playerListener = new PlayerStateListener(this);
    
    public IdokepVideoPlayerView(Context context) {
        super(context);
        initViews();
    }

    public IdokepVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Both child views must exist. missingId is set before each lookup, so the message names the
     * first view not found.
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
                playerView.setResizeMode(4);

                playerView.setUseController(false);
                
                // The zero duration makes the progress bar reappear at once. fillAfter keeps the
                // final alpha after each animation ends.
                fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
                fadeInAnimation.setFillAfter(true);
                fadeInAnimation.setDuration(0L);
                
                // Starts 300 ms after startAnimation and lasts 300 ms, so the bar is fully hidden
                // 600 ms after the call.
                fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
                fadeOutAnimation.setFillAfter(true);
                fadeOutAnimation.setStartOffset(300L);
                fadeOutAnimation.setDuration(300L);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    public PlayerView getPlayerView() {
        return (PlayerView) binding.c;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ((ProgressBar) binding.d_2).clearAnimation();
        
        // detachView(this) unbinds this view. If it was the active one, the manager's URL and
        // active view are also cleared.
        VideoPlayerManager videoManager = VideoPlayerManager.getInstance();
        if (videoManager.player != null) {
            videoManager.player.F(playerListener);
        }

        videoManager.detachView(this);
    }
    
    /**
     * Beállítja a bélyegkép láthatóságát, és ennek megfelelően animálja a betöltésjelzőt.
     *
     * @param visible Látható legyen-e a bélyegkép.
     */
    public void setThumbnailVisibility(boolean visible) {
        // A call with the current value does nothing, so animations are not restarted. The field
        // starts true, so an early call with true is ignored.
        if (visible != thumbnailVisible) {
            thumbnailVisible = visible;
            // When hiding the thumbnail, the player view is made visible before the progress bar
            // fades out.
            if (visible) {
                if (VideoPlayerManager.getInstance().player != null) {
                    VideoPlayerManager.getInstance().player.F(playerListener);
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
        videoUrl = video;
    }
    
    /**
     * Elindítja a lejátszást az előzetesen beállított videóhoz.
     */
    public final void startPlayback() {
        // Releases this view first. setVideo must have set videoUrl before this call.
        VideoPlayerManager.getInstance().detachView(this);
        
        Uri uri = Uri.parse(videoUrl);
        if (uri != null) {
            androidx.media3.exoplayer.source.a mediaSource;
            
            // A URL containing '.mp4' anywhere uses the progressive factory. Every other URL is
            // built as HLS.
            if (videoUrl.contains(".mp4")) {
                mediaSource = VideoPlayerManager.getInstance().mediaSourceFactory.a(b0.a(uri));
                if (VideoPlayerManager.getInstance().player != null) {
                    VideoPlayerManager.getInstance().player.P(2);
                }
            } else {
                HlsMediaSource$Factory hlsFactory = VideoPlayerManager.getInstance().hlsFactory;
                b0 mediaItem = b0.a(uri);
                y localConfiguration = mediaItem.b;
                o0 dataSourceFactory = hlsFactory.a;
                androidx.media3.exoplayer.hls.c extractorFactory = hlsFactory.b;
                // Created once and stored back into hlsFactory, but its b and c are overwritten
                // from hlsFactory on every call.
                if (extractorFactory == null) {
                    extractorFactory = new androidx.media3.exoplayer.hls.c();
                    extractorFactory.a = new com.google.firebase.heartbeatinfo.e((byte) 23);
                    extractorFactory.c = 3;
                    hlsFactory.b = extractorFactory;
                }
                extractorFactory.b = hlsFactory.c;
                extractorFactory.c = hlsFactory.d_2;
                u baseParserFactory = hlsFactory.e;
                List streamKeys = localConfiguration.c;
                // The base parser factory is wrapped only when the media item lists stream keys.
                u playlistParserFactory = !streamKeys.isEmpty()
                        ? new q1(baseParserFactory, streamKeys, (byte) 18)
                        : baseParserFactory;
                com.google.firebase.heartbeatinfo.e sequenceableLoaderFactory = hlsFactory.g;
                hlsFactory.h.a(mediaItem);
                com.google.firebase.heartbeatinfo.e loadErrorPolicy = hlsFactory.i;
                androidx.media3.exoplayer.hls.playlist.d playlistTracker =
                        new androidx.media3.exoplayer.hls.playlist.d(dataSourceFactory, loadErrorPolicy, playlistParserFactory);
                long timeOffsetMs = hlsFactory.l;
                boolean allowChunklessPreparation = hlsFactory.j;
                int metadataType = hlsFactory.k ? 1 : 0;
                androidx.media3.exoplayer.drm.f drmSessionManager = androidx.media3.exoplayer.drm.f.a;
                n hlsMediaSource = new n(mediaItem, dataSourceFactory, extractorFactory, sequenceableLoaderFactory,
                        drmSessionManager, loadErrorPolicy, playlistTracker, timeOffsetMs, allowChunklessPreparation,
                        metadataType);
                if (VideoPlayerManager.getInstance().player != null) {
                    VideoPlayerManager.getInstance().player.P(1);
                }
                mediaSource = hlsMediaSource;
            }
            
            // Set here from a non-null videoUrl, so the currentUrl check below always passes on
            // this path.
            VideoPlayerManager.getInstance().currentUrl = videoUrl;
            
            if (VideoPlayerManager.getInstance().player != null) {
                VideoPlayerManager.getInstance().player.r.f.a(new DownloadWatchdog(VideoPlayerManager.getInstance().statsCollector));
                VideoPlayerManager.getInstance().player.M(mediaSource);
                VideoPlayerManager.getInstance().player.D();
            }

            VideoPlayerManager videoManager = VideoPlayerManager.getInstance();
            if (videoManager.currentUrl != null) {
                // Only one view holds the shared player. A different active view is unbound and
                // shows its thumbnail before this one takes over.
                if (videoManager.activeView != null && videoManager.activeView != this) {
                    videoManager.activeView.getPlayerView().setPlayer(null);
                    videoManager.activeView.setThumbnailVisibility(true);
                }

                videoManager.activeView = this;
                getPlayerView().setPlayer(videoManager.player);
                if (videoManager.player != null) {
                    videoManager.player.I(videoManager.position);
                    videoManager.player.O(true);
                }
            }
        }
        
        if (VideoPlayerManager.getInstance().player != null) {
            VideoPlayerManager.getInstance().player.F(playerListener);
            VideoPlayerManager.getInstance().player.m.a(playerListener);
        }

        // Runs last, after the player has been bound to this view.
        setThumbnailVisibility(false);
    }
}
