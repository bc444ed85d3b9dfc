/*
 * Inflates and fills the resizable widget's Balaton, snow, three-day and thirty-six-hour modules.
 * BackgroundTaskLambda makes a module's empty RemoteViews from the handler's context and a layout
 * chosen by kind. Module1x1BindLambda then writes the selected location's weather into such views,
 * picking its branch by handler type for Balaton and snow and by kind for the forecasts. Both are
 * suspending functions over a CoroutineScope, so they run inside a coroutine. The two classes
 * number their kinds differently (4 and 5 here, 1 and 2 there), so a forecast's kind must match
 * the class it is passed to.
 */
package hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module1x1

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.widget.RemoteViews
import hu.gallaren.idokep.data.repository.weather.WeatherRepository
import hu.gallaren.idokep.data.repository.weather.domain.LabelValue
import hu.gallaren.idokep.data.repository.weather.domain.forecast.daily.DailyForecastItem
import hu.gallaren.idokep.data.repository.weather.domain.forecast.widget.WidgetForecastItem
import hu.gallaren.idokepv3.LayoutResources
import hu.gallaren.idokepv3.ResourceIds
import hu.gallaren.idokepv3.StringResources
import hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module2x1.ThirtySixHoursForecastHandler
import hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module2x1.ThreeDaysForecastHandler
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Inflates a resizable widget module's own views: kind 0 Balaton, 2 snow, 4 three days, 5 thirty-six
 * hours.
 */
class BackgroundTaskLambda(private val handler: Any, completion: Continuation<*>?, private val kind: Byte) :
    suspend (CoroutineScope) -> RemoteViews {

    override suspend fun invoke(scope: CoroutineScope): RemoteViews {
        // The handler must be one of the four listed types; any other object reaches the else
        // branch and fails its cast.
        val context: Context = when (handler) {
            is Balaton1x1Handler -> handler.context
            is Snow1x1Handler -> handler.context
            is ThreeDaysForecastHandler -> handler.context
            else -> (handler as ThirtySixHoursForecastHandler).context
        }
        // Any kind other than 0, 2 or 4, including 1 and 3, falls through to the thirty-six-hour
        // layout.
        val layout = when (kind.toInt()) {
            0 -> LayoutResources.widget_resizable_item_balaton_temperature
            2 -> LayoutResources.widget_resizable_item_snow
            4 -> LayoutResources.widget_resizable_item_forecast_3
            else -> LayoutResources.widget_resizable_item_forecast_36
        }
        // Building with the handler context's package name makes the host inflate the layout from
        // this app's resources.
        return RemoteViews(context.packageName, layout)
    }
}

/**
 * Fills a resizable widget module from the selected location's weather, text sized by the widget's
 * scale: the Balaton and snow 1x1 modules (by handler) and the 2x1 forecasts (kind 1 three days,
 * kind 2 thirty-six hours). Without weather data the views keep what the layout gives.
 */
