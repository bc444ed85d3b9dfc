/*
 * Keeps the player loaded with the current video. On every change of the story list or the
 * non-null current index, it looks up the story at that index, drops out-of-range indexes, and
 * loads a video whose URL is new.
 */
package hu.gallaren.idokep.feature.story.ui

import androidx.media3.common.MediaItem
import hu.gallaren.idokep.feature.story.ui.model.VideoStoryUIModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class StoryCurrentItemLambda(private val viewModel: StoryPlayerViewModel) {
    suspend operator fun invoke() {
        combine(viewModel.stories, viewModel.currentIndex.filterNotNull()) { items, index ->
            storyListItem(items, index)
        }
            .filterNotNull()
            .collectLatest { story ->
                // Load the video of the current item into the player
                if (story is VideoStoryUIModel && viewModel.currentUrl != story.story.imageUrl) {
                    // Remembered so that later emissions with the same video skip reloading it.
                    viewModel.currentUrl = story.story.imageUrl
                    viewModel.exoPlayer.setMediaSource(
                        viewModel.mediaSource.createMediaSource(MediaItem.fromUri(story.story.imageUrl))
                    )
                    viewModel.exoPlayer.prepare()
                }
            }
    }
}
