/*
 * Holds, in final fields, a BasicStory with a display duration and a looping flag, and hands the
 * story to UI code through StoryUIModel.getStory. Equality and hashing cover all three fields.
 */
package hu.gallaren.idokep.feature.story.ui.model;

import hu.gallaren.idokep.data.repository.story.BasicStory;
import hu.gallaren.idokep.data.repository.story.Story;

public final class ImageStoryUIModel implements StoryUIModel {
    public final BasicStory story;
    public final int duration;
    public final boolean isLooped;

    public ImageStoryUIModel(
        BasicStory story,
        int duration,
        boolean isLooped
    ) {
        this.story = story;
        this.duration = duration;
        this.isLooped = isLooped;
    }

    @Override
    public final Story getStory() {
        return story;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ImageStoryUIModel)) {
            return false;
        }

        ImageStoryUIModel otherImageStoryUIModel = (ImageStoryUIModel) other;

        // The story is matched by reference, not by equals, so two models that wrap equal but
        // distinct BasicStory objects are unequal.
        if (this.story != otherImageStoryUIModel.story) {
            return false;
        }

        return this.duration == otherImageStoryUIModel.duration
            && this.isLooped == otherImageStoryUIModel.isLooped;
    }

    @Override
    public int hashCode() {
        // A null story makes this throw. Example: story hash 1, duration 3, looped true gives
        // 31*1+3 = 34, then 31*34+1231 = 2285.
        int result = this.story.hashCode();
        result = (31 * result) + this.duration;
        result = (31 * result) + Boolean.hashCode(this.isLooped);
        return result;
    }

    @Override
    public String toString() {
        return "ImageStoryUIModel(story=" + this.story + ", duration=" + this.duration + ", isLooped=" + this.isLooped + ")";
    }
}
