/*
 * Handles one press on the story. After an unconsumed down, it signals pressed through callback
 * and restarts the view model's delayed pause, then waits for release and signals not pressed. A
 * release within 300 ms emits on tapEvents and moves forward or back by the side pressed. A longer
 * hold cancels the pending pause and resumes a paused video. A cancelled gesture does nothing
 * more.
 */
package hu.gallaren.idokep.feature.story.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.lifecycle.viewModelScope
import hu.gallaren.idokep.feature.story.ui.model.VideoStoryUIModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class StoryTapGestureLambda(
    private val callback: (Boolean) -> Unit,
    private val viewModel: StoryPlayerViewModel,
    private val tapEvents: MutableSharedFlow<Unit>,
    private val tapWidth: Int,
) {
    suspend operator fun AwaitPointerEventScope.invoke() {
        val down = awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Main)
        down.consume()

        callback(true)

        // Replaces any pending pause from an earlier press.
        viewModel.progressJob?.cancel()
        viewModel.progressJob = viewModel.viewModelScope.launch {
            StoryAdvanceLambda(viewModel)()
        }

        // Null when the gesture is cancelled rather than released.
        val up = waitForUpOrCancellation(pass = PointerEventPass.Main)

        callback(false)

        up?.let {
            it.consume()
            // Example: down at 1000 ms and up at 1250 ms gives 250, a tap; 400 would be a hold.
            val duration = it.uptimeMillis - down.uptimeMillis
            if (duration < 300) {
                tapEvents.tryEmit(Unit)
                // Short tap: the right half goes forward, the left half goes back
                if (down.position.x > tapWidth / 2) {
                    viewModel.skipToNextStory()
                } else {
                    val index = viewModel.currentIndex.value
                    if (index != null && index > 0) {
                        viewModel.currentIndex.value = index - 1
                    }
                }
            } else {
                viewModel.progressJob?.cancel()
                val story = viewModel.stories.value.getOrNull(viewModel.currentIndex.value ?: -1)
                if (story is VideoStoryUIModel) {
                    viewModel.exoPlayer.playWhenReady = true
                }
            }
        }
    }
}
