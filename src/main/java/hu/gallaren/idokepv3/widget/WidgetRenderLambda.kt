/*
 * Fills one widget variant's views from a single weather read. invoke chooses the variant by kind,
 * casts first and second to that variant's renderer or handler and its RemoteViews, and hands them
 * to hourly, daily or snow, which each write one slot or row. The large variants carry the views
 * in first and the content in second, while the small ones swap the two. Each helper skips a slot
 * whose item is missing, so a short list leaves the later slots as they were.
 */
package hu.gallaren.idokepv3.widget

import android.content.Context
import android.widget.RemoteViews
import hu.gallaren.idokep.data.repository.liveradar.CachedSourceRepository
import hu.gallaren.idokep.data.repository.weather.WeatherRepository
import hu.gallaren.idokep.data.repository.weather.domain.LabelValue
import hu.gallaren.idokep.data.repository.weather.domain.Weather
import hu.gallaren.idokep.data.repository.weather.domain.forecast.daily.DailyForecastItem
import hu.gallaren.idokep.data.repository.weather.domain.forecast.widget.WidgetForecastItem
import hu.gallaren.idokepv3.DrawableResources
import hu.gallaren.idokepv3.ResourceIds
import hu.gallaren.idokepv3.StringResources
import hu.gallaren.idokepv3.widget.large.LargeWidgetContent
import hu.gallaren.idokepv3.widget.large.LargeWidgetContent2
import hu.gallaren.idokepv3.widget.small.SmallFishSkitrackHandler
import hu.gallaren.idokepv3.widget.small.SmallForecastHandler
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The own content of each large and small widget variant, drawn from the selected location's
 * weather into the widget's views (ids of the widget layouts). kind: 11 large 36-hour forecast,
 * 12 large forecast, 13 large ski tracks, 14 large Balaton, 15 small fishing index, 17 small
 * forecast, 18 small ski tracks. Without weather data the views keep what the layout gives.
 */
