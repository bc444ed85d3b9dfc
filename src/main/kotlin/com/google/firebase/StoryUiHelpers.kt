/*
 * Builds the story player screen in Compose. h is the entry point: it reads the story list and
 * current index from StoryPlayerViewModel, keeps the screen on through d, and starts loading and
 * player setup. It turns taps into previous or next navigation and a press-and-hold into a pause.
 * It draws the current story with c for images or i for videos, then lays the progress row g on
 * top. c loads the image with Glide and records the container and image sizes, so f can place the
 * story's button over the scaled picture; until then e shows a fallback button at the bottom.
 */
@file:JvmName("b")

package com.google.firebase

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.WindowManager
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.integration.compose.CrossFade
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import hu.gallaren.idokep.data.repository.story.BasicStory
import hu.gallaren.idokep.data.repository.story.ExpiringStory
import hu.gallaren.idokep.data.repository.story.StoryButton
import hu.gallaren.idokep.data.repository.story.Story
import hu.gallaren.idokep.feature.story.ui.StoryPlayerViewModel
import hu.gallaren.idokep.feature.story.ui.model.ImageStoryUIModel
import hu.gallaren.idokep.feature.story.ui.model.StoryUIModel
import hu.gallaren.idokep.feature.story.ui.model.VideoStoryUIModel
import hu.gallaren.idokep.resources.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Shows the localized download-error text, centred by its callers. c uses it when the Glide
 * request fails, and i uses it when the video story's error flow is true.
 */
@Suppress("DEPRECATION")
@Composable
fun b(modifier: Modifier) {
    Text(
        text = stringResource(R.string.story_download_error),
        modifier = modifier
    )
}

