/*
 * Redraws every placed small widget in one pass. It takes its dependencies from owner's fields by
 * casting them, and chooses a SmallWidgetItem whose type matches the saved small-widget
 * preference. It then builds a single RemoteViews from that item's layout. Click intents, city
 * name, background, current temperature and sky icon are set on it, and the item adds its own
 * content last. The same views are finally pushed to each widget id, and nothing runs when no
 * widget is placed.
 */
package hu.gallaren.idokepv3.widget.small

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.widget.RemoteViews
import androidx.appcompat.widget.y
import androidx.preference.PreferenceManager
import hu.gallaren.idokep.common.location.SelectedLocationHandler
import hu.gallaren.idokep.common.skycode.SkyCodes
import hu.gallaren.idokep.data.repository.liveradar.CachedSourceRepository
import hu.gallaren.idokepv3.BoolResources
import hu.gallaren.idokepv3.DrawableResources
import hu.gallaren.idokepv3.ResourceIds
import hu.gallaren.idokepv3.StringResources
import hu.gallaren.idokepv3.activity.Launcher
import hu.gallaren.idokepv3.receiver.ForceRefreshIntents
import hu.gallaren.idokepv3.receiver.SmallWidgetProvider
import kotlin.math.min

internal class SmallWidgetUpdateJob(
    private val owner: y,
) {

    suspend operator fun invoke() {
        // Each of these casts throws ClassCastException if the owner field holds another type.
        val appWidgetManager = owner.g_2 as AppWidgetManager
        val context = owner.b_3 as Context
        val componentName = ComponentName(context, SmallWidgetProvider::class.java)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        // Returning here also skips the preference reads and repository calls.
        if(appWidgetIds.isEmpty()) {
            return
        }
        // The preference is stored as a string. requireNotNull throws if getString yields null,
        // and toInt throws NumberFormatException on non-numeric text.
        val smallWidgetType = requireNotNull(
            (owner.f_2 as SharedPreferences)
                .getString(
                    context.getString(StringResources.key_widget_small),
                    context.getString(StringResources.default_widget_small)
                )
        ).toInt()
        val types = SmallWidgetType.entries
        // Values past the end are clamped to the last entry. For example, with two entries a
        // stored "5" picks index 1.
        val widgetType = types[min(smallWidgetType, types.size - 1)]
        // first throws NoSuchElementException if no item in the list has the chosen type.
        @Suppress("UNCHECKED_CAST")
        val handler = (owner.e_2 as List<SmallWidgetItem>).first { it.type == widgetType }

        val views = RemoteViews(context.packageName, handler.titleResource)

        val city = (owner.c_2 as SelectedLocationHandler).getSelectedLocationSync().mCityName
        val renderOnPress = Launcher.createWidgetPendingIntent(context)
        // Both wrapper ids get the same launch intent, so either wrapper that the chosen layout
        // contains opens the app.
        views.setOnClickPendingIntent(ResourceIds.wrapper_small_new, renderOnPress)
        views.setOnClickPendingIntent(ResourceIds.wrapper_small_new_modular, renderOnPress)

        val forceRefreshPendingIntent: PendingIntent = ForceRefreshIntents.createForceRefreshIntent(context)
        views.setOnClickPendingIntent(ResourceIds.img_widget_small_force_refresh, forceRefreshPendingIntent)

        views.setTextViewText(ResourceIds.txt_city, city)

        val data = (owner.d as CachedSourceRepository).collectCityWeather()
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // Transparency falls back to the bool resource when the preference has never been set.
        val transparent = prefs.getBoolean(
            context.getString(StringResources.key_widget_small_transparent),
            context.resources.getBoolean(BoolResources.widget_small_transparent)
        )
        // setBackgroundResource is invoked by name on img_bg through RemoteViews reflection.
        views.setInt(
            ResourceIds.img_bg,
            "setBackgroundResource",
            if (transparent) DrawableResources.bg_transparent else DrawableResources.bg_layout_cognition_dashboard
        )

        // With null data, the temperature text and sky image keep their layout defaults.
        if(data != null) {
            val text = "${data.temperature}${context.getString(StringResources.degree)}"
            views.setTextViewText(ResourceIds.txt_temperature, text)

            val labelRes = SkyCodes.getLabelRes(data.currentSkyCode)
            views.setImageViewResource(ResourceIds.img_actual, labelRes)
        }
        // The item runs after the shared fields are set, so it can overwrite any of them.
        handler.updateViews(views)

        // One RemoteViews instance is applied to every widget id, so all small widgets show
        // identical content.
        for (id in appWidgetIds) {
            appWidgetManager.updateAppWidget(id, views)
        }
    }
}
