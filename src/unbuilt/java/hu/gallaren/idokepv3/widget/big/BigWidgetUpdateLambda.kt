package hu.gallaren.idokepv3.widget.big

import dramerex.i2
import dramerex.v33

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
import hu.gallaren.idokep.data.repository.localWeather.domain.CityWeather
import hu.gallaren.idokepv3.R
import hu.gallaren.idokepv3.activity.Launcher
import hu.gallaren.idokepv3.receiver.BigWidgetProvider
import hu.gallaren.idokepv3.receiver.ForceRefreshIntents
import hu.gallaren.idokepv3.utils.RefreshTimeFormatter

import kotlin.time.Duration

import kotlinx.coroutines.CoroutineScope

// kind 0 refreshes every big widget, any other kind fetches results through [v33] and hands them on
internal class BigWidgetUpdateLambda private constructor(
	private val kind: Int,
	private val widgetUpdater: y?,
	private val owner: v33?,
	private val entries: ArrayList<*>?,
	private val target: i2?,
	private val duration: Duration,
) : suspend (CoroutineScope) -> Unit {

	constructor(widgetUpdater: y) : this(0, widgetUpdater, null, null, null, Duration.ZERO)

	constructor(owner: v33, entries: ArrayList<*>, target: i2?, duration: Duration) :
		this(1, null, owner, entries, target, duration)

	/**
	 * Only the field set matching the kind is non-null, so the !! calls hold as long as each
	 * constructor keeps its kind.
	 */
	override suspend fun invoke(scope: CoroutineScope) {
		when (kind) {
			0 -> updateWidgets(widgetUpdater!!)
			else -> deliverResults(owner!!, entries!!)
		}
	}

	private suspend fun updateWidgets(updater: y) {
		val resources = updater.g_2 as Resources
		val appWidgetManager = updater.f_2 as AppWidgetManager
		val context = updater.b_3 as Context
		val thisWidget: ComponentName = ComponentName(context, BigWidgetProvider::class.java)
		val allWidgetIds: IntArray? = appWidgetManager.getAppWidgetIds(thisWidget)
		val allWidgetIds2: List<Int>? = allWidgetIds?.toList()
		// With no big widgets placed, return before reading location, preferences or weather.
		if (allWidgetIds2.isNullOrEmpty()) {
			return
		}

		// One RemoteViews is built and pushed to every widget id, so all big widgets show the same
		// content.
		val shopWidget: RemoteViews = RemoteViews(context.packageName, R.layout.widget_new_big)

		val selectedLocationHandler = updater.c_2 as SelectedLocationHandler
		val idokepLocation: IdokepLocation = selectedLocationHandler.getSelectedLocationSync()

		val cityName: String? = idokepLocation.mCityName

		shopWidget.setOnClickPendingIntent(R.id.img_bg, Launcher.createWidgetPendingIntent(context))

		shopWidget.setTextViewText(R.id.txt_city, cityName)

		// Without a stored refresh time, -1 is passed to the formatter as is.
		val lastRefresh: Long = IdokepPreferences.INSTANCE.mPrefs.getLong("last-refresh", -1L)
		val lastRefreshString: String = RefreshTimeFormatter.format(lastRefresh, resources)

		shopWidget.setOnClickPendingIntent(
			R.id.layout_widget_force_refresh,
			ForceRefreshIntents.createForceRefreshIntent(context)
		)

		shopWidget.setTextViewText(R.id.txt_widget_big_last_refresh, lastRefreshString)

		val weatherRepository = updater.d as CachedSourceRepository
		val cityWeather: CityWeather? = weatherRepository.collectCityWeather()

		val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

		val transparentKey: String = context.getString(R.string.key_widget_big_transparent)

		val transparent: Boolean = sharedPreferences.getBoolean(transparentKey, resources.getBoolean(R.bool.widget_big_transparent))

		// The transparent background is set before weather is read, and the weather-based
		// background below is skipped while it is on, so transparency always wins.
		if (transparent) {
			shopWidget.setImageViewResource(R.id.img_bg, R.drawable.bg_big_widget_transparent)
		}
		// Without weather, temperature and icon stay as the layout gives them; only city, refresh
		// time and clicks are set.
		if (cityWeather != null) {
			val shopApp = cityWeather.skyCode

			val sb: StringBuilder = StringBuilder()
			// For degree 12 this gives "12 " followed by R.string.degree.
			sb.append(cityWeather.degree)
			sb.append(" ")
			sb.append(context.getString(R.string.degree))
			shopWidget.setTextViewText(R.id.txt_temperature, sb.toString())
			shopWidget.setImageViewResource(R.id.img_actual_icon, SkyCodes.getIconRes(shopApp))
			if (!transparent) {
				// A sky code that is its own group's primary code gets the primary background; any
				// other gets the secondary one.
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
		// This runs before any widget is updated, so whatever it applies to the views reaches
		// every id.
		updater.L(shopWidget)
		for (num in allWidgetIds2) {
			appWidgetManager.updateAppWidget(num, shopWidget)
		}
	}

	private suspend fun deliverResults(owner: v33, entries: ArrayList<*>) {
		val results = owner.d.a(entries, owner.serverTransaction, target, owner.g, v33.a(owner), duration)
		val sink = owner.c_2
		// The target decides which sink call is used; only the target path also passes the
		// transaction value.
		if (target != null) {
			sink.a(results, target, owner.serverTransaction.b.b)
		} else {
			sink.a(results)
		}
	}
}
