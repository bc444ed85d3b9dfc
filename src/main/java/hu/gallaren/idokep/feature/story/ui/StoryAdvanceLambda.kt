/*
 * After a 350 ms wait, pauses the player if the story at the current index is a video; cancelling
 * the coroutine during the wait leaves playback running.
 */
package hu.gallaren.idokep.feature.story.ui

import hu.gallaren.idokep.feature.story.ui.model.VideoStoryUIModel
import kotlinx.coroutines.delay

class StoryAdvanceLambda(private val viewModel: StoryPlayerViewModel) {
    suspend operator fun invoke() {
        // A press held this long pauses a playing video
        delay(350)
        val story = viewModel.stories.value.getOrNull(viewModel.currentIndex.value ?: -1)
        if (story is VideoStoryUIModel) {
            viewModel.exoPlayer.playWhenReady = false
        }
    }
}
