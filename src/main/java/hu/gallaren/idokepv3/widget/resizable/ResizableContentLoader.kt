package hu.gallaren.idokepv3.widget.resizable

import android.content.Context
import android.content.res.Resources

/**
 * Suspending load that fills a widget's views using the given context and resources.
 */
interface ResizableContentLoader {
    suspend fun load(resizableRemoteViews: ResizableRemoteViews, context: Context, resources: Resources)
}
