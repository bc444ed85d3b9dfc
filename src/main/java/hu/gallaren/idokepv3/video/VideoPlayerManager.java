package hu.gallaren.idokepv3.video;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.utils.ErrorReporter;

import okhttp3.OkHttpClient;

/**
 * Singleton osztály, amely a VideoView-ok közötti átmenet kezelésére szolgál.
 */
public final class VideoPlayerManager {

  /**
   * volatile so that a thread reading it outside the lock sees a fully built instance; getInstance
   * uses double-checked locking.
   */
  public static volatile VideoPlayerManager instance;

  // ExoPlayer példány, amely a lejátszás kezeléséért felel.
  public ExoPlayer player;
  // Progresszív (mp4) médiaforrások gyára.
  public ProgressiveMediaSource.Factory mediaSourceFactory;
  // HLS médiaforrások gyára.
  public HlsMediaSource.Factory hlsFactory;
  public final ErrorReporter statsCollector;
  // HTTP kliens példány a szerverrel való kommunikációhoz.
  public final OkHttpClient httpClient;

  public String currentUrl;
  public IdokepVideoPlayerView activeView;
  public long position;

  public VideoPlayerManager() {
    // The component found here must be an ApplicationComponentImpl2, or the cast below throws
    // ClassCastException.
    PlayerBase playerBase = (PlayerBase) dagger.hilt.android.EntryPointAccessors.fromApplication(IdokepApplication.instance, PlayerBase.class);

    statsCollector = new ErrorReporter();

    // HTTP kliens lekérése az alkalmazás komponensétől.
    httpClient = ((ApplicationComponentImpl2) playerBase).okHttpClient();
  }

  /**
   * Visszaadja a VideoPlayerManager egyetlen példányát.
   * Biztonságos a szálak közötti használatra.
   *
   * @return A VideoPlayerManager példánya.
   */
  public static VideoPlayerManager getInstance() {
    if (instance == null) {
      synchronized (VideoPlayerManager.class) {
        if (instance == null) {
          instance = new VideoPlayerManager();
        }
      }
    }

    return instance;
  }

  /**
   * A null view or the active view clears the shared state. Any other view is only unbound, and
   * activeView is left as is.
   */
  public final void detachView(IdokepVideoPlayerView view) {
    if (activeView != null) {
      if (view == null || view == activeView) {
        if (currentUrl != null) {
          if (player != null && player.getPlaybackState() == 3) {
            position = player.getCurrentPosition();
            player.setPlayWhenReady(false);
          }

          activeView.getPlayerView().setPlayer(null);
        }

        activeView.setThumbnailVisibility(true);
        position = 0;
        activeView = null;
        currentUrl = null;
      } else {
        view.getPlayerView().setPlayer(null);
        view.setThumbnailVisibility(true);
      }
    }
  }
}
