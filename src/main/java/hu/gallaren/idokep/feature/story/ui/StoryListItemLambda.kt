/*
 * Returns the story at index, or null when index is out of range.
 */
package hu.gallaren.idokep.feature.story.ui

import hu.gallaren.idokep.feature.story.ui.model.StoryUIModel

fun storyListItem(items: List<StoryUIModel>, index: Int): StoryUIModel? = items.getOrNull(index)
