/*
 * Runs one StoryProgressLambda call for a visible story and checks that the finish callback fires
 * exactly once and that the shared progress state is reset to 0.
 */
package hu.gallaren.idokep.feature.story.ui

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoryProgressLambdaTest {

    @Test
    fun visibleStoryFinishesOnceAndResetsItsProgress() = runBlocking {
        var finished = 0
        val progress = mutableFloatStateOf(0f)
        // The lambda is invoked once, directly, with both state flags true.
        StoryProgressLambda(30, false, { finished++ }, mutableStateOf(true), mutableStateOf(true), progress)()
        assertEquals(1, finished)
        assertEquals(0f, progress.floatValue)
    }
}
