package hu.gallaren.idokepv3.video;

import android.view.View;
import android.widget.Button;

import androidx.media3.ui.PlayerControlView;

/**
 * actionType 0 switches to the live stream; any other value switches to the recorded video. The
 * two buttons always end with opposite selection.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final VideoPlayerFragment owner;
    public final byte actionType;

    public ActionClickListener(VideoPlayerFragment owner, byte actionType) {
        this.actionType = actionType;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            // The control view is unbound and hidden before live playback starts.
            case 0:
                ((Button) owner.viewBinding.liveButton).setSelected(true);
                ((PlayerControlView) owner.viewBinding.controlView).setPlayer(null);
                ((PlayerControlView) owner.viewBinding.controlView).setVisibility(View.GONE);
                ((PlayerControlView) owner.viewBinding.controlView).setShowShuffleButton(false);
                ((Button) owner.viewBinding.videoButton).setSelected(false);
                ((IdokepVideoPlayerView) owner.viewBinding.playerView).setVideo(owner.liveVideoUrl);
                ((IdokepVideoPlayerView) owner.viewBinding.playerView).startPlayback();
                break;
            // The delayed task is posted after startPlayback returns and runs no sooner than 100
            // ms later.
            default:
                ((Button) owner.viewBinding.liveButton).setSelected(false);
                ((Button) owner.viewBinding.videoButton).setSelected(true);
                ((IdokepVideoPlayerView) owner.viewBinding.playerView).setVideo(owner.videoUrl);
                ((IdokepVideoPlayerView) owner.viewBinding.playerView).startPlayback();
                ((PlayerControlView) owner.viewBinding.controlView)
                        .postDelayed(new com.google.android.exoplayer2.mediacodec.e(owner, (byte) 24), 100L);
                break;
        }
    }
}
