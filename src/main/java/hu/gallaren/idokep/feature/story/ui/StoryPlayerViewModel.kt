package hu.gallaren.idokep.feature.story.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.h
import hu.gallaren.idokep.data.repository.story.StoryRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import okhttp3.OkHttpClient
import kotlin.time.Duration.Companion.seconds

class StoryPlayerViewModel(
    val repository: StoryRepository,
    context: Context,
    client: OkHttpClient,
    val exoPlayerHelper: h,
) : ViewModel() {
    var advanceJob: Job? = null
    /**
     * Holds the pending pause launched by each press, replaced on every new press.
     */
    var progressJob: Job? = null

    val mediaSource = DefaultMediaSourceFactory(
        DefaultDataSource.Factory(
            context,
            OkHttpDataSource.Factory(client)
        ))
    val exoPlayer = ExoPlayer.Builder(context, DefaultRenderersFactory(context)).build().apply {
        // A prepared video starts playing without a separate play call.
        playWhenReady = true
    }

    /**
     * Null until the first non-empty list arrives.
     */
    val currentIndex = MutableStateFlow<Int?>(null)

    // The current stories flow
    val stories = repository.stories
        .map { items ->
            // Start at the first story once the list is available
            if (currentIndex.value == null && items.isNotEmpty()) {
                currentIndex.value = 0
            }
            items.map { StoryViewModel.toUiModel(it) }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(3.seconds.inWholeMilliseconds), emptyList())
    var currentUrl: String? = null

    /**
     * Replay 1 hands the last end-of-list event to a new collector. The extra buffer of 5 lets
     * tryEmit succeed without suspending.
     */
    private val skipEvents: MutableSharedFlow<Unit> = MutableSharedFlow(replay = 1, extraBufferCapacity = 5)
    val skipEventsFlow = skipEvents.asSharedFlow()

    fun skipToNextStory() {
        // On the last item, emits a skip event instead of advancing. A null index does nothing.
        currentIndex.value?.let {
            if (it < stories.value.size - 1) currentIndex.value = it + 1
            else skipEvents.tryEmit(Unit)
        }
    }

    override fun onCleared() {
        super.onCleared()
        advanceJob?.cancel()
        // Stopped before release. The player cannot be used after release.
        exoPlayer.stop()
        exoPlayer.release()
    }

    companion object {
        /**
         * 5 seconds, i.e. 5000 ms.
         */
        val SESSION_TIMEOUT = 5.seconds.inWholeMilliseconds
    }
}
