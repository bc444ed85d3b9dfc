/*
 * Common contract through which UI code reads the underlying Story from a model such as
 * ImageStoryUIModel or VideoStoryUIModel.
 */
package hu.gallaren.idokep.feature.story.ui.model;

import hu.gallaren.idokep.data.repository.story.Story;

public interface StoryUIModel {
    Story getStory();
}
