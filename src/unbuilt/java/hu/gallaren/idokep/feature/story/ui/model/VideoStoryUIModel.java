package hu.gallaren.idokep.feature.story.ui.model;

import hu.gallaren.idokep.data.repository.story.ExpiringStory;
import hu.gallaren.idokep.data.repository.story.Story;

import kotlinx.coroutines.flow.f1;

/**
 * Video story whose duration, progress, loading and error state are held as f1 values rather than
 * plain fields.
 */
public final class VideoStoryUIModel implements StoryUIModel {
    public final ExpiringStory story;
    public final boolean isLooped;
    public final f1 duration;
    public final f1 currentProgress;
    public final f1 isLoading;
    public final f1 isError;

    public VideoStoryUIModel(
        ExpiringStory story,
        boolean isLooped,
        f1 duration,
        f1 currentProgress,
        f1 isLoading,
        f1 isError
    ) {
        this.story = story;
        this.isLooped = isLooped;
        this.duration = duration;
        this.currentProgress = currentProgress;
        this.isLoading = isLoading;
        this.isError = isError;
    }

    @Override
    public final Story getStory() {
        return story;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof VideoStoryUIModel)) return false;

        VideoStoryUIModel that = (VideoStoryUIModel) o;
        // Every field, each f1 included, is compared by reference. Models built with fresh f1
        // instances never compare equal, even when their contents match.
        if (story != that.story) return false;
        if (isLooped != that.isLooped) return false;

        if (duration != that.duration) return false;

        if (currentProgress != that.currentProgress) return false;

        if (isLoading != that.isLoading) return false;

        return isError == that.isError;
    }

    @Override public int hashCode() {
        // All six fields must be non-null here, or this throws.
        int result = story.hashCode();
        result = 31 * result + Boolean.hashCode(isLooped);
        result = 31 * result + duration.hashCode();
        result = 31 * result + currentProgress.hashCode();
        result = 31 * result + isLoading.hashCode();
        return 31 * result + isError.hashCode();
    }

    @Override public String toString() {
        return "VideoStoryUIModel(story=" + story + ", isLooped=" + isLooped + ", duration=" + duration + ", currentProgress=" + currentProgress + ", isLoading=" + isLoading + ", isError=" + isError + ")";
    }
}
