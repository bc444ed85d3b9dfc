package com.google.android.play.core.hsdp.service

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import hu.gallaren.idokep.feature.story.ui.StoryProgressLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The story screen's page indicators: c is an image story's bar, filled over its duration while it is the current page (a
 * tap, sent through events, finishes it), d a video story's bar, filled with the player's progress.
 */
object u {

    @Composable
    @JvmStatic
    fun c(modifier: Modifier, isCurrent: Boolean, durationMs: Int, isLooped: Boolean, onFinished: () -> Unit, events: Flow<Unit>, isPaused: Boolean) {
        val progress = remember { mutableFloatStateOf(0f) }
        val started = rememberUpdatedState(isCurrent)
        val visible = rememberUpdatedState(!isPaused)
        LaunchedEffect(isCurrent) {
            progress.floatValue = 0f
            if (isCurrent) {
                StoryProgressLambda(durationMs, isLooped, onFinished, started, visible, progress)()
            }
        }
        LaunchedEffect(isCurrent) {
            if (isCurrent) {
                events.collect {
                    progress.floatValue = 0f
                    onFinished()
                }
            }
        }
        LinearProgressIndicator(progress = { progress.floatValue / durationMs }, modifier = modifier)
    }

    @Composable
    @JvmStatic
    fun d(modifier: Modifier, isCurrent: Boolean, progress: Any?, isLooped: Boolean) {
        val value by (progress as StateFlow<Any?>).collectAsState()
        LinearProgressIndicator(progress = { if (isCurrent) (value as? Number)?.toFloat() ?: 0f else 0f }, modifier = modifier)
    }
}
