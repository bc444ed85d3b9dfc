/*
 * Rebuilds the big home-screen widget and pushes it to every placed instance of BigWidgetProvider.
 * invoke ignores its scope and calls updateWidgets, which gets resources, the widget manager, the
 * context, the location handler and the weather repository by casting fields of the wrapped
 * updater. A single RemoteViews receives the city, the click targets, the last refresh time, the
 * transparency choice and any weather data, and is then applied to every widget id.
 */
package hu.gallaren.idokepv3.widget.big

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.widget.RemoteViews

import androidx.appcompat.widget.y
import androidx.preference.PreferenceManager

import hu.gallaren.idokep.common.location.IdokepLocation
import hu.gallaren.idokep.common.location.SelectedLocationHandler
import hu.gallaren.idokep.common.skycode.SkyCodes
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.repository.liveradar.CachedSourceRepository
import hu.gallaren.idokep.data.repository.localWeather.domain.LocalWeather
import hu.gallaren.idokepv3.R
import hu.gallaren.idokepv3.activity.Launcher
import hu.gallaren.idokepv3.receiver.BigWidgetProvider
import hu.gallaren.idokepv3.receiver.ForceRefreshIntents
import hu.gallaren.idokepv3.utils.RefreshTimeFormatter

import kotlinx.coroutines.CoroutineScope

// Refreshes every big widget
internal class BigWidgetUpdateLambda(private val widgetUpdater: y) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) = updateWidgets(widgetUpdater)

	private suspend fun updateWidgets(updater: y) {
		val resources = updater.g_2 as Resources
		val appWidgetManager = updater.f_2 as AppWidgetManager
		val context = updater.b_3 as Context
		val thisWidget: ComponentName = ComponentName(context, BigWidgetProvider::class.java)
		val allWidgetIds: IntArray? = appWidgetManager.getAppWidgetIds(thisWidget)
		val allWidgetIds2: List<Int>? = allWidgetIds?.toList()
		// Returns before any location, preference or repository work when the provider has no
		// placed widgets, whether the manager gives null or an empty array.
		if (allWidgetIds2.isNullOrEmpty()) {
			return
		}

		// This one RemoteViews is filled once and reused for every id in the final loop, so all
		// big widgets show identical content.
		val shopWidget: RemoteViews = RemoteViews(context.packageName, R.layout.widget_new_big)

		val selectedLocationHandler = updater.c_2 as SelectedLocationHandler
		val idokepLocation: IdokepLocation = selectedLocationHandler.getSelectedLocationSync()

		val cityName: String? = idokepLocation.mCityName

		shopWidget.setOnClickPendingIntent(R.id.img_bg, Launcher.createWidgetPendingIntent(context))

		shopWidget.setTextViewText(R.id.txt_city, cityName)

		// -1 is the fallback when no refresh time is stored, and RefreshTimeFormatter receives it
		// unchanged.
		val lastRefresh: Long = IdokepPreferences.INSTANCE.mPrefs.getLong("last-refresh", -1L)
		val lastRefreshString: String = RefreshTimeFormatter.format(lastRefresh, resources)

		shopWidget.setOnClickPendingIntent(
			R.id.layout_widget_force_refresh,
			ForceRefreshIntents.createForceRefreshIntent(context)
		)

		shopWidget.setTextViewText(R.id.txt_widget_big_last_refresh, lastRefreshString)

		val weatherRepository = updater.d as CachedSourceRepository
		val cityWeather: LocalWeather? = weatherRepository.collectCityWeather()

		val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

		val transparentKey: String = context.getString(R.string.key_widget_big_transparent)

		val transparent: Boolean = sharedPreferences.getBoolean(transparentKey, resources.getBoolean(R.bool.widget_big_transparent))

		// The weather block below sets its own background only when transparent is false, so this
		// transparent background always wins.
		if (transparent) {
			shopWidget.setImageViewResource(R.id.img_bg, R.drawable.bg_big_widget_transparent)
		}
		// When there is no weather data, the temperature and icon stay as the layout defines them.
		if (cityWeather != null) {
			val shopApp = cityWeather.currentSkyCode

			val sb: StringBuilder = StringBuilder()
			// A temperature of 21 yields "21 " followed by the degree string.
			sb.append(cityWeather.temperature)
			sb.append(" ")
			sb.append(context.getString(R.string.degree))
			shopWidget.setTextViewText(R.id.txt_temperature, sb.toString())
			shopWidget.setImageViewResource(R.id.img_actual_icon, SkyCodes.getIconRes(shopApp))
			if (!transparent) {
				// A looked-up code whose own value equals the current sky code uses its regular
				// background, and any other result uses its alternate background.
				if (SkyCodes.findCode(shopApp).getCode() == shopApp) {
					shopWidget.setImageViewResource(
						R.id.img_bg,
						SkyCodes.findCode(shopApp).getBackgroundRes()
					)
				} else {
					shopWidget.setImageViewResource(
						R.id.img_bg,
						SkyCodes.findCode(shopApp).getAlternateBackgroundRes()
					)
				}
			}
		}
		for (num in allWidgetIds2) {
			appWidgetManager.updateAppWidget(num, shopWidget)
		}
	}
}