class WidgetRenderLambda(
    private val first: Any,
    private val second: Any,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Every kind other than 11 to 15 and 17 takes the else branch, so 18, and any other value,
        // renders as the small ski-track variant.
        when (kind.toInt()) {
            11 -> (second as LargeWidgetContent).let { renderer ->
                val weather = (renderer.repository as WeatherRepository).getWeatherForSelectedLocation() ?: return
                // Indexes 0 and 1 fill the first and second slot. first is smart-cast to
                // RemoteViews here, so the second call can use it without a cast.
                hourly(first as RemoteViews, weather, ResourceIds.img_widget_large_forecast_first, ResourceIds.txt_widget_large_forecast_first_day,
                    ResourceIds.txt_widget_large_forecast_first_temperature, 0)
                hourly(first, weather, ResourceIds.img_widget_large_forecast_second, ResourceIds.txt_widget_large_forecast_second_day,
                    ResourceIds.txt_widget_large_forecast_second_temperature, 1)
            }
            12 -> (second as LargeWidgetContent2).let { renderer ->
                val weather = renderer.weatherRepository.getWeatherForSelectedLocation() ?: return
                // Same two-slot layout as kind 11, but it reads the daily forecast, and the
                // context supplies the degree string.
                daily(first as RemoteViews, renderer.context, weather, ResourceIds.img_widget_large_forecast_first,
                    ResourceIds.txt_widget_large_forecast_first_day, ResourceIds.txt_widget_large_forecast_first_temperature, 0)
                daily(first, renderer.context, weather, ResourceIds.img_widget_large_forecast_second,
                    ResourceIds.txt_widget_large_forecast_second_day, ResourceIds.txt_widget_large_forecast_second_temperature, 1)
            }
            13 -> {
                val weather = ((second as LargeWidgetContent).repository as WeatherRepository).getWeatherForSelectedLocation() ?: return
                // The three ids take the first three ski-track rows in order.
                snow(first as RemoteViews, weather, ResourceIds.txt_widget_large_ski_truck_first, ResourceIds.txt_widget_large_ski_truck_second,
                    ResourceIds.txt_widget_large_ski_truck_third)
            }
            14 -> (second as LargeWidgetContent).let { renderer ->
                val weather = (renderer.repository as WeatherRepository).getWeatherForSelectedLocation() ?: return
                (first as RemoteViews).setImageViewResource(ResourceIds.img_widget_large_lake, DrawableResources.balaton)
                // The text joins the lake label, ": ", the Balaton water temperature and the
                // degree string.
                first.setTextViewText(ResourceIds.txt_widget_large_lake, renderer.context.getString(StringResources.balaton) + ": " +
                    weather.waterTemperatureInfo.balaton + renderer.context.getString(StringResources.degree))
            }
            15 -> {
                // The fishing variant needs city weather from the live-radar repository and sets
                // only the fish index image, no text.
                val cityWeather = ((first as SmallFishSkitrackHandler).liveRadarRepository as CachedSourceRepository).collectCityWeather() ?: return
                (second as RemoteViews).setImageViewResource(ResourceIds.img_widget_small_fish, cityWeather.fishIndex.imageResource)
            }
            17 -> (first as SmallForecastHandler).let { handler ->
                val weather = handler.weatherRepository.getWeatherForSelectedLocation() ?: return
                // Passing 0 as dayId makes daily skip the day name, so the small slots get only an
                // icon and the max / min temperature.
                daily(second as RemoteViews, handler.context, weather, ResourceIds.img_widget_small_forecast_first, 0,
                    ResourceIds.txt_widget_small_forecast_first, 0)
                daily(second, handler.context, weather, ResourceIds.img_widget_small_forecast_second, 0,
                    ResourceIds.txt_widget_small_forecast_second, 1)
            }
            else -> {
                val weather = ((first as SmallFishSkitrackHandler).liveRadarRepository as WeatherRepository).getWeatherForSelectedLocation() ?: return
                snow(second as RemoteViews, weather, ResourceIds.txt_widget_small_truck_first, ResourceIds.txt_widget_small_truck_second,
                    ResourceIds.txt_widget_small_truck_third)
            }
        }
    }

    /** One slot of the 36-hour forecast: the widget's own hourly items (day name, old-style icon, temperature). */
    private fun hourly(views: RemoteViews, weather: Weather, imageId: Int, dayId: Int, temperatureId: Int, index: Int) {
        // getOrNull gives null past the end of the list, so a list with one item fills slot 0 and
        // leaves slot 1 untouched.
        val item = weather.widgetHourlyForecastItems.getOrNull(index) as WidgetForecastItem? ?: return
        views.setImageViewResource(imageId, item.imageRes)
        views.setTextViewText(dayId, item.day)
        views.setTextViewText(temperatureId, item.temp)
    }

    /** One day of the daily forecast: icon, short day name (when there is a view for it) and max / min temperature. */
    private fun daily(views: RemoteViews, context: Context, weather: Weather, imageId: Int, dayId: Int, temperatureId: Int, index: Int) {
        val item = weather.dailyForecast.getOrNull(index) as DailyForecastItem? ?: return
        // The degree string is read on each call and used twice, after the max and after the min.
        val degree = context.getString(StringResources.degree)
        views.setImageViewResource(imageId, item.oldImageRes)
        if (dayId != 0) views.setTextViewText(dayId, item.shortWeekDay)
        // With tempMax 24 and tempMin 12 the text reads 24, degree, " / ", 12, degree.
        views.setTextViewText(temperatureId, "${item.tempMax}$degree / ${item.tempMin}$degree")
    }

    /** The first three ski tracks of the snow report as "name: value". */
    private fun snow(views: RemoteViews, weather: Weather, vararg textIds: Int) {
        // Without a snow report nothing is written. Otherwise ids are matched to items by index,
        // and an id beyond the last item keeps its text, so two items fill two of the three views.
        val items = weather.snowInfo?.items ?: return
        textIds.forEachIndexed { i, id ->
            (items.getOrNull(i) as LabelValue?)?.let { views.setTextViewText(id, "${it.label}: ${it.value}") }
        }
    }
}
