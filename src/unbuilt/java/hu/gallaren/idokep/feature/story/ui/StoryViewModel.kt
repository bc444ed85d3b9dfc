package hu.gallaren.idokep.feature.story.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import hu.gallaren.idokep.data.repository.story.StoryRepository
import hu.gallaren.idokep.feature.story.ui.model.ImageStoryUIModel
import hu.gallaren.idokep.feature.story.ui.model.VideoStoryUIModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class StoryViewModel(
    repository: StoryRepository
) : ViewModel() {
    /**
     * Flattens each story into one UI item per media entry, keeping story order. The order field
     * is the entry's index within its own story, so it restarts at 0 for each story.
     */
    val stories = repository.stories
        .map { items ->
            items
                .flatMap { story ->
                    val hasVideo = story.mediaItems.any { it is StoryMediaType.Video }
                    story.mediaItems.mapIndexed { index, type ->
                        when (type) {
                            is StoryMediaType.Image -> ImageStoryUIModel(
                                storyId = story.id,
                                url = type.url,
                                order = index,
                                title = story.title,
                                text = story.text,
                                accentColor = story.accentColor?.toFloat(),
                            )

                            is StoryMediaType.Video -> VideoStoryUIModel(
                                storyId = story.id,
                                url = type.url,
                                order = index,
                                title = story.title,
                                accentColor = story.accentColor?.toFloat(),
                            )
                        }.takeIf { type is StoryMediaType.Image || hasVideo }
                    }
                }.filterNotNull()
        }.flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
}
