package hu.gallaren.idokepv3.widget.small

import android.widget.RemoteViews

/**
 * Every small widget handler supplies a view update, a title and a type.
 */
interface SmallWidgetItem {
    suspend fun updateViews(remoteViews: RemoteViews)

    val titleResource: Int

    val type: SmallWidgetType
}
