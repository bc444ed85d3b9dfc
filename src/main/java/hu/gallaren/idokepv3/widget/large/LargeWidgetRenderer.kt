package hu.gallaren.idokepv3.widget.large

import android.widget.RemoteViews

/**
 * Pairs a layout id and a variant type with a suspending render into the given views.
 */
interface LargeWidgetRenderer {
    fun getLayoutId(): Int

    fun getType(): LargeWidgetType

    suspend fun render(remoteViews: RemoteViews)
}