/**
 * Shows an image story. The Glide listener writes loading, error and intrinsic-size state, and
 * that state picks between the positioned button f and the bottom button e.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun c(
    modifier: Modifier = Modifier,
    story: BasicStory,
    onClick: (Story) -> Unit,
) {
    val image = story.media
    // Not keyed on story, so the last measured container size carries over when the story changes.
    val containerSize = remember { mutableStateOf<IntSize?>(null) }
    // Keyed on story, so a new story clears the old image size, and the button waits for the new
    // image to report its size.
    val imageSize = remember(story) { mutableStateOf<IntSize?>(null) }
    val imageScale = remember(story) { mutableFloatStateOf(0f) }

    Box(
        modifier = modifier
            .fillMaxSize()
            .onSizeChanged { containerSize.value = it }
    ) {
        // Both flags reset per story. The spinner shows until Glide calls back, either failed or
        // ready.
        val isLoading = remember(story) { mutableStateOf(true) }
        val isError = remember(story) { mutableStateOf(false) }

        GlideImage(
            model = story.imageUrl,
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillHeight,
            transition = CrossFade,
            requestBuilderTransform = { request ->
                request.listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        isLoading.value = false
                        isError.value = true
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        isLoading.value = false
                        // The drawable's intrinsic pixel size is the coordinate space for the
                        // button's position and size in f.
                        imageSize.value = IntSize(resource.intrinsicWidth, resource.intrinsicHeight)
                        imageScale.floatValue = 1f
                        return false
                    }
                })
            },
        )

        if (isLoading.value) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        if (isError.value) {
            b(Modifier.align(Alignment.Center))
        }

        // The overlay button needs both sizes and the story's media. If any is missing, e draws
        // the bottom button instead, and e only shows when the story has an image URL, a label and
        // the highlighted flag.
        if (containerSize.value != null && imageSize.value != null && image != null) {
            val currentScale = imageScale.floatValue
            // Matches ContentScale.FillHeight. For example, a 2000 px tall container and a 1000 px
            // tall image at scale 1 give 2, so every image coordinate is doubled.
            val scale = containerSize.value!!.height.toFloat() / imageSize.value!!.height * currentScale
            f(
                image = image,
                story = story,
                onClick = onClick,
                scale = scale,
                containerSize = checkNotNull(containerSize.value),
                imageSize = checkNotNull(imageSize.value),
                imageScale = imageScale.floatValue,
            )
        } else {
            e(
                Modifier.align(Alignment.BottomCenter).navigationBarsPadding(),
                story,
                onClick
            )
        }
    }
}

/** Keeps the screen on while the story screen is shown. */
@Composable
fun d() {
    val context = LocalContext.current
    DisposableEffect(Unit) {
        // If the context is not an Activity, window is null and both flag calls do nothing.
        val window = (context as? Activity)?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

/**
 * Draws a plain button with the story's label only when imageUrl and label are non-null and
 * isHighlighted is true; otherwise it draws nothing. Clicking passes the story to onClick.
 */
@Composable
fun e(modifier: Modifier, story: Story, onClick: (Story) -> Unit) {
    if (story.imageUrl != null && story.label != null && story.isHighlighted) {
        Button(onClick = { onClick(story) }, modifier = modifier) {
            Text(text = story.label.orEmpty())
        }
    }
}

/**
 * Draws a button sized and positioned in image pixel coordinates, mapped onto a container that
 * shows the image height-filled and centred horizontally. The colours come from the StoryButton
 * values.
 */
@Composable
fun f(
    modifier: Modifier = Modifier,
    image: StoryButton,
    story: Story,
    onClick: (Story) -> Unit,
    scale: Float,
    imageSize: IntSize,
    containerSize: IntSize,
    imageScale: Float,
) {
    Button(
        onClick = { onClick(story) },
        modifier = modifier
            .offset {
                // Recomputed inside the offset lambda, so it equals the caller's scale for the
                // same inputs.
                val ratio = containerSize.height.toFloat() / imageSize.height * imageScale
                // Measures how far the scaled image sits from the left edge. For example,
                // container width 1080 with image width 800 at ratio 2 gives (1080 - 1600) / 2 =
                // -260, so an image x of 400 lands at -260 + 800 = 540 px.
                val horizontalInset = (containerSize.width - imageSize.width * ratio) / 2f
                // The result places the button's top-left corner, because the Box aligns children
                // at the top start by default.
                IntOffset(
                    (horizontalInset + image.centerX * ratio).toInt(),
                    (image.centerY * ratio).toInt()
                )
            }
            .width(with(LocalDensity.current) { (image.width * scale).toDp() })
            .height(with(LocalDensity.current) { (image.height * scale).toDp() }),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(image.backgroundColor),
            contentColor = Color(image.textColor),
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        Text(text = story.label.orEmpty())
    }
}

/**
 * Draws one equal-width segment per story, each with weight 1. The segment whose index equals
 * currentIndex is marked active, so a null index marks none.
 */
@Composable
fun g(
    modifier: Modifier = Modifier,
    items: List<StoryUIModel>,
    currentIndex: Int?,
    onProgressFinished: () -> Unit,
    events: Flow<Unit>,
    isPaused: Boolean,
) {
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        items.forEachIndexed { index, item ->
            when (item) {
                is ImageStoryUIModel -> {
                    // Image segments get their duration, the shared tap event flow, the pause flag
                    // and the finish callback.
                    com.google.android.play.core.hsdp.service.u.c(
                        Modifier.fillMaxWidth().weight(1f),
                        index == currentIndex,
                        item.duration,
                        item.isLooped,
                        onProgressFinished,
                        events,
                        isPaused,
                    )
                }

                is VideoStoryUIModel -> {
                    // Video segments get the model's current progress instead of a duration, and
                    // no events or pause flag.
                    com.google.android.play.core.hsdp.service.u.d(
                        Modifier.fillMaxWidth().weight(1f),
                        index == currentIndex,
                        item.currentProgress,
                        item.isLooped,
                    )
                }
            }
        }
    }
}

/**
 * Screen entry point. State comes from the view model, and closing is signalled back through
 * onClose when closeEvents emits.
 */
@Composable
fun h(
    viewModel: StoryPlayerViewModel,
    onStoryClick: (Story) -> Unit,
    onClose: () -> Unit,
    storyId: String?,
) {
    val stories by viewModel.stories.collectAsState()
    val currentIndex by viewModel.currentIndex.collectAsState()

    d()

    // The three Unit-keyed effects run once when h enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadStories(storyId)
    }
    LaunchedEffect(Unit) {
        viewModel.preparePlayer()
    }
    LaunchedEffect(Unit) {
        viewModel.closeEvents.collect { onClose() }
    }
    // Reruns on each index change and passes the stories value read at that moment.
    LaunchedEffect(currentIndex) {
        viewModel.onStoryChanged(stories, currentIndex)
    }

    // The spare buffer slot lets the non-suspending tryEmit from the tap handler succeed. A second
    // tap sent before the first is collected is dropped.
    val indicatorEvents = remember { MutableSharedFlow<Unit>(extraBufferCapacity = 1) }
    val screenWidth = remember { mutableIntStateOf(0) }
    val isPaused = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .onSizeChanged { screenWidth.intValue = it.width }
            .pointerInput(Unit) {
                // Holding pauses the indicators until release. The key is Unit, but stories,
                // currentIndex and screenWidth are read through their state objects, so each tap
                // sees current values.
                detectTapGestures(
                    onPress = {
                        isPaused.value = true
                        tryAwaitRelease()
                        isPaused.value = false
                    },
                    onTap = { offset ->
                        if (offset.x < screenWidth.intValue / 2f) {
                            viewModel.showPreviousStory()
                        } else if (stories.getOrNull(currentIndex ?: -1) is VideoStoryUIModel) {
                            viewModel.showNextStory()
                        } else {
                            indicatorEvents.tryEmit(Unit)
                        }
                    },
                )
            }
    ) {
        // A null index becomes -1, and getOrNull returns null for it, so nothing is drawn except
        // the indicator row.
        when (val story = stories.getOrNull(currentIndex ?: -1)) {
            is ImageStoryUIModel -> c(story = story.story, onClick = onStoryClick)

            is VideoStoryUIModel -> i(
                Modifier.fillMaxSize(),
                viewModel.player,
                story.isLoading as StateFlow<Boolean>,
                story.isError as StateFlow<Boolean>,
                story.story,
                onStoryClick,
            )

            else -> {}
        }

        g(
            items = stories,
            currentIndex = currentIndex,
            onProgressFinished = { viewModel.showNextStory() },
            events = indicatorEvents,
            isPaused = isPaused.value,
        )
    }
}

/**
 * Shows a video story. The error flag swaps the player for the error text, the spinner is drawn
 * above while loading, and e's bottom button always gets its chance to appear.
 */
@Composable
fun i(
    modifier: Modifier,
    player: ExoPlayer,
    isLoading: StateFlow<Boolean>,
    isError: StateFlow<Boolean>,
    story: ExpiringStory,
    onClick: (Story) -> Unit,
) {
    val loading by isLoading.collectAsState()
    val error by isError.collectAsState()

    Box(modifier = modifier) {
        if (error) {
            b(Modifier.align(Alignment.Center))
        } else {
            kotlin.reflect.g0.b(player = player)
        }
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        e(
            Modifier.align(Alignment.BottomCenter).padding(24.dp),
            story,
            onClick
        )
    }
}
