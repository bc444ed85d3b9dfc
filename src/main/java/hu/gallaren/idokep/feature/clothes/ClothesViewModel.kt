/*
 * Holds the state and media player for the clothes screen. The repository's weather becomes
 * today's info in locationState. ClothesCollectLambda, launched in init, turns its dress image
 * into video loads on player and a value in isRefreshing. uiState is true while isRefreshing is
 * true and isBusy is false. onCleared stops and releases the player and resets isBusy and isReady.
 */
package hu.gallaren.idokep.feature.clothes

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import hu.gallaren.idokep.data.repository.weather.WeatherRepository
import hu.gallaren.idokep.data.repository.weather.domain.Weather
import androidx.media3.datasource.DefaultDataSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import okhttp3.OkHttpClient

class ClothesViewModel(
	weatherRepository: WeatherRepository,
	val context: Context,
	okHttpClient: OkHttpClient
) : ViewModel() {

	/**
	 * One buffered slot lets an emitter hand a refresh event to a busy collector without
	 * suspending. Events carry no data and only trigger a reload.
	 */
	val events: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)

	val isRefreshing: MutableStateFlow<Boolean> = MutableStateFlow(false)
	val isReady: MutableStateFlow<Boolean> = MutableStateFlow(false)
	val isBusy: MutableStateFlow<Boolean> = MutableStateFlow(false)

	/**
	 * Upstream stays active for 3 seconds after the last observer leaves and starts at false.
	 */
	val uiState: StateFlow<Boolean> = combine(
		isRefreshing,
		isBusy,
		BooleanCombineLambda()
	).stateIn(
		scope = viewModelScope,
		started = SharingStarted.WhileSubscribed(3.seconds),
		initialValue = false
	)

	private val playerListener = PlayerStateListener(isRefreshing, isReady)

	// Player
	val player: ExoPlayer = ExoPlayer.Builder(context, DefaultRenderersFactory(context)).build().apply {
		// Playback begins only when ClothesUpdateLambda sets playWhenReady after its delay.
		playWhenReady = false
		repeatMode = Player.REPEAT_MODE_OFF
		addListener(playerListener)
	}

	// Video source factory
	val mediaSourceFactory = DefaultMediaSourceFactory(DefaultDataSource.Factory(context, OkHttpDataSource.Factory(okHttpClient)))

	// Today's weather of the selected location
	val locationState = weatherRepository.weatherFlow()
		.map { (it as Weather?)?.todayInfo }
		.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), null)

	/**
	 * This launch comes after every field above because the collector reads player,
	 * mediaSourceFactory, locationState and the state flows as soon as it runs.
	 */
	init {
		viewModelScope.launch(block = ClothesCollectLambda(this))
	}

	override fun onCleared() {
		super.onCleared()
		player.stop()
		player.removeListener(playerListener)
		player.release()
		isBusy.value = false
		isReady.value = false
	}
}
