package androidx.compose.foundation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import android.view.View
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import hu.gallaren.idokep.data.local.database.storedLocation.dao.StoredLocationDaoLambda
import hu.gallaren.idokep.data.repository.story.ExpiringStory
import hu.gallaren.idokep.data.repository.story.Story
import hu.gallaren.idokep.feature.story.card.StoryCardClickHandler
import hu.gallaren.idokep.feature.story.ui.StoryViewModel
import hu.gallaren.idokep.resources.theme.AppTheme
import hu.gallaren.idokepv3.adapter.card.ComposeCardBinding

/**
 * The compose content that RainCardDelegate gives the story card (kind 16), filed under this name: StoryViewModel's
 * stories two to a page (StoryPagerPageContent's layout; its Compose compiler output waits as Java in
 * src/unbuilt/java/hu/gallaren/idokep/feature/story/card). A tapped story opens the story screen on it.
 */
class u(
    binding: ComposeCardBinding,
    parent: Any?,
    kind: Byte,
) : (Composer, Int) -> Unit {

    private val content: @Composable () -> Unit = { StoryCard(parent as View) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

/**
 * One page per pair of stories and one page past the pairs, as high as the pages before it. The view model comes from
 * the owner of the list the card sits in (parent): a card the list has put aside still recomposes, off the window.
 */
@Composable
private fun StoryCard(parent: View) {
    AppTheme(false) {
        val viewModel: StoryViewModel = hiltViewModel(checkNotNull(parent.findViewTreeViewModelStoreOwner()))
        val stories by viewModel.stories.collectAsState()
        val pairs = stories.map { it.story }.chunked(2).filter { it.size == 2 }.map { it[0] to it[1] }
        // The story id rides on a NavigationEvent(6001) that opens the story screen.
        val onItemClick = remember { StoredLocationDaoLambda(11) }
        val pageHeight = remember { mutableFloatStateOf(0f) }
        val density = LocalDensity.current
        val pagerState = rememberPagerState { pairs.size + 1 }
        // A card that the list attaches while it scrolls is measured then, and the list drops the layout that the card asks
        // for in that scroll: it asks again once its pages are set, or it keeps the height of its first, empty layout.
        val view = LocalView.current
        LaunchedEffect(pairs.size) { view.requestLayout() }
        HorizontalPager(pagerState, Modifier.fillMaxWidth().onSizeChanged { pageHeight.floatValue = with(density) { it.height.toDp().value } }) { page ->
            if (page == pairs.size) {
                Spacer(Modifier.height(pageHeight.floatValue.dp))
            } else {
                val (left, right) = pairs[page]
                Row(Modifier) {
                    StoryThumbnail(Modifier.weight(1.0f).fillMaxHeight().clickable { StoryCardClickHandler(onItemClick, left, 0).invoke() }, thumbnail(left))
                    StoryThumbnail(Modifier.weight(1.0f).fillMaxHeight().clickable { StoryCardClickHandler(onItemClick, right, 1).invoke() }, thumbnail(right))
                }
            }
        }
    }
}

/** An expiring story uses its thumbnail URL and falls back to the title when that is null; any other its title. */
private fun thumbnail(story: Story): String? = (story as? ExpiringStory)?.thumbnailUrl ?: story.title

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun StoryThumbnail(modifier: Modifier, url: String?) {
    Box(modifier.padding(4.dp).aspectRatio(9f / 16f).clip(RoundedCornerShape(8.dp))) {
        GlideImage(model = url, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
    }
}
