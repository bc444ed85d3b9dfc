package hu.gallaren.idokep.feature.story.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import hu.gallaren.idokep.data.repository.story.BasicStory
import hu.gallaren.idokep.data.repository.story.ExpiringStory
import hu.gallaren.idokep.data.repository.story.Story
import hu.gallaren.idokep.data.repository.story.StoryMediaType
import hu.gallaren.idokep.data.repository.story.StoryRepository
import hu.gallaren.idokep.feature.story.ui.model.ImageStoryUIModel
import hu.gallaren.idokep.feature.story.ui.model.StoryUIModel
import hu.gallaren.idokep.feature.story.ui.model.VideoStoryUIModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class StoryViewModel(
    repository: StoryRepository
) : ViewModel() {
    /** The story to open first on the next list; cleared once it has been applied. */
    var selectedStoryId: String? = null
    val currentIndex = MutableStateFlow(0)

    /**
     * One UI item per story, keeping story order. The selected story wins once, then the first
     * unread one, then the first one. Each video item gets fresh state flows on every emission.
     */
    val stories = repository.stories
        .map { items ->
            val selectedIndex = items.indexOfFirst { it.id == selectedStoryId }
            val newIndex = items.indexOfFirst { !it.isRead }
            currentIndex.value = if (selectedIndex != -1) {
                selectedStoryId = null
                selectedIndex
            } else if (newIndex != -1) {
                newIndex
            } else {
                0
            }
            items.map { toUiModel(it) }
        }.flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    companion object {
        /** How long an image story stays on screen, in milliseconds. */
        const val IMAGE_DURATION = 5000L

        /** An image story shows for IMAGE_DURATION; a video gets fresh state flows on every call. */
        fun toUiModel(story: Story): StoryUIModel =
            if (story.type == StoryMediaType.IMAGE) {
                ImageStoryUIModel(story as BasicStory, IMAGE_DURATION.toInt(), story.isPromoted)
            } else {
                VideoStoryUIModel(
                    story as ExpiringStory,
                    story.isPromoted,
                    MutableStateFlow(0),
                    MutableStateFlow(0),
                    MutableStateFlow(false),
                    MutableStateFlow(false),
                )
            }
    }
}
