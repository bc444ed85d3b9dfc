package hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular

import android.content.Context
import android.content.res.Resources
import android.widget.RemoteViews

/**
 * Both methods suspend; load gives the module's own views, which bindViews then fills.
 */
interface ModularItemHandler {
    suspend fun bindViews(remoteViews: RemoteViews, scale: Float, context: Context, resources: Resources)

    suspend fun load(): RemoteViews
}
