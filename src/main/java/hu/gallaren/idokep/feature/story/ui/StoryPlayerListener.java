/*
 * Copies media3 player events into a video story model: each loading change is written to its
 * isLoading holder, and any playback error sets isError to true.
 */
package hu.gallaren.idokep.feature.story.ui;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import hu.gallaren.idokep.feature.story.ui.model.VideoStoryUIModel;

public final class StoryPlayerListener implements Player.Listener {
    public final VideoStoryUIModel videoStory;

    public StoryPlayerListener(VideoStoryUIModel videoStory) {
        // getClass() throws NullPointerException for a null videoStory, so a null model is
        // rejected before it is stored.
        videoStory.getClass();
        this.videoStory = videoStory;
    }

    @Override
    public final void onIsLoadingChanged(boolean value) {
        VideoStoryUIModel videoStoryUIModel = this.videoStory;
        videoStoryUIModel.isLoading.setValue(Boolean.valueOf(value));
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // The error's contents are unused; only a null error is rejected. Nothing in this listener
        // sets isError back to false.
        error.getClass();
        this.videoStory.isError.setValue(Boolean.TRUE);
    }
}
