/*
 * Rebuilds each resizable widget from its current size. For every placed widget, the size options
 * are turned into a clamped grid of 2–4 columns and 1–4 rows, using the dimensions of a one-cell
 * widget. That grid selects a size-specific content layout, which is nested inside a shared core
 * layout. Two lookup tables map the grid to a primary and a secondary mode. The views, the modes
 * and the smaller grid dimension are wrapped for the content loaders, which run in order. A
 * failing loader is logged and skipped unless the coroutine is cancelled, and each widget is
 * updated after all loaders have run.
 */
package hu.gallaren.idokepv3.widget.resizable

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.res.Resources
import android.widget.RemoteViews
import hu.gallaren.idokepv3.R
import hu.gallaren.idokepv3.activity.Launcher
import hu.gallaren.idokepv3.receiver.ResizableWidgetProvider
import kotlin.math.min
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive

class ResizableWidgetUpdater(
    private val context: Context,
    private val items: List<ResizableContentLoader>,
    private val appWidgetManager: AppWidgetManager,
    private val resources: Resources,
) {

    suspend fun update(): Unit = coroutineScope {
        // The safe call and isNullOrEmpty treat a null id array the same as no widgets.
        val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, ResizableWidgetProvider::class.java))?.toList()
        if (appWidgetIds.isNullOrEmpty()) {
            return@coroutineScope
        }
        for (appWidgetId in appWidgetIds) {
            val opts = appWidgetManager.getAppWidgetOptions(appWidgetId)
            // Dividing the pixel dimension by density converts it to dp, the unit of the size
            // options; for example, 220px at density 2.75 gives a 80dp cell.
            val cellWidth = (context.resources.getDimension(R.dimen.widget_resizable_cell_size_1_width) / context.resources.displayMetrics.density).toInt()
            val cellHeight = (context.resources.getDimension(R.dimen.widget_resizable_cell_size_1_height) / context.resources.displayMetrics.density).toInt()
            val minWidth = opts.getInt("appWidgetMinWidth")
            val maxWidth = opts.getInt("appWidgetMaxWidth")
            val minHeight = opts.getInt("appWidgetMinHeight")
            val maxHeight = opts.getInt("appWidgetMaxHeight")
            // Clamp the size to 2..4 columns and 1..4 rows
            var columns = minWidth / cellWidth
            if (4 <= columns) {
                columns = 4
            }
            if (2 >= columns) {
                columns = 2
            }
            var rows = maxHeight / cellHeight
            if (4 <= rows) {
                rows = 4
            }
            if (1 >= rows) {
                rows = 1
            }
            // The clamped counts build a name such as widget_resizable_w3_h2, so a layout must
            // exist for every column/row pair.
            val identifier = context.resources.getIdentifier("widget_resizable_w${columns}_h${rows}", "layout", context.packageName)
            val contentLayout = RemoteViews(context.packageName, identifier)
            val viewLayout = RemoteViews(context.packageName, R.layout.widget_resizable_core)
            // Clearing the wrapper first leaves the chosen content layout as its only child.
            viewLayout.removeAllViews(R.id.content_wrapper)
            viewLayout.addView(R.id.content_wrapper, contentLayout)

            // Layout modes for each supported column and row count
            val primaryMode = when {
                columns == 2 && rows == 1 -> 0
                columns == 2 && rows == 2 -> 0
                columns == 2 && rows == 3 || columns == 2 && rows == 4 || columns == 3 && rows == 1 || columns == 3 && rows == 2 -> 1
                columns == 3 && rows == 3 || columns == 3 && rows == 4 -> 2
                columns == 4 && rows == 1 -> 0
                columns == 4 && rows == 2 -> 0
                columns == 4 && rows == 3 -> 2
                columns == 4 && rows == 4 -> 4
                else -> error("Wrong resizable column or row count! Coulmns:$columns Rows:$rows")
            }
            val secondaryMode = when {
                columns == 2 && rows == 1 -> 0
                columns == 2 && rows == 2 -> 1
                columns == 2 && rows == 3 -> 0
                columns == 2 && rows == 4 -> 1
                columns == 3 && rows == 1 || columns == 3 && rows == 2 -> 0
                columns == 3 && rows == 3 -> 1
                columns == 3 && rows == 4 -> 2
                columns == 4 && rows == 1 || columns == 4 && rows == 2 -> 1
                columns == 4 && rows == 3 || columns == 4 && rows == 4 -> 2
                else -> error("Wrong resizable column or row count! Coulmns:$columns Rows:$rows")
            }

            // The last argument is the smaller grid dimension, which is 2 for a 3×2 grid.
            val viewWrapper = ResizableRemoteViews(viewLayout, contentLayout, primaryMode, secondaryMode, min(columns, rows))
            val canvasClickIntent = Launcher.createWidgetPendingIntent(context)
            viewLayout.setOnClickPendingIntent(R.id.widget_root, canvasClickIntent)
            viewLayout.setImageViewResource(R.id.widget_bg, R.drawable.bg_dashboard_derult)
            for (item in items) {
                try {
                    item.load(viewWrapper, context, resources)
                } catch (e: Exception) {
                    // ensureActive rethrows if the scope has been cancelled, so cancellation is
                    // not swallowed; any other exception is printed and the remaining loaders
                    // still run.
                    ensureActive()
                    e.printStackTrace()
                }
            }
            // viewLayout already contains contentLayout, so this one call sends both the core
            // changes and the loaders' content changes.
            appWidgetManager.updateAppWidget(appWidgetId, viewLayout)
        }
    }
}
