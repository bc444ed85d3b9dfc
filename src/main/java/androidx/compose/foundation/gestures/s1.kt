package androidx.compose.foundation.gestures

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import hu.gallaren.idokep.data.local.database.storedLocation.dao.StoredLocationDaoLambda
import hu.gallaren.idokep.data.repository.weather.domain.TodayInfo
import hu.gallaren.idokep.data.repository.weather.domain.VideoDressImage
import hu.gallaren.idokep.data.repository.weather.domain.WeatherCard
import hu.gallaren.idokep.feature.clothes.ClothesViewModel
import hu.gallaren.idokep.resources.R
import hu.gallaren.idokep.resources.theme.AppTheme
import hu.gallaren.idokep.resources.theme.IdokepTheme
import hu.gallaren.idokepv3.adapter.card.CardDelegate
import hu.gallaren.idokepv3.adapter.card.ComposeCardBinding

/**
 * The compose content that CardDelegate gives the clothes card (kind 6), filed under this name: today's dress card
 * of ClothesViewModel in the row that ClothesCardContent lays out (its Compose compiler output waits as Java in
 * src/unbuilt/java/hu/gallaren/idokep/feature/clothes). The card's action (the clothes advert's) decides its click.
 */
class s1(
    binding: ComposeCardBinding,
    parent: Any?,
    owner: Any?,
    kind: Byte,
) : (Composer, Int) -> Unit {

    private val content: @Composable () -> Unit = { ClothesCard((owner as CardDelegate).owner as com.bumptech.glide.f?, parent as View) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

/**
 * The card in the app theme; OpenFullScreenView shows the dress video full screen (ClothesScreenLambda's layers). The
 * view model comes from the owner of the list the card sits in (parent), as the story card's: a card the list has put
 * aside still recomposes, off the window.
 */
@Composable
private fun ClothesCard(action: com.bumptech.glide.f?, parent: View) {
    AppTheme(false) {
        val viewModel: ClothesViewModel = hiltViewModel(checkNotNull(parent.findViewTreeViewModelStoreOwner()))
        val forecast by viewModel.locationState.collectAsState()
        val playing by viewModel.uiState.collectAsState()
        val fullScreen = remember { mutableStateOf(false) }
        // An advert link opens as the story links do: an internal page or the advert's url.
        val openUrl = remember { StoredLocationDaoLambda(16) }
        val openFullScreen = remember { { _: Any? -> fullScreen.value = true } }
        Column(Modifier.fillMaxWidth()) {
            ClothesCardContent(forecast, action, openFullScreen, openUrl, playing, viewModel.player) { viewModel.events.tryEmit(Unit) }
        }
        if (fullScreen.value) {
            Dialog(onDismissRequest = { fullScreen.value = false }) {
                Surface(Modifier.fillMaxSize()) {
                    Box(Modifier.fillMaxSize().background(IdokepTheme.LocalIdokepColors.current.dashboardCardBackground)) {
                        kotlin.reflect.g0.b(viewModel.player)
                    }
                }
            }
        }
    }
}

/**
 * A left column with label, title and the card image, and a right column with the description. A null forecast gives
 * empty texts and no card.
 */
@Composable
private fun ClothesCardContent(
    forecast: TodayInfo?,
    action: com.bumptech.glide.f?,
    openFullScreen: (Any?) -> Any?,
    onSelect: (Any?) -> Any?,
    showDetails: Boolean,
    player: ExoPlayer,
    onClick: () -> Unit,
) {
    val style = MaterialTheme.typography.labelSmall
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
        // The 0.4 weight here and the 0.6 on the right column sum to 1.
        Column(Modifier.weight(0.4f)) {
            Text(stringResource(R.string.text_what_to_wear), Modifier.padding(horizontal = 4.dp).fillMaxWidth(),
                textAlign = TextAlign.Center, style = style)
            Text(forecast?.dressImageInfo?.title ?: "", Modifier.fillMaxWidth(), fontSize = 12.sp,
                textAlign = TextAlign.Center, style = style)
            val card = forecast?.dressImageInfo
            if (card != null) {
                // The weather card's click: the default action opens it full screen, a link action opens its url.
                val onCardClick = remember(action, openFullScreen, card, onSelect) {
                    androidx.compose.animation.core.m0(action, openFullScreen, card, onSelect, 4)
                }
                ClothesImage(Modifier.clickable { onCardClick() }, card, showDetails, player, onClick)
            }
        }
        Text(forecast?.info ?: "", Modifier.weight(0.6f), fontSize = 12.sp, style = style)
    }
}

/**
 * The dress image; a video dress image asks for its video when shown (onClick) and shows the player over the image
 * once the video is loaded and ready (showDetails).
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun ClothesImage(modifier: Modifier, card: WeatherCard, showDetails: Boolean, player: ExoPlayer, onClick: () -> Unit) {
    Box(modifier) {
        GlideImage(model = card.subtitle, contentDescription = card.title, modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth)
        if (card is VideoDressImage) {
            LaunchedEffect(card) { onClick() }
            if (showDetails) {
                Box(Modifier.matchParentSize()) { kotlin.reflect.g0.b(player) }
            }
        }
    }
}
