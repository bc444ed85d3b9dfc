/*
 * Click handler for the two mode buttons of VideoPlayerFragment, chosen by actionType: 0 switches
 * to the live stream, and any other value switches to the recorded video. Each branch moves the
 * selected state to the clicked button, hands the matching URL from the owner to the player view
 * and restarts playback.
 */
package hu.gallaren.idokepv3.video;

import android.view.View;
import android.widget.Button;

import androidx.media3.ui.PlayerControlView;

public final class ActionClickListener implements View.OnClickListener {

    public final VideoPlayerFragment owner;
    /**
     * Fixed at construction; only 0 is special-cased, and every other byte takes the default
     * branch.
     */
    public final byte actionType;

    public ActionClickListener(VideoPlayerFragment owner, byte actionType) {
        this.actionType = actionType;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            // Live mode unbinds the control bar from the player and hides it before loading the
            // live URL.
            case 0:
                ((Button) owner.binding.e_2).setSelected(true);
                ((PlayerControlView) owner.binding.g_2).setPlayer(null);
                ((PlayerControlView) owner.binding.g_2).setVisibility(View.GONE);
                ((PlayerControlView) owner.binding.g_2).setShowShuffleButton(false);
                ((Button) owner.binding.f).setSelected(false);
                ((IdokepVideoPlayerView) owner.binding.i_2).setVideo(owner.liveVideoUrl);
                ((IdokepVideoPlayerView) owner.binding.i_2).startPlayback();
                break;
            // Loads the recorded video, then after 100 ms posts a task built from the owner onto
            // the control bar's message queue.
            default:
                ((Button) owner.binding.e_2).setSelected(false);
                ((Button) owner.binding.f).setSelected(true);
                ((IdokepVideoPlayerView) owner.binding.i_2).setVideo(owner.videoUrl);
                ((IdokepVideoPlayerView) owner.binding.i_2).startPlayback();
                ((PlayerControlView) owner.binding.g_2)
                        .postDelayed(new com.google.android.exoplayer2.mediacodec.e(owner, (byte) 24), 100L);
                break;
        }
    }
}
