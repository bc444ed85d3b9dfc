/*
 * Wraps an ExpiringStory and a looping flag together with four MutableStateFlow holders. Duration,
 * progress, loading and error can be updated through those flows while the model object itself
 * stays unchanged. getStory exposes the wrapped story through the StoryUIModel contract. Because
 * the flow references are final and equals compares them by identity, updating a flow's value
 * never changes whether two models are equal.
 */
package hu.gallaren.idokep.feature.story.ui.model;

import hu.gallaren.idokep.data.repository.story.ExpiringStory;
import hu.gallaren.idokep.data.repository.story.Story;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Video story whose duration, progress, loading and error state are held as MutableStateFlow values rather than
 * plain fields.
 */
public final class VideoStoryUIModel implements StoryUIModel {
    public final ExpiringStory story;
    public final boolean isLooped;
    /**
     * These are raw MutableStateFlow types. The element type is not declared here, so value reads
     * come back as Object and callers must cast them.
     */
    public final MutableStateFlow duration;
    public final MutableStateFlow currentProgress;
    public final MutableStateFlow isLoading;
    public final MutableStateFlow isError;

    public VideoStoryUIModel(
        ExpiringStory story,
        boolean isLooped,
        MutableStateFlow duration,
        MutableStateFlow currentProgress,
        MutableStateFlow isLoading,
        MutableStateFlow isError
    ) {
        // The references are stored as given, so the caller and this model share the same flow
        // instances and see each other's updates.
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
        // Every field, each MutableStateFlow included, is compared by reference. Models built with fresh MutableStateFlow
        // instances never compare equal, even when their contents match.
        if (story != that.story) return false;
        if (isLooped != that.isLooped) return false;

        if (duration != that.duration) return false;

        if (currentProgress != that.currentProgress) return false;

        if (isLoading != that.isLoading) return false;

        return isError == that.isError;
    }

    @Override public int hashCode() {
        // Mixes the story, the loop flag and then the four flows in field order. Any null field
        // throws here.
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
