/*
 * Advances progressState by 10 every 10 ms while both started and visibleState are true, so
 * progress roughly tracks milliseconds shown. Past maxProgress it resets to 0. When looping it
 * keeps going; otherwise it calls onFinished and returns.
 */
package hu.gallaren.idokep.feature.story.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

internal class StoryProgressLambda(
    private val maxProgress: Int,
    private val looping: Boolean,
    private val onFinished: () -> Unit,
    private val started: State<Boolean>,
    private val visibleState: State<Boolean>,
    private val progressState: MutableFloatState,
) {
    suspend operator fun invoke() {
        while (true) {
            if (started.value && visibleState.value) {
                progressState.floatValue += 10f
            }

            delay(10)

            // Strictly greater: with maxProgress 5000, the value 5010 ends the story.
            if (progressState.floatValue > maxProgress) {
                if (looping) {
                    progressState.floatValue = 0f
                } else {
                    progressState.floatValue = 0f
                    onFinished()
                    break
                }
            }
        }
    }
}
