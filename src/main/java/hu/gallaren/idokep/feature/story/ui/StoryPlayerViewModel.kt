/*
 * Holds the story player's state: the repository's stories as UI models, the current index and one
 * shared player. loadStories sets the story to open and triggers a load, and the first non-empty
 * list then sets the index. preparePlayer loads each current video, and onStoryChanged records the
 * shown story and attaches a player listener. The navigation methods move through the list, and
 * passing the last story emits on closeEvents. Clearing the view model releases the player.
 */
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
import hu.gallaren.idokep.feature.story.ui.model.StoryUIModel
import hu.gallaren.idokep.feature.story.ui.model.VideoStoryUIModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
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
     * Holds the delayed pause started by a press; each new press cancels and replaces it.
     */
    var progressJob: Job? = null

    val mediaSource = DefaultMediaSourceFactory(
        DefaultDataSource.Factory(
            context,
            OkHttpDataSource.Factory(client)
        ))
    val exoPlayer = ExoPlayer.Builder(context, DefaultRenderersFactory(context)).build().apply {
        playWhenReady = true
    }

    /**
     * Null until the first non-empty list arrives.
     */
    val currentIndex = MutableStateFlow<Int?>(null)

    /** The story that the screen opens at, set before its list comes. */
    private var storyId: String? = null
    private var listener: StoryPlayerListener? = null

    // The current stories flow
    val stories: StateFlow<List<StoryUIModel>> = repository.stories
        .map { items ->
            // Start at the first story once the list is available
            if (currentIndex.value == null && items.isNotEmpty()) {
                // or at the story tapped to open the screen
                currentIndex.value = items.indexOfFirst { it.id == storyId }.coerceAtLeast(0)
            }
            // Inside this lambda stories.value is the previously published list, so matching ids
            // reuse its flows and a listener holding them keeps updating the shown item.
            items.map { item ->
                // A video read again keeps the player state that its listener reports.
                val shown = stories.value.firstOrNull { it.story.id == item.id } as? VideoStoryUIModel
                val model = StoryViewModel.toUiModel(item)
                if (shown == null || model !is VideoStoryUIModel) model
                else VideoStoryUIModel(model.story, model.isLooped, shown.duration, shown.currentProgress, shown.isLoading, shown.isError)
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(3.seconds.inWholeMilliseconds), emptyList())
    /**
     * URL last loaded into the player, compared before loading so an unchanged video is not
     * reloaded.
     */
    var currentUrl: String? = null

    /**
     * replay = 1 delivers the last skip to a collector that subscribes afterwards; the extra
     * buffer lets tryEmit succeed without suspending while collectors lag.
     */
    private val skipEvents: MutableSharedFlow<Unit> = MutableSharedFlow(replay = 1, extraBufferCapacity = 5)
    val skipEventsFlow = skipEvents.asSharedFlow()

    /**
     * Same flow as skipEventsFlow: an emission means the user moved past the last story.
     */
    val closeEvents get() = skipEventsFlow
    val player get() = exoPlayer

    /**
     * storyId must be set before the list arrives, since only the first non-empty list picks the
     * index. An id matching the third story opens at 2; an unknown or null id opens at 0. Load
     * failures are swallowed.
     */
    suspend fun loadStories(storyId: String?) {
        this.storyId = storyId
        StoryUpdateLambda(this)()
    }

    suspend fun preparePlayer() = StoryCurrentItemLambda(this)()

    /** The story shown is recorded as opened; a video's player reports its loading and errors to it. */
    fun onStoryChanged(stories: List<StoryUIModel>, index: Int?) {
        // A null or out-of-range index changes nothing and leaves the previous listener attached.
        val story = stories.getOrNull(index ?: -1) ?: return
        viewModelScope.launch { repository.insertAndTrim(story.story) }
        // The old listener is removed first; an image story leaves none attached.
        listener?.let { exoPlayer.removeListener(it) }
        listener = (story as? VideoStoryUIModel)?.let { StoryPlayerListener(it) }?.also { exoPlayer.addListener(it) }
    }

    fun showPreviousStory() {
        // Back one story, never before the first.
        currentIndex.value?.let { if (it > 0) currentIndex.value = it - 1 }
    }

    fun showNextStory() = skipToNextStory()

    /**
     * With 3 stories, index 2 emits a skip event instead of moving; a null index does nothing.
     */
    fun skipToNextStory() {
        currentIndex.value?.let {
            if (it < stories.value.size - 1) currentIndex.value = it + 1
            else skipEvents.tryEmit(Unit)
        }
    }

    override fun onCleared() {
        super.onCleared()
        advanceJob?.cancel()
        exoPlayer.stop()
        exoPlayer.release()
    }

    companion object {
        val SESSION_TIMEOUT = 5.seconds.inWholeMilliseconds
    }
}
