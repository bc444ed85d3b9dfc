/*
 * Supplies the content for one variant of the small widget. The constructor's variant byte picks
 * both the layout and the SmallWidgetType that the update job matches against the saved
 * preference. updateViews adds the variant-specific parts onto views that the job has already
 * created from titleResource.
 */
package hu.gallaren.idokepv3.widget.small

import android.content.Context
import android.widget.RemoteViews
import hu.gallaren.idokep.data.repository.weather.WeatherRepository
import hu.gallaren.idokepv3.DrawableResources
import hu.gallaren.idokepv3.LayoutResources
import hu.gallaren.idokepv3.ResourceIds
import hu.gallaren.idokepv3.StringResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SmallWidgetItemHandler(private val context: Context, private val weatherRepository: WeatherRepository, private val variant: Byte) :
    SmallWidgetItem {

    override val type: SmallWidgetType
    private val layoutId: Int

    /**
     * Variant 0 selects the forecast layout and type, and 1 selects the lake layout with type
     * BALATON. Any other value falls back to the forecast pair.
     */
    init {
        when(variant) {
            0.toByte() -> {
                layoutId = LayoutResources.widget_small_new_forecast
                type = SmallWidgetType.FORECAST_36
            }
            1.toByte() -> {
                layoutId = LayoutResources.widget_small_new_lake
                type = SmallWidgetType.BALATON
            }
            else -> {
                layoutId = LayoutResources.widget_small_new_forecast
                type = SmallWidgetType.FORECAST_36
            }
        }
    }

    /**
     * This returns the layout id, which SmallWidgetUpdateJob passes to RemoteViews as the layout
     * to inflate.
     */
    override val titleResource: Int
        get() = layoutId

    override suspend fun updateViews(views: RemoteViews) {
        when(variant) {
            0.toByte() -> {
                withContext(Dispatchers.Default) {
                }
            }
            else -> {
                val data = weatherRepository.getWeatherForSelectedLocation()
                // When no weather is available, the lake image and text are left untouched.
                if(data != null) {
                    views.setImageViewResource(ResourceIds.img_widget_small_lake, DrawableResources.balaton)
                    // The text is built by concatenating the lake label, a colon and space, the
                    // Balaton value, then the degree string, giving for example "label: 21°".
                    val text = context.getString(StringResources.balaton) +
                            ": " + data.waterTemperatureInfo.balaton + context.getString(StringResources.degree)
                    views.setTextViewText(ResourceIds.txt_widget_small_lake, text)
                }
            }
        }
    }
}
