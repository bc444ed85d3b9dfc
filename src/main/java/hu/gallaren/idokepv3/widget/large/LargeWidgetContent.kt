/*
 * Renders one of four large widget variants into a RemoteViews, picked by an integer type that is
 * fixed at construction. The WeatherRepository constructor takes the type as a byte, and the
 * CachedSourceRepository constructor always builds type 3, the fishing variant. Types 0 to 2 hand
 * rendering to WidgetRenderLambda on a background dispatcher, and type 3 is drawn inline. getType
 * and getLayoutId translate the same integer.
 */
package hu.gallaren.idokepv3.widget.large

import android.content.Context
import android.widget.RemoteViews

import hu.gallaren.idokep.common.fishindex.FishingIndexLevel
import hu.gallaren.idokep.data.repository.CachedRepository
import hu.gallaren.idokep.data.repository.liveradar.CachedSourceRepository
import hu.gallaren.idokep.data.repository.weather.WeatherRepository
import hu.gallaren.idokepv3.R
import hu.gallaren.idokepv3.activity.Launcher
import hu.gallaren.idokepv3.widget.WidgetRenderLambda

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LargeWidgetContent private constructor(
	internal val context: Context,
	internal val repository: CachedRepository,
	private val type: Int,
) : LargeWidgetRenderer {
	constructor(context: Context, repository: WeatherRepository, type: Byte) : this(context, repository, type.toInt())
	constructor(
		context: Context,
		repository: CachedSourceRepository,
	) : this(context, repository, 3)

	override suspend fun render(views: RemoteViews) {
		when (type) {
			// Each delegated type passes this object and its own constant, running on IO for types
			// 0 and 1 and on Default for type 2.
			0 -> withContext(
				Dispatchers.IO,
				WidgetRenderLambda(views, this@LargeWidgetContent, null, 11)
			)

			1 -> withContext(
				Dispatchers.IO,
				WidgetRenderLambda(views, this@LargeWidgetContent, null, 13)
			)

			2 -> withContext(
				Dispatchers.Default,
				WidgetRenderLambda(views, this@LargeWidgetContent, null, 14)
			)

			else -> {
				views.setOnClickPendingIntent(
					R.id.layout_widget_large_fish,
					Launcher.createWidgetPendingIntent(context)
				)
				// The cast matches objects built by the CachedSourceRepository constructor, and
				// null weather leaves the fish image and text untouched.
				val cityWeather = (repository as CachedSourceRepository).collectCityWeather()
				if (cityWeather != null) {
					val fishIndexData: FishingIndexLevel = cityWeather.fishIndex
					views.setImageViewResource(
						R.id.img_widget_large_fishimage,
						fishIndexData.getImageResource()
					)
					views.setTextViewText(
						R.id.txt_widget_large_fish,
						context.getString(fishIndexData.getTextResource())
					)
				}
			}
		}
	}

	/**
	 * Values outside 0 to 3 report FORECAST_36, in line with getLayoutId's forecast fallback.
	 */
	override fun getType(): LargeWidgetType = when (type) {
		0 -> LargeWidgetType.FORECAST_36
		1 -> LargeWidgetType.SNOW_TRUCK
		3 -> LargeWidgetType.FISH
		2 -> LargeWidgetType.BALATON
		else -> LargeWidgetType.FORECAST_36
	}

	override fun getLayoutId() = when (type) {
		1 -> R.layout.widget_large_snow_ski_truck
		2 -> R.layout.widget_large_lake
		3 -> R.layout.widget_large_fish
		else -> R.layout.widget_large_forecast
	}
}
