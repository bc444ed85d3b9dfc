/*
 * Loads or restarts the clothes video on the view model's player for a new dress image, returning
 * true only for a VideoDressImage.
 */
package hu.gallaren.idokep.feature.clothes

import android.support.v4.media.session.g
import androidx.media3.common.MediaItem
import hu.gallaren.idokep.data.repository.weather.domain.NormalDressImage
import hu.gallaren.idokep.data.repository.weather.domain.VideoDressImage
import hu.gallaren.idokep.data.repository.weather.domain.WeatherCard
import kotlinx.coroutines.delay

internal class ClothesUpdateLambda(private val owner: ClothesViewModel) : suspend (WeatherCard?, Unit) -> Boolean {
	override suspend operator fun invoke(item: WeatherCard?, event: Unit): Boolean {
		val player = owner.player
		val sourceFactory = owner.mediaSourceFactory
		var updated = false
		when (item) {
			null, is NormalDressImage -> {}
			is VideoDressImage -> {
				owner.isBusy.value = false
				// A true g.r(owner.context) picks the dark video, otherwise the light one.
				val videoUrl = if (g.r(owner.context)) item.darkVideo else item.lightVideo
				if (videoUrl != null) {
					player.setMediaSource(sourceFactory.createMediaSource(MediaItem.fromUri(videoUrl)))
					player.prepare()
					delay(item.autoPlayInMs.toLong())
				} else {
					// Without a URL the loaded media replays from the start, and only this path
					// sets isReady.
					player.seekTo(0L)
					delay(item.autoPlayInMs.toLong())
					owner.isReady.value = true
				}
				// In either branch, playback starts only after the autoPlayInMs wait.
				player.playWhenReady = true
				updated = true
			}
		}
		return updated
	}
}