class Module1x1BindLambda private constructor(
    private val handler: Any,
    private val views: RemoteViews,
    private val resources: Resources?,
    private val scale: Float,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Kind is 0 here and in the snow constructor because invoke picks those branches by handler
     * type and never reads kind for them.
     */
    constructor(handler: Balaton1x1Handler, views: RemoteViews, resources: Resources, scale: Float, completion: Continuation<*>?) :
        this(handler, views, resources, scale, 0)

    /**
     * Scale comes before resources here, the reverse of the Balaton constructor's order.
     */
    constructor(handler: Snow1x1Handler, views: RemoteViews, scale: Float, resources: Resources, completion: Continuation<*>?) :
        this(handler, views, resources, scale, 0)

    /**
     * Resources stay null because the forecast branch never reads them.
     */
    constructor(handler: Any, views: RemoteViews, scale: Float, completion: Continuation<*>?, kind: Byte) :
        this(handler, views, null, scale, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (handler) {
            is Balaton1x1Handler -> {
                val weather = handler.weatherRepository.getWeatherForSelectedLocation() ?: return
                // Text size scales from a 12 dip base, so a scale of 1.5 gives 18 dip.
                views.setTextViewTextSize(ResourceIds.balaton_text, TypedValue.COMPLEX_UNIT_DIP, 12f * scale)
                // The non-null assertion holds for the Balaton branch because its constructor
                // takes a non-null Resources.
                views.setTextViewText(ResourceIds.balaton_text,
                    resources!!.getString(StringResources.resizable_widget_balaton, weather.waterTemperatureInfo.balaton))
            }
            is Snow1x1Handler -> {
                // A null weather, snowInfo or items list returns before any slot is resized.
                val items = handler.weatherRepository.getWeatherForSelectedLocation()?.snowInfo?.items ?: return
                // Each of the three slots is sized to 8 dip times scale, but text is set only
                // where an item exists: with two items, the third slot is resized and keeps its
                // old text.
                listOf(ResourceIds.text_snow_1, ResourceIds.text_snow_2, ResourceIds.text_snow_3).forEachIndexed { i, id ->
                    views.setTextViewTextSize(id, TypedValue.COMPLEX_UNIT_DIP, 8f * scale)
                    (items.getOrNull(i) as LabelValue?)?.let { views.setTextViewText(id, "${it.label}: ${it.value}") }
                }
            }
            else -> {
                // Kind 1 expects a three-day handler; any other kind expects a thirty-six-hour
                // handler, and a mismatch fails the cast.
                val repository = if (kind.toInt() == 1) (handler as ThreeDaysForecastHandler).weatherRepository
                    else (handler as ThirtySixHoursForecastHandler).weatherRepository
                val weather = (repository as WeatherRepository).getWeatherForSelectedLocation() ?: return
                // Indices 0 to 2 address the same positions in the companion's id arrays.
                for (i in 0..2) {
                    if (kind.toInt() == 1) {
                        // A missing day ends the whole invoke, so with two days columns one and
                        // two are filled and the third keeps its earlier content.
                        val day = weather.dailyForecast.getOrNull(i) as DailyForecastItem? ?: return
                        views.setImageViewResource(FORECAST_3_IMAGES[i], day.oldImageRes)
                        views.setTextViewText(FORECAST_3_DAYS[i], day.shortWeekDay)
                        // Builds the max/min pair, e.g. 25 and 14 give "25° / 14°".
                        views.setTextViewText(FORECAST_3_TEMPS[i], "${day.tempMax}° / ${day.tempMin}°")
                    } else {
                        val hour = weather.widgetHourlyForecastItems.getOrNull(i) as WidgetForecastItem? ?: return
                        views.setImageViewResource(FORECAST_36_IMAGES[i], hour.imageRes)
                        views.setTextViewText(FORECAST_36_DAYS[i], hour.day)
                        // The hourly temperature is used as given, with no degree sign added here.
                        views.setTextViewText(FORECAST_36_TEMPS[i], hour.temp)
                    }
                }
            }
        }
    }

    /**
     * Each array holds the view ids for columns one to three in index order, matching the loop's
     * i.
     */
    private companion object {
        val FORECAST_3_IMAGES = intArrayOf(ResourceIds.img_forecast_1, ResourceIds.img_forecast_2, ResourceIds.img_forecast_3)
        val FORECAST_3_DAYS = intArrayOf(ResourceIds.txt_forecast_1_day, ResourceIds.txt_forecast_2_day, ResourceIds.txt_forecast_3_day)
        val FORECAST_3_TEMPS = intArrayOf(ResourceIds.txt_forecast_1_temp, ResourceIds.txt_forecast_2_temp, ResourceIds.txt_forecast_3_temp)
        val FORECAST_36_IMAGES = intArrayOf(ResourceIds.img_forecast_36_1, ResourceIds.img_forecast_36_2, ResourceIds.img_forecast_36_3)
        val FORECAST_36_DAYS = intArrayOf(ResourceIds.txt_forecast_36_1_day, ResourceIds.txt_forecast_36_2_day, ResourceIds.txt_forecast_36_3_day)
        val FORECAST_36_TEMPS = intArrayOf(ResourceIds.txt_forecast_36_1_temp, ResourceIds.txt_forecast_36_2_temp, ResourceIds.txt_forecast_36_3_temp)
    }
}
