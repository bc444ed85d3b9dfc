package hu.gallaren.idokep.feature.story.ui;

import androidx.media3.common.j0;
import androidx.media3.common.o0;

import hu.gallaren.idokep.feature.story.ui.model.VideoStoryUIModel;

public final class StoryPlayerListener implements o0 {
    public final VideoStoryUIModel videoStory;

    public StoryPlayerListener(VideoStoryUIModel videoStory) {
        // A null model fails here instead of later inside a player callback.
        videoStory.getClass();
        this.videoStory = videoStory;
    }

    @Override // androidx.media3.common.o0
    public final void j(boolean value) {
        VideoStoryUIModel videoStoryUIModel = this.videoStory;
        videoStoryUIModel.isLoading.k(null, Boolean.valueOf(value));
    }

    @Override // androidx.media3.common.o0
    public final void v(j0 error) {
        error.getClass();
        // Any player error sets isError to true; this listener never clears it.
        this.videoStory.isError.k(null, Boolean.TRUE);
    }
}
