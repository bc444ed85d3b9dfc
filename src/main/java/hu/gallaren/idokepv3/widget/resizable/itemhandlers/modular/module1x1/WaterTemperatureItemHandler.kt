/*
 * Builds and fills the water-temperature tile of the resizable widget. load creates the tile's
 * RemoteViews on the IO dispatcher. bindViews then reads the weather for the selected location and
 * writes three text lines, one for each lake value in waterTemperatureInfo. Each line is a string
 * resource formatted with that value, and all three share one scaled font size. When no weather is
 * available, nothing is changed on the views.
 */
package hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module1x1

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.widget.RemoteViews
import hu.gallaren.idokep.data.repository.weather.WeatherRepository
import hu.gallaren.idokepv3.LayoutResources
import hu.gallaren.idokepv3.ResourceIds
import hu.gallaren.idokepv3.StringResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WaterTemperatureItemHandler(
    private val context: Context,
    private val weatherRepository: WeatherRepository,
) : Module1x1Handler {

    private companion object {}

    override val type = Module1x1Type.WATER_TEMPERATURE

    override suspend fun load(): RemoteViews =
        withContext(Dispatchers.IO) {
            RemoteViews(context.packageName, LayoutResources.widget_resizable_item_water_temperature)
        }

    override suspend fun bindViews(
        views: RemoteViews,
        scale: Float,
        context: Context,
        resources: Resources
    ) {
        val data = weatherRepository.getWeatherForSelectedLocation()
        // With null data, the three text views keep their layout contents and sizes.
        if(data != null) {
            val waterTemperature = data.waterTemperatureInfo

            // All three lines use the same 8dp base times scale, so they stay aligned. For
            // example, a scale of 2 gives 16dp each.
            views.setTextViewTextSize(ResourceIds.text_water_1, TypedValue.COMPLEX_UNIT_DIP, 8f * scale)
            views.setTextViewTextSize(ResourceIds.text_water_2, TypedValue.COMPLEX_UNIT_DIP, 8f * scale)
            views.setTextViewTextSize(ResourceIds.text_water_3, TypedValue.COMPLEX_UNIT_DIP, 8f * scale)

            // The lake value is passed as the format argument of the string resource, so the
            // resource text decides where the number appears.
            views.setTextViewText(
                ResourceIds.text_water_1,
                resources.getString(StringResources.resizable_widget_balaton, waterTemperature.balaton)
            )
            views.setTextViewText(
                ResourceIds.text_water_2,
                resources.getString(StringResources.resizable_widget_tisza, waterTemperature.tiszaTo)
            )
            views.setTextViewText(
                ResourceIds.text_water_3,
                resources.getString(StringResources.resizable_widget_velencei, waterTemperature.velence)
            )
        }
    }
}
